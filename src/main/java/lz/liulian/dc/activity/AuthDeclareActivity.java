/*
 * Shows a declaration screen whose confirm button returns RESULT_OK to the caller and closes it;
 * leaving any other way keeps the default cancelled result.
 */
package lz.liulian.dc.activity;

import butterknife.OnClick;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;

/**
 * 实名认证 审核申明声明
 */

public class AuthDeclareActivity extends BaseActivity {

    @OnClick(R.id.confrim_tv)
    public void confirm() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_declare;
    }
}
