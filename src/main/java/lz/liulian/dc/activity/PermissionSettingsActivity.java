/*
 * Each public handler builds an intent for one system settings page and hands it to openSettings.
 * The page is picked by API level where the action is version-bound. openSettings falls back to
 * this app's details page, then to a toast. location instead requests the permission at runtime
 * and opens settings only after a permanent refusal. notifyguide opens an in-app guide screen.
 */
package lz.liulian.dc.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;

/**
 * 权限设置：每一行打开对应的系统设置页（通知、悬浮窗、定位、电池优化、后台弹出），或厂商通知设置指引。
 * A settings page the device does not have falls back to this app's details page.
 */
public class PermissionSettingsActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_permission_settings;
    }

    public void notice() {
        Intent intent;
        // The per-app notification settings action exists from Android 8.0 (API 26). Older
        // releases go to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = appDetailsIntent();
        }
        openSettings(intent);
    }

    public void suspensionWindow() {
        // The overlay permission page exists from Android 6.0 (API 23). The package URI opens this
        // app's own entry instead of the full list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            openSettings(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        } else {
            openSettings(appDetailsIntent());
        }
    }

    public void location() {
        final PermissionUtils permissionUtils = new PermissionUtils(this);
        permissionUtils.applyLocatePermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                ToastUtils.showToast("定位权限已开启");
            }

            @Override
            public void fail(boolean permanentDeny) {
                // Once refused for good, only the settings page can grant it.
                if (permanentDeny) {
                    openSettings(appDetailsIntent());
                }
            }
        });
    }

    public void battery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This action opens the system list of battery optimization for all apps, not a page
            // for this app alone. Before API 23, the app details page is shown instead.
            openSettings(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } else {
            openSettings(appDetailsIntent());
        }
    }

    public void notifyguide() {
        launchActivity(NotifyGuideActivity.class);
    }

    /**
     * Background pop-up and auto-start are vendor settings with no common page; they sit under the
     * app's details.
     */
    public void background() {
        openSettings(appDetailsIntent());
    }

    /**
     * The "package:" URI scheme points the details page at this app's own entry.
     */
    private Intent appDetailsIntent() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
    }

    /**
     * Falls back in two steps: the requested page, then app details, then a toast asking the user
     * to go to system settings by hand. An ActivityNotFoundException is never thrown out of this
     * method.
     */
    private void openSettings(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(appDetailsIntent());
            } catch (ActivityNotFoundException e2) {
                ToastUtils.showToast("请在系统设置中开启权限");
            }
        }
    }
}
