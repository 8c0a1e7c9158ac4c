/*
 * Holds one comment notice as read-only values: the commenter's id, picture and name, the comment
 * text and time, and the cover picture of a video.
 */
package com.bean;

/** One comment notice on the member's moments or videos. */
public class CommentRecordBean {
    /**
     * An int id, whereas CallRecordBean keeps the other member's id as a string.
     */
    private int commentMemberId;
    private String photo;
    private String nickname;
    private String content;
    private long createTime;
    private String videoFirstPhotoUrl;

    public int getCommentMemberId() {
        return commentMemberId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getVideoFirstPhotoUrl() {
        return videoFirstPhotoUrl;
    }
}
