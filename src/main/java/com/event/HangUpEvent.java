package com.event;

/** IM notice that the call showed forbidden content; the executor member is the one who stops it. */
public class HangUpEvent {
    private int executeMemberId;

    public int getExecuteMemberId() {
        return executeMemberId;
    }
}
