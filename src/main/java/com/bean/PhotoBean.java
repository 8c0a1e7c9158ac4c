/*
 * Holds one album tile. Because itemType can be set, a list can add the add-photo tile as a
 * PhotoBean carrying only itemType, next to real photos that carry an id, path and review state.
 */
package com.bean;

import java.io.Serializable;

/** One album photo; itemType 1 marks the add tile, isVerify "1" approved, "0" under review, "2" rejected. */
public class PhotoBean implements Serializable {
    private int id;
    private String photoPath;
    private String isVerify;
    /**
     * If never assigned it reads as 0, which differs from the add-tile value 1.
     */
    private int itemType;

    public int getId() {
        return id;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * The path can be replaced on an existing tile, while id and isVerify stay as they were
     * delivered.
     */
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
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
}
