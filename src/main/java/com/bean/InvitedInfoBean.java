/*
 * Holds activity totals for one invited member, all read-only. The class is Serializable, so an
 * instance can be passed whole through Java serialization. The totals use mixed types. Counts are
 * ints and money totals are floats, while the auth times, durations and answer rate are strings
 * ready to show. Nothing in the class computes one value from another; each value is taken as
 * delivered.
 */
package com.bean;

import java.io.Serializable;

/** Totals of an invited member's activity. */
public class InvitedInfoBean implements Serializable {
    private int memberId;
    private String authTime;
    private String realAuthTime;
    private String onlineDurationTotal;
    /**
     * Money totals such as this, videoAmountTotal, giftAmountTotal and inviteAmountTotal are
     * floats and are kept apart from the int counts they relate to.
     */
    private float amountTotal;
    private String videoDurationTotal;
    private float videoAmountTotal;
    private int giftCountTotal;
    private float giftAmountTotal;
    private int inviteCountTotal;
    private float inviteAmountTotal;
    private int receivedCountTotal;
    private int sendCountTotal;
    private int callOutCountTotal;
    private int answerCountTotal;
    /**
     * Kept as text and not computed here from answerCountTotal and callOutCountTotal, so it may be
     * shown as given.
     */
    private String answerRate;

    public int getMemberId() {
        return memberId;
    }

    public String getAuthTime() {
        return authTime;
    }

    public String getRealAuthTime() {
        return realAuthTime;
    }

    public String getOnlineDurationTotal() {
        return onlineDurationTotal;
    }

    public float getAmountTotal() {
        return amountTotal;
    }

    public String getVideoDurationTotal() {
        return videoDurationTotal;
    }

    public float getVideoAmountTotal() {
        return videoAmountTotal;
    }

    public int getGiftCountTotal() {
        return giftCountTotal;
    }

    public float getGiftAmountTotal() {
        return giftAmountTotal;
    }

    public int getInviteCountTotal() {
        return inviteCountTotal;
    }

    public float getInviteAmountTotal() {
        return inviteAmountTotal;
    }

    public int getReceivedCountTotal() {
        return receivedCountTotal;
    }

    public int getSendCountTotal() {
        return sendCountTotal;
    }

    public int getCallOutCountTotal() {
        return callOutCountTotal;
    }

    public int getAnswerCountTotal() {
        return answerCountTotal;
    }

    public String getAnswerRate() {
        return answerRate;
    }
}
