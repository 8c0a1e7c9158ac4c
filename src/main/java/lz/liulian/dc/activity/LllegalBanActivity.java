/*
 * Shows a notice page for an account that is disabled, banned, frozen or being cancelled or
 * already cancelled, with the title and message picked by an integer type. startLllegal puts the
 * type and a description into the launching Intent, getBundleData reads them back, and initData
 * sets the text by type, so type must be read before initData runs. Types 1 to 3 share one message
 * that differs only in the action word, and types 4 and 5 share another. Any other type, including
 * the default 0, leaves the text as the layout defines it.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;

/**
 * 违规封号提示页面
 * 1.用户被禁用
 * 2.用户被封号
 * 3.用户被冻结
 * 4.用户注销中
 * 5.该用户已注销
 */

public class LllegalBanActivity extends BaseActivity {
    //违规类型
    public static final String LLLEGAL_BAN_TYPE = "LLLEGAL_BAN_TYPE";

    //描述
    public static final String LLLEGAL_BAN_DESC = "LLLEGAL_BAN_DESC";

    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;

    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * 0 when the extra is missing, and 0 matches no case, so the layout's text stays.
     */
    private int type = 0;
    /**
     * getStringExtra returns null when the extra is absent, replacing this empty default.
     */
    private String desc = "";


    @Override
    protected void initView() {
        //透明状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)                   //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.transparent)        //状态栏颜色，不写默认透明色
                .navigationBarEnable(false)                  //是否可以修改导航栏颜色，默认为true
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .titleBarMarginTop(R.id.title_layout)        //解决状态栏和布局重叠问题，任选其一
                .init();
    }

    @Override
    protected void initData() {
        super.initData();

        switch (type) {
            case 1:
                tvTipsTitle.setText("该用户已被禁用");
                SpannableString spannableString = new SpannableString("由于“存在违规行为”扰乱平台健康生态原则，经判定禁用处理。望App内用户以此为戒，共同营造健康文明的交友环境！");
                // Colors indices 3 to 8: the phrase inside the quotation marks, without the marks
                // themselves, because the end index is exclusive.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4483E")), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannableString);
                break;
            case 2:
                tvTipsTitle.setText("该用户已被封号");
                spannableString = new SpannableString("由于“存在违规行为”扰乱平台健康生态原则，经判定封号处理。望App内用户以此为戒，共同营造健康文明的交友环境！");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4483E")), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannableString);
                break;
            case 3:
                tvTipsTitle.setText("该用户已被冻结");
                spannableString = new SpannableString("由于“存在违规行为”扰乱平台健康生态原则，经判定冻结处理。望App内用户以此为戒，共同营造健康文明的交友环境！");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4483E")), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannableString);
                break;
            case 4:
                tvTipsTitle.setText("该用户注销中");
                spannableString = new SpannableString("由于该用户已进行“账号注销”，无法再查看Ta的资料。");
                // Indices 9 to 12 are the four characters inside the quotation marks; index 13 is
                // the closing mark and stays uncolored.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4483E")), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannableString);
                break;
            case 5:
                tvTipsTitle.setText("该用户已注销");
                spannableString = new SpannableString("由于该用户已进行“账号注销”，无法再查看Ta的资料。");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4483E")), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannableString);
                break;
        }
    }

    @OnClick(R.id.back_iv)
    public void backPage() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lllegal_ban;
    }

    /**
     * Packs type and desc under the keys that getBundleData reads, so callers need not know the
     * key names.
     */
    public static void startLllegal(Context context, int type, String desc) {
        Intent intent = new Intent(context, LllegalBanActivity.class);
        intent.putExtra(LLLEGAL_BAN_TYPE, type);
        intent.putExtra(LLLEGAL_BAN_DESC, desc);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Falls back to 0 when the caller gave no type.
        type = getIntent().getIntExtra(LLLEGAL_BAN_TYPE, 0);
        desc = getIntent().getStringExtra(LLLEGAL_BAN_DESC);
    }
}
