/*
 * Keeps the app in the foreground by showing an ongoing notification from the moment the service
 * is created. Callers go through the static start(), which skips work when the service already
 * runs and picks startForegroundService or startService by platform level. onCreate then calls
 * startForeground with the notification built by createForegroundNotification. That method first
 * registers a vibrating, high-importance notification channel on Android 8.0 and later, so the
 * notification has a channel to post to.
 */
package lz.liulian.dc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ServiceUtils;

import lz.liulian.dc.R;
import lz.liulian.dc.util.LogUtil;

public class ForegroundService extends Service{

    /**
     * Doubles as the startForeground id and as the suffix of the channel id. startForeground
     * rejects an id of zero, so it must stay nonzero.
     */
    private final static int NOTIFICATION_ID = 1001;

    @Override
    public IBinder onBind(Intent intent) {
        // The binder has no methods of its own, so a bound client gets a handle but no calls into
        // the service.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A service launched through startForegroundService must call startForeground soon after
        // it starts, or the system stops it. This is why the call sits in onCreate and not later.
        startForeground(NOTIFICATION_ID, createForegroundNotification());
        LogUtil.error("service onCreate");
    }

    public static void start(Context context) {
        // A running service returns at once, so repeated calls neither restart it nor post a
        // second notification.
        if (ServiceUtils.isServiceRunning(ForegroundService.class)) {
            return;
        }
        Intent intent = new Intent(context, ForegroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
            }

    private Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        // With NOTIFICATION_ID 1001 the channel id is "notification_channel_id_1001". The builder
        // below uses the same id.
        String channelId = "notification_channel_id_" + NOTIFICATION_ID;
        String channelName = "TRTC Foreground Service Notification";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Channel description");
            // In Android's pattern format the values are milliseconds: wait 0, vibrate 1000, pause
            // 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[] { 0, 1000, 500, 1000 });
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                // Re-creating a channel that already exists does not change its importance. Edits
                // to these settings therefore reach only fresh installs.
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // Before Android 8.0 the compat builder ignores the channel id, so the same code serves
        // every level.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name)+"正在运行")
                .setWhen(System.currentTimeMillis());
        return builder.build();
    }
    
}
