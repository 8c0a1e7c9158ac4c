package com.bean;

/** One like notice. */
public class StarBean {
}
