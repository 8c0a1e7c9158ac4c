/*
 * Shows one of three example self-introduction images, picked by a cycling index and by the
 * "userSex" value in user preferences. initView draws the first image, and each tap on the refresh
 * view advances the index and redraws through the same setView.
 */
package lz.liulian.dc.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 自我介绍模板
 */

public class IntroduceMyselfExampleActivity extends BaseActivity {

    @BindView(R.id.example_iv)
    RoundedImageView ivExample;

    /**
     * Position in the three-image cycle; only 0, 1 and 2 are ever shown, and 0 is drawn first.
     */
    private int index = 0;

    @Override
    protected void initView() {
        setView();
    }

    @OnClick(R.id.refresh_tv)
    public void refresh() {

        index++;
        // Wraps the cycle: a tap while at 2 makes it 3, which resets to 0, so taps go 0 → 1 → 2 →
        // 0.
        if (index > 2) {
            index = 0;
        }

        setView();
    }

    /**
     * The preference is read again on every call, so a change to "userSex" shows up on the next
     * refresh without restarting the page.
     */
    private void setView() {
        //1男，其余为女
        if ("1".equals(UserPreferenceUtil.getString("userSex", ""))) {
            if (index == 0) {
                ivExample.setImageResource(R.mipmap.img_ziwojieshao_man_one);
            } else if (index == 1) {
                ivExample.setImageResource(R.mipmap.img_ziwojieshao_man_two);
            } else {
                ivExample.setImageResource(R.mipmap.img_ziwojieshao_man_three);
            }
        } else {
            if (index == 0) {
                ivExample.setImageResource(R.mipmap.img_ziwojieshao_woman_one);
            } else if (index == 1) {
                ivExample.setImageResource(R.mipmap.img_ziwojieshao_woman_two);
            } else {
                ivExample.setImageResource(R.mipmap.img_ziwojieshao_woman_three);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_introduce_myself_example;
    }
}
