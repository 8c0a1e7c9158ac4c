/*
 * Binds custom chat messages into a list row: layoutViews stores the message and position, and
 * layoutVariableViews hides every sub-layout, then shows one chosen by the parsed message type
 * (text, system notice, gift, picture, video or audio), styled by whether the current user sent
 * it. The stored message and position are shared with the click handlers and with
 * addMessageContentView, which reruns the base layout with them. Picture and video taps post an
 * OnPictureClickEvent on the default EventBus. Audio taps probe the url on a background thread,
 * then play it and mark the adapter item read. initVariableViews must run before any binding,
 * since every view field it fills is dereferenced without a null check.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.config.ImStyleConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.OnPictureClickEvent;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.view.RoundImageView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import social.common.utils.GlideUtil;

/**
 * 自定义消息
 */
public class MessageCustomHolder extends MessageContentHolder implements ICustomMessageViewGroup {

    /**
     * The plain text bubble. The video and voice pairs below are alternative bubbles that
     * loadMsgText picks when the content carries their marker.
     */
    private TextView contentTv;
    private RelativeLayout textLayout;

    private TextView contentVideoTv;
    private RelativeLayout videoTextLayout;

    private TextView contentVoiceTv;
    private RelativeLayout voiceTextLayout;

    private RelativeLayout giftLayout;
    private TextView giftTv;
    private ImageView giftImgIv;

    /**
     * Album views are shared by picture and video messages. Only video turns on playIv and
     * playTime.
     */
    private RelativeLayout albumLayout;
    private RoundImageView pictureIv;
    private ImageView playIv;
    private ImageView leftVideoIv;
    private ImageView rightVideoIv;
    private ImageView leftVoiceIv;
    private ImageView rightVoiceIv;
    private TextView playTime;

    private RelativeLayout videoCallLayout;

    /**
     * Audio bubble whose play icon and duration swap sides depending on the sender.
     */
    private RelativeLayout audioLayout;
    ImageView audioPlayIv;
    private TextView audioDurationTv;


