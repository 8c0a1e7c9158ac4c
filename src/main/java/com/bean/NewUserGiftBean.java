package com.bean;

/** Gift offered to a new user. */
public class NewUserGiftBean {
}
