/*
 * Holds one short video, its author and the viewer's like, comment and favourite state. The four
 * counter fields are the only ones with setters, so they alone can change after the bean is
 * filled.
 */
package com.bean;

/** One short video with its author and counters. */
public class TiktokVideoBean {
    private int id;
    private int memberId;
    private String nickname;
    private String photo;
    private String videoPath;
    private int isLike;
    private int likeTotal;
    private int commentTotal;
    private int isFavorite;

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

    public String getVideoPath() {
        return videoPath;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * setIsLike and setLikeTotal are separate calls. A caller that flips the like must update
     * both, or the flag and the total drift apart.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    /**
     * setCommentTotal lets the comment count be replaced in place after a comment is sent, without
     * reloading the whole video.
     */
    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}
