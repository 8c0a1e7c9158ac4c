package com.event;

/** Posted when a recharge was paid. */
public class PaySuccessEvent {
}
