package com.tencent.qcloud.tim.uikit.base;

/**
 * Result of a kit operation, on the main thread.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    /**
     * module names the kit class that failed; errCode and errMsg come from the IM service.
     */
    void onError(String module, int errCode, String errMsg);
}
