package com.event;

/** Posted when a comment on the current short video was sent. */
public class SubmitVideoCommentSuccessEvent {
}
