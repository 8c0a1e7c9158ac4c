/*
 * Holds a picture URL, a tag and a voice URL as three independent strings, each null until set;
 * unlike CashAccountInfoBean, JoinRoomBean and LoginInfoBean, it does not implement Serializable.
 */
package com.bean;

public class VoiceMatchBean {
    private String pictureUrl;
    private String tag;
    private String voiceUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
