package lz.liulian.dc.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Runtime permission requests for a screen. The request itself goes through utilcode's
 * PermissionUtils, which asks the system and reports back; permissions already granted answer at
 * once.
 */
public class PermissionUtils {
    private final Activity mActivity;

    public PermissionUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void applyAudioPermission(PermissionCallBack callBack) {
        request(callBack, Manifest.permission.RECORD_AUDIO);
    }

    public void applyVideoPermission(PermissionCallBack callBack) {
        request(callBack, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public void applyCameraPermission(PermissionCallBack callBack) {
        request(callBack, Manifest.permission.CAMERA);
    }

    public void applyStoragePermission(PermissionCallBack callBack) {
        request(callBack, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void applyLocatePermission(PermissionCallBack callBack) {
        request(callBack, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void request(final PermissionCallBack callBack, String... permissions) {
        com.blankj.utilcode.util.PermissionUtils.permission(permissions)
                .callback(new com.blankj.utilcode.util.PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean isAllGranted, @NonNull List<String> granted,
                                         @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        if (isAllGranted) {
                            callBack.success();
                        } else {
                            callBack.fail(!deniedForever.isEmpty());
                        }
                    }
                })
                .request();
    }

    /**
     * Opens this app's page in the system settings, where the user can grant permissions by hand.
     * callBack runs when the screen comes back to the front.
     */
    public void setPermission(final PermissionSetCallBack callBack) {
        final Application application = mActivity.getApplication();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + mActivity.getPackageName()));
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callBack.callBack();
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity == mActivity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    callBack.callBack();
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (activity == mActivity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    public interface PermissionCallBack {
        void success();

        /**
         * @param permanentDeny true when a permission was refused with "don't ask again", so only
         *                      the settings page can grant it now
         */
        void fail(boolean permanentDeny);
    }

    public interface PermissionSetCallBack {
        void callBack();
    }
}
