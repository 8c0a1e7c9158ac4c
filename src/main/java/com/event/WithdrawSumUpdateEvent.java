package com.event;

/** Posted when a withdrawal was applied for, so balances reload. */
public class WithdrawSumUpdateEvent {
}
