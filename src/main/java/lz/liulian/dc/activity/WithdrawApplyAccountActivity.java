/*
 * Lets the user enter or edit withdrawal account details for one of two account kinds, chosen by
 * the intent's "type" extra: "alipay" selects the alipay form, and any other value selects the
 * bank card form. initView fills the form from the static WithdrawalActivity.cashAccountInfoBean.
 * withdraw validates the four fields and, after the user confirms a dialog, builds a bean, keeps
 * it in a field and asks the presenter to bind it. When bindInfoSuccess is called, the kept bean
 * is written back into that shared static object and the activity finishes.
 */
package lz.liulian.dc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.MemberAlipayInfoBean;
import com.bean.MemberBankCardInfoBean;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.WithdrawApplyContract;
import lz.liulian.dc.presenter.WithdrawApplyPresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.view.TitleBar;

public class WithdrawApplyAccountActivity extends BaseMVPActivity<WithdrawApplyPresenter> implements WithdrawApplyContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.real_name_edit)
    EditText realNameEdit;

    @BindView(R.id.type_edit)
    EditText typeEdit;

    @BindView(R.id.number_edit)
    EditText numberEdit;

    @BindView(R.id.id_edit)
    EditText idEdit;

    @BindView(R.id.tvTip1)
    TextView tvTip1;

    @BindView(R.id.tvTip2)
    TextView tvTip2;

    @BindView(R.id.tvTip3)
    TextView tvTip3;

    @BindView(R.id.tvTip4)
    TextView tvTip4;

    @BindView(R.id.tvTip5)
    TextView tvTip5;

    /**
     * Pending beans created in the confirm dialog. bindInfoSuccess copies only the one that
     * matches typeAccount into the shared account info, and skips it while it is still null.
     */
    private MemberAlipayInfoBean memberAlipayInfoBean;
    private MemberBankCardInfoBean memberBankCardInfoBean;
    /**
     * Value of the "type" intent extra, compared against ALIPAY in initView, withdraw and
     * bindInfoSuccess to choose the branch.
     */
    private String typeAccount;

    private String ALIPAY = "alipay";



    @Override
    protected void initView() {

        typeAccount = getIntent().getStringExtra("type");
        // Any value other than "alipay" takes the bank card branch, which reuses the same four
        // edit fields with bank-specific hints.
        if(typeAccount.equals(ALIPAY)){
            titleBar.setTitleText("支付宝账户");
            // This local is separate from the field of the same name, which stays null until the
            // dialog creates a new bean.
            MemberAlipayInfoBean memberAlipayInfoBean = WithdrawalActivity.cashAccountInfoBean.getAlipayInfo();
            if(memberAlipayInfoBean != null){
                realNameEdit.setText(memberAlipayInfoBean.getRealName());
                typeEdit.setText(memberAlipayInfoBean.getAlipayAccount());
                numberEdit.setText(memberAlipayInfoBean.getMobile());
                idEdit.setText(memberAlipayInfoBean.getIdNo());
            }
            tvTip5.setVisibility(View.VISIBLE);
        }else{
            titleBar.setTitleText("银行卡账户");
            typeEdit.setHint("请输入银行卡号");
            numberEdit.setHint("银行预留手机号");

            MemberBankCardInfoBean memberBankCardInfoBean = WithdrawalActivity.cashAccountInfoBean.getBankCardInfo();
            if(memberBankCardInfoBean != null){
                realNameEdit.setText(memberBankCardInfoBean.getRealName());
                typeEdit.setText(memberBankCardInfoBean.getBankAccount());
                numberEdit.setText(memberBankCardInfoBean.getMobile());
                idEdit.setText(memberBankCardInfoBean.getIdNo());
            }
            tvTip1.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.VISIBLE);
            tvTip3.setVisibility(View.VISIBLE);

            tvTip4.setText("银行卡号(中国大陆)");
        }



    }

    // 15 or 18 characters; an 18-character number may end in X or Y
    private boolean isIDCard(String idCard){
        if(idCard != null){
            // For example, seventeen digits followed by x match the third alternative, while
            // seventeen digits followed by Z, or sixteen digits, match none.
            String reg = "(^\\d{18}$)|(^\\d{15}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
            return idCard.matches(reg);
        }

        return false;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected WithdrawApplyPresenter createPresenter() {
        return new WithdrawApplyPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw_apply_account;
    }

    @OnClick(R.id.withdraw_tv)
    public void withdraw(){

        // Values are trimmed before they are checked, so input made only of spaces counts as
        // empty.
        String name = realNameEdit.getText().toString().trim();
        String type = typeEdit.getText().toString().trim();
        String number = numberEdit.getText().toString().trim();
        String id = idEdit.getText().toString().trim();
        // The checks run in order and stop at the first failure, showing one toast and no dialog.
        if(TextUtils.isEmpty(name)){
            ToastUtils.showToast("请输入账户姓名");
            return;
        }

        if(TextUtils.isEmpty(type)){
            ToastUtils.showToast(typeAccount.equals(ALIPAY) ? "请输入支付宝账号" : "请输入银行卡账号");
            return;
        }

        // Only the length is checked: after trimming, the number must be exactly 11 characters, so
        // 10 or 12 are refused.
        if(TextUtils.isEmpty(number) || number.length() != 11){
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        if(TextUtils.isEmpty(id) || !isIDCard(id)){
            ToastUtils.showToast("请输入正确的身份证号");
            return;
        }


        ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定保存账户提现信息?", true);
        confirmDialog.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This runs later, when the user taps OK; it uses the trimmed strings captured
                // when the checks above passed.
                if(typeAccount.equals(ALIPAY)){

                    MemberAlipayInfoBean memberAlipayInfoBean = new MemberAlipayInfoBean();
                    memberAlipayInfoBean.setIdNo(id);
                    memberAlipayInfoBean.setAlipayAccount(type);
                    memberAlipayInfoBean.setMobile(number);
                    memberAlipayInfoBean.setRealName(name);

                    // The bean is stored before the presenter call so that bindInfoSuccess
                    // publishes exactly the values that were sent.
                    WithdrawApplyAccountActivity.this.memberAlipayInfoBean = memberAlipayInfoBean;
                    presenter.bindAlipayInfo(type,  id,  number,  name);
                }else{

                    MemberBankCardInfoBean memberBankCardInfoBean = new MemberBankCardInfoBean();
                    memberBankCardInfoBean.setIdNo(id);
                    memberBankCardInfoBean.setBankAccount(type);
                    memberBankCardInfoBean.setMobile(number);
                    memberBankCardInfoBean.setRealName(name);

                    WithdrawApplyAccountActivity.this.memberBankCardInfoBean = memberBankCardInfoBean;
                    presenter.bindBankInfo(type,  id,  number,  name);
                }
            }
        });

        confirmDialog.show();
    }

    @Override
    public void bindInfoSuccess() {
        ToastUtils.showToast("账户信息保存成功");

        // Updates the static WithdrawalActivity.cashAccountInfoBean in place, the same object
        // initView reads from, so reopening this screen prefills the saved values.
        if(typeAccount.equals(ALIPAY)){
            if(memberAlipayInfoBean != null)
            WithdrawalActivity.cashAccountInfoBean.setAlipayInfo(memberAlipayInfoBean);
        }else{
            if(memberBankCardInfoBean != null)
            WithdrawalActivity.cashAccountInfoBean.setBankCardInfo(memberBankCardInfoBean);
        }

        finish();
    }

    @Override
    public void cashApplySuccess() {

    }
}
