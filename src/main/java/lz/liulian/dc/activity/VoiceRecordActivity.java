/*
 * Drives a screen that records a short voice clip, lets the user play it back, uploads it to
 * Alibaba OSS and then submits the resulting URL through the presenter. The intent flag read in
 * getBundleData picks one of two modes: a voice-signature mode that shows random sample texts and
 * skips the release-limit check, or a tag mode that loads tags with content lists and requires the
 * stored "authenticate" preference before recording. A single status field holds the state machine
 * used by the main button: start record, recording, complete, playing and paused. Two Timers run
 * beside the audio: one counts recording seconds and one advances the playback progress ring. The
 * upload callback sets serverUrl, and releaseSuccess hands that URL and recordTime back to the
 * caller as the activity result.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.TagBean;
import com.bean.VoiceRecordInfoBean;
import com.bean.VoiceReleaseLimitBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.util.AudioUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import lz.liulian.dc.R;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.VoiceRecordContract;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.VoiceRecordPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.CircleProgressBar;
import lz.liulian.dc.view.FinshPromptDialog;
import lz.liulian.dc.view.RealCertificationDialog;
import lz.liulian.dc.view.RealPersonAuthenticationAuditDialog;
import lz.liulian.dc.view.RecordWaveView;
import lz.liulian.dc.view.TitleBar;
import lz.liulian.dc.view.VoiceSignatureCommitSuccessDialog;

/**
 * @Description: 声音录制页面
 */

public class VoiceRecordActivity extends BaseMVPActivity<VoiceRecordPresenter> implements VoiceRecordContract.View {

    /**
     * Request code for RealPictureAuthActivity; onActivityResult reveals the record layout only
     * when this code comes back with RESULT_OK and non-null data.
     */
    private static final int CODE_TO_REAL_AUTH = 100;
    /**
     * Result extra keys filled in releaseSuccess: URL carries the uploaded clip address and
     * DURATION the recorded seconds.
     */
    public static final String URL = "url";
    public static final String DURATION = "duration";
    /**
     * Boolean intent extra read in getBundleData; when true the screen runs in voice-signature
     * mode, and when absent it defaults to false.
     */
    public static final String RECORD_VOICE_SIGNATURE = "voiceSignature"; // 录制声签

