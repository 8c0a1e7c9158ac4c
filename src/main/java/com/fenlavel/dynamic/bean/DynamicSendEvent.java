/*
 * Carries a moment to publish as six mutable strings: text, city, province, joined photo URLs, a
 * video URL and its cover URL. Each has a plain getter and setter, and nothing validates or
 * combines them.
 */
package com.fenlavel.dynamic.bean;

/** Asks for a moment to be published: its text, place and media (photo URLs joined by ";"). */
public class DynamicSendEvent {
    private String content;
    private String city;
    private String province;
    /**
     * The bean neither joins nor splits photoUrlList. Whoever fills or reads it has to handle the
     * separator.
     */
    private String photoUrlList;
    /**
     * videoUrl and videoPhotoUrl sit beside photoUrlList, and nothing here stops a caller from
     * setting photos and a video together.
     */
    private String videoUrl;
    private String videoPhotoUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(String photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPhotoUrl() {
        return videoPhotoUrl;
    }

    public void setVideoPhotoUrl(String videoPhotoUrl) {
        this.videoPhotoUrl = videoPhotoUrl;
    }
}
