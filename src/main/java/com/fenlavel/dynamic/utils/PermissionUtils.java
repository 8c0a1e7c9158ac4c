package com.fenlavel.dynamic.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 运行时权限申请：通过一个不可见的 Fragment 接收申请结果。
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "dynamic_permission_fragment";
    private static final String[] LOCATE_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final FragmentActivity mActivity;

    public PermissionUtils(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * 精确或粗略定位权限有一个已授予即可
     */
    public boolean hasLocatePermission(Context context) {
        for (String permission : LOCATE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void applyLocatePermission(PermissionCallBack callBack) {
        if (hasLocatePermission(mActivity)) {
            callBack.success();
            return;
        }
        FragmentManager manager = mActivity.getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.mCallBack = callBack;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(LOCATE_PERMISSIONS, PermissionFragment.REQUEST_CODE);
    }

    public interface PermissionCallBack {

        void success();

        /**
         * @param shouldShowRequestPermissionRationale false 表示用户选了不再询问
         */
        void fail(boolean shouldShowRequestPermissionRationale);
    }

    /**
     * 只用来接收申请结果，收到后移除自己
     */
    public static class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 0x10;
        private PermissionCallBack mCallBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = false;
            for (int result : grantResults) {
                granted |= result == PackageManager.PERMISSION_GRANTED;
            }
            boolean rationale = false;
            for (String permission : permissions) {
                rationale |= shouldShowRequestPermissionRationale(permission);
            }
            PermissionCallBack callBack = mCallBack;
            mCallBack = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callBack == null) {
                return;
            }
            if (granted) {
                callBack.success();
            } else {
                callBack.fail(rationale);
            }
        }
    }
}
