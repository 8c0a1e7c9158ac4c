package com.bean;

/** Beauty verification status: 0 under review, 1 approved, 2 rejected, 3 not applied. */
public class AuthStatusBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
