/*
 * Shows a brand-specific notification setup guide chosen by the "type" extra that
 * NotifyGuideActivity sends. getBundleData sets the title and first image for the brand and shows
 * the second image only for "xiaomi". initView is empty because all view setup happens there.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.view.TitleBar;

public class NotifyStepsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image2)
    ImageView image2;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notify_steps;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        String type = getIntent().getStringExtra("type");
        // Hidden first, so only the xiaomi case shows it again.
        image2.setVisibility(View.GONE);
        // type must not be null, because a switch on a null String throws NullPointerException. An
        // unknown value matches no case and leaves the title and image unchanged.
        switch (type) {
            case "huawei":
                titleBar.setTitleText("华为手机指南");
                image.setImageResource(R.mipmap.img_huawei_one);
                break;
            case "xiaomi":
                titleBar.setTitleText("小米手机指南");
                image.setImageResource(R.mipmap.img_xiaomi_one);
                image2.setVisibility(View.VISIBLE);
                break;
            case "oppo":
                titleBar.setTitleText("oppo手机指南");
                image.setImageResource(R.mipmap.img_oppo_one);
                break;
            case "vivo":
                titleBar.setTitleText("vivo手机指南");
                image.setImageResource(R.mipmap.img_vivo_one);
                break;
            default:
                break;

        }
    }
}
