/*
 * Plain data holder for the fields of a create-circle request, filled once through the
 * all-arguments constructor and then read or changed through getters and setters. The class does
 * no validation, conversion or copying of its own, so whatever values the caller passes in are the
 * values the getters return. The field names are used exactly as they stand, snake_case included.
 * If the object is serialized by field name, renaming a field also changes the key it produces.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

public class CreateCircleRequestBean {

    private String name;
    private String desc;
    private String logo;
    private String bg;
    private String join_permission;
    private String publish_permission;
    /**
     * topic_category_id, expense and divide are boxed Integers rather than ints, so each can stay
     * null when the caller has no value. Unboxing one of them while it is null throws a
     * NullPointerException.
     */
    private Integer topic_category_id;
    private String visible;
    private String join_mode;
    private String invited_audit;
    private Integer expense;
    private Integer divide;
    /**
     * Holds whatever list reference the constructor or setLabels received, so changes the caller
     * later makes to that list show through here.
     */
    private List<Integer> labels;

    /**
     * Takes all thirteen values in declaration order and assigns each one unchanged. Because many
     * arguments share the type String, swapping two of them at a call site still compiles but
     * fills the wrong fields. For example, passing visible where join_mode belongs goes unnoticed
     * until the request is read.
     */
    public CreateCircleRequestBean(String name, String desc, String logo, String bg, String join_permission, String publish_permission, Integer topic_category_id, String visible, String join_mode, String invited_audit, Integer expense, Integer divide, List<Integer> labels) {
        this.name = name;
        this.desc = desc;
        this.logo = logo;
        this.bg = bg;
        this.join_permission = join_permission;
        this.publish_permission = publish_permission;
        this.topic_category_id = topic_category_id;
        this.visible = visible;
        this.join_mode = join_mode;
        this.invited_audit = invited_audit;
        this.expense = expense;
        this.divide = divide;
        this.labels = labels;
    }

    public String getBg() {
        return bg;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getDivide() {
        return divide;
    }

    public Integer getExpense() {
        return expense;
    }

    public String getInvited_audit() {
        return invited_audit;
    }

    public String getJoin_mode() {
        return join_mode;
    }

    public String getJoin_permission() {
        return join_permission;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the returned list change
     * this bean.
     */
    public List<Integer> getLabels() {
        return labels;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPublish_permission() {
        return publish_permission;
    }

    public Integer getTopic_category_id() {
        return topic_category_id;
    }

    public String getVisible() {
        return visible;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDivide(Integer divide) {
        this.divide = divide;
    }

    public void setExpense(Integer expense) {
        this.expense = expense;
    }

    public void setInvited_audit(String invited_audit) {
        this.invited_audit = invited_audit;
    }

    public void setJoin_mode(String join_mode) {
        this.join_mode = join_mode;
    }

    public void setJoin_permission(String join_permission) {
        this.join_permission = join_permission;
    }

    public void setLabels(List<Integer> labels) {
        this.labels = labels;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublish_permission(String publish_permission) {
        this.publish_permission = publish_permission;
    }

    public void setTopic_category_id(Integer topic_category_id) {
        this.topic_category_id = topic_category_id;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

}
