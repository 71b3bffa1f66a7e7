/*
 * Carries the details of a reported item to the report screen as one Serializable object. Every
 * field except the description flag is fixed at construction, and the description counts as
 * visible until setDesCanlook(false) is called.
 */
package com.evratix.thinksnsplus.data.beans.report;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.report.ReportType;

import java.io.Serializable;

/**
 * The reported resource: its author, id, title, picture and description (shown only when desCanlook).
 */
public class ReportResourceBean implements Serializable {
    /**
     * Kept fixed so objects serialized with this field layout deserialize without a version
     * mismatch.
     */
    private static final long serialVersionUID = 1L;
    private final UserInfoBean user;
    private final String id;
    private final String title;
    private final String img;
    private final String des;
    private final ReportType type;
    /**
     * Defaults to true, so a description shows unless the caller hides it.
     */
    private boolean desCanlook = true;

    public ReportResourceBean(UserInfoBean user, String id, String title, String img, String des, ReportType type) {
        this.user = user;
        this.id = id;
        this.title = title;
        this.img = img;
        this.des = des;
        this.type = type;
    }

    public void setDesCanlook(boolean desCanlook) {
        this.desCanlook = desCanlook;
    }

    public boolean isDesCanlook() {
        return desCanlook;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDes() {
        return des;
    }

    public ReportType getType() {
        return type;
    }
}
