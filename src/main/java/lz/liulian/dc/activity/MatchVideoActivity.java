/*
 * Runs a 60-second matching screen for a video or voice chat. It joins a match queue through the
 * presenter, floats avatar bubbles drawn from paged match lists, and counts down on screen. A
 * match is shown by setMeet, reached either from a sticky JoinRoomBean event or from
 * getHeadPortrait, which schedules setMeet a few ticks later. setMeet stops the queue and slides
 * both avatars together, then mRunnable either opens the chat screen or shows a coin-lack dialog.
 * Each exit path that closes the screen restores ring and vibration before finish, since initView
 * turns them off, and setView resets state and restarts the whole flow for a retry.
 */
package lz.liulian.dc.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.JoinRoomBean;
import com.bean.MeetBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.ConfigPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lz.liulian.dc.R;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.MatchVideoContract;
import lz.liulian.dc.presenter.MatchVideoPresenter;
import lz.liulian.dc.util.CallRingtoneUtils;
import lz.liulian.dc.util.DisplayUtils;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ChatCoinLackDialog;
import lz.liulian.dc.view.FinshPromptDialog;
import lz.liulian.dc.view.bubble.BubbleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * Gets presenter results through MatchVideoContract.View and receives EventBus events, because
 * isRegisterEventBus returns true.
 */
public class MatchVideoActivity extends BaseMVPActivity<MatchVideoPresenter> implements MatchVideoContract.View {

