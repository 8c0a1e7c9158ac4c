package com.bean;

/** Members offered for a batch accost. */
public class BatchAccostQueryMemberBean {
}
