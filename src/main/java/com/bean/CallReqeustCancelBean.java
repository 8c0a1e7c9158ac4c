package com.bean;

/** IM notice that a call request was cancelled or refused. */
public class CallReqeustCancelBean {
}
