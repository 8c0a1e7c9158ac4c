/*
 * Profile tab: loads the user record and the verification record through MinePresenter, fills the
 * header views, and caches account values in UserPreferenceUtil. initData requests user info and
 * the banner list, and each getUserInfoSuccess triggers getVerifyInfo, whose callback overrides
 * the avatar and nickname when verified values exist. Becoming visible, or resuming while visible,
 * re-requests user info, and startInfoActivity waits until the verify record has loaded. The
 * remaining click handlers each open one screen; the face settings screen first checks camera
 * permission.
 */
package lz.liulian.dc.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.BannerBean;
import com.bean.TagBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.AuthCenterActivity;
import lz.liulian.dc.activity.CallRecordActivity;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.CommentActivity;
import lz.liulian.dc.activity.FaceBeautySettingActivity;
import lz.liulian.dc.activity.MyWalletActivity;
import lz.liulian.dc.activity.MyselfDynamicActivity;
import lz.liulian.dc.activity.PermissionSettingsActivity;
import lz.liulian.dc.activity.PersonalInfoActivity;
import lz.liulian.dc.activity.RecentVisitorActivity;
import lz.liulian.dc.activity.RelationshipActivity;
import lz.liulian.dc.activity.SettingActivity;
import lz.liulian.dc.activity.TaskRewardActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.adapter.HomeBannerAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.MineContract;
import lz.liulian.dc.presenter.MinePresenter;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.webview.WebViewActivity;

