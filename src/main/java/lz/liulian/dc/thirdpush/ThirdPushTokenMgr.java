package lz.liulian.dc.thirdpush;

import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;

import lz.liulian.dc.util.LogUtil;

/**
 * Keeps the offline push token the vendor push channel hands out, for reporting to the IM service.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        this.thirdPushToken = token;
    }

    /**
     * The IM SDK in use offers no offline push registration, so the token stays here; this only
     * logs it once there is both a token and a signed-in IM user.
     */
    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(thirdPushToken)) {
            LogUtil.info(TAG, "setPushTokenToTIM: no push token yet");
            return;
        }
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            LogUtil.info(TAG, "setPushTokenToTIM: not signed in to IM");
            return;
        }
        LogUtil.info(TAG, "setPushTokenToTIM: " + thirdPushToken);
    }
}
