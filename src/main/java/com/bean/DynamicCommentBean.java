package com.bean;

/** One comment on a moment. */
public class DynamicCommentBean {
}
