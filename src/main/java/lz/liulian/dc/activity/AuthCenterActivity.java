/*
 * Shows the user's real-person and beauty authentication states and routes taps on them. Each
 * onResume rereads the real-person state from the stored "authenticate" preference and asks the
 * presenter for the beauty state, which showBeautyAuthStatus renders. Tapping the real-person
 * entry either opens AuthTypeActivity or acts directly on the stored state, and tapping the beauty
 * entry opens BeautyAuthActivity.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.AuthStatusBean;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.AuthCenterContract;
import lz.liulian.dc.presenter.AuthCenterPresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.RealPersonAuthenticationAuditDialog;

/**
 * 认证中心
 */
public class AuthCenterActivity extends BaseMVPActivity<AuthCenterPresenter> implements AuthCenterContract.View {

    @BindView(R.id.real_auth_status_tv)
    TextView tvRealAuthStatus;
    @BindView(R.id.beauty_auth_status_tv)
    TextView tvBeautyAuthStatus;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        // Running on every resume lets the labels pick up changes made on the screens this
        // activity opens.
        super.onResume();
        setAuthenticateView();
        presenter.getBeautyAuthStatus();
    }

    /**
     * 申请真人认证
     */
    @OnClick(R.id.real_auth_status_tv)
    public void applyRealAuth() {
        // A stored "userSex" of "1" goes through AuthTypeActivity, which repeats the status check
        // below with a chosen method; any other value checks the status here and opens
        // RealPictureAuthActivity without that choice.
        if (UserPreferenceUtil.getString("userSex", "userSex").equals("1")) {
            startActivity(new Intent(this, AuthTypeActivity.class));
        } else {
            // A status other than 0, 1 or 2 matches no case, so the tap does nothing.
            int authenticate = UserPreferenceUtil.getInt("authenticate", 0);
            switch (authenticate) {
                case 0://未认证
                    startActivity(new Intent(this, RealPictureAuthActivity.class));
                    break;
                case 1://已认证
                    ToastUtils.showToast("已完成真人认证");
                    break;
                case 2://审核中
                    new RealPersonAuthenticationAuditDialog(this).show();
                    break;
            }
        }
    }

    /**
     * 申请美人认证
     */
    @OnClick(R.id.beauty_auth_status_tv)
    public void beautyAuth() {
        startActivity(new Intent(this, BeautyAuthActivity.class));
    }


    //设置用户认证信息
    private void setAuthenticateView() {
        // States 1 and 2 disable the label; state 0 only sets the text and leaves the enabled flag
        // as it was.
        int authenticate = UserPreferenceUtil.getInt("authenticate", 0);
            switch (authenticate) {
                case 0:
                    tvRealAuthStatus.setText("去认证");
                    break;
                case 1:
                    tvRealAuthStatus.setEnabled(false);
                    tvRealAuthStatus.setText("已认证");
                    break;
                case 2:
                    tvRealAuthStatus.setEnabled(false);
                    tvRealAuthStatus.setText("审核中");
                    break;
            }
    }

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activty_auth_center;
    }

    @Override
    protected AuthCenterPresenter createPresenter() {
        return new AuthCenterPresenter();
    }

    @Override
    public void showBeautyAuthStatus(AuthStatusBean authStatusBean) {
        // The beauty codes differ from the real-person ones: here 0 means under review and 3 means
        // not yet applied. So a 0 renders 审核中 and disables the label, while 2 (rejected)
        // re-enables it for a new try. Code 3 leaves the enabled flag untouched, and an unknown
        // code changes nothing.
        switch (authStatusBean.getStatus()) {
            case 3:
                tvBeautyAuthStatus.setText("去认证");
                break;
            case 1:
                tvBeautyAuthStatus.setText("已认证");
                tvBeautyAuthStatus.setEnabled(false);
                break;
            case 2:
                tvBeautyAuthStatus.setText("已拒绝");
                tvBeautyAuthStatus.setEnabled(true);
                break;
            case 0:
                tvBeautyAuthStatus.setText("审核中");
                tvBeautyAuthStatus.setEnabled(false);
                break;
        }
    }
}
