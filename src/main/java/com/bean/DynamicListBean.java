/*
 * Holds one feed moment: its author's details, the text, media addresses, view and like counts,
 * and the reader's own reactions. Most fields are read-only. Only isPronounce and the four
 * pronounce totals have setters, so a screen can update the reader's reaction and its counts on
 * the same bean after a tap without reloading. Flags such as isVerify, isLike and isPronounce are
 * ints, not booleans, so callers compare them with numbers.
 */
package com.bean;

/** One moment in a feed, with its author, media, counters and the reader's reactions. */
public class DynamicListBean {
    private int id;
    private int memberId;
    private String nickname;
    private String photo;
    private int sex;
    private int age;
    private String city;
    private String lastOnLineTimeDesc;
    private int isVerify;
    private String content;
    private long createTime;
    /**
     * All photo addresses come as one String rather than a list; the bean does no splitting or
     * parsing itself.
     */
    private String photoUrlList;
    private String videoPhotoUrl;
    private String videoUrl;
    private int browseTotal;
    private int likeTotal;
    private int isLike;
    /**
     * The reader's current reaction. It has its own setter, separate from the totals below, so
     * keeping the two consistent is up to the caller.
     */
    private int isPronounce;
    /**
     * Four independent counters, one for each reaction kind. Each has its own getter and setter,
     * and none is derived from another.
     */
    private int pronounceGaolengTotal;
    private int pronounceKuxiaoTotal;
    private int pronounceHaoyeTotal;
    private int pronounceLikeTotal;

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getLastOnLineTimeDesc() {
        return lastOnLineTimeDesc;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPhotoUrlList() {
        return photoUrlList;
    }

    public String getVideoPhotoUrl() {
        return videoPhotoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getBrowseTotal() {
        return browseTotal;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsPronounce() {
        return isPronounce;
    }

    /**
     * Setting the reaction changes no total. A caller switching reactions must also lower the old
     * kind's total and raise the new one, for example from 3 and 5 to 2 and 6.
     */
    public void setIsPronounce(int isPronounce) {
        this.isPronounce = isPronounce;
    }

    public int getPronounceGaolengTotal() {
        return pronounceGaolengTotal;
    }

    public void setPronounceGaolengTotal(int pronounceGaolengTotal) {
        this.pronounceGaolengTotal = pronounceGaolengTotal;
    }

    public int getPronounceKuxiaoTotal() {
        return pronounceKuxiaoTotal;
    }

    public void setPronounceKuxiaoTotal(int pronounceKuxiaoTotal) {
        this.pronounceKuxiaoTotal = pronounceKuxiaoTotal;
    }

    public int getPronounceHaoyeTotal() {
        return pronounceHaoyeTotal;
    }

    public void setPronounceHaoyeTotal(int pronounceHaoyeTotal) {
        this.pronounceHaoyeTotal = pronounceHaoyeTotal;
    }

    public int getPronounceLikeTotal() {
        return pronounceLikeTotal;
    }

    public void setPronounceLikeTotal(int pronounceLikeTotal) {
        this.pronounceLikeTotal = pronounceLikeTotal;
    }
}
