/*
 * Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app.PayTask). Billing answers unpaid: payV2
 * returns resultStatus "6001" (the user cancelled) for every order.
 *
 * Test-only switch: PayTask.setPaidForTest(true) makes payV2 answer "9000" (paid). Only a test's own call
 * may flip it; nothing in the app or the stand-ins sets it. The backend stand-in reads isPaidForTest() to
 * decide whether an order (Alipay, WeChat or H5) is paid; it is false by default.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static boolean isPaidForTest() {
        return paidForTest;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTest ? "" : "用户取消");
        return result;
    }
}
