/*
 * Holds one released voice: its id, the author's id, name and photos, hobby tags, audio path,
 * duration, creation time and status. All fields are read-only.
 */
package com.bean;

import java.util.List;

/** One released voice with its author. */
public class VoiceBean {
    private int id;
    private int memberId;
    private String nickname;
    private String photo;
    private List<String> photoList;
    /**
     * Hobbies reuse TagBean, the same type as the profile tag lists.
     */
    private List<TagBean> hobbiesList;
    private String filePath;
    /**
     * duration is an int, with no unit fixed here.
     */
    private int duration;
    /**
     * createTime is a string here, unlike the long createTime in the other beans, so it cannot be
     * compared numerically without parsing.
     */
    private String createTime;
    private int status;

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

    public List<String> getPhotoList() {
        return photoList;
    }

    public List<TagBean> getHobbiesList() {
        return hobbiesList;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDuration() {
        return duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
