/*
 * Holds one reply to a video comment: who wrote it, where it sits in its thread, its text and its
 * like data. Every member is a getter, so nothing in this class changes a value once the instance
 * is filled.
 */
package com.bean;

/** One reply to a video comment. */
public class SubVideoCommentBean {
    private int commentMemberId;
    private String commentMemberType;
    private String isVip;
    private String photo;
    private String nickname;
    /**
     * rootCommentId points to the top-level comment of the thread. parentCommentId and
     * parentNickname name the comment this reply answers, which can itself be a reply.
     */
    private int rootCommentId;
    private int parentCommentId;
    private String parentNickname;
    private String content;
    private long createTime;
    /**
     * isLike and likeTotal are separate ints, and nothing here keeps the total in step with the
     * flag.
     */
    private int isLike;
    private int likeTotal;

    public int getCommentMemberId() {
        return commentMemberId;
    }

    public String getCommentMemberType() {
        return commentMemberType;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRootCommentId() {
        return rootCommentId;
    }

    public int getParentCommentId() {
        return parentCommentId;
    }

    public String getParentNickname() {
        return parentNickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeTotal() {
        return likeTotal;
    }
}
