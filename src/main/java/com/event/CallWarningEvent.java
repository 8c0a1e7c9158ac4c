package com.event;

/** IM warning that the chat content of the call breaks the rules. */
public class CallWarningEvent {
}
