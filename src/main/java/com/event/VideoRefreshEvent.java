package com.event;

/** IM notice that the list of callable anchors changed. */
public class VideoRefreshEvent {
}
