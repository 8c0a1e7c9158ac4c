/*
 * Shows the installed version name with a "V" in front (for example 1.2.0 appears as V1.2.0) and
 * opens the user agreement or the privacy policy in WebViewActivity from their rows. Both rows use
 * the activity as their click listener, and onClick2 tells them apart by view id.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;

import lz.liulian.dc.AppConfig;
import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.webview.WebViewActivity;

/**
 * 关于我们：应用版本与协议入口
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.version_tv)).setText("V" + AppUtils.getAppVersionName());
        findViewById(R.id.user_protocol_tv).setOnClickListener(this);
        findViewById(R.id.privacy_protocol_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick2(View v) {
        if (v.getId() == R.id.user_protocol_tv) {
            // The address comes from AppConfig, so changing the agreement host there changes the
            // page opened here.
            WebViewActivity.starWebActivity(this, "用户协议", AppConfig.REGIST_PROTOCOL);
        } else if (v.getId() == R.id.privacy_protocol_tv) {
            WebViewActivity.starWebActivity(this, "隐私政策", AppConfig.PRIVACY_PROTOCOL);
        }
    }
}
