package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.AdolescentModelDialog;

/**
 * 青少年模式：显示当前状态；开启先由 AdolescentModelDialog 说明，设置或校验密码都交给 AdolescentModelSetActivity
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
            if (UserPreferenceUtil.getString(Constants.AdolescentPassword, "").isEmpty()) {
                // Turning it on is explained first; its confirm goes on to set the password.
                new AdolescentModelDialog(this).setMyClickListener(() -> launchActivity(AdolescentModelSetActivity.class));
            } else {
                launchActivity(AdolescentModelSetActivity.class);
            }
        }
    }
}
