/*
 * A plain holder whose getters and setters store and return fields as given, with no checks or
 * derived values.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;


/**
 * The signed-in account: the access token the API takes in the Authorization header
 * ("token_type token"), how long it lives (seconds), and the user.
 */
public class AuthBean implements Serializable {

    /**
     * Kept fixed so serialized AuthBeans stay readable after compatible changes to the class.
     * Changing it makes copies stored earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5263853123438706493L;
    private String token;
    private String token_type;
    private int expires_in;
    /**
     * Kept apart from user, and nothing here keeps user_id equal to that user's id.
     */
    private long user_id;
    private UserInfoBean user;

    public AuthBean() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
