package com.bean;

/** WeChat public account info. */
public class WXPublicAccountBean {
}
