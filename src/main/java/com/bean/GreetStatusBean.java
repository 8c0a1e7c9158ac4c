package com.bean;

/** Whether the member may greet now. */
public class GreetStatusBean {
}
