/*
 * Pairs a HonorBean study with a content string through plain accessors, and both stay null until
 * they are set.
 */
package com.evratix.thinksnsplus.data.beans;

public class UnreadStudiesBean {

    private HonorBean study;
    private String content;


    public String getContent() {
        return content;
    }

    public HonorBean getStudy() {
        return study;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStudy(HonorBean study) {
        this.study = study;
    }

}