    @BindView(R.id.audio_iv)
    ImageView ivAudio;
    @BindView(R.id.blBubble)
    BubbleLayout blBubble;
    @BindView(R.id.countdown_time_tv)
    TextView tvCountdownTime;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.left_iv)
    RoundedImageView ivLeft;
    @BindView(R.id.right_iv)
    RoundedImageView ivRight;
    @BindView(R.id.success_layout)
    LinearLayout successLayout;
    @BindView(R.id.count_tv)
    TextView tvCount;
    @BindView(R.id.aixinda)
    PAGView aixinda;
    @BindView(R.id.aixinxiao)
    PAGView aixinxiao;
    @BindView(R.id.tvType)
    TextView tvType;

    /**
     * Drives bubble scrolling; setHandler uses its nullness as the on/off flag, so non-null means
     * bubbles are running.
     */
    private Handler handler;
    private CountDownTimer countDownTimer;
    /**
     * Turns the heart-beat sound on or off; it is loaded from and saved back to the "playAudio"
     * preference.
     */
    private boolean isPlay = true;
    private FinshPromptDialog finshPromptDialog;
    /**
     * Next match-list page to request; getMatchListSuccess advances it and wraps it back to 1.
     */
    private int pageIndex = 1; //页码

    /**
     * Profiles waiting to become bubbles; getMatchListSuccess appends to it and runnable takes
     * from the front.
     */
    private List<MeetBean> meetBeans = new ArrayList<>();

    /**
     * Pops one profile per second into a bubble that lives 3000 ms, and asks for another page of
     * 20 while fewer than 3 remain so the queue rarely runs dry.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // On an empty queue, setHandler sees a non-null handler, so it stops this loop and
            // pauses the bubbles; the next non-empty page restarts them.
            if (!meetBeans.isEmpty()) {
                MeetBean bean = meetBeans.get(0);
                if (blBubble != null && bean != null) {
                    blBubble.addBubbles(bean, 3000);
                    meetBeans.remove(bean);
                }
                if (meetBeans.size() < 3)
                    presenter.getMatchList(pageIndex, 20);

                handler.postDelayed(this, 1000);
            } else
                setHandler();
        }
    };
    /**
     * Seconds left on screen; onTick decrements it from 60.
     */
    private int countDownTime = 60;
    private String headStr;
    /**
     * Delay in ticks, from 5 to 9, before setMeet fires after getHeadPortrait; it holds -1 until
     * then.
     */
    private int random = -1;
    /**
     * Holds countDownTime as it was when getHeadPortrait ran. -1 means no such match, and
     * mRunnable uses this to choose between opening the chat and showing the coin-lack dialog.
     */
    private int nowTime = -1;
    /**
     * Room details from the last JoinRoomBean; checkVideoPermission reads them, so they must be
     * set whenever nowTime is -1.
     */
    private JoinRoomBean joinRoomEvent;
    private boolean isVideoMatch = true;//是否是视频匹配
    /**
     * Parsed from the describe extra and passed on to the chat screen; it stays 0 when neither
     * unit word appears.
     */
    private int price = 0;

    /**
     * Runs 500 ms after the meet animation ends.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (nowTime == -1) {
                checkVideoPermission();
            } else {
                // A match from getHeadPortrait ends here. The dialog cannot be cancelled, and its
                // confirm tears down matching and closes the screen.
                ChatCoinLackDialog dialogB = new ChatCoinLackDialog(getActivity());
                dialogB.setCancelable(false);
                dialogB.setConfirmClickListener(new ChatCoinLackDialog.OnClickListener() {
                    @Override
                    public  void confirm() {
                        if (mHandler != null) {
                            mHandler.removeCallbacks(mRunnable);
                            mHandler = null;
                        }
                        stopHandler();
                        MyApplication.getApplication().setRingAndShock(true);
                        finish();
                    }
                });
                dialogB.show();
            }
        }
    };
    /**
     * Created only when the meet animation ends, and cleared on pause, on leave confirm and on
     * dialog confirm so mRunnable does not fire later.
     */
    private Handler mHandler;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_match;
    }

    @Override
    protected void initView() {
        // Mutes ring and vibration while matching; the paths that call finish turn them back on
        // with setRingAndShock(true).
        MyApplication.getApplication().setRingAndShock(false);
        isPlay = UserPreferenceUtil.getBoolean("playAudio", true);
        //爱心大
        PAGFile pagFile = PAGFile.Load(getResources().getAssets(), "aixinda.pag");
        aixinda.setComposition(pagFile);
        // Each heart animation plays once per play() call in setMeet.
        aixinda.setRepeatCount(1);

        //爱心小
        PAGFile pagFile1 = PAGFile.Load(getResources().getAssets(), "aixinxiao.pag");
        aixinxiao.setComposition(pagFile1);
        aixinxiao.setRepeatCount(1);

        GlideUtils.loadAvatar(UserPreferenceUtil.getString("userAvatar", ""), 100, ivHead);
    }

    @Override
    protected MatchVideoPresenter createPresenter() {
        return new MatchVideoPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        setView();
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // describe must be present, because contains would throw on null.
        String describe = getIntent().getStringExtra("describe");
        String userType = UserPreferenceUtil.getString("user_type", "");
        isVideoMatch = getIntent().getBooleanExtra("type", true);
        tvType.setText(isVideoMatch ? "缘分匹配" : "语音匹配");
        // The price is the number between the last ':' and the last unit word, and user type "2"
        // uses the second unit. For example, text ending in ':30' followed by the unit gives 30;
        // non-numeric text there makes parseInt throw.
        if (describe.contains("金币") || describe.contains("钻石")) {
            if(!"2".equals(userType))
                price = Integer.parseInt(describe.substring(describe.lastIndexOf(":") + 1, describe.lastIndexOf("金币")));
            else
                price = Integer.parseInt(describe.substring(describe.lastIndexOf(":") + 1, describe.lastIndexOf("钻石")));

        }
        tvCount.setText(describe);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Persists the sound choice so the next visit starts with the same setting.
        UserPreferenceUtil.putBoolean("playAudio", isPlay);
        // Pausing drops a pending mRunnable and stops the countdown.
        if (null != mHandler) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }

        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Starts or restarts matching from a clean state; the timeout dialog's retry also calls it,
     * which replaces the previous timer.
     */
    private void setView() {
        countDownTime = 60;
        nowTime = -1;
        meetBeans.clear();
        pageIndex = 1;
        startCountdownTimer();
        setPlay();
        // Requests the first page, then calls the join method that matches the current mode.
        presenter.getMatchList(pageIndex, 20);
        if (isVideoMatch)
            presenter.addMatchChat();
        else
            presenter.addMatchChatVoice();
    }

    //停止匹配
    private void stopHandler() {
        // Leaves the queue for the current mode and stops the sound, bubbles and countdown;
        // callers restore ring and vibration themselves.
        if (isVideoMatch)
            presenter.quitMatchChat();
        else
            presenter.quitMatchChatVoice();
        CallRingtoneUtils.getInstance().releaseMediaPlayer();

        // The null check matters: setHandler toggles, so calling it with no handler would start
        // bubbles instead of stopping them.
        if (handler != null)
            setHandler();

        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of closing directly.
        stop();
    }

    @Override
    public void getMatchListSuccess(List<MeetBean> meetBeans) {
        if (!meetBeans.isEmpty()) {
            this.meetBeans.addAll(meetBeans);
            pageIndex++;
            // Restarts the bubbles if the runnable had stopped on an empty queue.
            if (handler == null)
                setHandler();

            if (meetBeans.size() < 20)
                pageIndex = 1;
        }
    }

    /**
     * Toggles the bubbles: when stopped it starts the loop after 10 ms, otherwise it cancels the
     * loop and pauses the layout. It does nothing once blBubble has been unbound.
     */
    private void setHandler() {
        if (blBubble != null) {
            if (handler == null) {
                handler = new Handler();
                blBubble.resume();
                handler.postDelayed(runnable, 10);
            } else {
                handler.removeCallbacks(runnable);
                handler = null;
                blBubble.pause();
            }
        }
    }

    @Override
    public void getHeadPortrait(String photo) {
        // Schedules setMeet 5 to 9 ticks from now. For example, arriving at 50 s left with random
        // 7, onTick fires setMeet when the display reaches 43 s.
        random = new Random().nextInt(5) + 5;
        nowTime = countDownTime;
        headStr = photo;

        UserInfoUtils.setRechargeType(0, 7);
    }

    @Override
    public void addMatchChatFail() {
        CallRingtoneUtils.getInstance().releaseMediaPlayer();

        if (handler != null)
            setHandler();

        if (countDownTimer != null)
            countDownTimer.cancel();

        MyApplication.getApplication().setRingAndShock(true);

        finish();
    }

    private void setMeet(String photo) {
        // Drops any open leave dialog so its confirm can no longer close the screen during the
        // meet animation.
        if (finshPromptDialog != null) {
            finshPromptDialog.dismiss();
            finshPromptDialog = null;
        }
        if (successLayout != null)
            successLayout.setVisibility(View.VISIBLE);

        aixinda.play();

        stopHandler();

        CallRingtoneUtils.playVibrate(getContext(), false);

        GlideUtils.loadAvatar(UserPreferenceUtil.getString("userAvatar", ""), 100, ivLeft);
        GlideUtils.loadAvatar(photo, 100, ivRight);

        // Each avatar panel slides half the screen width minus 3 dp toward the centre. For
        // example, a 1080 px width with 3 dp = 9 px gives 531, so the left panel moves +531 and
        // the right panel -531.
        int screenWidth = DisplayUtils.getScreenWidth(this);
        int px8 = DpPxConversion.dp2px(getContext(), 3.0F);
        int widthPx = (screenWidth / 2) - px8;

        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator.setInterpolator(new OvershootInterpolator(1));
        objectAnimator.setDuration(1500);
        objectAnimator.setFloatValues(widthPx);
        objectAnimator.setPropertyName("translationX");
        objectAnimator.setTarget(leftLayout);
        objectAnimator.start();

        ObjectAnimator objectAnimator2 = new ObjectAnimator();
        objectAnimator2.setInterpolator(new OvershootInterpolator(1));
        objectAnimator2.setDuration(1500);
        objectAnimator2.setFloatValues(-widthPx);
        objectAnimator2.setPropertyName("translationX");
        objectAnimator2.setTarget(rightLayout);
        objectAnimator2.start();
        // Only the second animator has a listener; both run 1500 ms, so this marks the end of the
        // pair.
        objectAnimator2.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                mHandler = new Handler();
                mHandler.postDelayed(mRunnable, 500);
            }
        });
        // The small heart starts at 1200 ms, near the end of the slide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aixinxiao != null) {
                    aixinxiao.setVisibility(View.VISIBLE);
                    aixinxiao.play();
                }
            }
        }, 1200);
    }

    @OnClick(R.id.audio_iv)
    public void audio() {
        // Each tap flips the sound and applies it at once.
        isPlay = !isPlay;

        setPlay();
    }

    @OnClick(R.id.stop_tv)
    public void stop() {
        // Confirming cancels a pending mRunnable before teardown, so no chat screen or dialog
        // opens after finish; cancel leaves matching running.
        finshPromptDialog = new FinshPromptDialog(this, "离开此页面将停止匹配，你确定要离开吗", "取消", "确定");
        finshPromptDialog.setConfirmClickListener(new FinshPromptDialog.OnConfirmClickListener() {
            @Override
            public void confirm() {
                if (null != mHandler) {
                    mHandler.removeCallbacks(mRunnable);
                    mHandler = null;
                }
                stopHandler();

                MyApplication.getApplication().setRingAndShock(true);

                finish();
            }

            @Override
            public void cancel() {

            }
        });
        finshPromptDialog.show();
    }

    private void setPlay() {
        // The music icon tracks isPlay, and turning sound off releases the player rather than
        // pausing it.
        if (isPlay) {
            CallRingtoneUtils.getInstance().playHeart();
            ivAudio.setImageResource(R.mipmap.icon_findpage_music_nor);
        } else {
            CallRingtoneUtils.getInstance().releaseMediaPlayer();
            ivAudio.setImageResource(R.mipmap.icon_findpage_music_sel);
        }
    }

    private void startCountdownTimer() {
        // Ticks every second for 60 s. Each tick shows the decremented countDownTime and fires
        // setMeet once the scheduled delay since getHeadPortrait has passed.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownTime--;
                if (tvCountdownTime != null)
                    tvCountdownTime.setText(countDownTime + "s");

                // Only getHeadPortrait sets nowTime, so matches from JoinRoomBean never pass this
                // check.
                if (nowTime != -1 && (nowTime - countDownTime) == random) {
                    setMeet(headStr);
                }
            }

            @Override
            public void onFinish() {
                // On timeout the queue is left first, then the user chooses retry through setView
                // or leaves.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopHandler();

                        FinshPromptDialog finshPromptDialog = new FinshPromptDialog(getContext(), "匹配已超时", "返回", "重新匹配");
                        finshPromptDialog.setConfirmClickListener(new FinshPromptDialog.OnConfirmClickListener() {
                            @Override
                            public void confirm() {
                                setView();
                            }

                            @Override
                            public void cancel() {
                                MyApplication.getApplication().setRingAndShock(true);
                                finish();
                            }
                        });
                        finshPromptDialog.show();
                    }
                });
            }
        };
        countDownTimer.start();
    }

    /**
     * The event is sticky, so a room join posted before registration is still delivered. It is
     * removed after handling in both branches so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveJoinRoom(JoinRoomBean bean) {
        if (isVideoMatch)
            presenter.confirmIM(bean.getRoomId());
        else
            presenter.confirmIMVoice(bean.getRoomId());

        // When this flag is set, it is cleared and the screen closes without the meet animation.
        if (ConfigPreferenceUtil.getInstance(getContext()).getBoolean("IS_BACKGROUND_CALL_ANSWER", false)) {
            ConfigPreferenceUtil.getInstance(getContext()).putBoolean("IS_BACKGROUND_CALL_ANSWER", false);
            stopHandler();
            MyApplication.getApplication().setRingAndShock(true);
            finish();
            EventBus.getDefault().removeStickyEvent(bean);
        } else {
            // Kept for checkVideoPermission, which runs after the animation through mRunnable.
            joinRoomEvent = bean;
            setMeet(bean.getPhoto());
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Opens the voice or video chat screen for the stored room; the voice screen gets no
     * screenshot max time. It needs joinRoomEvent to be set, or the first call on it throws.
     */
    private void checkVideoPermission() {
        UserInfoUtils.setRechargeType(joinRoomEvent.getAnchorId(), 4);

        if (!isVideoMatch) {
            VoiceChatActivity.startVoiceChat(getContext(), joinRoomEvent.getRoomId(), joinRoomEvent.getAnchorId() + "",
                    joinRoomEvent.getNickname(), joinRoomEvent.getPhoto(), joinRoomEvent.getScreenshotInterval(),
                    joinRoomEvent.getFreeCall(), joinRoomEvent.getMatchCall(), price);
            return;
        }
        VideoChatActivity.startVideoChat(getContext(), joinRoomEvent.getRoomId(),
                joinRoomEvent.getAnchorId() + "", joinRoomEvent.getNickname(), joinRoomEvent.getPhoto(),
                joinRoomEvent.getScreenshotInterval(), joinRoomEvent.getScreenshotMaxTime(),joinRoomEvent.getFreeCall() , joinRoomEvent.getMatchCall(),price);

    }

}
