/*
 * Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app.PayTask). Billing answers unpaid: payV2
 * returns resultStatus "6001" (the user cancelled) for every order.
 *
 * Test-only switch: PayTask.setPaidForTest(true) makes the payments that end while it is on end paid
 * (payV2 answers "9000"). Only a test's own call may flip it; nothing in the app or the stand-ins sets
 * it; it is false by default. Each order's payment ends once, for that order alone: payV2 ends the
 * order named by its out_trade_no, the backend stand-in ends an H5 order when the app first asks for
 * its result, and reads isPaid(orderNo) to credit exactly the orders that ended paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayTask {

    private static volatile boolean paidForTest;
    /** Order number -> whether its payment ended paid. */
    private static final Map<String, Boolean> ENDED = new ConcurrentHashMap<>();

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Ends the payment of the order, once: paid while the test switch is on. Returns how it ended. */
    public static boolean pay(String orderNo) {
        return ENDED.computeIfAbsent(orderNo, no -> paidForTest);
    }

    /** Whether the order's payment has ended paid. */
    public static boolean isPaid(String orderNo) {
        return Boolean.TRUE.equals(ENDED.get(orderNo));
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String orderNo = null;
        for (String pair : (orderInfo == null ? "" : orderInfo).split("&")) {
            if (pair.startsWith("out_trade_no=")) {
                orderNo = pair.substring("out_trade_no=".length());
            }
        }
        boolean paid = orderNo != null && pay(orderNo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
