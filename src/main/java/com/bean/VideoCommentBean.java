/*
 * Holds one top-level video comment: its author, text, time, like data and the replies it carries
 * as SubVideoCommentBean entries. All fields are read through getters only.
 */
package com.bean;

import java.util.List;

/** One comment on a video, with its first replies. */
public class VideoCommentBean {
    private int commentMemberId;
    private String commentMemberType;
    private String isVip;
    private String photo;
    private String nickname;
    private String content;
    private long createTime;
    private int isLike;
    private int likeTotal;
    /**
     * subCommentTotal is its own field, and nothing here ties it to subCommentList.size().
     */
    private int subCommentTotal;
    /**
     * Each reply's rootCommentId points back to this thread. getSubCommentList returns this stored
     * list, so changes to it show in the bean.
     */
    private List<SubVideoCommentBean> subCommentList;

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

    public int getSubCommentTotal() {
        return subCommentTotal;
    }

    public List<SubVideoCommentBean> getSubCommentList() {
        return subCommentList;
    }
}
