/*
 * Holds one album video with its paths, review state, list item type and check state. Being
 * Serializable, it can be put in an Intent or a Bundle.
 */
package com.bean;

import java.io.Serializable;

/** One video of the member's album; itemType 1 marks the add tile, isVerify "1" approved, "0" under review, "2" rejected. */
public class VideoBean implements Serializable {
    private int id;
    private String videoPath;
    private String videoFirstPhotoUrl;
    /**
     * localPath has a setter but no getter in this class, so once set it cannot be read through
     * this bean.
     */
    private String localPath;
    private String isVerify;
    /**
     * itemType has a setter, so a list can turn an entry into the add tile or back.
     */
    private int itemType;
    /**
     * checked, like localPath, is write-only here.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoFirstPhotoUrl() {
        return videoFirstPhotoUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getIsVerify() {
        return isVerify;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
