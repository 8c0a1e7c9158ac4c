package com.bean;

/** IM notice of a match; imType keeps which IM code ("25" or "30") brought it. */
public class MatchBean {
    private String imType;

    public void setImType(String imType) {
        this.imType = imType;
    }
}
