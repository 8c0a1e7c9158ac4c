package com.bean;

/** Invitation info of the member: the invite link to share and its QR code picture. */
public class InviteInfoBean {
    private String shareUrl;
    private String qrCode;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getQrCode() {
        return qrCode;
    }
}
