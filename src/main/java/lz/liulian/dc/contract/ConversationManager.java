/*
 * Reads and writes string settings through SPUtils and starts the Tencent IM V2 SDK, choosing the
 * app ID from a stored environment setting. initV2TIMSDK reads KEY_ENVIRONMENT through getField
 * with ENVIRONMENT_PRODUCT as the default. An unset value or that exact value picks the production
 * ID, and any other value picks the development ID. saveField writes to the same default SPUtils
 * instance, so a saved environment only takes effect on a later initV2TIMSDK call.
 */
package lz.liulian.dc.contract;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import lz.liulian.dc.util.LogUtil;

public class ConversationManager {
    /**
     * Log tag used by the SDK listener callbacks.
     */
    private static String TAG = "ConversationManager.java";

    // IM SDKAppID of the production environment
    private static final int PRODUCT_SDK_APP_ID = 0;

    // IM SDKAppID of the development environment
    private static final int DEV_SDK_APP_ID = 0;

    /**
     * Returns def_value when nothing is stored under field_name in the default SPUtils instance.
     */
    public static String getField(String field_name, String def_value) {
        return SPUtils.getInstance().getString(field_name, def_value);
    }

    /**
     * Writes into the same SPUtils instance that getField reads.
     */
    public static void saveField(String field_name, String value) {
        SPUtils.getInstance().put(field_name, value);
    }

    /**
     * The environment is read once per call, so the app ID is fixed for this initialization.
     */
    public static void initV2TIMSDK(Context context) {
        String field = getField("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(3);

        // The match is exact and case-sensitive. For example, a stored value of
        // environment_product selects the development ID.
        int sig = field.equals("ENVIRONMENT_PRODUCT") ? PRODUCT_SDK_APP_ID : DEV_SDK_APP_ID;

        // Logs under the literal MainActivity tag rather than TAG.
        LogUtil.debug("MainActivity", "environment=" + field + ",sig=" + sig);
        // Each listener override calls the base method first and then only logs.
        V2TIMManager.getInstance().initSDK(context, sig, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                LogUtil.debug(TAG, "success");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                // A connection failure is only logged with its code and message, and nothing here
                // retries.
                super.onConnectFailed(code, error);
                LogUtil.debug(TAG, "code=" + code + ",error=" + error);
            }

            @Override
            public void onKickedOffline() {
                // Being kicked offline is only logged. This listener makes no attempt to log in
                // again.
                super.onKickedOffline();
                LogUtil.debug(TAG, "onKickedOffline");
            }

            @Override
            public void onUserSigExpired() {
                // An expired user signature is only logged, and no new signature is requested
                // here.
                super.onUserSigExpired();
                LogUtil.debug(TAG, "onUserSigExpired");
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
                LogUtil.debug(TAG, "onSelfInfoUpdated");
            }
        });
    }
}
