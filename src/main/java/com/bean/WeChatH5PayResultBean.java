package com.bean;

/** Result of an H5 WeChat pay order: status "1" paid, with the coins credited. */
public class WeChatH5PayResultBean {
    private String status;
    private int goldCoin;
    private int donate;

    public String getStatus() {
        return status;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public int getDonate() {
        return donate;
    }
}
