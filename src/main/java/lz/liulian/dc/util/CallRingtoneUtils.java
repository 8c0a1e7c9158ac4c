/*
 * Plays the app's short sound resources through a lazily created singleton and offers a static
 * vibration helper. Every play method except playNull first calls reset, which releases the shared
 * mediaPlayer, then creates a new player for its raw resource and starts it, so those sounds
 * replace each other rather than overlap. playNull uses the separate player field, which none of
 * stop, pause, reset or releaseMediaPlayer touch. Failures inside the play methods are caught and
 * only printed.
 */
package lz.liulian.dc.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;

import lz.liulian.dc.R;
import lz.liulian.dc.application.MyApplication;

/**
 * 音频播放工具类
 */
public class CallRingtoneUtils {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CallRingtoneUtils callRingtoneUtils;
    /**
     * Holds whichever sound started last; reset releases it and sets it to null before a new one
     * is created.
     */
    private MediaPlayer mediaPlayer;
    private MediaPlayer player;

    private CallRingtoneUtils() {
    }

    public static CallRingtoneUtils getInstance() {
        if (callRingtoneUtils == null) {
            callRingtoneUtils = new CallRingtoneUtils();
        }
        return callRingtoneUtils;
    }

    /**
     * Looping is on, so the call ringtone keeps sounding until stop, reset, releaseMediaPlayer or
     * another play method ends it. If MediaPlayer.create fails it returns null, the following call
     * throws, and the catch absorbs it.
     */
    public void playCallRingtone() {
        try {
            reset();
            mediaPlayer = MediaPlayer.create(MyApplication.getApplication(), R.raw.call);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playHangUp() {
        try {
            reset();
            mediaPlayer = MediaPlayer.create(MyApplication.getApplication(), R.raw.hangup);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void playSendLanguage() {
        try {
            reset();
            mediaPlayer = MediaPlayer.create(MyApplication.getApplication(), R.raw.yuyinfasong);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as playHangUp, but also registers the listener so the caller learns when the
     * non-looping clip ends; the listener belongs to this new player, so a later reset discards
     * it.
     */
    public void playHangUp(MediaPlayer.OnCompletionListener listener) {
        try {
            reset();
            mediaPlayer = MediaPlayer.create(MyApplication.getApplication(), R.raw.hangup);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playTurnOn() {
        try {
            reset();
            mediaPlayer = MediaPlayer.create(MyApplication.getApplication(), R.raw.receive);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playMessageNotification() {
        try {
            reset();
            mediaPlayer = MediaPlayer.create(MyApplication.getApplication(),
                    R.raw.message_notification);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loops like the call ringtone until something stops or replaces it.
     */
    public void playHeart() {
        try {
            reset();
            mediaPlayer = MediaPlayer.create(MyApplication.getApplication(), R.raw.heart);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not call reset and assigns player rather than mediaPlayer, so it plays alongside any
     * mediaPlayer sound.
     */
    public void playNull() {
        try {
            player = MediaPlayer.create(MyApplication.getApplication(), R.raw.wushenw);
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops first, but only if the player is playing, then releases it and clears the field; the
     * player used by playNull is left as it is.
     */
    public void releaseMediaPlayer() {
        stop();
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void stop() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) mediaPlayer.stop();
    }

    /**
     * Unlike releaseMediaPlayer it resets instead of stopping, which works whether or not the
     * player is playing; with no player it does nothing.
     */
    public void reset() {
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pause() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    /**
     * The pattern starts with a delay and then alternates on and off times in milliseconds: wait
     * 1000, vibrate 500, pause 2000. With repeat true, index 1 makes the pattern loop from the 500
     * ms vibration, giving 500 on and 2000 off until cancelled; false passes -1 for a single run.
     * Any exception is swallowed.
     */
    public static void playVibrate(Context context, boolean repeat) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {1000, 500, 2000};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                // From Android N on, alarm-usage attributes are passed along with the pattern;
                // older versions use the two-argument call.
                vibrator.vibrate(pattern, repeat ? 1 : -1, audioAttributes);
            } else {
                vibrator.vibrate(pattern, repeat ? 1 : -1);
            }
        } catch (Exception e) {
            return;
        }
    }
}
