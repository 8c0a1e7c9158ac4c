/*
 * Non-cancelable dialog for playing back a recorded clip before accepting or discarding it. One
 * tap target cycles a small state machine held in status: from recorded-complete it starts
 * playback, while playing it pauses, and while paused it resumes. The playback callbacks switch
 * the play icon and reset the state when the clip ends. Both buttons stop playback, notify the
 * optional listener and close the dialog.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.util.AudioUtil;

import lz.liulian.dc.R;

public class AudioTestDialog extends BaseDialog {

    @BindView(R.id.voicePlay)
    ImageView voicePlay;
    @BindView(R.id.voice_duration)
    TextView voiceDuration;

    private final int STATUS_RECORDE_COMPLETE = 2;
    private final int STATUS_PLAY = 3;
    private final int STATUS_PAUSE = 4;
    private String audioPath;
    private AudioUtil audioUtil;
    private int status;
    private OnConfirmClickListener confirmClickListener;


    public AudioTestDialog(Context context,String path, int second) {
        super(context, R.style.custom_dialog);
        setCancelable(false);
        // The duration label shows only the passed-in second count, not a value read from the
        // audio file.
        voiceDuration.setText(second + "s");
        status = STATUS_RECORDE_COMPLETE;
        audioPath = path;
        audioUtil = new AudioUtil();
    }

    /**
     * This also overrides Dialog.cancel, so the same cleanup runs for any call to cancel, not just
     * for taps on the button.
     */
    @OnClick(R.id.cancel_tv)
    @Override
    public void cancel() {
        // 停止播放
        audioUtil.stopPlay();
        // The listener is optional; without one, the buttons only stop playback and close the
        // dialog.
        if (confirmClickListener != null) {
            confirmClickListener.cancel();
        }
        dismiss();
    }
    @OnClick(R.id.sure_tv)
    public void sure() {
        audioUtil.stopPlay();
        if (confirmClickListener != null) {
            confirmClickListener.confirm();
        }
        dismiss();
    }
    @OnClick(R.id.testLayout)
    public void voicePlay() {
        switch (status) {
            case STATUS_RECORDE_COMPLETE:
                startPlay();
                break;
            case STATUS_PLAY:
                pausePlay();
                break;
            case STATUS_PAUSE:
                continuePlay();
                break;
        }
    }

    private void startPlay() {
        // Status becomes playing before the player is prepared, so a tap during preparation
        // already goes to pausePlay.
        status = STATUS_PLAY;
        audioUtil.play(getContext(), audioPath, new AudioUtil.PlayCallBack() {
            @Override
            public void onCompletion(MediaPlayer mp1) {
                voicePlay.setImageResource(R.mipmap.icon_persondetails_suspend_white);
                // Resetting the status here makes the next tap start the clip over rather than
                // resume it.
                status = STATUS_RECORDE_COMPLETE;
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                voicePlay.setImageResource(R.mipmap.icon_persondetails_playing_white);
            }
        });
    }

    private void continuePlay() {
        status = STATUS_PLAY;
        audioUtil.resume();
        voicePlay.setImageResource(R.mipmap.icon_persondetails_playing_white);

    }

    private void pausePlay() {
        status = STATUS_PAUSE;
        audioUtil.pause();
        voicePlay.setImageResource(R.mipmap.icon_persondetails_suspend_white);
    }

    public interface OnConfirmClickListener {
        void confirm();
        void cancel();
    }

    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_audio_test;
    }
}
