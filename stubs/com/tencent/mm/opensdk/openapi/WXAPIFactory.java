// Stand-in for the WeChat open SDK's factory (com.tencent.mm.opensdk.openapi.WXAPIFactory): the handle
// accepts pay requests and nothing is ever paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> true;
    }
}
