/*
 * Holds one recommended member as read-only values: id, name, picture, two verification flags,
 * age, zodiac sign, city, a photo list, a voice signature, a text signature, height and weight.
 */
package com.bean;

import java.util.List;

/** One recommended active member. */
public class RecommendBean {
    private int memberId;
    private String nickname;
    private String photo;
    /**
     * realAuth is an int while authenticate is a string, so the two flags are compared in
     * different ways.
     */
    private int realAuth;
    private String authenticate;
    private int age;
    private String constellation;
    private String city;
    /**
     * The getter returns this same list object; if never assigned it is null, not empty.
     */
    private List<String> photoList;
    private String voiceSignature;
    private String signature;
    /**
     * Height and weight are plain ints with no unit kept in the bean; if never assigned they read
     * as 0.
     */
    private int height;
    private int weight;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRealAuth() {
        return realAuth;
    }

    public String getAuthenticate() {
        return authenticate;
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

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public String getSignature() {
        return signature;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
