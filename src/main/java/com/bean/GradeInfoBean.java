package com.bean;

/** Grade of a member. */
public class GradeInfoBean {
}
