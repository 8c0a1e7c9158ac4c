/*
 * Lets a user finishing their profile pick a gender, then submits that gender with a birthday and
 * nickname drawn from the LoginInfoBean passed in the launching Intent.
 * startPerfectInfomationActivity stores the bean under INFO, getBundleData reads it back, and
 * initView derives the birthday string and preselects male. The two gender click handlers swap the
 * highlight and load that gender's nickname from the bean. Confirming the prompt dialog hands
 * nickname, birthday and gender to the presenter, which answers through commitSuccess or
 * commitFail.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.LoginInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Calendar;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.PersonalInfoPerfectContract;
import lz.liulian.dc.presenter.PersonalInfoPerfectPresenter;
import lz.liulian.dc.util.TimeUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.view.FinshPromptDialog;

import me.jessyan.autosize.internal.CancelAdapt;

public class PerfectInfomationActivity extends BaseMVPActivity<PersonalInfoPerfectPresenter> implements PersonalInfoPerfectContract.View,CancelAdapt {

    private static final String INFO = "info";
    @BindView(R.id.confirm_tv)TextView tvConfirm;

    @BindView(R.id.ivMale)RoundedImageView ivMale;
    @BindView(R.id.tvMale)TextView tvMale;
    @BindView(R.id.ivFeMale)RoundedImageView ivFeMale;
    @BindView(R.id.tvFeMale)TextView tvFeMale;

    private LoginInfoBean loginInfo;

    private long birthdayMillis;
    /**
     * Starts empty so the first male() call from initView passes its already-selected check.
     */
    private String gender="";

    private String nickname;
    private String birthday;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        loginInfo= (LoginInfoBean) getIntent().getSerializableExtra(INFO);
    }

    @Override
    protected void initView() {
        // The bean's birthday is a millisecond timestamp held as a string; empty leaves
        // birthdayMillis at 0, and non-numeric text makes parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(loginInfo.getBirthday())){
            birthdayMillis=Long.parseLong(loginInfo.getBirthday());
        }
        // Zero means no usable birthday, so a fixed default is built; Calendar months are
        // zero-based, and the time of day comes from the current clock because only date fields
        // are set.
        if (0==birthdayMillis){
            Calendar calendar=Calendar.getInstance();
            calendar.set(1998,9,27);
            birthdayMillis= calendar.getTimeInMillis();
        }
        // Formatted once here and never changed afterwards, so this is the birthday that gets
        // submitted.
        birthday=TimeUtils.getTime(birthdayMillis,"yyyy-MM-dd");

        // Preselecting male guarantees gender and nickname are set before any submit.
        male();
    }

    @Override
    protected PersonalInfoPerfectPresenter createPresenter() {
        return new PersonalInfoPerfectPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_perfect_infomation;
    }

    @OnClick(R.id.ivMale)
    public void male(){
        // Re-tapping the selected option returns early and keeps the nickname already loaded.
        if (gender.equals("1")){
            return;
        }
        // Each gender has its own nickname in the bean, so switching replaces the nickname that
        // will be submitted.
        nickname=loginInfo.getNickname();
        gender="1";
        // The chosen option gets the opaque 0xFF1FCECE border and text; the other gets a fully
        // transparent border and grey text.
        ivMale.setBorderColor(0xFF1FCECE);
        ivFeMale.setBorderColor(0x00000000);
        tvMale.setTextColor(0xFF1FCECE);
        tvFeMale.setTextColor(0xFF8C8C8C);
    }

    @OnClick(R.id.ivFeMale)
    public void femalele(){
        if (gender.equals("2")){
            return;
        }
        nickname=loginInfo.getNicknameWomen();
        gender="2";
        ivFeMale.setBorderColor(0xFF1FCECE);
        ivMale.setBorderColor(0x00000000);
        tvFeMale.setTextColor(0xFF1FCECE);
        tvMale.setTextColor(0xFF8C8C8C);
    }

    @OnClick(R.id.confirm_tv)
    public void commitInfo(){
        // The prompt says gender cannot be changed once confirmed; only confirm submits, and
        // cancel does nothing.
        FinshPromptDialog finshPromptDialog=new FinshPromptDialog(this,"性别确认后将无法更改","取消","确定");
        finshPromptDialog.setConfirmClickListener(new FinshPromptDialog.OnConfirmClickListener() {
            @Override
            public void confirm() {
                // The fourth argument is always sent as an empty string.
                presenter.commitPersonalInfo(nickname,birthday,gender,"");
            }

            @Override
            public void cancel() {

            }
        });
        finshPromptDialog.show();
    }

    @Override
    public void commitSuccess(LoginInfoBean loginInfoBean) {
        // The returned bean is saved before MainActivity starts, and finish drops this screen so
        // back does not return to it.
        UserInfoUtils.saveUserInfo(loginInfoBean);
        MainActivity.startMainActivity(this);
        finish();
    }

    @Override
    public void commitFail(String msg) {
        ToastUtils.showToast(msg);
    }

    public static void startPerfectInfomationActivity(Context context,LoginInfoBean loginInfoBean){
        Intent intent=new Intent(context,PerfectInfomationActivity.class);
        intent.putExtra(INFO,loginInfoBean);
        context.startActivity(intent);
    }
}
