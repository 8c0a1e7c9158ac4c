package com.bean;

/** System announcement shown in a popup for popupTime seconds. */
public class SystemNoticeBean {
    private String title;
    private String content;
    private int popupTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getPopupTime() {
        return popupTime;
    }
}
