package com.bean;

/** Today's and total invitation cash rewards. */
public class TodayIncomeBean {
    private String todayAmount;
    private String totalAmount;

    public String getTodayAmount() {
        return todayAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
