// Stand-in for the maker's link_builder fork NetUrlHandleBean: the real text behind a shortened web link.
package com.klinker.android.link_builder;

import java.io.Serializable;

public class NetUrlHandleBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String content;

    public NetUrlHandleBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
