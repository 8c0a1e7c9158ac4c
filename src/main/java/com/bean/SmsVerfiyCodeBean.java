package com.bean;

/** Answer to an SMS verification code request. */
public class SmsVerfiyCodeBean {
}
