package com.event;

/** Asks the home screen to show its first tab. */
public class ShowHomeEvent {
}
