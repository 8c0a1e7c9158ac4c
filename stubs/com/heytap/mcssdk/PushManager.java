/*
 * Stand-in for the OPPO push SDK (com.heytap.mcssdk.PushManager). Registration hands back, on the main
 * looper, a token made for this device: a random UUID kept for the life of the process. Nothing is
 * ever delivered.
 */
package com.heytap.mcssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.mcssdk.callback.PushCallback;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String TOKEN = UUID.randomUUID().toString();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, TOKEN));
    }
}