    /**
     * Message and position from the most recent layoutViews call. They are read later by click
     * handlers and by addMessageContentView.
     */
    MessageInfo mMessageInfo;
    int mPosition;

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_custom;
    }

    @Override
    public void initVariableViews() {
        textLayout = rootView.findViewById(R.id.text_layout);
        contentTv = rootView.findViewById(R.id.text_tv);

        videoTextLayout = rootView.findViewById(R.id.text_layout_video);
        contentVideoTv = rootView.findViewById(R.id.video_text_tv);
        leftVideoIv = rootView.findViewById(R.id.iv_video_left);
        rightVideoIv = rootView.findViewById(R.id.iv_video_right);

        voiceTextLayout = rootView.findViewById(R.id.text_layout_voice);
        contentVoiceTv = rootView.findViewById(R.id.voice_text_tv);
        leftVoiceIv = rootView.findViewById(R.id.iv_voice_left);
        rightVoiceIv = rootView.findViewById(R.id.iv_voice_right);

        giftLayout = rootView.findViewById(R.id.gift_layout);
        giftTv = rootView.findViewById(R.id.gift_tv);
        giftImgIv = rootView.findViewById(R.id.gift_iv);

        albumLayout = rootView.findViewById(R.id.album_layout);
        pictureIv = rootView.findViewById(R.id.picture_iv);
        playIv = rootView.findViewById(R.id.play_iv);
        playTime = rootView.findViewById(R.id.tv_video_time);

        videoCallLayout = rootView.findViewById(R.id.video_call_layout);

        audioLayout = rootView.findViewById(R.id.audio_layout);
        audioPlayIv = rootView.findViewById(R.id.audio_play_iv);
        audioDurationTv = rootView.findViewById(R.id.audio_duration_tv);

    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Stored before the base layout runs, so any code it reaches that reads these fields sees
        // the message being bound now.
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgStatusLinear.setVisibility(View.VISIBLE);

        // Each branch's layout is hidden first because holders are reused. A row that last showed
        // a gift must not keep it visible when it is rebound to text.
        textLayout.setVisibility(View.GONE);
        videoTextLayout.setVisibility(View.GONE);
        voiceTextLayout.setVisibility(View.GONE);
        giftLayout.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
        videoCallLayout.setVisibility(View.GONE);
        rlSystemMsgUserIcon.setVisibility(View.GONE);
        audioLayout.setVisibility(View.GONE);

        // For a received message whose sender id equals the literal "10001", the left avatar gets
        // the bundled drawable and an empty url list.
        if (msg.getFromUser().equals("10001")  && !msg.isSelf()){
            leftUserIcon.setDefaultImageResId(R.drawable.ic_message_kf);
            ArrayList<Object> test = new ArrayList<>();
            leftUserIcon.setIconUrls(test);
            leftUserIcon.setVisibility(View.VISIBLE);
        }

        // A null bean or null data ends binding here, leaving every sub-layout hidden and only the
        // status area visible.
        CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(msg);

        if (bean == null || bean.data == null) {
            return;
        }

        CustomMessageBean.DataBean data = bean.data;

        // An msgType matching none of the cases also leaves every sub-layout hidden.
        switch (data.msgType) {

            case "word": {
                loadMsgText(data);
                break;
            }
            case "system": {
                loadMsgSystem(data.content);
                break;
            }
            case "gift": {
                loadMsgGif(data.gift);
                break;
            }
            case "picture": {
                // Reads data.picture.url directly, so a picture message needs a non-null picture
                // object.
                loadMsgImage(data.picture.url);
                break;
            }
            case "video": {
                loadMsgVideo(data.video);
                break;
            }
            case "audio": {
                loadMsgAudio(data.audio);
                break;
            }

        }
    }

    /**
     * Hides every direct child of rootView, which must be a RelativeLayout or the cast throws
     * ClassCastException.
     */
    private void hideAll() {
        LogUtils.e("-------------test");
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void addMessageItemView(View contentView) {
        LogUtils.e("-------------test");
        // The view is removed before it is added so that passing the same view again does not add
        // it to this root twice.
        hideAll();
        if (contentView != null) {
            ((RelativeLayout) rootView).removeView(contentView);
            ((RelativeLayout) rootView).addView(contentView);

        }

    }

    @Override
    public void addMessageContentView(View contentView) {
        LogUtils.e("-------------test");
        hideAll();
        // This calls the base layoutViews directly, bypassing this class's override, so the stored
        // fields stay as they are. contentView then becomes the only visible child of
        // msgContentFrame.
        super.layoutViews(mMessageInfo, mPosition);
        if (contentView != null) {
            for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
                msgContentFrame.getChildAt(i).setVisibility(View.GONE);
            }
            msgContentFrame.removeView(contentView);
            msgContentFrame.addView(contentView);

        }
    }

    public static int dp2px(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density and rounds half up. For example, 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, which becomes 28 px.
        return (int) (dp * scale + 0.5f);
    }

    private void loadMsgText(CustomMessageBean.DataBean data) {
        RelativeLayout layoutView = textLayout;
        TextView textView = contentTv;
        String content = data.content;

        // Content with the video or voice marker switches to that bubble and shows only the text
        // between the last '-' and the final character. For example, "[tag-abc]" gives
        // lastIndexOf('-') = 4 and substring(5, 8) = "abc". A dash inside the payload would shift
        // the cut.
        if (data.content.contains("[视频-")) {
            layoutView = videoTextLayout;
            textView = contentVideoTv;
            content = data.content.substring(data.content.lastIndexOf('-') + 1, data.content.length() - 1);
            isReadText.setVisibility(View.GONE);

            // The side icon appears on the sender's side: the right icon for own messages, the
            // left one otherwise. The same holds for the voice case below.
            if (mMessageInfo.isSelf()) {
                leftVideoIv.setVisibility(View.GONE);
                rightVideoIv.setVisibility(View.VISIBLE);
            } else {
                leftVideoIv.setVisibility(View.VISIBLE);
                rightVideoIv.setVisibility(View.GONE);
            }
        } else if (data.content.contains("[语音-")) {
            layoutView = voiceTextLayout;
            textView = contentVoiceTv;
            content = data.content.substring(data.content.lastIndexOf('-') + 1, data.content.length() - 1);
            isReadText.setVisibility(View.GONE);

            if (mMessageInfo.isSelf()) {
                leftVoiceIv.setVisibility(View.GONE);
                rightVoiceIv.setVisibility(View.VISIBLE);
            } else {
                leftVoiceIv.setVisibility(View.VISIBLE);
                rightVoiceIv.setVisibility(View.GONE);
            }

        } else {
            // Own plain text containing the call phrase hides the read indicator, as the video and
            // voice summaries do.
            if (mMessageInfo.isSelf()) {
                if (data.content.contains("视频通话 ")) {
                    isReadText.setVisibility(View.GONE);
                }
            }
        }

        // A colour comes from ImStyleConfig only when the string is non-empty. Color.parseColor
        // throws IllegalArgumentException on a malformed value.
        if (mMessageInfo.isSelf()) {
            layoutView.setBackgroundResource(R.drawable.chat_myself_bg);
            if (!TextUtils.isEmpty(ImStyleConfig.font_message_self)) {
                textView.setTextColor(Color.parseColor(ImStyleConfig.font_message_self));
            }
        } else {
            layoutView.setBackgroundResource(R.drawable.chat_others_bg);
            if (!TextUtils.isEmpty(ImStyleConfig.font_message_other)) {
                textView.setTextColor(Color.parseColor(ImStyleConfig.font_message_other));
            }
        }

        layoutView.setVisibility(View.VISIBLE);
        // content is the stripped payload for tagged messages and the full content otherwise.
        FaceManager.handlerEmojiText(textView, content, false);

        // rlSystemMsgUserIcon was hidden during binding, so only messages whose sender memberId is
        // "10000" show it.
        if ("10000".equals(data.fromUser.memberId)) {
            rlSystemMsgUserIcon.setVisibility(View.VISIBLE);
        }
    }

    private void loadMsgSystem(String text) {
        // Reuses the plain text bubble but hides both avatars, swaps the frame background and uses
        // a fixed text colour.
        textLayout.setVisibility(View.VISIBLE);
        leftUserIcon.setVisibility(View.GONE);
        rightUserIcon.setVisibility(View.GONE);
        msgContentFrame.setBackgroundResource(R.drawable.system_message_bg);
        contentTv.setTextColor(Color.parseColor("#272727"));
        FaceManager.handlerEmojiText(contentTv, text, false);
    }

    private void loadMsgGif(CustomMessageBean.DataBean.GiftBean data) {
        giftLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams giftTvParams = (RelativeLayout.LayoutParams) giftTv.getLayoutParams();
        RelativeLayout.LayoutParams giftIvParams = (RelativeLayout.LayoutParams) giftImgIv.getLayoutParams();
        // END_OF is cleared on both views first because reused rows keep the rules from their
        // previous binding. Leaving both in place could make each view depend on the other.
        giftTvParams.removeRule(RelativeLayout.END_OF);
        giftIvParams.removeRule(RelativeLayout.END_OF);
        int layoutId;
        // Own gifts use more padding on the right (15dp) and place the text after the image.
        // Received gifts use more padding on the left.
        if (mMessageInfo.isSelf()) {
            giftLayout.setPadding(dp2px(10), dp2px(5), dp2px(15), dp2px(5));
            giftLayout.setBackgroundResource(R.drawable.chat_myself_bg);
            if (!TextUtils.isEmpty(ImStyleConfig.font_messageGift_self)) {
                giftTv.setTextColor(Color.parseColor(ImStyleConfig.font_messageGift_self));
            }
            layoutId = giftImgIv.getId();
        } else {
            giftLayout.setPadding(dp2px(15), dp2px(5), dp2px(10), dp2px(5));
            giftLayout.setBackgroundResource(R.drawable.chat_others_bg);
            if (!TextUtils.isEmpty(ImStyleConfig.font_messageGift_other)) {
                giftTv.setTextColor(Color.parseColor(ImStyleConfig.font_messageGift_other));
            }
            // For received gifts, giftTvParams is pointed at the image's params, so the lines
            // below put the image after the text. The 5dp margin always lands on whichever view
            // comes second.
            giftTvParams = giftIvParams;
            layoutId = giftTv.getId();
        }

        giftTvParams.addRule(RelativeLayout.END_OF, layoutId);
        giftTvParams.setMargins(dp2px(5), 0, 0, 0);

        GlideUtil.display(giftImgIv, data.imagePath);

        // The text is the gift_send_message resource formatted with the count, then the name.
        giftTv.setText(giftTv.getContext().getString(R.string.gift_send_message, data.number, data.name));
    }

    private void loadMsgImage(String data) {
        String url = data;
        albumLayout.setVisibility(View.VISIBLE);
        playIv.setVisibility(View.GONE);
        playTime.setVisibility(View.GONE);
        // Sets the picture to 100x130dp before loading, so displayWithSize below reads those pixel
        // sizes as the requested size.
        setLayoutParams(pictureIv.getLayoutParams());
        // The url is captured at bind time. mPosition is a field, so it is read when the tap
        // happens.
        albumLayout.setOnClickListener(view -> {
            OnPictureClickEvent event = new OnPictureClickEvent(url, mPosition, 0);
            EventBus.getDefault().post(event);
        });

        // A url ending in "txt" goes through ImageUtil.displayWithEncryptBitmap. All other urls
        // are loaded sized, with icon_pic_empty as the fallback drawable.
        if (url.endsWith("txt")) {
            ImageUtil.displayWithEncryptBitmap(pictureIv, url);
        } else {
            GlideUtil.displayWithSize(pictureIv, url, pictureIv.getLayoutParams().width, pictureIv.getLayoutParams().height, R.drawable.icon_pic_empty);
        }
    }

    private void loadMsgVideo(CustomMessageBean.DataBean.VideoBean data) {
        // Both the picture and its album container are set to 100x130dp, unlike the picture path,
        // which sizes only the picture.
        setLayoutParams(pictureIv.getLayoutParams());
        setLayoutParams(albumLayout.getLayoutParams());
        albumLayout.setVisibility(View.VISIBLE);
        playIv.setVisibility(View.VISIBLE);
        playTime.setVisibility(View.VISIBLE);

        // The duration is truncated to int before DateTimeUtil.format renders it.
        String timeText = DateTimeUtil.format((int) data.duration);
        playTime.setText(timeText);

        GlideUtil.loadWithSize(data.coverUrl, pictureIv.getLayoutParams().width, pictureIv.getLayoutParams().height)
                .error(R.drawable.chat_im_novideo)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        playIv.setVisibility(View.GONE);
                        playTime.setVisibility(View.GONE);
                        albumLayout.setOnClickListener(null);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Because returning true skips Glide's own update of the target, the
                        // drawable is set here by hand.
                        pictureIv.setImageDrawable(resource);
                        return true; // 毋须继续往下分发
                    }
                })
                .into(pictureIv);
        // Type 1 marks the event as a video, as opposed to 0 for a picture. It carries both the
        // video url and the cover url.
        albumLayout.setOnClickListener(view -> {
            OnPictureClickEvent event = new OnPictureClickEvent(data.videoUrl, mPosition, 1);
            event.setCoverUrl(data.coverUrl);
            EventBus.getDefault().post(event);
        });
    }

    private void loadMsgAudio(CustomMessageBean.DataBean.AudioBean data) {
        audioLayout.setVisibility(View.VISIBLE);
        // The duration is printed as an integer followed by a double-prime sign. For example, 7
        // gives "7″".
        audioDurationTv.setText(String.format("%d″", data.duration));
        RelativeLayout.LayoutParams audioPlayIvParams = (RelativeLayout.LayoutParams) audioPlayIv.getLayoutParams();
        RelativeLayout.LayoutParams audioDurationTvParams = (RelativeLayout.LayoutParams) audioDurationTv.getLayoutParams();
        // Old END_OF rules are cleared for the same reuse reason as in the gift path, before each
        // side re-adds exactly one rule.
        audioPlayIvParams.removeRule(RelativeLayout.END_OF);
        audioDurationTvParams.removeRule(RelativeLayout.END_OF);

        // Own audio shows the duration first with the icon after it, and never shows the unread
        // marker. Received audio shows the icon first with the duration after it.
        if (mMessageInfo.isSelf()) {
            audioPlayIv.setImageResource(R.drawable.voice_msg_playing_3_right);
            audioLayout.setPadding(dp2px(12), dp2px(10), dp2px(15), dp2px(10));
            audioLayout.setBackgroundResource(R.drawable.chat_myself_bg);
            audioDurationTv.setTextColor(Color.parseColor("#FFFFFF"));
            audioPlayIvParams.addRule(RelativeLayout.END_OF, audioDurationTv.getId());
            audioPlayIvParams.setMargins(dp2px(10), 0, 0, 0);
            unreadAudioText.setVisibility(View.GONE);
        } else {
            audioPlayIv.setImageResource(R.drawable.voice_msg_playing_3);
            audioLayout.setPadding(dp2px(15), dp2px(10), dp2px(10), dp2px(10));
            audioLayout.setBackgroundResource(R.drawable.chat_others_bg);
            audioDurationTv.setTextColor(Color.parseColor("#999999"));
            audioDurationTvParams.addRule(RelativeLayout.END_OF, audioPlayIv.getId());
            audioDurationTvParams.setMargins(dp2px(12), 0, 0, 0);

            if (mMessageInfo.isRead()) {
                unreadAudioText.setVisibility(View.VISIBLE);
            }
            // For received audio, a custom int of 0 shows the unread marker and any other value
            // hides it. onSuccess sets that value to 1 after playback starts.
            if (mMessageInfo.getTIMMessage().getCustomInt() == 0) {
                unreadAudioText.setVisibility(View.VISIBLE);
            } else {
                unreadAudioText.setVisibility(View.GONE);
            }
        }

        audioLayout.setOnClickListener(view -> {
            // A tap while anything is playing only stops playback, so one tap never both stops and
            // starts audio.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
                return;
            }
            if (TextUtils.isEmpty(data.url)) {
                ToastUtil.toastLongMessage("语音文件还未下载完成");
                return;
            }

            // The response code is fetched off the main thread, and onSuccess then runs on the
            // main thread and starts playback when the code is OK. If doInBackground throws, for
            // example on a malformed url, onSuccess is not called and nothing plays.
            final MessageInfo info = mMessageInfo;
            // Snapshot taken at tap time, so onSuccess updates the message and adapter item that
            // were tapped, even if this holder is rebound during the request.
            final int position = mPosition;
            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    URL url = new URL(data.url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    try {
                        int resCode = conn.getResponseCode();
                        // A null result signals HTTP 200. Any other code returns the url, which
                        // onSuccess treats as a reason to skip playback.
                        if (resCode == HttpURLConnection.HTTP_OK) {
                            return null;
                        }
                        return data.url;
                    } finally {
                        // The connection is released on every path, including when getResponseCode
                        // throws.
                        conn.disconnect();
                    }
                }

                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        return;
                    }
                    if (info.isSelf()) {
                        audioPlayIv.setImageResource(R.drawable.play_voice_message_right);
                    } else {
                        // Marking the received message's custom int as 1 is what later hides its
                        // unread marker when the row is bound again.
                        info.getTIMMessage().setCustomInt(1);

                        audioPlayIv.setImageResource(R.drawable.play_voice_message);
                    }
                    // The cast assumes both play_voice_message drawables are AnimationDrawable
                    // resources. Otherwise it throws ClassCastException.
                    final AnimationDrawable animation = (AnimationDrawable) audioPlayIv.getDrawable();
                    animation.start();

                    //语音已读
                    mAdapter.getItem(position).setRead(false);
                    // The adapter item is updated and refreshed in place at the captured position,
                    // so the read state survives a rebind.
                    mAdapter.getItem(position).setCustomInt(1);
                    mAdapter.notifyDataSourceChanged(MessageListAdapter.DATA_CHANGE_TYPE_UPDATE, position);
                    unreadAudioText.setVisibility(View.GONE);

                    // The completion callback posts to audioPlayIv so the animation stops and the
                    // idle icon returns on the main thread. That icon is chosen by mMessageInfo at
                    // the time the callback runs.
                    AudioPlayer.getInstance().startPlay(data.url, player ->
                            //语音结束播放回调
                            audioPlayIv.post(() -> {
                                animation.stop();
                                if (mMessageInfo.isSelf()) {
                                    audioPlayIv.setImageResource(R.drawable.voice_msg_playing_3_right);
                                } else {
                                    audioPlayIv.setImageResource(R.drawable.voice_msg_playing_3);
                                }
                            })
                    );
                }
            });
        });
    }


    /**
     * Mutates the given params in place to 100x130dp. At density 2, for example, that is 200x260
     * px.
     */
    private void setLayoutParams(ViewGroup.LayoutParams params) {
        params.width = dp2px(100);
        params.height = dp2px(130);
    }
}
