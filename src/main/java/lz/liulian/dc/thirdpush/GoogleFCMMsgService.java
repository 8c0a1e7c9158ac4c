/*
 * Receives new device tokens from Firebase Cloud Messaging. Each token is passed to the
 * ThirdPushTokenMgr singleton.
 */
package lz.liulian.dc.thirdpush;

import com.google.firebase.messaging.FirebaseMessagingService;

import lz.liulian.dc.util.LogUtil;

public class GoogleFCMMsgService extends FirebaseMessagingService {

    private final String TAG = GoogleFCMMsgService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.info(TAG, "google fcm onNewToken : "+token);

        // The token is stored before setPushTokenToTIM runs, so that call works with the new
        // value.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);

        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
