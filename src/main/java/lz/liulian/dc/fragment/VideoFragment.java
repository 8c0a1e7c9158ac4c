/*
 * Shows a vertically paged feed of short videos with one shared player that is moved into
 * whichever page is selected. The presenter supplies pages of videos through showVideoList.
 * Selecting the second-to-last page while scrolling forward asks for the next page, and
 * pull-to-refresh or a VideoRefreshEvent starts again at page 1. startPlay detaches the player
 * from the old page, resets that page's progress bar, mounts the player in the new page and
 * records it in mCurPos. The click handlers, presenter callbacks and event subscribers all use
 * mCurPos to find the current video, while visibility hints, onResume and onPause decide whether
 * the player resumes, restarts or pauses.
 */
package lz.liulian.dc.fragment;

import android.view.View;
import android.view.ViewGroup;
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
import lz.liulian.dc.activity.BindMobileActivity;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.activity.VideoCallActivity;
import lz.liulian.dc.adapter.TiktokAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.VideoHomeContract;
import lz.liulian.dc.presenter.VideoHomePresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.tiktok.TikTokLoadingBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseMVPFragment<VideoHomePresenter> implements VideoHomeContract.View {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.view_pager)
    VerticalViewPager mViewPager;
    /**
     * Index in mVideoList of the page holding the player. It starts at 0 and changes only in
     * startPlay after the player is mounted, so it still names the old page while startPlay clears
     * that page's progress bar.
     */
    private int mCurPos;
    private TiktokAdapter mTiktokAdapter;
    /**
     * True when the latest drag moved toward a lower index; it steers preloading and stops
     * next-page loading on backward swipes.
     */
    private boolean mIsReverseScroll;
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * The adapter is given this same list instance, so changes made here reach the pager only
     * after notifyDataSetChanged.
     */
    private List<TiktokVideoBean> mVideoList = new ArrayList<>();
    private PreloadManager mPreloadManager;
    /**
     * Set when a page comes back null or empty. After that, onPageSelected no longer requests
     * further pages until a refresh.
     */
    private boolean noMoreData;
    /**
     * Page last requested from the presenter; when it is 1, showVideoList replaces the list rather
     * than appending to it.
     */
    private int pageIndex = 1;
    /**
     * Latest value passed to setUserVisibleHint; onResume restarts playback only when it is true.
     */
    public boolean isVisible;

    @Override
    protected void initView() {
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getContext());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pageIndex to 1 makes showVideoList clear the list and start at the
                // first video, and clearing noMoreData lets paging resume.
                pageIndex = 1;
                noMoreData = false;
                presenter.getVideoList(pageIndex);
            }
        });
    }

    private void initVideoView() {
        mVideoView = new VideoView<>(getContext());
        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(5);

        mController = new TikTokController(getContext());
        mController.setOnPlayProgressChangeListener(new TikTokController.OnPlayProgressChangeListener() {
            @Override
            public void updateProgress(int progress) {
                // The bar is looked up on the adapter's primary item on every tick; a progress of
                // 0 leaves it as startPlay left it, which is hidden.
                ProgressBar bottomProgressBar = ((ProgressBar) mTiktokAdapter.getPrimaryItem().findViewById(R.id.play_pb));
                if (progress != 0) {
                    bottomProgressBar.setVisibility(View.VISIBLE);
                    bottomProgressBar.setProgress(progress);
                }

                //当视频真正开始播放时，隐藏正在加载的状态
                TikTokLoadingBarView loadingBarView = (TikTokLoadingBarView) mTiktokAdapter.getPrimaryItem().findViewById(R.id.loading_view);
                // The first tick after a start hides the spinner that startPlay showed; later
                // ticks find it gone and skip this.
                if (loadingBarView.getVisibility() == View.VISIBLE) {
                    loadingBarView.stopAnimator();
                    loadingBarView.setVisibility(View.GONE);
                }
            }
        });
        mVideoView.setVideoController(mController);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initViewPager() {
        // Keeps up to four pages on each side attached, so startPlay and updateFavoriteStatus can
        // find neighbouring pages among the pager's children.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTiktokAdapter = new TiktokAdapter(mVideoList);
        mViewPager.setAdapter(mTiktokAdapter);
        mTiktokAdapter.setMyClickListener(new TiktokAdapter.MyClickListener() {
            @Override
            public void star() {
                // Uses mCurPos rather than an adapter position, so the action applies to the page
                // that is playing; the presenter gets "1" to like and "0" to unlike.
                int videoId = mVideoList.get(mCurPos).getId();
                presenter.starVideo(videoId, "1");
            }

            @Override
            public void unStar() {
                int videoId = mVideoList.get(mCurPos).getId();
                presenter.starVideo(videoId, "0");
            }

            @Override
            public void addFavorite(int userId){
                presenter.addFavorite(userId);
            }

            @Override
            public void checkUserInfo(int userId) {
                UserInfoActivity.startUserInfoActivity(getActivity(), userId, mVideoList.get(mCurPos).getPhoto());
            }

            @Override
            public void sendVideoCall(){
                // The sender id is read from stored preferences, falling back to an empty string
                // when none is stored.
                String sendId = UserPreferenceUtil.getString("userId","");
                int receiveId = mVideoList.get(mCurPos).getMemberId();
                presenter.sendCallRequesetByUser(sendId, String.valueOf(receiveId));
            }

            @Override
            public void greet() {
                // Visitors are sent to bind a mobile number and never reach the chat screen.
                if (UserInfoUtils.isVisitor()){
                    launchActivity(BindMobileActivity.class);
                    return;
                }

                TiktokVideoBean tiktokVideoBean = mVideoList.get(mCurPos);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(String.valueOf(tiktokVideoBean.getMemberId()));
                chatInfo.setChatName(tiktokVideoBean.getNickname());
                chatInfo.setPhoto(tiktokVideoBean.getPhoto());
                ChatActivity.startChatActivity(getContext(), chatInfo);
            }

            @Override
            public void showComment(int userId) {

            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Item in place when a drag begins, used as the reference point for telling the scroll
            // direction.
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the reported position equals the starting page, the previous direction is
                // kept. For example, dragging back from page 5 reports 4, which means reverse,
                // while dragging forward reports 5 until the pager settles on 6.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pull-to-refresh is enabled only on the first page, so a downward swipe on any
                // later page only moves the pager.
                if (position == 0) {
                    smartRefreshLayout.setEnableRefresh(true);
                } else {
                    smartRefreshLayout.setEnableRefresh(false);
                }


                // Reselecting the playing page does nothing. For the same reason, selecting page 0
                // while mCurPos is still 0 does not start playback; showVideoList starts it
                // instead.
                if (position == mCurPos) return;
                startPlay(position);

                // Paging stops once an empty page has arrived, and it is skipped on backward
                // swipes.
                if (!noMoreData) {
                    if (!mIsReverseScroll) {
                        //播放到倒数第二个时加载下一页
                        if (position == mVideoList.size() - 2) {
                            // For example, with 10 videos, reaching index 8 asks for the next
                            // page. pageIndex is raised before the request, and getVideoFail
                            // lowers it again if the request fails.
                            pageIndex++;
                            presenter.getVideoList(pageIndex);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The item in place at drag start becomes the reference used by onPageScrolled.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading around mCurPos is paused while dragging and settling, and resumed in
                // the latest scroll direction only once the pager is idle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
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
        // The view is reported to the presenter before the page search, and only when position
        // lies within the list. If no attached page holds this position, nothing else happens and
        // mCurPos is left unchanged.
        if (position < mVideoList.size()) {
            presenter.browseVideo(mVideoList.get(position).getId());
        }
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // The single shared player is released and its progress updates stopped before it
                // is reused for the new page.
                mVideoView.release();

                mController.stopProgress();
                // Clears the bar of the page that was playing, found by matching mCurPos, which
                // still holds the old index here.
                for (int j = 0; j < count; j++) {
                    View view = mViewPager.getChildAt(j);
                    TiktokAdapter.ViewHolder oldHolder = (TiktokAdapter.ViewHolder) view.getTag();
                    if (oldHolder != null && oldHolder.mPosition == mCurPos) {
                        ProgressBar progressBar = view.findViewById(R.id.play_pb);
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // A view can have only one parent, so the player must leave the old page's
                // container first; otherwise the addView below would throw IllegalStateException.
                Utils.removeViewFormParent(mVideoView);

                // The progress listener hides this spinner on the first progress tick.
                viewHolder.loadingView.setVisibility(View.VISIBLE);
                viewHolder.loadingView.startAnimator();
                viewHolder.progressBar.setProgress(0);
                viewHolder.progressBar.setVisibility(View.GONE);

                TiktokVideoBean tiktokVideoBean = mVideoList.get(position);
                //获取预加载的地址
                String playUrl = mPreloadManager.getPlayUrl(tiktokVideoBean.getVideoPath());
                mVideoView.setUrl(playUrl);
                // Registers the new page's overlay view with the controller so that it follows
                // this playback.
                mController.addControlComponent(viewHolder.mTikTokView, true);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // -1 is RelativeLayout.TRUE, so the player is centred in its container.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                // Index 0 puts the player first in the container's child order, so it is drawn
                // beneath the page's other children.
                viewHolder.mPlayerContainer.addView(mVideoView, 0, layoutParams);
                mVideoView.start();
                mController.startProgress();
                // Recorded only after mounting, so the old-page cleanup above could still use the
                // previous index.
                mCurPos = position;
                break;
            }
        }

    }

    @Override
    protected VideoHomePresenter createPresenter() {
        return new VideoHomePresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // The first time the page becomes visible with no videos, page pageIndex is fetched.
            // Later visits resume playback only when the fragment is resumed and the player
            // exists.
            if (mVideoList.isEmpty()) {
                presenter.getVideoList(pageIndex);
            } else {
                if (isResume && mVideoView != null) {
                    playVideo();
                }
            }
        } else {
            // Leaving view pauses or releases the player through stopPlay.
            stopPlay();
        }
    }

    public void playVideo() {
        // A player still in a playback state is resumed where it stopped; after a release it is
        // rebuilt on the current page through startPlay.
        if (mVideoView.isInPlaybackState()) {
            mVideoView.resume();
        } else {
            startPlay(mCurPos);
        }
    }

    /**
     * Set in onResume and cleared in onPause; setUserVisibleHint uses it to avoid starting
     * playback while the fragment is not resumed.
     */
    private boolean isResume;
    /**
     * Static, so one value is shared by all instances; onResume needs it as well as isVisible
     * before resuming playback.
     */
    public static boolean isShow;

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        if (isVisible && mVideoView != null && isShow) {
            playVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        stopPlay();
    }

    public void stopPlay() {
        if (mVideoView != null) {
            // Pausing keeps the prepared stream for a later resume. A player that is not in a
            // playback state is released instead, so playVideo will rebuild it through startPlay.
            if (mVideoView.isInPlaybackState()) {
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
        // The callee is read from the current video when the presenter answers, so it is whichever
        // video is playing at that moment.
        int memberId = mVideoList.get(mCurPos).getMemberId();
        VideoCallActivity.startVideoCallActivity(getContext(), videoCallBean, String.valueOf(memberId));
    }

    @Override
    public void showVideoList(List<TiktokVideoBean> list) {
        smartRefreshLayout.finishRefresh();
        // A null or empty page ends paging; on page 1 the list is still cleared, which leaves the
        // pager empty.
        if (list == null || list.isEmpty()) {
            this.noMoreData = true;
        }

        if (1 == pageIndex) {
            mVideoList.clear();
            mTiktokAdapter.setRefresh(true);
        } else {
            mTiktokAdapter.setRefresh(false);
        }
        if (list != null) {
            mVideoList.addAll(list);
        }
        mTiktokAdapter.notifyDataSetChanged();

        // After a first page, the pager returns to item 0 and playback starts there. startPlay is
        // posted so that its search of the pager's children runs on a later main-thread pass,
        // after the data change has reached the pager.
        if (pageIndex == 1) {
            mViewPager.setCurrentItem(0);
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
        // Undoes the increment made before a next-page request, so the next attempt asks for the
        // same page; page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void starSuccess() {
        TiktokVideoBean tiktokVideoBean = mVideoList.get(mCurPos);
        TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) mTiktokAdapter.getPrimaryItem().getTag();
        // The like state is flipped locally from the stored flag rather than from the value sent.
        // For example, isLike 0 with 4 likes becomes isLike 1 with 5, and a total of 0 shows "赞"
        // instead of a number.
        if (tiktokVideoBean.getIsLike() == 0) {
            tiktokVideoBean.setIsLike(1);
            tiktokVideoBean.setLikeTotal(tiktokVideoBean.getLikeTotal() + 1);
        } else {
            tiktokVideoBean.setIsLike(0);
            tiktokVideoBean.setLikeTotal(tiktokVideoBean.getLikeTotal() - 1);
        }

        if (viewHolder != null){
            if (tiktokVideoBean.getLikeTotal() == 0){
                viewHolder.tvLikeAmount.setText("赞");
            }else {
                viewHolder.tvLikeAmount.setText(String.valueOf(tiktokVideoBean.getLikeTotal()));
            }
        }
    }


    @Override
    public void starFail(String message) {
        ToastUtils.showToast(message);
        TiktokVideoBean tiktokVideoBean = mVideoList.get(mCurPos);
        TiktokAdapter.ViewHolder viewHolder =(TiktokAdapter.ViewHolder) mTiktokAdapter.getPrimaryItem().getTag();
        // A failed request leaves isLike untouched, so the icon is set back to match it: not liked
        // shows the unstar icon, and liked shows the star icon.
        if (tiktokVideoBean.getIsLike() == 0){
            //取消点赞失败
            if (viewHolder != null){
                viewHolder.likeAnimationView.ivLike.setImageResource(R.mipmap.icon_video_unstar);
            }
        }else {
            //点赞失败
            if (viewHolder != null){
                viewHolder.likeAnimationView.ivLike.setImageResource(R.mipmap.icon_video_star);
            }
        }
    }

    @Override
    public void addFavoriteSuccess() {
        // Marks the current video as favorited and hides the add button on the visible page; other
        // videos by the same member change only through updateFavoriteStatus.
        mVideoList.get(mCurPos).setIsFavorite(Integer.parseInt("1"));
        View view = mTiktokAdapter.getPrimaryItem();
        view.findViewById(R.id.add_favorite_iv).setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void updateCommentAmount(SubmitVideoCommentSuccessEvent event){
        // Each comment-submitted event adds one to the current video's comment total and shows the
        // new total on the primary page.
        TiktokVideoBean tiktokVideoBean = mVideoList.get(mCurPos);
        tiktokVideoBean.setCommentTotal(tiktokVideoBean.getCommentTotal() + 1);
        TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) mTiktokAdapter.getPrimaryItem().getTag();
        viewHolder.tvCommentAmount.setText(String.valueOf(tiktokVideoBean.getCommentTotal()));
    }

    @Subscribe
    public void updateFavoriteStatus(AddFavoriteBean bean){
        // This data loop updates every video by that member, while the view loop below checks
        // every attached page.
        for (TiktokVideoBean tiktokVideoBean : mVideoList){
            if (tiktokVideoBean.getMemberId() == bean.userId){
                tiktokVideoBean.setIsFavorite(bean.isFavorite);
            }
        }



        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++){
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            ImageView favoriteImageView = viewHolder.ivAddFavorite;
            final TiktokVideoBean tiktokVideoBean = mVideoList.get(viewHolder.mPosition);
            if (tiktokVideoBean.getMemberId() == bean.userId){
                // A member with isFavorite 0 gets the add button shown; any other value hides it.
                if (bean.isFavorite == 0){
                    favoriteImageView.setVisibility(View.VISIBLE);
                }else {
                    favoriteImageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(VideoRefreshEvent event) {
        // autoRefresh triggers the refresh listener set in initView, which reloads from page 1;
        // the null check covers events that arrive while the views are not bound.
        if (smartRefreshLayout != null){
            smartRefreshLayout.autoRefresh(0);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void showForChatAmount(ForChatAmountBean forChatAmountBean) {

    }

    @Subscribe
    public void updateForChatAmount(ForChatAmountChangedBean event){

    }
}
