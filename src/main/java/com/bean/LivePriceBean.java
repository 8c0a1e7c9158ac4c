package com.bean;

/** One price choice for waiting-to-chat calls. */
public class LivePriceBean {
    private String price;
    private boolean selected;

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }
}
