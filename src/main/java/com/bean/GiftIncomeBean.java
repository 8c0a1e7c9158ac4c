package com.bean;

/** One gift income or cost record. */
public class GiftIncomeBean {
}
