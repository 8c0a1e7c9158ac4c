// Stands in for the Tencent IM SDK class V2TIMManager (in-memory, single JVM): the newer entry
// point over the same in-memory service as TIMManager.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Always connects at once: the service is in this JVM. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        TIMManager.getInstance().init(context, new TIMSdkConfig(sdkAppID));
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    /** Ends the logged-in user's session, as TIMManager.unInit. */
    public void unInitSDK() {
        TIMManager.getInstance().unInit();
    }
}
