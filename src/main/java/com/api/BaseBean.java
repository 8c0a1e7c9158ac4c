package com.api;

/**
 * Envelope of every backend answer: code (Constants.CODE_*), msg for the user, and data.
 */
public class BaseBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
