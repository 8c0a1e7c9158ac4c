package com.bean;

/** One age group choice. */
public class AgeGroupInfoBean {
}