    /**
     * Values for the status field, which voiceRecordOrPlay switches on to decide what a tap on the
     * main button does.
     */
    private static final int STATUS_START_RECORD = 0;
    private static final int STATUS_RECORDING = 1;
    private static final int STATUS_RECORDE_COMPLETE = 2;
    private static final int STATUS_PLAY = 3;
    private static final int STATUS_PAUSE = 4;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.progress_bar)
    CircleProgressBar circleProgressBar;
    @BindView(R.id.voice_record_iv)
    ImageView ivStartRecord;
    @BindView(R.id.voice_commit_iv)
    ImageView ivCommit;
    @BindView(R.id.voice_refresh_iv)
    ImageView ivRefresh;
    @BindView(R.id.wave_view)
    RecordWaveView waveView;
    @BindView(R.id.flex_box_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.voice_record_tv)
    TextView tvStartRecord;
    @BindView(R.id.tag_title_tv)
    TextView tvTagTitle;
    @BindView(R.id.tag_content_tv)
    TextView tvTagContent;
    @BindView(R.id.duration_tv)
    TextView tvDuration;
    @BindView(R.id.un_authenticate_tv)
    TextView tvUnauthenticate;
    @BindView(R.id.record_layout)
    LinearLayout recordLayout;
    @BindView(R.id.authenticate_layout)
    LinearLayout authenticateLayout;
    /**
     * Requests the audio permission before each recording starts.
     */
    private PermissionUtils permissionUtils;
    private AudioUtil audioUtil;
    /**
     * Absolute path of the current .aac file in the cache directory; it is null until a recording
     * starts and after reRecord, and the back handler uses null to skip the discard prompt.
     */
    private String localPath;//本地路径
    /**
     * Full OSS address built from the upload object key; it is sent to the presenter and returned
     * as the URL result extra.
     */
    private String serverUrl;
    /**
     * Recreated on every recording because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer recordTimer;
    private TimerTask recordTimerTask;
    private Timer playTimer;
    /**
     * Content entries of the tag whose checkbox is currently checked; refreshVoiceMoment picks
     * from this list.
     */
    private List<VoiceRecordInfoBean.ContentArrayBean> contentList;
    /**
     * Checkbox that was checked most recently, unchecked when another tag is chosen so that only
     * one tag is checked at a time.
     */
    private CheckBox lastCheckedCb;
    private AliOssUtil aliOssUtil;
    /**
     * Id of the content entry shown now, sent with the release in tag mode.
     */
    private int voiceInfoId;//语音Id
    /**
     * Whole seconds recorded, raised once per second by the record timer and reset to 0 when a new
     * recording starts.
     */
    private int recordTime;//录音时长
    /**
     * Milliseconds of playback counted by the play timer; reset only by startPlay, so a pause and
     * resume carries on from the same count.
     */
    private int playTime;//播放时长
    private int status;
    /**
     * Index of the entry shown now in whichever list is active; the refresh methods use it to
     * avoid repeating that entry.
     */
    private int currentIndex; //当前取值下标
    private List<TagBean> voiceSignatureSampleList;
    private boolean isRecordVoiceSignature;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        isRecordVoiceSignature = getIntent().getBooleanExtra(RECORD_VOICE_SIGNATURE, false);
    }

    @Override
    protected void initView() {
        // Ring and vibration are turned off while this screen is open and turned back on in
        // onDestroy.
        MyApplication.getApplication().setRingAndShock(false);
        titleBar.setOnLeftIvClickListener(new TitleBar.OnLeftIvClickListener() {
            @Override
            public void onClick() {
                // A non-null localPath means a recording file exists, so leaving asks first;
                // confirming deletes the file before finishing, and cancelling keeps the screen
                // open.
                if (localPath != null) {
                    FinshPromptDialog finshPromptDialog = new FinshPromptDialog(getContext());
                    finshPromptDialog.setConfirmClickListener(new FinshPromptDialog.OnConfirmClickListener() {
                        @Override
                        public void confirm() {
                            File file = new File(localPath);
                            if (file.exists()) {
                                file.delete();
                            }
                            finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    finshPromptDialog.show();
                } else {
                    finish();
                }
            }
        });
        audioUtil = new AudioUtil();
        permissionUtils = new PermissionUtils(this);
        initWaveView();
        circleProgressBar.setColor(Color.parseColor("#1FCECE"));
        if (isRecordVoiceSignature) {
            initVoiceSignatureStyle();
        } else {
            // In tag mode a stored "authenticate" value of 0 hides the recording controls and
            // shows the authentication panel; the voice-signature mode skips this check.
            if (UserPreferenceUtil.getInt("authenticate", 0) == 0) {
                recordLayout.setVisibility(View.GONE);
                authenticateLayout.setVisibility(View.VISIBLE);
                tvUnauthenticate.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initVoiceSignatureStyle() {
        titleBar.setTitleText(getResources().getString(R.string.voice_record_sound_signatures));
        tvTagTitle.setText("读一段话");
    }

    private void initWaveView() {
        waveView.setPaintColor(Color.parseColor("#FFFFFFFF"));
        waveView.setDuration(4000);
        waveView.setInitialRadius(DpPxConversion.dp2px(this, 39f));
        waveView.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void initData() {
        super.initData();
        // Only one of the two loads runs, and its callback (showVoiceSignatureSampleList or
        // showVoiceRecordInfo) fills the text area.
        if (isRecordVoiceSignature) {
            presenter.getVoiceSignatureSampleList();
        } else {
            presenter.getVoiceRecordInfo();
        }
    }

    @Override
    protected VoiceRecordPresenter createPresenter() {
        return new VoiceRecordPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voice_record;
    }

    /**
     * 录制音声
     *
     * @param tagInfoList 语音标签集合
     */
    @Override
    public void showVoiceRecordInfo(List<VoiceRecordInfoBean> tagInfoList) {
        // Checking the first tag fires its listener, which chooses a random content entry and
        // fills the title and text. An empty or null list instead hides the recording controls.
        if (tagInfoList != null && !tagInfoList.isEmpty()) {
            addTagList(tagInfoList);
            CheckBox cb = (CheckBox) flexboxLayout.getChildAt(0);
            cb.setChecked(true);
        } else {
            recordLayout.setVisibility(View.GONE);
            authenticateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检测是否可发布
     *
     * @param voiceReleaseLimitBean 发布限制
     */
    @Override
    public void getReleaseLimitStatus(VoiceReleaseLimitBean voiceReleaseLimitBean) {
        // Recording starts only when the bean is present and its data equals 0; any other value,
        // or a null bean, shows the daily-limit toast instead.
        if (voiceReleaseLimitBean != null && voiceReleaseLimitBean.getData() == 0) {
            startRecord();
        } else {
            ToastUtils.showToast("抱歉！您今日录制声音已达上限，请明天再来哦！");
        }
    }

    /**
     * 语音发表成功
     */
    @Override
    public void releaseSuccess() {
        VoiceSignatureCommitSuccessDialog voiceSignatureCommitSuccessDialog = new VoiceSignatureCommitSuccessDialog(this);
        voiceSignatureCommitSuccessDialog.setConfirmClickListener(new VoiceSignatureCommitSuccessDialog.OnConfirmClickListener() {
            @Override
            public void confirm() {
                // Returns the uploaded URL and the duration in seconds to the starting activity
                // once the user confirms the success dialog.
                Intent intent = new Intent();
                intent.putExtra(VoiceRecordActivity.URL, serverUrl);
                intent.putExtra(VoiceRecordActivity.DURATION, recordTime);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        voiceSignatureCommitSuccessDialog.show();
    }

    /**
     * 获取声签随机主题语音
     */
    @Override
    public void showVoiceSignatureSampleList(List<TagBean> list) {
        voiceSignatureSampleList = list;
        refreshVoiceSignatureSample();
    }

    private void refreshVoiceSignatureSample() {
        // An empty or missing list leaves the text unchanged.
        if (voiceSignatureSampleList == null || voiceSignatureSampleList.isEmpty()) {
            return;
        }
        int i;
        // Draws again until the index differs from currentIndex, so a refresh always shows a new
        // sample; with a single entry the size check ends the loop at once. For example, with 3
        // samples and currentIndex 1, draws repeat until they give 0 or 2.
        do {
            i = new Random().nextInt(voiceSignatureSampleList.size());
        }
        while (i == currentIndex && voiceSignatureSampleList.size() > 1);
        tvTagContent.setText(voiceSignatureSampleList.get(i).getName());
        currentIndex = i;
    }

    /**
     * 添加语音标签
     *
     * @param tagInfoList
     */
    private void addTagList(List<VoiceRecordInfoBean> tagInfoList) {
        // Inflates one checkbox per tag and adds it to the flexbox with 10dp left and bottom
        // margins, so the tags wrap onto new rows.
        for (VoiceRecordInfoBean tagBean : tagInfoList) {
            CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.layout_tag_voice_record, null);
            checkBox.setText(getString(R.string.voice_tag, tagBean.getTag()));
            checkBox.setTextSize(12);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the checked transition does work; unchecking the previous box here
                    // calls its own listener with false, which returns at once. The new tag's
                    // content list replaces contentList, and one entry is picked at random.
                    if (isChecked) {
                        if (lastCheckedCb != null) {
                            lastCheckedCb.setChecked(false);
                        }
                        lastCheckedCb = checkBox;
                        contentList = tagBean.getContentArray();
                        // A tag with no content keeps the box checked but leaves the earlier text
                        // and voiceInfoId in place.
                        if (contentList == null || contentList.isEmpty()) return;
                        int i = new Random().nextInt(contentList.size());
                        voiceInfoId = contentList.get(i).getId();
                        tvTagTitle.setText(contentList.get(i).getTitle());
                        tvTagContent.setText(contentList.get(i).getContent());
                        currentIndex = i;
                    }
                }
            });
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = DpPxConversion.dp2px(this, 10);
            layoutParams.setMargins(margin, 0, 0, margin);
            flexboxLayout.addView(checkBox, layoutParams);
        }

    }

    @OnClick(R.id.voice_refresh_iv)
    public void refresh() {
        // Picks a different sample or content entry in the current mode without touching any
        // recording.
        if (isRecordVoiceSignature) {
            refreshVoiceSignatureSample();
        } else {
            refreshVoiceMoment();
        }
    }

    @OnClick(R.id.sure_tv)
    public void sure() {
        // Handles the three stored values: 0 shows a dialog that can open real-person
        // authentication, 1 reveals the recording controls, and 2 shows a dialog that closes the
        // screen on confirm; any other value does nothing.
        int authenticate = UserPreferenceUtil.getInt("authenticate", 0);
        switch (authenticate) {
            case 0:
                RealCertificationDialog certificationDialog = new RealCertificationDialog(this, "录制声卡");
                certificationDialog.setConfirmClickListener(new RealCertificationDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm() {
                        goReal();
                    }
                });
                certificationDialog.show();
                break;
            case 1:
                recordLayout.setVisibility(View.VISIBLE);
                authenticateLayout.setVisibility(View.GONE);
                break;
            case 2:
                RealPersonAuthenticationAuditDialog realPersonAuthenticationAuditDialog = new RealPersonAuthenticationAuditDialog(this);
                realPersonAuthenticationAuditDialog.setConfirmClickListener(new RealPersonAuthenticationAuditDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
                realPersonAuthenticationAuditDialog.show();
                break;
        }

    }

    /**
     * 跳转到真人认证
     */
    private void goReal() {
        Intent intent = new Intent(this, RealPictureAuthActivity.class);
        // The result comes back in onActivityResult under CODE_TO_REAL_AUTH.
        startActivityForResult(intent, CODE_TO_REAL_AUTH);
    }


    /**
     * Same selection rule as refreshVoiceSignatureSample, but over the content of the checked tag,
     * and it also updates voiceInfoId and the title.
     */
    private void refreshVoiceMoment() {
        if (contentList == null || contentList.isEmpty()) return;
        int i;
        do {
            i = new Random().nextInt(contentList.size());
        }
        while (i == currentIndex && contentList.size() > 1);
        voiceInfoId = contentList.get(i).getId();
        tvTagTitle.setText(contentList.get(i).getTitle());
        tvTagContent.setText(contentList.get(i).getContent());
        currentIndex = i;
    }

    /**
     * 录音、试听、暂停切换
     */
    @OnClick(R.id.voice_record_iv)
    public void voiceRecordOrPlay() {
        // Flow of taps: start record leads to recording; recording leads to complete (after at
        // least 6 seconds); complete leads to playing; playing leads to paused, and paused leads
        // back to playing. Playback finishing returns the state to complete, and reRecord returns
        // it to start.
        switch (status) {
            case STATUS_START_RECORD:
                checkVoiceRecordLimit();
                break;
            case STATUS_RECORDING:
                // A tap before 6 seconds keeps recording and shows a toast; the record timer ends
                // recording by itself at 15 seconds.
                if (recordTime < 6) {
                    ToastUtils.showToast("最小录制时长6秒");
                    return;
                }
                completeRecord();
                break;
            case STATUS_PLAY:
                pausePlay();
                break;
            case STATUS_RECORDE_COMPLETE:
                startPlay();
                break;
            case STATUS_PAUSE:
                continuePlay();
                break;
            default:
                break;
        }
    }

    /**
     * 判断录音条件
     */
    private void checkVoiceRecordLimit() {
        // Both modes need the permission first; tag mode then asks the server for the release
        // limit, and startRecord runs later from getReleaseLimitStatus.
        permissionUtils.applyAudioPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                if (isRecordVoiceSignature) {
                    startRecord();
                } else {
                    presenter.verifyReleaseLimit();
                }
            }

            @Override
            public void fail(boolean b) {

            }
        });


    }

    private void startRecord() {
        // The status is set before the recorder reports back, so taps during start-up are handled
        // as recording; onError puts it back to start record.
        status = STATUS_RECORDING;
        // Stops any playback of an earlier clip before recording over it.
        if (playTimer != null) {
            playTimer.cancel();
        }
        if (audioUtil.isPlay()) {
            audioUtil.stopPlay();
        }
        circleProgressBar.setVisibility(View.GONE);
        ivCommit.setVisibility(View.GONE);
        ivRefresh.setVisibility(View.GONE);
        // A timestamp in milliseconds names each file, for example 1700000000000.aac, so a new
        // recording never reuses the old path.
        localPath = getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".aac";
        audioUtil.starRecord(localPath, new AudioUtil.RecordCallBack() {
            @Override
            public void onSuccess() {
                tvDuration.setVisibility(View.VISIBLE);
                tvDuration.setText(getString(R.string.str_record_seconds, 0));
                tvStartRecord.setText(getResources().getString(R.string.voice_record_ing));
                ivStartRecord.setImageResource(R.mipmap.icon_yinyu_playing);
                waveView.start();
                // The counter starts only after the recorder reports success, so recordTime
                // measures real recording.
                startRecordTimer();
            }

            @Override
            public void onError() {
                ToastUtils.showToast("启动录音失败");
                status = STATUS_START_RECORD;
                localPath = null;
            }
        });

    }

    private void startPlayTimer() {
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        playTimer = new Timer();
        // Ticks every 100 ms, first after 100 ms. Progress is a percentage of the recorded length:
        // with recordTime 10 and playTime 5000, 5000*100/10000 gives 50.
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The count and progress update run on the UI thread, so the timer thread never
                // touches the views.
                VoiceRecordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playTime += 100;
                        circleProgressBar.setProgress(playTime * 100 / (recordTime * 1000));
                    }
                });
            }
        }, 100, 100);

    }

    private void startRecordTimer() {
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
            recordTimerTask = null;
        }
        recordTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks after the activity has gone are ignored; the counter rises on the timer
                // thread, while the text and the 15-second check run on the UI thread.
                if (ActivityUtils.isActivityAlive(VoiceRecordActivity.this)) {
                    recordTime++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvDuration.setText(getString(R.string.str_record_seconds, recordTime));
                            // Ends recording automatically once 15 seconds are reached, for
                            // example on the fifteenth tick after start.
                            if (recordTime >= 15) {
                                completeRecord();
                            }
                        }
                    });
                }
            }
        };
        recordTimer = new Timer();
        // Reset before scheduling, so the first tick a second later shows 1.
        recordTime = 0;
        recordTimer.schedule(recordTimerTask, 1000, 1000);
    }

    /**
     * Stops the wave and the recorder, shows the replay, redo and commit controls, and stops the
     * second counter; recordTime keeps the final length used for progress and upload.
     */
    private void completeRecord() {
        status = STATUS_RECORDE_COMPLETE;
        waveView.stopImmediately();
        audioUtil.cancelRecord();
        tvStartRecord.setText(getResources().getString(R.string.voice_record_sound_audition));
        ivStartRecord.setImageResource(R.mipmap.icon_persondetails_suspenda);
        ivRefresh.setVisibility(View.VISIBLE);
        ivCommit.setVisibility(View.VISIBLE);
        tvDuration.setVisibility(View.GONE);
        recordTimer.cancel();
    }

    private void startPlay() {
        playTime = 0;
        setPlayView();
        // playTime was set to 0 just above, so progress starts from empty; on completion the state
        // returns to complete and the ring is hidden and cleared.
        audioUtil.play(getContext(), localPath, new AudioUtil.PlayCallBack() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                waveView.stopImmediately();
                status = STATUS_RECORDE_COMPLETE;
                playTimer.cancel();
                circleProgressBar.setVisibility(View.GONE);
                circleProgressBar.setProgress(0);
                tvStartRecord.setText(getResources().getString(R.string.voice_record_sound_audition));
                ivStartRecord.setImageResource(R.mipmap.icon_persondetails_suspenda);
            }

        });
    }

    private void continuePlay() {
        setPlayView();
        // setPlayView starts a fresh play timer that continues from the saved playTime, so the
        // ring resumes where the pause left it.
        audioUtil.resume();
    }

    private void setPlayView() {
        // Shared by start and resume: it sets the playing status and label, starts the wave, shows
        // the ring and restarts the play timer.
        status = STATUS_PLAY;
        tvStartRecord.setText(getResources().getString(R.string.voice_record_sound_pause));
        waveView.start();
        circleProgressBar.setVisibility(View.VISIBLE);
        startPlayTimer();
        ivStartRecord.setImageResource(R.mipmap.icon_yinyu_playing);
    }

    private void pausePlay() {
        status = STATUS_PAUSE;
        // Cancelling the timer keeps playTime, so resuming continues the progress count.
        playTimer.cancel();
        waveView.stopImmediately();
        audioUtil.pause();
        tvStartRecord.setText(getResources().getString(R.string.voice_record_sound_audition));
        ivStartRecord.setImageResource(R.mipmap.icon_persondetails_suspenda);

    }

    @OnClick(R.id.voice_commit_iv)
    public void commitRecord() {
        // The uploader is made on first commit and kept, so onDestroy can cancel its tasks.
        if (aliOssUtil == null) {
            aliOssUtil = new AliOssUtil();
        }
        if (localPath == null) {
            return;
        }
        showLoading();
        aliOssUtil.ossUpload(localPath, new Callback() {
                    @Override
                    public void onSuccess(Object request, Object result, String objectKey) {
                        hideLoading();
                        // The object key returned by the upload is turned into a full address
                        // before it is sent. Signature mode sends a map with the URL and duration
                        // in seconds; tag mode also sends the user type, default "2", and
                        // voiceInfoId.
                        serverUrl = AliOssUtil.appenAliOssHost(objectKey);
                        String userType = UserPreferenceUtil.getString("user_type", "2");
                        if (isRecordVoiceSignature) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("voiceSignature", serverUrl);
                            map.put("voiceSignatureDuration", String.valueOf(recordTime));
                            presenter.releaseVoiceSignature(map);
                        } else {
                            presenter.releaseVocie(recordTime, serverUrl, userType, voiceInfoId);
                        }

                    }

                    @Override
                    public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                        // A failed upload only hides the loading view and shows a toast; the
                        // recording and status stay, so the user can commit again.
                        hideLoading();
                        ToastUtils.showToast("提交失败！");
                    }
                }, 13, getContext());
    }

    @OnClick(R.id.voice_refresh_btn)
    public void reRecord() {
        // Deletes the current file and stops any playback, then resets the controls and the
        // status, so the next tap on the main button starts a new recording with a new file.
        File file = new File(localPath);
        if (file.exists()) {
            file.delete();
        }
        if (playTimer != null) {
            playTimer.cancel();
        }
        if (audioUtil.isPlay()) {
            audioUtil.stopPlay();
        }
        localPath = null;
        circleProgressBar.setVisibility(View.GONE);
        ivCommit.setVisibility(View.GONE);
        ivRefresh.setVisibility(View.GONE);
        tvStartRecord.setText("点击录制");
        ivStartRecord.setImageResource(R.mipmap.icon_yinyu_voice);
        tvDuration.setVisibility(View.GONE);
        status = STATUS_START_RECORD;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending uploads, stops the recorder and the player, cancels both timers, and
        // turns ring and vibration back on.
        super.onDestroy();
        if (aliOssUtil != null) {
            aliOssUtil.cancelAllTask();
        }
        audioUtil.cancelRecord();
        audioUtil.stopPlay();
        cancelTimer();
        MyApplication.getApplication().setRingAndShock(true);
    }

    private void cancelTimer() {
        // Each timer is cancelled and set to null, so a second call finds nothing to cancel.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the authentication screen reveals the recording controls;
        // any other result leaves the authentication panel showing.
        if ((data != null) && (resultCode == RESULT_OK) && (requestCode == CODE_TO_REAL_AUTH)) {
            recordLayout.setVisibility(View.VISIBLE);
            authenticateLayout.setVisibility(View.GONE);
        }
    }

}
