package com.bean;

/** Custom install data: the channel and the sharing member's id. */
public class OpenInstallBean {
    private String channelId;
    private String uId;

    public String getChannelId() {
        return channelId;
    }

    public String getuId() {
        return uId;
    }
}
