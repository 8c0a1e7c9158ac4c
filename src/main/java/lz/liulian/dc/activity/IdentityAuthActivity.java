/*
 * Checks that the name and the ID number are both filled in, trims them and passes both to the
 * presenter. The presenter's success callback shows a toast and closes the screen.
 */
package lz.liulian.dc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.IdentityAuthContract;
import lz.liulian.dc.presenter.IdentityAuthPresenter;
import lz.liulian.dc.util.ToastUtils;

/**
 * 实名认证：提交真实姓名与身份证号，成功后返回（BeautyAuthActivity 在返回时刷新状态）
 */
public class IdentityAuthActivity extends BaseMVPActivity<IdentityAuthPresenter> implements IdentityAuthContract.View {
    private EditText edtName;
    private EditText edtIdCard;

    @Override
    protected IdentityAuthPresenter createPresenter() {
        return new IdentityAuthPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_identity_auth;
    }

    @Override
    protected void initView() {
        edtName = findViewById(R.id.name_edt);
        edtIdCard = findViewById(R.id.id_card_edt);
        findViewById(R.id.submit_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick2(View v) {
        if (v.getId() == R.id.submit_tv) {
            // Both fields are trimmed first, so input made only of spaces counts as empty.
            String name = edtName.getText().toString().trim();
            String idCard = edtIdCard.getText().toString().trim();
            // The name is checked first, so when both fields are empty only the name prompt shows.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("请输入真实姓名");
            } else if (TextUtils.isEmpty(idCard)) {
                ToastUtils.showToast("请输入身份证号");
            } else {
                // Nothing else about the ID number is checked here; it goes to the presenter as
                // typed, minus the surrounding spaces.
                presenter.setIdAuthenticate(name, idCard);
            }
        }
    }

    @Override
    public void idAuthenticateSuccess() {
        ToastUtils.showToast("实名认证已提交");
        // No result is set; the caller only sees that this screen closed.
        finish();
    }
}
