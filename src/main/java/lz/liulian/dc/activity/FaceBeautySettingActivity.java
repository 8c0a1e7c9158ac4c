/*
 * Starts a front-camera preview on the shared TRTCCloud instance and ties three seek bars to the
 * beauty manager's beauty, whitening and ruddy levels. Each change to a bar stores the level under
 * that bar's key and applies it at once. A bar starts at its stored value, or at 5 when nothing is
 * stored. The preview stops when the screen is destroyed.
 */
package lz.liulian.dc.activity;

import android.widget.SeekBar;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 美颜设置：前置摄像头预览，磨皮、美白、红润三档 0-9，保存在用户偏好里
 */
public class FaceBeautySettingActivity extends BaseActivity {
    private static final String KEY_BEAUTY_LEVEL = "beautyLevel";
    private static final String KEY_WHITENESS_LEVEL = "whitenessLevel";
    private static final String KEY_RUDDY_LEVEL = "ruddyLevel";

    private TRTCCloud trtcCloud;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_face_beauty_setting;
    }

    @Override
    protected void initView() {
        bindLevel(R.id.beauty_sb, KEY_BEAUTY_LEVEL);
        bindLevel(R.id.whiteness_sb, KEY_WHITENESS_LEVEL);
        bindLevel(R.id.ruddy_sb, KEY_RUDDY_LEVEL);
        // Callers open this screen only once camera permission is granted.
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        trtcCloud.startLocalPreview(true, (TXCloudVideoView) findViewById(R.id.preview_view));
    }

    private void bindLevel(int seekBarId, final String key) {
        SeekBar seekBar = findViewById(seekBarId);
        seekBar.setMax(9);
        // The stored value is set before the listener is attached, so opening the screen writes
        // nothing.
        seekBar.setProgress(UserPreferenceUtil.getInt(key, 5));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for changes made in code as well as by touch, since fromUser is not
                // checked.
                UserPreferenceUtil.putInt(key, progress);
                applyLevel(key, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void applyLevel(String key, int level) {
        // The key tells which bar moved; a key that matches none of the three changes nothing.
        if (KEY_BEAUTY_LEVEL.equals(key)) {
            trtcCloud.getBeautyManager().setBeautyLevel(level);
        } else if (KEY_WHITENESS_LEVEL.equals(key)) {
            trtcCloud.getBeautyManager().setWhitenessLevel(level);
        } else if (KEY_RUDDY_LEVEL.equals(key)) {
            trtcCloud.getBeautyManager().setRuddyLevel(level);
        }
    }

    @Override
    protected void onDestroy() {
        // The preview stops before the base class is torn down.
        trtcCloud.stopLocalPreview();
        super.onDestroy();
    }
}
