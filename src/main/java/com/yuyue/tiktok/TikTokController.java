/*
 * Keeps the current page's overlay in step with a VideoView's play state, and makes a click on the
 * overlay pause or resume the player. VideoView reports each state through setPlayState, which
 * forwards it to the overlay and stops progress reporting on idle or error. After startProgress, a
 * main-thread handler runs a task every 300 ms that reports playback as a whole percentage to the
 * listener.
 */
package com.yuyue.tiktok;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * 短视频页的播放控制：把播放状态同步给当前页的 {@link TikTokView}，点击它暂停或继续，
 * 播放期间定时回报进度百分比。
 */
public class TikTokController {

    private static final long PROGRESS_INTERVAL = 300;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VideoView<?> mPlayer;
    private TikTokView mComponent;
    private OnPlayProgressChangeListener mProgressListener;

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself on every run, even when it reports nothing, so polling
            // continues until stopProgress removes it.
            if (mPlayer != null && mPlayer.isPlaying() && mProgressListener != null) {
                int duration = mPlayer.getDuration();
                // The position is multiplied by 100 as a long to avoid int overflow. For example,
                // 4500 ms of 15000 ms gives 450000 / 15000 = 30. A duration of 0, as before
                // preparation finishes, reports 0.
                int percent = duration > 0 ? (int) (mPlayer.getCurrentPosition() * 100L / duration) : 0;
                mProgressListener.updateProgress(percent);
            }
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public TikTokController(Context context) {
    }

    public void setOnPlayProgressChangeListener(OnPlayProgressChangeListener listener) {
        mProgressListener = listener;
    }

    /**
     * 设置当前页的覆盖层，替换上一页的
     *
     * @param isPrivate true 表示它留在调用方自己的布局里；false 时把它加到播放器上面
     */
    public void addControlComponent(TikTokView view, boolean isPrivate) {
        if (mComponent != null && mComponent != view) {
            // The previous overlay loses its click handler and is reset to idle, which shows its
            // cover again.
            mComponent.setOnClickListener(null);
            mComponent.setPlayState(VideoView.STATE_IDLE);
        }
        mComponent = view;
        if (!isPrivate && mPlayer != null) {
            // A view can have only one parent, so it is detached before it is placed over the
            // player.
            Utils.removeViewFormParent(view);
            mPlayer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.resume();
                }
            }
        });
    }

    public void startProgress() {
        // Removing the task first keeps a second start call from running two polling loops.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
    }

    public void stopProgress() {
        mHandler.removeCallbacks(mProgressRunnable);
    }

    void setMediaPlayer(VideoView<?> player) {
        mPlayer = player;
    }

    void setPlayState(int playState) {
        // 播放器释放或出错后不再有进度，停止定时回报
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR) {
            stopProgress();
        }
        if (mComponent != null) {
            mComponent.setPlayState(playState);
        }
    }

    public interface OnPlayProgressChangeListener {

        /**
         * @param progress 播放进度百分比，0..100
         */
        void updateProgress(int progress);
    }
}
