package com.bean;

/** H5 WeChat pay order: the pay page, its referer page and the order number. */
public class WeChatH5Bean {
    private String mwebUrl;
    private String configUrl;
    private String orderNo;

    public String getMwebUrl() {
        return mwebUrl;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
