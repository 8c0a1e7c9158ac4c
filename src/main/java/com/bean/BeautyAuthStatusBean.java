package com.bean;

/** Conditions of the beauty verification and whether it is passed. */
public class BeautyAuthStatusBean {
    private boolean authenticate;
    private boolean idAuthenticate;
    private boolean personalInfo;
    private boolean mobile;

    public boolean isAuthenticate() {
        return authenticate;
    }

    public boolean isIdAuthenticate() {
        return idAuthenticate;
    }

    public boolean isPersonalInfo() {
        return personalInfo;
    }

    public boolean isMobile() {
        return mobile;
    }
}
