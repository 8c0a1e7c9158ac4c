package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

/**
 * Plays one voice message at a time. Call from the main thread.
 */
public class AudioPlayer {

    private static final AudioPlayer sInstance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private Callback mCallback;

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * Stops any playback, then plays path (a file or a url), preparing it in the background.
     * callback gets true when the clip plays to its end, false when it fails or is stopped.
     */
    public void startPlay(String path, Callback callback) {
        stopPlay();
        mCallback = callback;
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> finish(mp, true));
        player.setOnErrorListener((mp, what, extra) -> {
            finish(mp, false);
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            finish(player, false);
        }
    }

    /**
     * Stops the clip playing or being prepared (release stops it in any state).
     */
    public void stopPlay() {
        if (mPlayer != null) {
            finish(mPlayer, false);
        }
    }

    /**
     * True from startPlay until the clip ends, fails or is stopped.
     */
    public boolean isPlaying() {
        return mPlayer != null;
    }

    private void finish(MediaPlayer player, boolean success) {
        if (player != mPlayer) {
            return;
        }
        Callback callback = mCallback;
        mPlayer = null;
        mCallback = null;
        player.release();
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
