package com.evratix.common.base;

import java.io.Serializable;

/**
 * The server's answer to a write: its message, the id of what it created, and any data.
 */
public class BaseJsonV2<T> implements Serializable {
    private String message;
    private Long id;
    private T data;

    public String getMessage() {
        return message;
    }

    public Long getId() {
        return id;
    }

    public T getData() {
        return data;
    }
}
