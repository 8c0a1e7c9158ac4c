package com.bean;

/** IM notice that the account is frozen, carrying the text to show. */
public class AccountFrozenBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
