package com.bean;

/** Sign-in reward. */
public class RewardForSignBean {
    private int award;

    public int getAward() {
        return award;
    }
}
