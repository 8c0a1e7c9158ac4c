/*
 * Holds the full profile of one member, with text, numbers, tag lists and a share object. Every
 * field is read through a getter and none has a setter. Because the class is Serializable, every
 * referenced type must serialize too: TagBean does, and ShareVoBean must as well, or writing a
 * UserInfoBean fails.
 */
package com.bean;

import java.io.Serializable;
import java.util.List;

/** Profile of a member as shown on the profile, chat and "me" screens. */
public class UserInfoBean implements Serializable {
    /**
     * Both id and memberId are strings here, while most list beans keep memberId as an int.
     * Callers comparing ids across beans must convert one side.
     */
    private String id;
    private String memberId;
    private String nickname;
    private String nicknameUpdateTime;
    private String photo;
    private String sex;
    /**
     * age and birthday are stored separately, and neither is computed from the other.
     */
    private int age;
    private String birthday;
    private String constellation;
    private String city;
    private String nativeProvince;
    private String nativeCity;
    /**
     * height and weight are plain ints, with no unit or range enforced here.
     */
    private int height;
    private int weight;
    private String mobile;
    private String signature;
    /**
     * voiceSignature and voiceSignatureDuration are separate fields, so the duration is not read
     * from the file.
     */
    private String voiceSignature;
    private int voiceSignatureDuration;
    private int status;
    private String lastOnLineTimeDesc;
    /**
     * authenticate is an int and realAuth a string here, while UserListBean declares the same two
     * names with the opposite types. Code that copies between the beans has to convert.
     */
    private int authenticate;
    private String realAuth;
    private int remark;
    private int fans;
    private int favorite;
    /**
     * money and integral are separate int balances, and nothing here relates one to the other.
     */
    private int money;
    private int integral;
    /**
     * Each profile list holds TagBean entries, which are Serializable, so the lists can travel
     * with the bean when a Serializable List implementation is used.
     */
    private List<TagBean> hobbiesList;
    private List<TagBean> occupationV;
    private List<TagBean> maritalStatusV;
    private List<TagBean> incomeV;
    private List<TagBean> educationV;
    private List<TagBean> onlineMoodV;
    /**
     * ShareVoBean is referenced as a field, so serializing this bean also serializes it.
     */
    private ShareVoBean promotionShareVO;

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNicknameUpdateTime() {
        return nicknameUpdateTime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCity() {
        return city;
    }

    public String getNativeProvince() {
        return nativeProvince;
    }

    public String getNativeCity() {
        return nativeCity;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSignature() {
        return signature;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public int getVoiceSignatureDuration() {
        return voiceSignatureDuration;
    }

    public int getStatus() {
        return status;
    }

    public String getLastOnLineTimeDesc() {
        return lastOnLineTimeDesc;
    }

    public int getAuthenticate() {
        return authenticate;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public int getRemark() {
        return remark;
    }

    public int getFans() {
        return fans;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getMoney() {
        return money;
    }

    public int getIntegral() {
        return integral;
    }

    public List<TagBean> getHobbiesList() {
        return hobbiesList;
    }

    public List<TagBean> getOccupationV() {
        return occupationV;
    }

    public List<TagBean> getMaritalStatusV() {
        return maritalStatusV;
    }

    public List<TagBean> getIncomeV() {
        return incomeV;
    }

    public List<TagBean> getEducationV() {
        return educationV;
    }

    public List<TagBean> getOnlineMoodV() {
        return onlineMoodV;
    }

    public ShareVoBean getPromotionShareVO() {
        return promotionShareVO;
    }
}
