package com.bean;

/** Latest app version and what it brings. */
public class VersionInfoBean {
    private String versionDesc;

    public String getVersionDesc() {
        return versionDesc;
    }
}
