/*
 * Shows a vertical, full-screen feed of short videos and plays one clip at a time with a single
 * shared player, which is moved into whichever page is selected. The presenter loads pages of
 * videos into mVideoList, which the adapter also reads. Selecting a page starts playback there,
 * reports the view, and asks for the next page when moving forward onto the second-to-last item.
 * Pull-to-refresh, enabled only on the first page, resets paging, and showVideoList then replaces
 * the list and starts item 0 after layout. Like, favorite, call and chat actions all act on the
 * video at mCurPos, and event-bus subscribers keep comment counts and favorite badges in step.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bean.AddFavoriteBean;
import com.bean.ForChatAmountBean;
import com.bean.ForChatAmountChangedBean;
import com.bean.TiktokVideoBean;
import com.bean.VideoCallBean;
import com.event.SubmitVideoCommentSuccessEvent;
import com.event.VideoRefreshEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yuyue.tiktok.PreloadManager;
import com.yuyue.tiktok.TikTokController;
import com.yuyue.tiktok.Utils;
import com.yuyue.tiktok.VerticalViewPager;
import com.yuyue.tiktok.VideoView;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.TiktokAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.VideoHomeContract;
import lz.liulian.dc.presenter.VideoHomePresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.TitleBar;
import lz.liulian.dc.view.tiktok.TikTokLoadingBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends BaseMVPActivity<VideoHomePresenter> implements VideoHomeContract.View {

    private static final String KEY_INDEX = "index";
    private TiktokAdapter mTiktokAdapter;
    @BindView(R.id.view_pager)
    VerticalViewPager mViewPager;
    private VideoView mVideoView;
    private TikTokController mController;
    private PreloadManager mPreloadManager;
    /**
     * Index of the video now attached to the player, starting at 0. Every action handler and
     * presenter callback reads mVideoList at this index, so it must stay inside the list.
     */
    private int mCurPos;//viewpager当前 position
    /**
     * True when the last drag moved toward lower positions; it blocks load-more and tells the
     * preload manager which way the user is going.
     */
    private boolean mIsReverseScroll;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    private List<TiktokVideoBean> mVideoList = new ArrayList<>();
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page requested most recently: reset to 1 on refresh, raised before each load-more, and
     * lowered again on failure so the same page is asked for next time.
     */
    private int pageIndex = 1;
    /**
     * Set when a page comes back null or empty; blocks further load-more requests until a refresh
     * clears it.
     */
    private boolean noMoreData;

    @Override
    protected void initView() {
        if(UserInfoUtils.isVisitor()) {
            titleBar.setVisibility(View.GONE);
        }

        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getContext());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset paging before the request so showVideoList treats the answer as page 1,
                // clearing the list and restarting from item 0.
                pageIndex = 1;
                noMoreData = false;
                presenter.getVideoList(pageIndex);
            }
        });
    }

    private void initVideoView() {
        mVideoView = new VideoView<>(getContext());
        mVideoView.setLooping(true);
        // center crop
        mVideoView.setScreenScaleType(5);
        mController = new TikTokController(getContext());
        mController.setOnPlayProgressChangeListener(new TikTokController.OnPlayProgressChangeListener() {
            @Override
            public void updateProgress(int percent) {
                // Progress is shown on the adapter's primary item, the page on screen; a percent
                // of 0 leaves the bar hidden.
                ProgressBar progressBar = mTiktokAdapter.getPrimaryItem().findViewById(R.id.play_pb);
                if (percent != 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(percent);
                }
                // Any progress callback, even at 0, means playback has begun, so the loading
                // animation of the current page is stopped and hidden.
                TikTokLoadingBarView loadingView = mTiktokAdapter.getPrimaryItem().findViewById(R.id.loading_view);
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.stopAnimator();
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
        mVideoView.setVideoController(mController);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getVideoList(pageIndex);
    }

    private void initViewPager() {
        // Keeps up to four pages on each side laid out as pager children, which is where startPlay
        // and updateFavoriteStatus look for pages.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTiktokAdapter = new TiktokAdapter(mVideoList);
        mViewPager.setAdapter(mTiktokAdapter);
        mTiktokAdapter.setMyClickListener(new TiktokAdapter.MyClickListener() {
            @Override
            public void star() {
                // Like and unlike send "1" or "0" for the current video; the count and icon change
                // only in starSuccess or starFail.
                TiktokVideoBean bean = mVideoList.get(mCurPos);
                presenter.starVideo(bean.getId(), "1");
            }

            @Override
            public void unStar() {
                TiktokVideoBean bean = mVideoList.get(mCurPos);
                presenter.starVideo(bean.getId(), "0");
            }

            @Override
            public void addFavorite(int memberId) {
                presenter.addFavorite(memberId);
            }

            @Override
            public void checkUserInfo(int memberId) {
                UserInfoActivity.startUserInfoActivity(getActivity(), memberId, mVideoList.get(mCurPos).getPhoto());
            }

            @Override
            public void sendVideoCall() {
                String userId = UserPreferenceUtil.getString("userId", "");
                int memberId = mVideoList.get(mCurPos).getMemberId();
                presenter.sendCallRequesetByUser(userId, String.valueOf(memberId));
            }

            @Override
            public void greet() {
                // Visitors are sent to bind a mobile number instead of opening a chat.
                if(UserInfoUtils.isVisitor()) {
                    launchActivity(BindMobileActivity.class);
                    return;
                }

                TiktokVideoBean bean = mVideoList.get(mCurPos);
                // Opens a one-to-one conversation keyed by the poster's member id.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(String.valueOf(bean.getMemberId()));
                chatInfo.setChatName(bean.getNickname());
                chatInfo.setPhoto(bean.getPhoto());
                ChatActivity.startChatActivity(getContext(), chatInfo);
            }

            @Override
            public void showComment(int memberId) {

            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page index captured when a drag starts, compared with scrolled positions to find the
            // direction.
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Position is the page at the top edge: dragging from page 3 toward 2 reports 2,
                // setting the flag; dragging toward 4 reports 3 and returns, leaving the flag as
                // it was until a position above 3 is reported.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Refresh is enabled only on the first page so a downward swipe elsewhere pages
                // back instead of refreshing.
                if (position == 0) {
                    smartRefreshLayout.setEnableRefresh(true);
                } else {
                    smartRefreshLayout.setEnableRefresh(false);
                }

                // Selecting the page already playing does not restart it.
                if (position == mCurPos) return;
                startPlay(position);
                if(!noMoreData && mIsReverseScroll == false) {
                    // With 10 items, moving forward onto index 8 requests page pageIndex + 1;
                    // scrolling back onto index 8 requests nothing.
                    if(position == mVideoList.size() - 2) {
                        pageIndex++;
                        presenter.getVideoList(pageIndex);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Record the starting page when a drag begins so onPageScrolled can compare
                // against it.
                if (state == VerticalViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }

                // preload only while the pager is idle
                if (state == VerticalViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        // The view is reported only when the position lies inside the list.
        if(position < mVideoList.size())
            presenter.browseVideo(mVideoList.get(position).getId());

        // The target page is searched among the pager's laid-out children by the ViewHolder in
        // each tag; if none holds the position, nothing plays and mCurPos stays as it was.
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) view.getTag();
            if (viewHolder.mPosition != position) continue;
            // The single player is released and its progress timer stopped before it moves to the
            // new page.
            mVideoView.release();
            mController.stopProgress();
            View view1 = null;
            // mCurPos still holds the old position here, so this finds the page that was playing
            // and clears its progress bar.
            for (int j = 0; j < childCount; j++) {
                View child = mViewPager.getChildAt(j);
                if (((TiktokAdapter.ViewHolder) child.getTag()).mPosition == mCurPos) view1 = child;
            }
            if (view1 != null) {//清空上一个播放位置分页的缓冲进度和播放进度
                ProgressBar progressBar = view1.findViewById(R.id.play_pb);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
            }
            // A view can have only one parent, so the player must be detached from the old page
            // before addView below.
            Utils.removeViewFormParent(mVideoView);
            // The new page shows its loading animation until the first progress callback hides it.
            viewHolder.loadingView.setVisibility(View.VISIBLE);
            viewHolder.loadingView.startAnimator();
            viewHolder.progressBar.setProgress(0);
            viewHolder.progressBar.setVisibility(View.GONE);

            TiktokVideoBean videoBean = mVideoList.get(position);
            // The source path goes through the preload manager, which returns the URL handed to
            // the player.
            String playUrl = mPreloadManager.getPlayUrl(videoBean.getVideoPath());
            mVideoView.setUrl(playUrl);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            // Index 0 puts the player beneath the page's other children; -1 is RelativeLayout.TRUE
            // for the centering rule.
            viewHolder.mPlayerContainer.addView(mVideoView, 0, params);
            mVideoView.start();
            mController.startProgress();
            // mCurPos moves only once playback has started on the found page.
            mCurPos = position;

            break;
        }


    }

    @Override
    protected VideoHomePresenter createPresenter() {
        return new VideoHomePresenter();
    }

    /**
     * A player paused by onPause is resumed in place; one that was released is rebuilt through
     * startPlay at mCurPos.
     */
    public void playVideo() {
        if (mVideoView.isInPlaybackState()) {
            //resume播放
            mVideoView.resume();
        } else {
            startPlay(mCurPos);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            playVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlay();
    }

    /**
     * 暂停播放
     */
    public void stopPlay() {
        if (mVideoView != null) {
            // Pausing keeps the position for playVideo to resume; a player not in a playback state
            // is released instead, so onResume rebuilds it.
            if (mVideoView.isInPlaybackState()) {
                //pause播放
                mVideoView.pause();
            } else {
                mVideoView.release();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }

    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
        int memberId = mVideoList.get(mCurPos).getMemberId();
        // The call screen receives the server's response together with the member id of the video
        // at mCurPos.
        VideoCallActivity.startVideoCallActivity(getContext(), videoCallBean, String.valueOf(memberId));
    }

    @Override
    public void showVideoList(List<TiktokVideoBean> data) {
        smartRefreshLayout.finishRefresh();
        // A null or empty page marks the end of the feed; on page 1 the list is still cleared, so
        // an empty refresh empties the feed.
        if(data == null || data.isEmpty()) {
            noMoreData = true;
        }

        // Page 1 replaces the contents and later pages append; the adapter's refresh flag tells it
        // which case applies.
        if(1 == pageIndex) {
            mVideoList.clear();
            mTiktokAdapter.setRefresh(true);
        } else {
            mTiktokAdapter.setRefresh(false);
        }

        if (data != null) {
            mVideoList.addAll(data);
        }
        mTiktokAdapter.notifyDataSetChanged();

        if(pageIndex == 1) {
            mViewPager.setCurrentItem(0);
            // Posting delays startPlay until the pager has laid out its children, since startPlay
            // looks for the page among them.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        }
    }

    @Override
    public void getVideoFail() {
        smartRefreshLayout.finishRefresh();
        // Undo the increment so the next load-more asks for the same page; page 1 is never
        // lowered.
        if (pageIndex > 1) pageIndex--;
    }

    @Override
    public void starSuccess() {
        TiktokVideoBean bean = mVideoList.get(mCurPos);
        TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) mTiktokAdapter.getPrimaryItem().getTag();
        // Toggles the local like state after the server confirms: isLike 0 with 5 likes becomes 1
        // with 6.
        if(bean.getIsLike() == 0) {
            bean.setIsLike(1);
            bean.setLikeTotal(bean.getLikeTotal() + 1);
        } else {
            bean.setIsLike(0);
            bean.setLikeTotal(bean.getLikeTotal() - 1);
        }
        if (viewHolder != null) {
            // A total of 0 shows a text label instead of the number.
            if(bean.getLikeTotal() == 0) {
                viewHolder.tvLikeAmount.setText("赞");
            } else {
                viewHolder.tvLikeAmount.setText(String.valueOf(bean.getLikeTotal()));
            }
        }
    }

    @Override
    public void starFail(String errorMsg) {
        ToastUtils.showToast(errorMsg);
        TiktokVideoBean bean = mVideoList.get(mCurPos);
        TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) mTiktokAdapter.getPrimaryItem().getTag();
        // The like state was left unchanged, so the heart icon is set back to match it, replacing
        // whatever the tap displayed.
        if(bean.getIsLike() == 0) {
            if (viewHolder != null) {
                viewHolder.likeAnimationView.ivLike.setImageResource(R.mipmap.icon_video_unstar);
            }
        } else {
            if (viewHolder != null) {
                viewHolder.likeAnimationView.ivLike.setImageResource(R.mipmap.icon_video_star);
            }
        }
    }

    @Override
    public void showForChatAmount(ForChatAmountBean forChatAmountBean) {

    }

    @Subscribe
    public void updateForChatAmount(ForChatAmountChangedBean forChatAmountBean) {

    }

    @Override
    public void addFavoriteSuccess() {
        // Marks the poster of the current video as favorited and hides its add-favorite button.
        mVideoList.get(mCurPos).setIsFavorite(Integer.parseInt("1"));
        mTiktokAdapter.getPrimaryItem().findViewById(R.id.add_favorite_iv).setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void updateCommentAmount(SubmitVideoCommentSuccessEvent event) {
        // Each submitted comment adds one to the current video's count and updates the text on the
        // page on screen.
        TiktokVideoBean bean = mVideoList.get(mCurPos);
        bean.setCommentTotal(bean.getCommentTotal() + 1);
        TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) mTiktokAdapter.getPrimaryItem().getTag();
        viewHolder.tvCommentAmount.setText(String.valueOf(bean.getCommentTotal()));
    }

    @Subscribe
    public void updateFavoriteStatus(AddFavoriteBean bean) {
        // One member may post several videos, so every matching item is updated before the badge
        // is refreshed on each laid-out page showing that member.
        for (TiktokVideoBean item : mVideoList) {
            if(item.getMemberId() == bean.userId) {
                item.setIsFavorite(bean.isFavorite);
            }
        }

        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) view.getTag();
            ImageView addFavoriteIv = viewHolder.ivAddFavorite;
            TiktokVideoBean videoBean = mVideoList.get(viewHolder.mPosition);
            if(videoBean.getMemberId() != bean.userId) {
                continue;
            }
            // An isFavorite of 0 shows the add button; any other value hides it.
            if(bean.isFavorite == 0) {
                addFavoriteIv.setVisibility(View.VISIBLE);
            } else {
                addFavoriteIv.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(VideoRefreshEvent event) {
        if(smartRefreshLayout != null) {
            // autoRefresh runs the refresh listener, which reloads page 1.
            smartRefreshLayout.autoRefresh(0);
        }
    }
}
