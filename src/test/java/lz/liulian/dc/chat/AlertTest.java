/*
 * Checks that an incoming text vibrates the device and pops up a chat dialog. After the device
 * maker and the app's private background flag are changed, a second message is expected to post
 * notification 1. That notification's tap intent carries the sender's ChatInfo, and opening that
 * chat removes the notification.
 */
package lz.liulian.dc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;


import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.view.ChatDialog;

/** J35 new-message alerts. */
public class AlertTest extends ChatTestBase {

    @Test
    public void messageVibratesPopsUpAndInTheBackgroundNotifiesUntilTheChatOpens() throws Exception {
        loginAsMember("13931000401");
        Context app = RuntimeEnvironment.getApplication();
        backend.memberSendsText(other(0), me(), "在吗");
        idle();
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChatDialog);
        // The maker string and the reflected isBackgroundLifecycle flag are changed only after the
        // first message, so the first message runs with the defaults and the second meets the
        // background branch.
        ShadowBuild.setManufacturer("HUAWEI");
        set(MyApplication.getApplication(), "isBackgroundLifecycle", true);
        backend.memberSendsText(other(1), me(), "晚上好");
        idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 is the notification the test expects the app to post. It is looked up again after
        // openChat and must then be absent.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("安琪", shadowOf(n).getContentTitle().toString());
        // The saved intent of the content PendingIntent is what a tap would start. Its chat_info
        // extra names the chat to open.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        ChatInfo chat = (ChatInfo) open.getSerializableExtra("chat_info");
        assertEquals(String.valueOf(other(1)), chat.getId());
        openChat(chat.getId(), chat.getChatName());
        assertNull(shadowOf(nm).getNotification(1));
    }
}
