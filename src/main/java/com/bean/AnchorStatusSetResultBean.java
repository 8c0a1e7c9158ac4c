package com.bean;

/** Answer to setting an anchor's status. */
public class AnchorStatusSetResultBean {
}
