package com.bean;

/** IM notice that a task was completed. */
public class TaskCompletedBean {
}
