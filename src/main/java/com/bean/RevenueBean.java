package com.bean;

/** Revenue of a finished call. */
public class RevenueBean {
}
