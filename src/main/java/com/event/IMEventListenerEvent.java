package com.event;

/** Posted when a new chat message from another member arrives. */
public class IMEventListenerEvent {
}
