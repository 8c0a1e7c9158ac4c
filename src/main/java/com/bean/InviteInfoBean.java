package com.bean;

/** Invitation info of the member. */
public class InviteInfoBean {
}
