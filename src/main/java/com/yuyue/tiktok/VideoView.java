/*
 * Plays one address with the platform MediaPlayer, drawn on a TextureView that start creates fresh
 * and release removes. The state moves from idle to preparing on start and to playing when
 * onPrepared auto-starts. pause and resume then switch it between playing and paused, and errors
 * or a non-looping end set error or completed. Every change goes through setState, which forwards
 * it to the attached TikTokController. The player gets its surface when the texture becomes
 * available, and applyScale rescales the picture whenever the view, the texture or the video size
 * changes.
 */
package com.yuyue.tiktok;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * 在 TextureView 上用 MediaPlayer 播放一个地址（网络地址或本地文件）。
 * 播放状态变化时通知 {@link TikTokController}。
 *
 * @param <P> 播放器类型；这里固定用系统的 MediaPlayer
 */
public class VideoView<P> extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * 居中裁剪铺满，其余取值按原比例完整显示
     */
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private MediaPlayer mMediaPlayer;
    private TextureView mTextureView;
    private Surface mSurface;
    private TikTokController mController;
    private String mUrl;
    private boolean mLooping;
    private int mScreenScaleType;
    private int mState = STATE_IDLE;
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
        applyScale();
    }

    public void setVideoController(TikTokController controller) {
        mController = controller;
        // This also gives the controller this view, so the overlay's clicks and the progress
        // polling act on this player.
        controller.setMediaPlayer(this);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * 从头准备并播放当前地址，准备好后自动开始
     */
    public void start() {
        // Playback starts only from idle or error. While preparing, playing, paused or completed,
        // this call does nothing, so restarting needs release first.
        if (mState != STATE_IDLE && mState != STATE_ERROR) {
            return;
        }
        // This frees any player left over from an earlier error before a new one is built.
        release();
        if (mUrl == null || mUrl.isEmpty()) {
            setState(STATE_ERROR);
            return;
        }
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        // Index 0 places the texture beneath any overlay that was already added over the player.
        addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            // After a failure the player stays allocated; the next start, allowed from the error
            // state, releases it.
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (mState == STATE_PLAYING && mMediaPlayer != null) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        // In the completed state, MediaPlayer.start plays the video again from the beginning.
        if ((mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETED) && mMediaPlayer != null) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    /**
     * 释放播放器和画面，回到空闲状态
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mTextureView != null) {
            removeView(mTextureView);
            mTextureView = null;
        }
        mVideoWidth = 0;
        mVideoHeight = 0;
        // Skipping this when already idle avoids reporting a second idle to the controller.
        if (mState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    /**
     * 已准备好（正在播放、暂停或播完），可以直接 resume/pause
     */
    public boolean isInPlaybackState() {
        return mMediaPlayer != null
                && (mState == STATE_PLAYING || mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETED);
    }

    boolean isPlaying() {
        return mState == STATE_PLAYING && mMediaPlayer != null;
    }

    int getDuration() {
        // Before preparation finishes this returns 0, which the progress task reports as 0
        // percent.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    int getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.setPlayState(state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback begins as soon as preparation finishes; no separate play call is needed.
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        applyScale();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setState(STATE_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With looping on, the state stays playing.
        if (!mLooping) {
            setState(STATE_PLAYBACK_COMPLETED);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyScale();
    }

    /**
     * TextureView 默认把画面拉伸到自身大小，这里按视频比例缩放回来：居中裁剪时铺满，否则完整显示
     */
    private void applyScale() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (mTextureView == null || mVideoWidth == 0 || mVideoHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Example: a 1920×1080 video in a 1080×1920 view gives scaleX 0.5625 and scaleY about
        // 1.778. Centre crop takes 1.778, so the matrix scales x by about 3.16 and y by 1.0. Fit
        // takes 0.5625, so it scales x by 1.0 and y by about 0.316.
        float scaleX = (float) viewWidth / mVideoWidth;
        float scaleY = (float) viewHeight / mVideoHeight;
        float scale = mScreenScaleType == SCREEN_SCALE_CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        Matrix matrix = new Matrix();
        // TextureView has already stretched the picture to the view's size, so each axis is
        // rescaled by video size × scale ÷ view size, around the view's centre.
        matrix.setScale(mVideoWidth * scale / viewWidth, mVideoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        mTextureView.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            // The player draws nothing until it is given this surface.
            mMediaPlayer.setSurface(mSurface);
        }
        applyScale();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        applyScale();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself, after the player
        // has been detached and the Surface released.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
