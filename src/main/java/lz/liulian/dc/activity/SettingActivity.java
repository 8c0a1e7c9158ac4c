/*
 * Settings screen. initView reads stored preferences into each switch and toggle, then installs
 * listeners that save every change right away; do-not-disturb and hide-location also go through
 * the presenter. Most other rows are click handlers that open another activity. Turning
 * hide-location on submits empty location fields. Turning it off asks for location permission, and
 * once granted, location() reads the last known position, reverse-geocodes it on a background
 * thread and submits province, city and coordinates from the UI thread. setSuccess reports the
 * do-not-disturb state with a toast.
 */
package lz.liulian.dc.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.util.FileUtil;

import java.util.List;
import java.util.Locale;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.SettingContract;
import lz.liulian.dc.presenter.SettingPresenter;
import lz.liulian.dc.util.LoginUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.view.SwitchButton;
import lz.liulian.dc.view.ToggleView;

/**
 * 类说明：设置
 */
public class SettingActivity extends BaseMVPActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.version_tv)
    TextView tvVersionName;
    @BindView(R.id.charging_tv)
    TextView tvCharging;
    @BindView(R.id.cache_size_tv)
    TextView tvCacheSize;
    @BindView(R.id.switch_btn_wr)
    SwitchButton switch_btn_wr;
    @BindView(R.id.switch_btn_ycdw)
    SwitchButton switch_btn_ycdw;
    @BindView(R.id.switch_btn_ls)
    SwitchButton switchBtnLs;
    @BindView(R.id.switch_btn_zd)
    SwitchButton switchBtnZd;
    @BindView(R.id.toggle_gxh)
    ToggleView toggleGXH;
    @BindView(R.id.charging_view)
    View chargingView;

    @Override
    protected void getBundleData() {
        super.getBundleData();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // Only a stored value of "1" swaps tvCharging for chargingView; any other value, including
        // the default passed here, keeps the layout's initial visibility.
        String userSex = UserPreferenceUtil.getString("userSex", "userSex");

        if (userSex.equals("1")) {
            tvCharging.setVisibility(View.GONE);
            chargingView.setVisibility(View.VISIBLE);
        }
        setCacheSize();
        tvVersionName.setText(AppUtils.getAppVersionName());

        // Default is on. The toggle listener applies the new state to the view itself and then
        // saves it under the same key.
        boolean isRadio = getField("key_chat_gxh", true);
        toggleGXH.setChecked(isRadio);
        toggleGXH.setOnToggleClickListener(new ToggleView.OnToggleClickListener() {
            @Override
            public void onToggleClick(boolean status) {
                toggleGXH.setChecked(status);
                saveField("key_chat_gxh", status);
            }
        });

        // Ring and vibrate default to on; their switches only save locally, with no presenter
        // call.
        boolean ring = UserPreferenceUtil.getBoolean("APP_USER_RING_SETTING", true);
        boolean shock = UserPreferenceUtil.getBoolean("APP_USER_SHOCK_SETTING", true);
        switchBtnLs.setChecked(ring);
        switchBtnZd.setChecked(shock);

        switchBtnLs.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                UserPreferenceUtil.putBoolean("APP_USER_RING_SETTING", isChecked);
            }
        });
        switchBtnZd.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                UserPreferenceUtil.putBoolean("APP_USER_SHOCK_SETTING", isChecked);
            }
        });

        //勿扰模式
        int status = UserPreferenceUtil.getInt("status", 4);
        // Do-not-disturb is stored as status 2 (on) or 4 (off); the default 4 leaves the switch
        // unchecked when nothing is saved.
        switch_btn_wr.setChecked(status == 2);
        switch_btn_wr.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                // The value is saved before the presenter request, so the local setting does not
                // wait for the reply. For example, checking the switch stores 2 and sends
                // setStatus(2).
                UserPreferenceUtil.putInt("status", isChecked ? 2 : 4);
                presenter.setStatus(isChecked ? 2 : 4);
            }
        });

        //隐藏定位
        boolean hideAnchors = UserPreferenceUtil.getBoolean("HIDE_ANCHORS", false);
        // Hide-location defaults to off.
        switch_btn_ycdw.setChecked(hideAnchors);
        switch_btn_ycdw.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                if(isChecked){
                    // Hiding sends four empty strings for province, city, latitude and longitude.
                    presenter.submitUserLocate("", "", "", "");
                } else {
                    // Unhiding needs location permission: on grant, location() submits the
                    // position; on refusal, setPermission runs with an empty callback.
                    PermissionUtils permissionUtils = new PermissionUtils(SettingActivity.this);
                    permissionUtils.applyLocatePermission(new PermissionUtils.PermissionCallBack() {
                        @Override
                        public void success() {
                            location();
                        }

                        @Override
                        public void fail(boolean shouldNeverAskAgain) {
                            permissionUtils.setPermission(new PermissionUtils.PermissionSetCallBack() {
                                @Override
                                public void callBack() {

                                }
                            });
                        }
                    });
                }
                // Saved right away, whatever the permission result or the submission outcome.
                UserPreferenceUtil.putBoolean("HIDE_ANCHORS", isChecked);
            }
        });
    }
    private void setCacheSize() {
        try {
            // If the cache size can't be computed, the previous text stays.
            tvCacheSize.setText(FileUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.person_rl)
    public void editInfo() {
        launchActivity(PersonalInfoActivity.class);
    }

    @OnClick(R.id.blacklist_ll)
    public void startBlacklistActivity() {
        launchActivity(BlacklistActivity.class);
    }

    @OnClick(R.id.clear_cache_rl)
    public void clearCache() {
        FileUtil.clearAllCache(this);
        // Recomputes the size after clearing so the row shows what is left.
        setCacheSize();
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.logout_tv)
    public void loginOut() {
        ConfirmDialog confirmDialog = new ConfirmDialog(SettingActivity.this, "确定退出当前用户登录？", true);
        confirmDialog.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUtils loginUtils = new LoginUtils(SettingActivity.this);
                // Logs out only after the user confirms in the dialog, then opens the login
                // screen.
                loginUtils.loginOut();
                LoginActivity.relogin(SettingActivity.this);
            }
        });
        confirmDialog.show();
    }

    @OnClick(R.id.delete_rl)
    public void deleteAccount() {
        launchActivity(AccountDeleteActivity.class);
    }

    @OnClick(R.id.set_online_status_rl)
    public void setOnlineStatus() {
        launchActivity(OnlineStatusActivity.class);
    }

    @OnClick(R.id.about_us_rl)
    public void aboutUs() {
        launchActivity(AboutUsActivity.class);
    }

    @OnClick(R.id.check_account_type_rl)
    public void checkAccountType() {
        launchActivity(AccountTypeActivity.class);
    }

    @OnClick(R.id.charging_ll)
    public void charging() {
        launchActivity(PriceSettingActivity.class);
    }

    @OnClick(R.id.binding_mobile_phone_rl)
    public void bindingMobilePhone() {
        launchActivity(BindMobileActivity.class);
    }

    @OnClick(R.id.permission_setting_rl)
    public void permissionSettings() {
        launchActivity(PermissionSettingsActivity.class);
    }
    @OnClick(R.id.notify_settings_rl)
    public void notifySettings() {
        launchActivity(NotifyGuideActivity.class);
    }

    @OnClick(R.id.skin_care_settings_rl)
    public void skinCareSettings() {
        PermissionUtils permissionUtils = new PermissionUtils(SettingActivity.this);
        // Needs camera permission. On refusal it shows a toast and calls setPermission, whose
        // callback still opens the beauty settings.
        permissionUtils.applyCameraPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                launchActivity(FaceBeautySettingActivity.class);
            }

            @Override
            public void fail(boolean shouldNeverAskAgain) {
                ToastUtils.showToast("获取相册权限失败");
                permissionUtils.setPermission(new PermissionUtils.PermissionSetCallBack() {
                    @Override
                    public void callBack() {
                        launchActivity(FaceBeautySettingActivity.class);
                    }
                });

            }
        });
    }
    @OnClick(R.id.adolescent_model_rl)
    public void adolescentModel() {
        launchActivity(AdolescentModelActivity.class);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void setSuccess() {
        // Reads the switch's current state, not the value that was sent.
        if (switch_btn_wr.isChecked()) {
            ToastUtils.showToast("勿扰模式开启");
        } else {
            ToastUtils.showToast("勿扰模式关闭");
        }
    }

    private void location() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);

        // 获取位置提供器，GPS和Network
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = null;
        // The network provider is preferred over GPS; if neither is enabled, the method returns
        // with no message.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }

        // Either fine or coarse location permission is enough; with neither, a toast is shown and
        // nothing is submitted.
        if (ActivityCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "权限未授权，请先授权APP定位权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the cached last position is used; no new fix is requested, so null leads to the
        // failure toast.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            // 不为空,输出经纬度
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            Log.e("TAG", "longitude = " + longitude);
            Log.e("TAG", "latitude = " + latitude);

            // Geocoder lookups can block, so the lookup runs on a new thread and the results are
            // posted back with runOnUiThread.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // Asks for at most one address. An empty list makes get(0) throw, and the
                        // catch below shows the failure toast.
                        List<Address> addressList = new Geocoder(SettingActivity.this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                        String province = addressList.get(0).getAdminArea();
                        String city = addressList.get(0).getLocality();
                        final String latitudeStr = String.valueOf(location.getLatitude());
                        final String longitudeStr = String.valueOf(location.getLongitude());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The location is submitted only when the address has a city;
                                // otherwise nothing is sent and no message is shown.
                                if (!TextUtils.isEmpty(city)) {
                                    presenter.submitUserLocate(province, city, latitudeStr, longitudeStr);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SettingActivity.this, "APP 获取定位失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            };

            thread.start();
        }else{
            Toast.makeText(this, "APP 获取定位失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateLocationSuccess() {

    }


}
