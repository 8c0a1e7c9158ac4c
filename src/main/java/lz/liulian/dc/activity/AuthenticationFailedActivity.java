/*
 * Only supplies its layout resource; initView adds no behaviour of its own.
 */
package lz.liulian.dc.activity;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;

/**
 * 真人验证失败界面
 */

public class AuthenticationFailedActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authentication_failed;
    }
}
