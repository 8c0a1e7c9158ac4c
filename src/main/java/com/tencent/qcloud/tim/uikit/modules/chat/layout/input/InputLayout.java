/*
 * Builds the chat input bar from the chat_kit_input_layout resource and sends its input outward:
 * typed text becomes a custom message passed to the MessageHandler, and a held microphone press
 * records an m4a file passed to the MessageSendListener. The text path needs setCustomMessageBean
 * and setMessageHandler first, or sending does nothing; the voice path needs
 * setMessageSendListener, or every recording is deleted. Recording state lives in mRecorder,
 * mRecordFile, mRecordStart and mRecordCancel, shared by the touch listener, startRecord,
 * stopRecord and onDetachedFromWindow. The topic panel is looked up by id in the root view each
 * time, so it belongs to the hosting screen rather than this layout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.config.ImStyleConfig;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.view.RecordWaveView;

import java.io.File;

/**
 * The chat input bar: a text box with a send button, and a row of tools: hold the microphone to
 * record a voice message, pictures, topics (the topic_layout panel of the screen) and video
 * call. Text goes out as a "word" custom message built from the bean of setCustomMessageBean.
 */
public class InputLayout extends LinearLayout {

    /**
     * Sliding a finger this far above the microphone cancels the recording.
     */
    private static final int CANCEL_DISTANCE_DP = 60;

    public EditText mTextInput;
    public ImageView mSendAudioButton;
    public ImageView ivPictureSend;
    /**
     * Hidden until the screen has topics to offer.
     */
    public ImageView ivTopic;
    /**
     * Shown over the video call button by setSvgaView.
     */
    public SVGAImageView videCallSVGA;

    private final ImageView mVideoChatButton;
    private final View mRecordLayout;
    private final RecordWaveView mRecordWave;
    private final TextView mRecordTip;
    private MessageHandler mMessageHandler;
    private MessageSendListener mMessageSendListener;
    /**
     * Held by reference and changed in place by sendText, so the caller's bean also sees each
     * text's type, content and time.
     */
    private CustomMessageBean mCustomMessageBean;
    /**
     * Non-null exactly while a recording runs; startRecord and stopRecord both test it so that
     * calls out of order are ignored.
     */
    private MediaRecorder mRecorder;
    private File mRecordFile;
    private long mRecordStart;
    /**
     * Set by finger movement during a recording; reset to false at each successful start so that
     * an earlier cancel does not drop the next clip.
     */
    private boolean mRecordCancel;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The ids looked up below must all be present in this resource.
        inflate(context, R.layout.chat_kit_input_layout, this);
        mTextInput = findViewById(R.id.chat_kit_text_input);
        TextView sendButton = findViewById(R.id.chat_kit_send_btn);
        mSendAudioButton = findViewById(R.id.chat_kit_audio_btn);
        ivPictureSend = findViewById(R.id.chat_kit_picture_btn);
        ivTopic = findViewById(R.id.chat_kit_topic_btn);
        mVideoChatButton = findViewById(R.id.chat_kit_video_btn);
        videCallSVGA = findViewById(R.id.chat_kit_video_svga);
        mRecordLayout = findViewById(R.id.chat_kit_record_layout);
        mRecordWave = findViewById(R.id.chat_kit_record_wave);
        mRecordTip = findViewById(R.id.chat_kit_record_tip);
        applyStyle(sendButton);

