/*
 * Holds one member shown in a user list: identity, body data, online and verification state,
 * photos, signatures and a creation time. All members are getters, so the values stay as filled.
 */
package com.bean;

import java.util.List;

/** One member in the nearby, new, visitor or search lists. */
public class UserListBean {
    private int memberId;
    private String nickname;
    private String photo;
    private int age;
    private String constellation;
    private String city;
    /**
     * location is separate from city, so both can be shown without deriving one from the other.
     */
    private String location;
    private int height;
    private int weight;
    private int status;
    /**
     * realAuth is an int and authenticate a string here, the reverse of UserInfoBean. Do not
     * assume the two beans share types for these names.
     */
    private int realAuth;
    private String authenticate;
    /**
     * photoList holds plain strings rather than beans, one per photo.
     */
    private List<String> photoList;
    /**
     * voiceSignature has no duration field here, unlike UserInfoBean.
     */
    private String voiceSignature;
    private String signature;
    /**
     * createTime is a long here, while VoiceBean keeps its createTime as a string.
     */
    private long createTime;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCity() {
        return city;
    }

    public String getLocation() {
        return location;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getStatus() {
        return status;
    }

    public int getRealAuth() {
        return realAuth;
    }

    public String getAuthenticate() {
        return authenticate;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public String getSignature() {
        return signature;
    }

    public long getCreateTime() {
        return createTime;
    }
}
