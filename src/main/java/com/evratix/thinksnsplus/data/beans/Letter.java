package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * Something shared into a chat or forwarded: the author's name, a text of it, what it is (type,
 * e.g. "feeds") and the id of the shared thing.
 */
public class Letter implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String content;
    private String type;
    private String dynamic_type;
    private boolean deleted;

    public Letter(String name, String content, String type) {
        this.name = name;
        this.content = content;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getDynamic_type() {
        return dynamic_type;
    }

    public void setDynamic_type(String dynamic_type) {
        this.dynamic_type = dynamic_type;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