        sendButton.setOnClickListener(v -> sendText());
        // Focusing the text box hides the topic panel; the click listener below covers taps on a
        // box that already has focus, which raise no focus change.
        mTextInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showTopicPanel(false);
            }
        });
        mTextInput.setOnClickListener(v -> showTopicPanel(false));
        ivTopic.setOnClickListener(v -> {
            View panel = topicPanel();
            // Toggles: the panel is shown only if it exists and is hidden, otherwise it is hidden.
            boolean show = panel != null && panel.getVisibility() != VISIBLE;
            if (show) {
                KeyboardUtils.hideSoftInput(mTextInput);
            }
            showTopicPanel(show);
        });
        // Returns false so that the screen's own click listener still runs.
        mSendAudioButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecord();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getY is relative to this button, so it turns negative above the button's top
                    // edge; a finger more than 60 dp above the button marks the clip cancelled,
                    // and sliding back lower clears the mark, since it is recomputed on each move.
                    mRecordCancel = event.getY() < -ScreenUtil.dp2px(getContext(), CANCEL_DISTANCE_DP);
                    mRecordTip.setText(mRecordCancel ? R.string.chat_kit_record_cancel : R.string.chat_kit_record_tip);
                    break;
                case MotionEvent.ACTION_UP:
                    // Sends only if the last move left the finger within the cancel distance.
                    stopRecord(!mRecordCancel);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stopRecord(false);
                    break;
                default:
                    break;
            }
            return false;
        });
        SoftKeyBoardUtil.watchSoftKeyBoardHeight(this);
    }

    /**
     * The topic panel starts hidden.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showTopicPanel(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recording still running when the view leaves the window is stopped and its file
        // deleted, which releases the microphone.
        stopRecord(false);
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public ImageView getVideoChatImagView() {
        return mVideoChatButton;
    }

    /**
     * The animated video call button takes the place of the plain one. The animation stand-in
     * plays nothing, so assetName (an animation in the app's assets) is not loaded.
     */
    public void setSvgaView(String assetName) {
        videCallSVGA.setVisibility(VISIBLE);
    }

    /**
     * The sender and receiver of text messages; each text overwrites its type, content and time.
     */
    public void setCustomMessageBean(CustomMessageBean customMessageBean) {
        mCustomMessageBean = customMessageBean;
    }

    public MessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setMessageSendListener(MessageSendListener listener) {
        mMessageSendListener = listener;
    }

    private void sendText() {
        String text = mTextInput.getText().toString().trim();
        // Whitespace-only text counts as empty after trim; text typed before the handler and the
        // bean are set stays in the box.
        if (TextUtils.isEmpty(text) || mMessageHandler == null || mCustomMessageBean == null) {
            return;
        }
        mCustomMessageBean.data.msgType = CustomMessageBean.TYPE_TEXT;
        mCustomMessageBean.data.content = text;
        // data.time takes this device's clock, in milliseconds, at the moment of sending.
        mCustomMessageBean.data.time = System.currentTimeMillis();
        // Serialises the whole bean, sender and receiver included, after the three fields above
        // have been updated.
        String json = GsonUtils.toJson(mCustomMessageBean, CustomMessageBean.class);
        // Needs data.fromUser to be set, since its nickname is read here; the box is cleared only
        // after the handler returns.
        mMessageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(json, mCustomMessageBean.data.fromUser.nickname, text));
        mTextInput.setText("");
    }

    private View topicPanel() {
        // Searches from the root view, so the panel is found anywhere in the window; the result is
        // null when the screen has none, and both callers check for that.
        return getRootView().findViewById(R.id.topic_layout);
    }

    private void showTopicPanel(boolean show) {
        View panel = topicPanel();
        if (panel != null) {
            panel.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void startRecord() {
        // A second press while recording is ignored, so only one recorder exists at a time.
        if (mRecorder != null) {
            return;
        }
        mRecordFile = new File(getContext().getCacheDir(), "chat_kit_record_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mRecordFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any failure the recorder is released and mRecorder stays null, so the matching
            // stopRecord returns at once.
            recorder.release();
            ToastUtil.toastLongMessage(getContext().getString(R.string.chat_kit_record_failed));
            return;
        }
        mRecorder = recorder;
        mRecordStart = SystemClock.elapsedRealtime();
        mRecordCancel = false;
        mRecordTip.setText(R.string.chat_kit_record_tip);
        mRecordLayout.setVisibility(VISIBLE);
        mRecordWave.start();
    }

    /**
     * Ends a recording; when send is true and it lasted a second or more, hands it to the
     * MessageSendListener with its length in whole seconds (rounded).
     */
    private void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - mRecordStart;
        try {
            // MediaRecorder.stop throws when no audio data has arrived yet, as after a very brief
            // press; such a clip is dropped.
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        mRecordWave.stopImmediately();
        mRecordLayout.setVisibility(GONE);
        // Example: a 700 ms hold that would have been sent is toasted as too short and discarded;
        // a cancelled short clip gets no toast, because send is already false.
        if (send && millis < 1000) {
            ToastUtil.toastLongMessage(getContext().getString(R.string.chat_kit_record_short));
            send = false;
        }
        if (!send || mMessageSendListener == null) {
            // Discarded clips lose their file here; the file of a sent clip is left for the
            // listener.
            mRecordFile.delete();
            return;
        }
        // Adding 500 before dividing rounds to the nearest second: 1499 ms gives 1 and 1500 ms
        // gives 2.
        mMessageSendListener.onAudioMessageSend(mRecordFile.getPath(), (int) ((millis + 500) / 1000));
    }

    /**
     * Each colour applies only when its ImStyleConfig string is non-empty, otherwise the layout's
     * own styling stays; Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse.
     */
    private void applyStyle(TextView sendButton) {
        if (!TextUtils.isEmpty(ImStyleConfig.background_input)) {
            setBackgroundColor(Color.parseColor(ImStyleConfig.background_input));
        }
        if (!TextUtils.isEmpty(ImStyleConfig.background_input_input)) {
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(ScreenUtil.dp2px(getContext(), 18));
            box.setColor(Color.parseColor(ImStyleConfig.background_input_input));
            mTextInput.setBackground(box);
        }
        if (!TextUtils.isEmpty(ImStyleConfig.font_input_text)) {
            mTextInput.setTextColor(Color.parseColor(ImStyleConfig.font_input_text));
        }
        if (!TextUtils.isEmpty(ImStyleConfig.font_input_hidi)) {
            mTextInput.setHintTextColor(Color.parseColor(ImStyleConfig.font_input_hidi));
        }
        if (!TextUtils.isEmpty(ImStyleConfig.background_button_send)) {
            GradientDrawable button = new GradientDrawable();
            button.setCornerRadius(ScreenUtil.dp2px(getContext(), 18));
            button.setColor(Color.parseColor(ImStyleConfig.background_button_send));
            sendButton.setBackground(button);
        }
        if (!TextUtils.isEmpty(ImStyleConfig.font_button_send)) {
            sendButton.setTextColor(Color.parseColor(ImStyleConfig.font_button_send));
        }
        if (!TextUtils.isEmpty(ImStyleConfig.font_hold_to_talk)) {
            mRecordTip.setTextColor(Color.parseColor(ImStyleConfig.font_hold_to_talk));
        }
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface MessageSendListener {
        /**
         * A finished voice recording: its file and length in seconds.
         */
        void onAudioMessageSend(String audioPath, int duration);
    }
}
