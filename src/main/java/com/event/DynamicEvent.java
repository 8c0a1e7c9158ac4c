package com.event;

/** IM notice of a like or comment on the member's moments. */
public class DynamicEvent {
}
