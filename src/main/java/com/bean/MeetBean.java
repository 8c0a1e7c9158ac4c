package com.bean;

/** One member shown in the match bubbles. */
public class MeetBean {
}
