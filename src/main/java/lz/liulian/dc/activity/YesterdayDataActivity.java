/*
 * Displays one invited user's profile and thirteen statistic totals taken from two Serializable
 * intent extras. All of this work is done in getBundleData, and initView is left empty. Both
 * extras, under the keys invitedInfoBean and invitedUsersBean, must be present because their
 * getters are called without a null check.
 */
package lz.liulian.dc.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.bean.InvitedInfoBean;
import com.bean.InvitedUsersBean;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.GlideUtils;

public class YesterdayDataActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.certification)
    TextView certification;
    @BindView(R.id.authentication)
    TextView authentication;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView13)
    TextView textView13;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        InvitedInfoBean invitedInfoBean = (InvitedInfoBean) getIntent().getSerializableExtra("invitedInfoBean");
        InvitedUsersBean invitedUsersBean = (InvitedUsersBean) getIntent().getSerializableExtra("invitedUsersBean");
        // The photo and nickname come from the user bean; every other value comes from the info
        // bean.
        GlideUtils.loadAvatar(invitedUsersBean.getPhoto(), 200, ivAvatar);
        tvID.setText("ID:" + invitedInfoBean.getMemberId());
        nickname.setText(invitedUsersBean.getNickname());
        // Each verification time is written only when it is non-null; otherwise the text the
        // layout already holds stays in place.
        if (invitedInfoBean.getAuthTime() != null) {
            certification.setText("真人认证时间:" + invitedInfoBean.getAuthTime());
        }
        if (invitedInfoBean.getRealAuthTime() != null) {
            authentication.setText("实名认证时间:" + invitedInfoBean.getRealAuthTime());
        }

        // Durations are passed to setText as returned, while counts, amounts and the answer rate
        // are converted with String.valueOf.
        textView1.setText(invitedInfoBean.getOnlineDurationTotal());
        textView2.setText(String.valueOf(invitedInfoBean.getAmountTotal()));
        textView3.setText(invitedInfoBean.getVideoDurationTotal());
        textView4.setText(String.valueOf(invitedInfoBean.getVideoAmountTotal()));
        textView5.setText(String.valueOf(invitedInfoBean.getGiftCountTotal()));
        textView6.setText(String.valueOf(invitedInfoBean.getGiftAmountTotal()));

        // The second block covers invite totals, then received, sent, call-out and answered
        // counts, and finally the answer rate.
        textView7.setText(String.valueOf(invitedInfoBean.getInviteCountTotal()));
        textView8.setText(String.valueOf(invitedInfoBean.getInviteAmountTotal()));
        textView9.setText(String.valueOf(invitedInfoBean.getReceivedCountTotal()));
        textView10.setText(String.valueOf(invitedInfoBean.getSendCountTotal()));
        textView11.setText(String.valueOf(invitedInfoBean.getCallOutCountTotal()));
        textView12.setText(String.valueOf(invitedInfoBean.getAnswerCountTotal()));
        textView13.setText(String.valueOf(invitedInfoBean.getAnswerRate()));
    }

    /**
     * Left empty because all view setup happens in getBundleData.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activty_yesterday_data;
    }
}
