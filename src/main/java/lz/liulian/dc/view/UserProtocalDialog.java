/*
 * A consent dialog: initView appends the notice text with four tappable document titles, each
 * opening a WebViewActivity page, and turns on link handling for the text view. Tapping agree
 * saves false under showProtocalDialog, dismisses the dialog and then calls the optional
 * MyClickListener. Tapping exit finishes every activity through ActivityUtils without saving
 * anything.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.util.ConfigPreferenceUtil;

import lz.liulian.dc.AppConfig;
import lz.liulian.dc.R;
import lz.liulian.dc.webview.WebViewActivity;

public class UserProtocalDialog extends BaseDialog {

    @BindView(R.id.content_tv)
    TextView tvContent;


    public UserProtocalDialog(Context context) {
        super(context);
        // Outside taps cannot close the dialog; whether the back key can cancel it is not changed
        // here.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        // The base setup runs first; tvContent must already be bound before the appends below.
        super.initView();

        SpannableString userAgreementSpan = new SpannableString("《用户协议》");
        // Each title gets a ClickableSpan that opens its page and draws in the paint's link color
        // without an underline, then a second span with a fixed color over the same range;
        // EXCLUSIVE_EXCLUSIVE keeps the separators appended next to it outside the link.
        userAgreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.starWebActivity(getContext(), "用户协议", AppConfig.REGIST_PROTOCOL);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        },0, userAgreementSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#CB5BFC")),0,userAgreementSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString privacySpan = new SpannableString("《隐私政策》");
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.starWebActivity(getContext(), "隐私政策", AppConfig.PRIVACY_PROTOCOL);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        },0, privacySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#CB5BFC")),0,privacySpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString infoListSpan = new SpannableString("《收集个人信息清单》");
        infoListSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.starWebActivity(getContext(), "收集个人信息清单", "https://agreement.example/agreement?appId=com.sample.app&type=personalInfo");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        },0, infoListSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoListSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#CB5BFC")),0,infoListSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString thirdPartySpan = new SpannableString("《第三方SDK目录》");
        thirdPartySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.starWebActivity(getContext(), "第三方SDK目录", "https://agreement.example/agreement?appId=com.sample.app&type=thirdPartyInfo");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        },0, thirdPartySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        thirdPartySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#CB5BFC")),0,thirdPartySpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Plain text and spans are appended in reading order, so the four titles fall between the
        // separators.
        tvContent.append("感谢您信任并使用本软件！\n本app禁止十八岁及以下未成年人使用\n\n1.基于您的授权，我们可能会获取您的GPS定位、通讯录、摄像头、麦克风、相册等敏感权限。\n\n2.您可以查询、更正、删除您的个人信息，我们也提供账号注销功能。\n\n我们根据最新的政策要求，更新了");
        tvContent.append(userAgreementSpan);
        tvContent.append("、");
        tvContent.append(privacySpan);
        tvContent.append("、");
        tvContent.append(infoListSpan);
        tvContent.append("和");
        tvContent.append(thirdPartySpan);
        tvContent.append("的内容，请您认真查看并决定是否授权。");

        // LinkMovementMethod routes taps to the ClickableSpans; without it the titles would be
        // drawn styled but would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.agree_tv)
    public void agree() {
        // The flag is written before dismissal and the callback, so it is stored even if the
        // listener throws.
        ConfigPreferenceUtil.getInstance(getContext()).putBoolean("showProtocalDialog", false);
        dismiss();
        // A null listener is allowed; in that case agreeing only stores the flag and closes the
        // dialog.
        if (myClickListener != null) {
            myClickListener.agree();
        }
    }

    @OnClick(R.id.exit_tv)
    public void exitApp() {
        // The dialog is not dismissed and no flag is written, so declining leaves the stored
        // consent state as it was.
        ActivityUtils.finishAllActivities();
    }

    /**
     * Set by setMyClickListener and read only in agree; it may be left null.
     */
    private MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void agree();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_user_protocal;
    }
}
