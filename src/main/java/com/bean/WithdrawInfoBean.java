package com.bean;

/** Withdrawal info of an anchor. */
public class WithdrawInfoBean {
}