public class MyFragment extends BaseMVPFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.avatar_iv)
    RoundedImageView ivAvatar;

    @BindView(R.id.nickname_tv)
    TextView tvNickName;

    @BindView(R.id.id_tv)
    TextView tvId;

    @BindView(R.id.like_tv)
    TextView tvLike;

    @BindView(R.id.be_like_tv)
    TextView tvBeLike;

    @BindView(R.id.dynamic_tv)
    TextView tvDynamic;

    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * Read from preferences in initData, with "" when nothing is stored; it is sent as both
     * arguments of getUserInfo and parsed as an int in startInfoActivity.
     */
    private String userId;

    /**
     * Last user record received; getVerifyInfoSuccess and startInfoActivity fall back to its
     * nickname and photo.
     */
    private UserInfoBean userInfoBean;

    /**
     * Stays null until the first verify response, so startInfoActivity does nothing until then.
     */
    private VerifyInfoBean verifyInfoBean;

    /**
     * Mirrors the last setUserVisibleHint value, so onResume refreshes only while this page is the
     * one shown.
     */
    private boolean isVisibleToUser = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        super.initData();
        userId = UserPreferenceUtil.getString("userId", "");
        presenter.getUserInfo(userId, userId);

        presenter.getBannerList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from another screen, for example after editInfo, refreshes the data only while
        // visible; hidden instances wait for setUserVisibleHint.
        if(isVisibleToUser) {
            presenter.getUserInfo(userId, userId);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // Becoming visible re-requests user info and issues getQueryTotal, which initData does
            // not call.
            presenter.getUserInfo(userId, userId);
            presenter.getQueryTotal();
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void getTotal(int total) {
        tvDynamic.setText(String.valueOf(total));
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean data) {
        // The verify request is chained off every user-info response; getVerifyInfoSuccess reads
        // userInfoBean, stored on the next line, for its nickname fallback.
        presenter.getVerifyInfo();
        userInfoBean = data;

        // The avatar is drawn from the user record first; getVerifyInfoSuccess may replace it with
        // the verified photo.
        GlideUtils.loadAvatar(data.getPhoto(), 200, ivAvatar);
        tvId.setText(data.getMemberId() + "");
        tvLike.setText(String.valueOf(data.getFavorite()));
        tvBeLike.setText(String.valueOf(data.getFans()));

        // Only the first online mood tag is cached, by its id, after a cast to TagBean; when the
        // list is null or empty nothing is written, so an earlier stored value remains.
        if(data.getOnlineMoodV() != null && !data.getOnlineMoodV().isEmpty()) {
            UserPreferenceUtil.putString("onlineMood", ((TagBean) data.getOnlineMoodV().get(0)).getId());
        }
        // These writes run on every successful load, so the stored values track the latest
        // response.
        UserPreferenceUtil.putString("nickName", data.getNickname());
        UserPreferenceUtil.putInt("coinAmount", data.getMoney());
        UserPreferenceUtil.putInt("integralAmount", data.getIntegral());
        UserPreferenceUtil.putString("userAvatar", data.getPhoto());
        UserPreferenceUtil.putInt("authenticate", data.getAuthenticate());
        UserPreferenceUtil.putInt("status", data.getStatus());
    }

    @Override
    public void getVerifyInfoSuccess(VerifyInfoBean data) {
        verifyInfoBean = data;

        // A verified photo replaces the one loaded in getUserInfoSuccess; otherwise that one
        // stays.
        if(data.isPhotoHasVerify()) {
            GlideUtils.loadAvatar(data.getPhoto(), 200, ivAvatar);
        }

        if (data.isNicknameHasVerify()) {
            tvNickName.setText(data.getNickname());
        } else {
            // An unverified nickname falls back to the stored user record, which relies on
            // getUserInfoSuccess having set userInfoBean.
            tvNickName.setText(userInfoBean.getNickname());
        }
    }

    @OnClick({R.id.daily_reward_tv, R.id.tvTask})
    public void dailyReward() {
        Intent intent = new Intent(mContext, TaskRewardActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ivAuthCenter)
    public void realAuth() {
        startActivity(new Intent(getActivity(), AuthCenterActivity.class));
    }

    @OnClick(R.id.edit_tv)
    public void editInfo() {
        Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvSet)
    public void startSettingActivity() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.tvVisitor)
    public void checkRecentlyVisitor() {
        Intent intent = new Intent(mContext, RecentVisitorActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvStart)
    public void checkComment() {
        CommentActivity.startCommentActivity(mContext);
    }

    @OnClick(R.id.tvCall)
    public void checkCallRecord() {
        CallRecordActivity.startCallRecordActivity(mContext);
    }

    @OnClick(R.id.info_layout)
    public void startInfoActivity() {
        // Taps are ignored until a verify response has arrived.
        if(verifyInfoBean == null) {
            return;
        }
        if (verifyInfoBean.isPhotoHasVerify()) {
            // userId must be a decimal integer string, because Integer.parseInt throws
            // NumberFormatException for anything else, including "". The photo passed is the
            // verified one when available, otherwise the user record's.
            UserInfoActivity.startUserInfoActivity(getActivity(), Integer.parseInt(userId), verifyInfoBean.getPhoto());
        } else {
            UserInfoActivity.startUserInfoActivity(getActivity(), Integer.parseInt(userId), userInfoBean.getPhoto());
        }
    }

    @OnClick(R.id.like_tv)
    public void checkMyAttention() {
        RelationshipActivity.checkAttention(getActivity());
    }

    @OnClick(R.id.be_like_tv)
    public void checkMyFans() {
        RelationshipActivity.checkFans(getActivity());
    }

    @OnClick(R.id.dynamic_tv)
    public void checkDynamic() {
        Intent intent = new Intent(getContext(), MyselfDynamicActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @OnClick(R.id.ivMyWallet)
    public void checkMyCoin() {
        Intent intent = new Intent(mContext, MyWalletActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvPermission)
    public void permissionSettings() {
        startActivity(new Intent(getActivity(), PermissionSettingsActivity.class));
    }

    @OnClick(R.id.tvSkin)
    public void skinCareSettings() {
        // FaceBeautySettingActivity opens only once camera permission is granted; a refusal,
        // temporary or permanent, only shows a toast.
        new PermissionUtils(getActivity()).applyCameraPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                ActivityUtils.startActivity(FaceBeautySettingActivity.class);
            }

            @Override
            public void fail(boolean isForever) {
                ToastUtils.showToast("获取相机权限失败");
            }
        });
    }

    @OnClick(R.id.tvHelp)
    public void contactCustomService() {
        ChatInfo chatInfo = new ChatInfo();
        // Opens a fixed one-to-one chat with id "10001" and a fixed display name, independent of
        // the loaded user.
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId("10001");
        chatInfo.setChatName("官方小秘书");
        ChatActivity.startChatActivity(getContext(), chatInfo);
    }

    @Override
    public void getBannerFail(String message) {
        mBanner.setVisibility(View.GONE);
    }

    @Override
    public void getBannerSuccess(final List<BannerBean> data) {
        // Null or empty data hides the banner; otherwise only items whose navigation bar value
        // equals "1" are kept. Example: values "1", "0", "1" keep items one and three, shown at
        // positions 0 and 1.
        if(data != null && !data.isEmpty()) {
            final List<BannerBean> list = new ArrayList<>();
            for(BannerBean item : data) {
                if (item.getNavigationBar().equals("1")) {
                    list.add(item);
                }
            }
            // When no item passes the filter, the method returns without changing visibility, so
            // the banner keeps its current state.
            if(list.isEmpty()) {
                return;
            }
            mBanner.setVisibility(View.VISIBLE);
            //设置适配器
            HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(getActivity(), list);
            mBanner.setAdapter(bannerAdapter);
            //设置指示器
            mBanner.setIndicatorGravity(2);
            mBanner.setIndicator(new CircleIndicator(getActivity()));
            mBanner.setIndicatorNormalColor(Color.parseColor("#ffffff"));
            mBanner.setIndicatorSelectedColor(Color.parseColor("#1FCECE"));
            //设置点击监听
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                  // position indexes the filtered list, the same list given to the adapter, so it
                  // matches the item shown.
                  BannerBean bean = list.get(position);
                    // A jump URL containing ".apk" is handed to the system through ACTION_VIEW;
                    // any other URL opens in WebViewActivity with the banner name and URL.
                    if(bean.getJumpUrl().contains(".apk")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getJumpUrl()));
                        startActivity(intent);
                        return;
                    }
                    WebViewActivity.starWebActivity(mContext, bean.getBannerName(), bean.getJumpUrl());
                }
            });
            mBanner.start();
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

}
