/*
 * Bottom-anchored payment dialog that tracks which payment method radio button is selected and
 * reports that choice to a registered listener once the agreement checkbox is ticked. The radio
 * group listener set up in initView keeps payType in step with the selection, and payBtn reads
 * payType at click time. The agreement link opens the recharge terms page.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import lz.liulian.dc.AppConfig;
import lz.liulian.dc.R;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.webview.WebViewActivity;

public class PayDialog extends BaseDialog {

    public static final int TYPE_ALI = 1;
    public static final int TYPE_WEIXIN = 2;

    @BindView(R.id.pay_type_rg)
    RadioGroup radioGroup;
    @BindView(R.id.agreement_cb)
    CheckBox checkBoxAgreement;
    @BindView(R.id.alipay_rb)
    RadioButton radioButton;

    private OnPayBtnClickListener onPayBtnClickListener;
    /**
     * Starts as TYPE_WEIXIN, so a pay click before any radio change reports 2.
     */
    private int payType=TYPE_WEIXIN;

    public PayDialog(Context context) {
        super(context, R.style.bottom_in_dialog);
    }

    @Override
    public void setWindow() {
        super.setWindow();
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initView() {
        super.initView();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than these two leave payType unchanged.
                switch (checkedId){
                    case R.id.alipay_rb:
                        payType=TYPE_ALI;
                        break;
                    case R.id.wechat_pay_rb:
                        payType=TYPE_WEIXIN;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.pay_btn)
    public void payBtn(){
        // The dialog does not dismiss itself here, so closing after payment is left to the
        // listener; with no listener set, a checked agreement makes the click do nothing.
        if (checkBoxAgreement.isChecked()) {
            if (onPayBtnClickListener != null) {
                onPayBtnClickListener.pay(payType);
            }
        } else {
            ToastUtils.showToast("请阅读并同意支付协议");
        }
    }

    @OnClick(R.id.tvAgreement)
    public void agreement(){  //充值协议
        WebViewActivity.starWebActivity(getContext(),"充值协议", AppConfig.RECHARGE_PROTOCOL);
    }

    /**
     * Hides the Alipay option without touching payType, which keeps whatever value the radio group
     * last set.
     */
    public void setView() {
        radioButton.setVisibility(View.GONE);
    }

    public void setOnPayBtnClickListener(OnPayBtnClickListener onPayBtnClickListener) {
        this.onPayBtnClickListener = onPayBtnClickListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_pay;
    }

    public interface OnPayBtnClickListener {
        void pay(int payType);
    }

}
