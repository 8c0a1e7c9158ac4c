// Stand-in for the Xiaomi push SDK client (com.xiaomi.mipush.sdk.MiPushClient): registration is accepted;
// no receiver is ever called and nothing is delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
