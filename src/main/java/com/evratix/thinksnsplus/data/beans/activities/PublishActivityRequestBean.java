/*
 * Plain holder for the values of a new activity: title, topic ids, category, two image strings,
 * date, place, expense, coordinates and feed fields. It has only getters and setters, with no
 * checks. Every field starts null except feed_from.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import java.util.List;

public class PublishActivityRequestBean {
    private String title;
    /**
     * Holds topic ids as boxed Longs. The list can be null or empty, and nothing here checks for
     * duplicates.
     */
    private List<Long> topics;
    /**
     * Category id, expense, coordinates and feed_mark are boxed so that each can stay null, which
     * is distinct from 0.
     */
    private Integer category_id;
    /**
     * avatar and localAvatar are two independent strings, and setting one never changes the other.
     */
    private String avatar;
    private String localAvatar;
    private String date;
    private String content;
    private String area;
    private String address;
    private Integer expense;
    private Double longitude;
    private Double latitude;
    private String feed_content;
    private Long feed_mark;
    /**
     * Starts at 4, and as a primitive int it is never null. Only setFeed_from changes it.
     */
    private int feed_from = 4;


    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public Integer getExpense() {
        return expense;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public int getFeed_from() {
        return feed_from;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public List<Long> getTopics() {
        return topics;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpense(Integer expense) {
        this.expense = expense;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public void setFeed_from(int feed_from) {
        this.feed_from = feed_from;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getTopics. A null
     * list is kept as null.
     */
    public void setTopics(List<Long> topics) {
        this.topics = topics;
    }
}
