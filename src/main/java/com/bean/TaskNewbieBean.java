package com.bean;

/** One newbie task. */
public class TaskNewbieBean {
}
