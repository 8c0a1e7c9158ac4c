package com.event;

/** Asks the home screen to show the moments tab. */
public class ShowDynamicEvent {
}
