/*
 * Shows one saved voice record as a card whose size follows the screen width and whose background
 * alternates by list position, and plays the record's audio file from a single button. initView
 * reads the record and its position from the fragment arguments. play() switches between starting,
 * pausing and resuming by asking the shared AudioUtil for its state. onDestroy stops any playback
 * that player still holds, and the player is created on first play and reused afterwards.
 */
package lz.liulian.dc.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.RecordBean;
import com.util.AudioUtil;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseFragment;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.SystemUtils;

public class MyVoiceListFragment extends BaseFragment {
    @BindView(R.id.content_layout)
    RelativeLayout rlContent;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.content_tv)
    TextView tvContent;
    @BindView(R.id.play_iv)
    ImageView ivPlay;

    public static final String RECORD_BEAN = "recordBean";
    public static final String POSITION = "position";
    private RecordBean recordBean;
    private int position;

    private AudioUtil audioUtil;

    /**
     * Backgrounds cycle by position: position 3 with two drawables picks index 3 % 2 = 1, the
     * second image.
     */
    private int[] bgRes= {R.drawable.my_voice_bg_01, R.drawable.my_voice_bg_02};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_voice;
    }

    @Override
    protected void initView() {
        //根据屏幕宽度设置 语音控件的 宽 和高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        layoutParams.width = SystemUtils.getDisplayWidth(mContext) - DpPxConversion.dp2px(mContext, 56);
        // Height is ten sevenths of the width, which is the display width less 56 dp; a width of
        // 700 px gives a height of 1000 px.
        layoutParams.height =  layoutParams.width * 10 / 7;
        Bundle arguments = getArguments();
        if (arguments != null) {
            recordBean = (RecordBean) arguments.getSerializable(RECORD_BEAN);
            position = arguments.getInt(POSITION);
            // recordBean is assumed non-null whenever arguments exist; play() also reads it, so it
            // must be set here before the button can be pressed.
            tvTitle.setText(recordBean.getTitle());
            tvContent.setText(recordBean.getContent());
            rlContent.setBackgroundResource(bgRes[position % bgRes.length]);
        }
    }

    @OnClick(R.id.play_iv)
    public void play(){
        // Playing is checked before paused, so a tap pauses a running player, resumes a paused
        // one, and otherwise starts the file from the beginning.
        if (audioUtil != null && audioUtil.isPlay()) {
            audioUtil.pause();
            ivPlay.setImageResource(R.mipmap.icon_persondetails_suspenda);
        } else if (audioUtil != null && audioUtil.isPause()) {
            audioUtil.resume();
            ivPlay.setImageResource(R.mipmap.icon_yinyu_playing);
        } else {
            playVoice(recordBean.getFilePath());
            ivPlay.setImageResource(R.mipmap.icon_yinyu_playing);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a playing or paused player.
        if (audioUtil != null && (audioUtil.isPlay() || audioUtil.isPause())) {
            audioUtil.stopPlay();
        }
    }

    private void playVoice(String url){
        // One player is kept per fragment so the state checks in play() and onDestroy() see the
        // same instance.
        if(audioUtil == null){
            audioUtil = new AudioUtil();
        }
        audioUtil.play(getContext(), url, new AudioUtil.PlayCallBack() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }

            // Preparation needs no action; on completion only the button icon is switched back to
            // the paused image.
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完毕
                ivPlay.setImageResource(R.mipmap.icon_persondetails_suspenda);
            }
        });
    }
}
