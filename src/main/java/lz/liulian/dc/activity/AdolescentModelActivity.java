package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 青少年模式：显示当前状态，开启或关闭都交给 AdolescentModelSetActivity 设置或校验密码
 */
public class AdolescentModelActivity extends BaseActivity {
    private TextView tvStatus;
    private TextView tvSwitch;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adolescent_model;
    }

    @Override
    protected void initView() {
        tvStatus = findViewById(R.id.status_tv);
        tvSwitch = findViewById(R.id.switch_tv);
        tvSwitch.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the state set on the password screen shows on return.
        boolean isOpen = !UserPreferenceUtil.getString(Constants.AdolescentPassword, "").isEmpty();
        tvStatus.setText(isOpen ? "青少年模式已开启" : "青少年模式未开启");
        tvSwitch.setText(isOpen ? "关闭青少年模式" : "开启青少年模式");
    }

    @Override
    protected void onClick2(View v) {
        if (v.getId() == R.id.switch_tv) {
            launchActivity(AdolescentModelSetActivity.class);
        }
    }
}
