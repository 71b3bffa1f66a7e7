package com.evratix.thinksnsplus.data.beans;

/**
 * One cached object, stored as JSON under its kind and key (see JsonCacheBeanDao). The caches that
 * have no table of their own (downloads, comments, search history, adverts) keep their rows here.
 */
public class JsonCacheBean {

    private Long id;
    private String type;
    private String cache_key;
    private String json;

    public JsonCacheBean() {
    }

    public JsonCacheBean(Long id, String type, String cache_key, String json) {
        this.id = id;
        this.type = type;
        this.cache_key = cache_key;
        this.json = json;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCache_key() {
        return cache_key;
    }

    public void setCache_key(String cache_key) {
        this.cache_key = cache_key;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
