/*
 * Lets a user apply for beauty authentication once three prerequisites are met: identity
 * authentication, a completed profile and a bound mobile number. Each onResume asks the presenter
 * for the status, and showBeautyAuthStatus caches it and colours each prerequisite row. apply()
 * checks the cached status before asking the presenter to submit, and applySuccess then locks the
 * apply button. Tapping an unfinished row opens the screen that completes it.
 */
package lz.liulian.dc.activity;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.BeautyAuthStatusBean;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.BeautyAuthContract;
import lz.liulian.dc.presenter.BeautyAuthPresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.CertificationPromptDialog;

/**
 * 美人认证
 */
public class BeautyAuthActivity extends BaseMVPActivity<BeautyAuthPresenter> implements BeautyAuthContract.View {

    @BindView(R.id.apply_tv)
    TextView tvApply;
    @BindView(R.id.identity_tv)
    TextView tvIdentity;
    @BindView(R.id.info_perfect_status_tv)
    TextView tvInfoPerfectStatus;
    @BindView(R.id.bind_mobile_status_tv)
    TextView tvMobileBindStatus;

    /**
     * Stays null until the first status is rendered; apply() shows an error toast while it is
     * null.
     */
    private BeautyAuthStatusBean beautyAuthStatusBean;

    @Override
    protected void initView() {
        // With a stored "authenticate" of 0 the prompt dialog is shown, and confirming it closes
        // this screen.
        if (UserPreferenceUtil.getInt("authenticate", 0) == 0) {
            CertificationPromptDialog certificationPromptDialog = new CertificationPromptDialog(this);
            certificationPromptDialog.setConfirmClickListener(new CertificationPromptDialog.OnConfirmClickListener() {
                @Override
                public void confirm() {
                    BeautyAuthActivity.this.finish();
                }
            });
            certificationPromptDialog.show();
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the rows after the user comes back from a
        // prerequisite screen.
        presenter.getBeautyAuthStatus();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activty_beauty_auth;
    }

    @Override
    public void showBeautyAuthStatus(BeautyAuthStatusBean beautyAuthStatusBean) {
        this.beautyAuthStatusBean = beautyAuthStatusBean;
        boolean idAuth = beautyAuthStatusBean.isIdAuthenticate();
        // Each row is clickable only while it is incomplete, so a finished prerequisite cannot be
        // reopened. For example, idAuth true gives a disabled green 已认证, and false gives an
        // enabled red 未认证.
        tvIdentity.setEnabled(!idAuth);//没认证可以点击
        tvIdentity.setText(idAuth ? "已认证" : "未认证");
        tvIdentity.setTextColor(idAuth ? Color.parseColor("#FF54B83C") : Color.parseColor("#FFFF7373"));

        boolean infoPerfect = beautyAuthStatusBean.isPersonalInfo();
        tvInfoPerfectStatus.setEnabled(!infoPerfect);
        tvInfoPerfectStatus.setText(infoPerfect ? "已完善" : "未完善");
        tvInfoPerfectStatus.setTextColor(infoPerfect ? Color.parseColor("#FF54B83C") : Color.parseColor("#FFFF7373"));

        boolean mobile = beautyAuthStatusBean.isMobile();
        tvMobileBindStatus.setEnabled(!mobile);
        tvMobileBindStatus.setText(mobile ? "已绑定" : "未绑定");
        tvMobileBindStatus.setTextColor(mobile ? Color.parseColor("#FF54B83C") : Color.parseColor("#FFFF7373"));
    }

    @Override
    public void applySuccess() {
        // Disabling the button stops repeat applications from this screen instance.
        tvApply.setEnabled(false);
        tvApply.setText("已申请认证，请耐心等候审核”");

    }

    @Override
    protected BeautyAuthPresenter createPresenter() {
        return new BeautyAuthPresenter();
    }

    /**
     * 点击申请
     */
    @OnClick(R.id.apply_tv)
    public void apply() {
        // The checks run in a fixed order, so only the first missing prerequisite is reported. For
        // example, with neither identity authentication nor a bound mobile, only the identity
        // toast appears.
        if (beautyAuthStatusBean != null) {
            if (!beautyAuthStatusBean.isIdAuthenticate()) {
                ToastUtils.showToast("请先完成身份信息认证");
            } else if (!beautyAuthStatusBean.isPersonalInfo()) {
                ToastUtils.showToast("请先完善资料");
            } else if (!beautyAuthStatusBean.isMobile()) {
                ToastUtils.showToast("请先绑定手机号");
            } else {
                // 申请美人认证
                presenter.applyBeautyAuth();
            }
        } else {
            ToastUtils.showToast("获取实名认证异常");
        }
    }

    /**
     * 完善资料
     */
    @OnClick(R.id.info_perfect_status_tv)
    public void perfectInfo() {
        launchActivity(PersonalInfoActivity.class);
    }

    /**
     * 实名认证
     */
    @OnClick(R.id.identity_tv)
    public void realPictureAuth() {
        launchActivity(IdentityAuthActivity.class);
    }

    /**
     * 绑定手机
     */
    @OnClick(R.id.bind_mobile_status_tv)
    public void bindMobile() {
        launchActivity(BindMobileActivity.class);
    }
}
