/*
 * Checks what happens at login on a device that reports a given manufacturer. A log line under the
 * tag msg must report push registration with a non-empty token. The first started service must be
 * ForegroundService, and once created it must have posted a foreground notification.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import lz.liulian.dc.service.ForegroundService;

/** J65: the app's start registers the vendor push channel and keeps a foreground service for calls. */
public class PushTest extends SettingsTestBase {

    @Test
    public void startRegistersPushTokenAndStartsKeepAliveService() {
        // Build.MANUFACTURER is a static final field, so it is overwritten by reflection, and this
        // happens before login.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "OPPO");
        loginAsMember("13910560091");
        boolean registered = false;
        // One matching log line is enough, because registered ORs the results. The pattern needs
        // 0-- followed by at least one non-space character.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("msg")) {
            registered |= item.msg.matches("离线消息注册成功：0--\\S+");
        }
        assertTrue(registered);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // The service is built from the exact intent the app sent and run only through onCreate.
        // The notification must already exist at that point.
        ForegroundService service = Robolectric.buildService(ForegroundService.class, started).create().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }
}
