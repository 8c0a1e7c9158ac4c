package com.bean;

import java.io.Serializable;

/** Share data of a member's promotion: title, text and link. */
public class ShareVoBean implements Serializable {
    private String title;
    private String content;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
