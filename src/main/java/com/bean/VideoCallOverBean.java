package com.bean;

/** IM notice that a call ended without connecting, with the local message to insert. */
public class VideoCallOverBean {
    private Integer fromId;
    private Integer toId;
    private String msgContent;

    public Integer getFromId() {
        return fromId;
    }

    public Integer getToId() {
        return toId;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
