// Stand-in for the WeChat open SDK's API handle (com.tencent.mm.opensdk.openapi.IWXAPI). Billing answers
// unpaid: a sent pay request never comes back paid (see com.alipay.sdk.app.PayTask for the test switch).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    /** True when the request was handed on; no WeChat app runs here, so no payment follows. */
    boolean sendReq(PayReq req);
}
