/*
 * Holds a logged-in user's session and profile data: identifiers, token and signature strings,
 * profile fields, membership times and a few int counters. It is a passive serializable record:
 * every setter stores its argument unchanged and no field depends on another. Most values,
 * including the times, wealth and the VIP marker, are kept as String, so any parsing or comparison
 * is left to the caller.
 */
package com.bean;

import java.io.Serializable;

public class LoginInfoBean implements Serializable {
    /**
     * 1: 注册, 0: 不是注册
     */
    public static final int REGISTER = 1;
    private String id;
    private String type;
    private String token;
    /**
     * sig and videoSig are separate strings with no link kept between them, so setting one never
     * updates the other.
     */
    private String sig;
    private String videoSig;
    private String status;
    private String nickname;
    private String nicknameWomen;
    private String sex;
    private String isVip;
    private String photo;
    private String mobile;
    private String guildId;
    /**
     * openTime, dueTime and birthday are raw strings with no format enforced here; sorting them as
     * text follows time order only if the source uses a fixed-width layout with the largest unit
     * first.
     */
    private String openTime;
    private String dueTime;
    private String wealth;
    private String birthday;
    /**
     * todayRegister, authenticate, ticket and isVerifyVersion read 0 when never set, while the
     * String fields read null.
     */
    private int todayRegister;
    private String lastLoginWay;
    private int authenticate;
    private String loginMode;
    private int ticket;

    /**
     * These accessors sit above their field; Java resolves fields wherever they are declared, so
     * this placement changes nothing.
     */
    public int getIsVerifyVersion() {
        return isVerifyVersion;
    }

    public void setIsVerifyVersion(int isVerifyVersion) {
        this.isVerifyVersion = isVerifyVersion;
    }

    /**
     * This is the one instance field left out of toString, so logs built from toString will not
     * show it.
     */
    private int isVerifyVersion;


    public String getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    public int getAuthenticate() {
        return authenticate;
    }

    public void setAuthenticate(int authenticate) {
        this.authenticate = authenticate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the same String reference that setToken stored; Strings are immutable, so callers
     * cannot alter it through this getter.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getVideoSig() {
        return videoSig;
    }

    public void setVideoSig(String videoSig) {
        this.videoSig = videoSig;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNicknameWomen() {
        return nicknameWomen;
    }

    public void setNicknameWomen(String nicknameWomen) {
        this.nicknameWomen = nicknameWomen;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGuildId() {
        return guildId;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getTodayRegister() {
        return todayRegister;
    }

    public void setTodayRegister(int todayRegister) {
        this.todayRegister = todayRegister;
    }

    public String getLastLoginWay() {
        return lastLoginWay;
    }

    public void setLastLoginWay(String lastLoginWay) {
        this.lastLoginWay = lastLoginWay;
    }


    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    /**
     * Wraps each String value in single quotes and leaves the ints bare, so a null String prints
     * as 'null', which looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "LoginInfoBean{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", sig='" + sig + '\'' +
                ", videoSig='" + videoSig + '\'' +
                ", status='" + status + '\'' +
                ", nickname='" + nickname + '\'' +
                ", nicknameWomen='" + nicknameWomen + '\'' +
                ", sex='" + sex + '\'' +
                ", isVip='" + isVip + '\'' +
                ", photo='" + photo + '\'' +
                ", mobile='" + mobile + '\'' +
                ", guildId='" + guildId + '\'' +
                ", openTime='" + openTime + '\'' +
                ", dueTime='" + dueTime + '\'' +
                ", wealth='" + wealth + '\'' +
                ", birthday='" + birthday + '\'' +
                ", todayRegister=" + todayRegister +
                ", lastLoginWay='" + lastLoginWay + '\'' +
                ", authenticate=" + authenticate +
                ", loginMode='" + loginMode + '\'' +
                ", ticket=" + ticket +
                '}';
    }
}
