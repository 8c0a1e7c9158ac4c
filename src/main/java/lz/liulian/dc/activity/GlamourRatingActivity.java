/*
 * Shows the user's charm level. The avatar and nickname come from stored preferences, while the
 * charm, grade and next-level threshold come from a CharmInfoBean passed in the launching intent
 * under "bean". These values fill the level labels, the points-needed text and the progress bar.
 */
package lz.liulian.dc.activity;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bean.CharmInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 魅力等级详情
 */
public class GlamourRatingActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.tvCharmValue)
    TextView tvCharmValue;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvMax)
    TextView tvMax;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.nextLevel)
    TextView nextLevel;

    @Override
    protected void initView() {
        // Both values fall back to empty strings when they are not stored.
        String nickName = UserPreferenceUtil.getString("nickName","");
        String avatar = UserPreferenceUtil.getString("userAvatar","");
        GlideUtils.loadAvatar(avatar,200,ivAvatar);
        nickname_tv.setText(nickName);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        CharmInfoBean infoBean = (CharmInfoBean) getIntent().getSerializableExtra("bean");
        Log.e(TAG, "getBundleData: "+infoBean.toString() );
        tvCharmValue.setText("魅力值"+infoBean.getCharm());
        tvLevel.setText("V"+infoBean.getGrade());
        tvMin.setText("V"+infoBean.getGrade());
        // The upper label is always one grade above the current one.
        tvMax.setText("V"+(infoBean.getGrade()+1));
        // Example: charm 30, next-level charm 100 and grade 2 show V2 and V3, ask for 70 more
        // points, and fill the bar 30 of 100.
        int value = infoBean.getNextLevelCharm() - infoBean.getCharm();
        nextLevel.setText("只需要"+value+"点魅力值即可升级V"+(infoBean.getGrade()+1));
        // The bar runs from 0 to the next threshold, so progress shows total charm, not the charm
        // gained within the current grade.
        progressBar.setMax(infoBean.getNextLevelCharm());
        progressBar.setProgress(infoBean.getCharm());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_glamour_rating;
    }

}
