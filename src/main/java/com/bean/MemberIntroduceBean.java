/*
 * Holds a member's self introduction: the text, a picture path and a review state. Each field has
 * a getter and a setter, so a screen can edit the bean in place. The class is Serializable, so it
 * can be passed whole.
 */
package com.bean;

import java.io.Serializable;

/** Self introduction of a member: text, picture and review state ("1" approved). */
public class MemberIntroduceBean implements Serializable {
    private String content;
    private String photoPath;
    /**
     * A string code, so it is compared as text such as "1" rather than as a number.
     */
    private String isVerify;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }
}
