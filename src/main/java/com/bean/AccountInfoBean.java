package com.bean;

/** Coin balance and today's reward totals of the current member. */
public class AccountInfoBean {
    private int money;
    private int signInAward;
    private int taskDailyAward;
    private int taskNewbieAward;

    public int getMoney() {
        return money;
    }

    public int getSignInAward() {
        return signInAward;
    }

    public int getTaskDailyAward() {
        return taskDailyAward;
    }

    public int getTaskNewbieAward() {
        return taskNewbieAward;
    }
}
