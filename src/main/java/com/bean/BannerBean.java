package com.bean;

/** One banner: its image, title, link and whether it shows in the navigation bar ("1"). */
public class BannerBean {
    private String bannerName;
    private String bannerUrl;
    private String jumpUrl;
    private String navigationBar;

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getNavigationBar() {
        return navigationBar;
    }
}
