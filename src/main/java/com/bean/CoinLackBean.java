package com.bean;

/** IM notice that coins last less than one more minute of call. */
public class CoinLackBean {
}
