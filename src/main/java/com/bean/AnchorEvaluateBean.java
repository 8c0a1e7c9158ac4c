/*
 * Holds one evaluation record: the evaluator's picture and nickname, and the label entries
 * attached to it, all read-only.
 */
package com.bean;

import java.util.List;

/** One evaluation an anchor received, with its labels. */
public class AnchorEvaluateBean {
    private String photo;
    private String nickname;
    /**
     * The getter hands out this list object itself, so a caller that changes it changes the bean;
     * if never assigned it is null.
     */
    private List<TagBean> evaluateLabelList;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public List<TagBean> getEvaluateLabelList() {
        return evaluateLabelList;
    }
}
