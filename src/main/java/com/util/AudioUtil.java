package com.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;

import lz.liulian.dc.util.LogUtil;

/**
 * Plays one voice clip at a time (MediaPlayer) and records one take at a time (MediaRecorder, AAC).
 */
public class AudioUtil {
    private static final String TAG = "AudioUtil";
    private MediaPlayer mediaPlayer;
    private MediaRecorder mediaRecorder;
    private boolean prepared;
    private boolean paused;

    /**
     * Stops any clip playing and starts url (a web address, file path or content Uri) once it is
     * prepared. A clip that fails to load or play ends as if completed, so the screen resets.
     * callBack may be null.
     */
    public void play(Context context, String url, final PlayCallBack callBack) {
        playEndOrFail();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (callBack != null) callBack.onPrepared(mp);
        });
        player.setOnCompletionListener(mp -> {
            playEndOrFail();
            if (callBack != null) callBack.onCompletion(mp);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtil.error(TAG, "play error " + what + "/" + extra);
            playEndOrFail();
            if (callBack != null) callBack.onCompletion(mp);
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.error(TAG, "play " + url + ": " + e.getMessage());
            playEndOrFail();
            if (callBack != null) callBack.onCompletion(player);
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && !paused) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared && paused) {
            mediaPlayer.start();
            paused = false;
        }
    }

    /**
     * True from play until the clip ends or stops, except while paused; a clip still loading counts.
     */
    public boolean isPlay() {
        return mediaPlayer != null && !paused;
    }

    public boolean isPause() {
        return mediaPlayer != null && paused;
    }

    public void stopPlay() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
        }
        playEndOrFail();
    }

    /**
     * Releases the player; nothing is playing afterwards.
     */
    public void playEndOrFail() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        paused = false;
    }

    /**
     * Starts recording into the file at path (replaced if present). onError when the microphone
     * cannot be opened.
     */
    public void starRecord(String path, RecordCallBack callBack) {
        cancelRecord();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtil.error(TAG, "record " + path + ": " + e.getMessage());
            recorder.release();
            callBack.onError();
            return;
        }
        mediaRecorder = recorder;
        callBack.onSuccess();
    }

    /**
     * Stops the take in progress, if any; what was recorded stays in the file.
     */
    public void cancelRecord() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop right after start has no audio to write
            LogUtil.error(TAG, "stop record: " + e.getMessage());
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    public interface PlayCallBack {
        void onPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);
    }

    public interface RecordCallBack {
        void onSuccess();

        void onError();
    }
}
