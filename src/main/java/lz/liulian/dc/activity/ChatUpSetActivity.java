/*
 * Lets the user manage greeting material: text greetings, up to three photos, up to three short
 * videos and one voice clip. initData asks the presenter for the saved items, and getAccost sorts
 * them by type into three lists and the audio field, adds the add tiles, then refreshes the
 * adapters and the voice panel. New photos, videos and recordings are uploaded to Alibaba OSS
 * first, and only the returned URLs go to presenter.saveAccost; saveSuccess then queries again, so
 * every change shows up by rebuilding the lists. Deletions pass through a confirm dialog to
 * presenter.deleteAccost. The voice panel is a small state machine kept in status and driven by
 * taps, the record timer and playback callbacks.
 */
package lz.liulian.dc.activity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.AccostBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlavel.dynamic.ui.VideoPlayActivity;
import com.fenlavel.dynamic.view.AlertDialog;
import com.luck.picture.tool.PictureSelector;
import com.luck.picture.tool.config.PictureMimeType;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;
import com.luck.picture.tool.tools.PictureFileUtils;
import com.util.AudioUtil;
import com.util.ConfigPreferenceUtil;
import com.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.GreetWordAdapter;
import lz.liulian.dc.adapter.PhotoGreetAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ChatUpSetContract;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.ChatUpSetPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.GlideEngine;
import lz.liulian.dc.util.PathUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.view.AudioTestDialog;
import lz.liulian.dc.view.ChatUpSetDialog;
import lz.liulian.dc.view.PhotoShowDialog;
import lz.liulian.dc.view.SalutationDialog;

import pl.droidsonroids.gif.GifImageView;

public class ChatUpSetActivity extends BaseMVPActivity<ChatUpSetPresenter> implements ChatUpSetContract.View{

    private GreetWordAdapter greetWordAdapter;
    /**
     * The photo and video grids use the same adapter class. In each grid, row 0 is an add tile
     * rather than a saved item.
     */
    private PhotoGreetAdapter photoGreetAdapter;
    private PhotoGreetAdapter videoGreetAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private AliOssUtil ossUtils;
    @BindView(R.id.data_voice_layout)
    LinearLayout dataVoice;
    @BindView(R.id.voice_signature_play_btn)
    ImageView voice_signature_play;
    @BindView(R.id.voice_signature_duration_tv)
    TextView voiceSignatureDuration;
    @BindView(R.id.gifImageView1)
    GifImageView gifImageView1;
    @BindView(R.id.gifImageView2)
    GifImageView gifImageView2;
    @BindView(R.id.voice_recording)
    TextView voice_recording;
    @BindView(R.id.under_review)
    TextView under_review;
    @BindView(R.id.rerecord)
    TextView rerecord;
    @BindView(R.id.voiceTime)
    TextView voiceTime;
    /**
     * Voice panel states stored in status. voiceLayout chooses its action from this value, and
     * startRecord, completeRecord, errorRecord, the play methods and setVoice move between the
     * states.
     */
    private final int STATUS_START_RECORD = 0;//初始状态
    private final int STATUS_RECORDING = 1;//开始录音中
    private final int STATUS_RECORDE_COMPLETE = 2;//录音结束
    private final int STATUS_PLAY = 3;//开始播放中
    private final int STATUS_PAUSE = 4;//播放暂停
    private int status;
    /**
     * The clip to play or upload. It is a new cache file while recording, the saved clip's content
     * after setVoice, or null when no clip exists.
     */
    private String localPath;
    private AudioUtil audioUtil;
    /**
     * The saved audio item, or null when the last query returned none. rerecord deletes by its id.
     */
    private AccostBean accostBean;
    /**
     * File path of the chosen video. It is set before the thumbnail upload and read again in that
     * upload's success callback.
     */
    private String videoLocalPath;

    /**
     * Backing lists for the three adapters. getAccost clears and refills them on each query, so
     * adapter positions index straight into them, add rows included.
     */
    private ArrayList<AccostBean> word_list = new ArrayList();
    private ArrayList<AccostBean> video_list = new ArrayList();
    private ArrayList<AccostBean> picture_list = new ArrayList();

    @Override
    protected ChatUpSetPresenter createPresenter() {
        return new ChatUpSetPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat_up_set;
    }

    @Override
    protected void initView() {
        ossUtils = new AliOssUtil();
        audioUtil = new AudioUtil();
        greetWordAdapter = new GreetWordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(greetWordAdapter);
        greetWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                greetWord(position);
            }
        });

        // Tapping a greeting row's delete view asks to delete the item with that row's id.
        greetWordAdapter.addChildClickViewIds(R.id.delect);
        greetWordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deleteFile(word_list.get(position).getId());
            }
        });

        photoGreetAdapter = new PhotoGreetAdapter();
        rvPhoto.setLayoutManager(new GridLayoutManager(this,4));
        rvPhoto.setAdapter(photoGreetAdapter);
        photoGreetAdapter.addChildClickViewIds(R.id.delete_iv);
        photoGreetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Row 0 is the add tile that getAccost inserts, so a size of 4 means three real
                // photos are already there and no more can be added.
                if (position==0){
                    if (photoGreetAdapter.getData().size()==4){
                        ToastUtils.showToast("上传本人真人照片，最多3张");
                    }else {
                        addPhoto(false);
                    }
                }else {
                    // Skips the add tile at index 0 so the dialog gets only real photo URLs.
                    // Tapping position 2, for example, opens index 1 of urls, which is the second
                    // photo.
                    List<String> urls = new ArrayList<>();
                    for (int i=1;i<picture_list.size();i++){
                        urls.add(picture_list.get(i).getContent());
                    }

                    new PhotoShowDialog(getContext(),urls,position-1).show();
                }
            }
        });

        photoGreetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deleteFile(picture_list.get(position).getId());
            }
        });

        videoGreetAdapter = new PhotoGreetAdapter();
        rvVideo.setLayoutManager(new GridLayoutManager(this,4));
        rvVideo.setAdapter(videoGreetAdapter);
        videoGreetAdapter.addChildClickViewIds(R.id.delete_iv);
        videoGreetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position==0){
                    if (videoGreetAdapter.getData().size()==4){
                        ToastUtils.showToast("上传本人相关视频，最多3个");
                    }else {
                        addPhoto(true);
                    }
                }else {
                    // Positions above 0 map straight into video_list, whose index 0 is the shared
                    // add tile.
                    VideoPlayActivity.setVideo(getContext(),video_list.get(position).getVideoPath());
                }
            }
        });
        videoGreetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deleteFile(video_list.get(position).getId());
            }
        });

        // The intro dialog is shown unless the preference has been stored as false. When the key
        // is absent it defaults to true.
        if (ConfigPreferenceUtil.getInstance(getContext()).getBoolean("isShowchatupset",true))
            new ChatUpSetDialog(getContext()).show();
    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back through getAccost, which fills every list and the voice panel.
        presenter.queryAccost();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker's cache, then stops any take in progress, a playing or paused take,
        // the record timer and pending OSS uploads.
        PictureFileUtils.deleteAllCacheDirFile(this);
        audioUtil.cancelRecord();
        audioUtil.stopPlay();
        cancelTimer();
        if (ossUtils != null) ossUtils.cancelAllTask();//取消oss的上传任务
    }

    /**
     * Button labels are the reverse of their roles. The positive button is labelled cancel and
     * does nothing, while the negative button is labelled confirm and calls presenter.deleteAccost
     * with the id.
     */
    private void deleteFile(int id){
        new AlertDialog(getActivity()).init()
                .setTitle("温馨提示")
                .setMsg("确定删除该文件？")
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteAccost(id);
                    }
                }).show();
    }

    private void addPhoto(final boolean isVideo){
        // Opens the picker for one item: an image to crop at 1:1, or a video of 5 to 15 seconds.
        // Videos go through thumbnail and video uploads, and images through compression and one
        // upload.
        PictureSelector.create(this)
                .openGallery(isVideo?PictureMimeType.ofVideo():PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .videoMaxSecond(15)
                .videoMinSecond(5)
                .withAspectRatio(1,1)
                .isCompress(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum(1) allows a single pick, so only index 0 is read.
                        LocalMedia localMedia = result.get(0);
                        if (isVideo){
                            try {
                                videoLocalPath = localMedia.getRealPath();
                                String path = localMedia.getPath();
                                final int duration = (int) localMedia.getDuration();

                                // On Android 10 and later, the path is resolved from the content
                                // URI through PathUtils and replaces the real path read above.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) videoLocalPath = PathUtils.getPath(getContext(), Uri.parse(path));
                                // Grabs one frame as the video's thumbnail. The retriever is
                                // released even if reading fails.
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                Bitmap bitmap;
                                try {
                                    retriever.setDataSource(videoLocalPath);
                                    bitmap = retriever.getFrameAtTime();
                                } finally {
                                    retriever.release();
                                }
                                // Names the thumbnail file by the current time in milliseconds, so
                                // each pick writes a new file in the cache dir.
                                String imagePath =  getCacheDir() + "/" + System.currentTimeMillis() + ".webp";
                                File file = new File(imagePath);
                                FileOutputStream fos = new FileOutputStream(file);
                                try {
                                    if (bitmap != null) {
                                        bitmap.compress(Bitmap.CompressFormat.WEBP, 80, fos);
                                        fos.flush();
                                        bitmap.recycle();
                                    }
                                } finally {
                                    fos.close();
                                }

                                // The thumbnail goes up first. Only its success starts the video
                                // upload in uploadVideoToAliOss, which passes the thumbnail URL
                                // and the duration on to the save.
                                uploadLoadingVideoDialog();
                                ossUtils.ossUpload(imagePath, new Callback() {
                                    @Override
                                    public void onSuccess(Object request, Object result, String data) {
                                        final String imagePath = AliOssUtil.appenAliOssHost(data);
                                        uploadVideoToAliOss(imagePath,videoLocalPath,duration);
                                    }

                                    @Override
                                    public void onFailure(Object request, ClientException clientError, ServiceException serviceError) {
                                        ToastUtils.showToast("上传失败，请重试！");
                                        hideUploadingDialog();
                                    }
                                },9, getContext());
                            }catch (Exception e){
                                // Any exception from path lookup, frame grab or file writing lands
                                // here. The flow ends with a toast and no upload.
                                e.printStackTrace();
                                ToastUtils.showToast("上传失败，请重试！");
                            }
                        }else {
                            //获取图片路径
                            String localDir = FileUtil.compressImage(getContext(),localMedia.getCutPath());
                            if (localDir == null) {
                                ToastUtils.showToast("图片上传失败");
                            } else {
                                uploadLoadingImageDialog();
                                ossUtils.ossUpload(localDir, new Callback() {
                                    @Override
                                    public void onSuccess(Object request, Object result, String data) {
                                        String url = AliOssUtil.appenAliOssHost(data);
                                        // id 0 marks a new item, the same value greetWord passes
                                        // for the add row.
                                        presenter.saveAccost(url,"picture",null,0,0);
                                    }

                                    @Override
                                    public void onFailure(Object request, ClientException clientError, ServiceException serviceError) {
                                        hideUploadingDialog();
                                    }
                                },6, getContext());
                            }
                        }
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void greetWord(final int position){
        // Opens the edit dialog on the tapped row's bean. For the add row, this is the placeholder
        // added in getAccost.
        SalutationDialog salutationDialog = new SalutationDialog(this,word_list.get(position));
        salutationDialog.setMyClickListener(new SalutationDialog.MyClickListener() {
            @Override
            public void confirm(String name) {
                // The "add greeting" row (no id yet) is saved as a new greeting with id 0. Any
                // other row passes its own id.
                if (word_list.get(position).getId() == 0){
                    presenter.saveAccost(name,"word",null,0,0);
                }else {
                    presenter.saveAccost(name,"word",null,word_list.get(position).getId(),0);
                }
            }
        });
        salutationDialog.show();
    }
    /**
     * Second stage of the video upload. It runs only after the thumbnail URL is known, and on
     * failure it hides the dialog shown by addPhoto.
     */
    private void uploadVideoToAliOss(final String imagePath, String path, final int duration){
        ossUtils.ossUpload(path, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String data) {
                final String videoPath = AliOssUtil.appenAliOssHost(data);
                // The thumbnail URL is saved as the content and the video URL as the third
                // argument, with id 0 for a new item and the picker's duration.
                presenter.saveAccost(imagePath,"video",videoPath,0,duration);
            }

            @Override
            public void onFailure(Object request, ClientException clientError, ServiceException serviceError) {
                ToastUtils.showToast("上传失败，请重试！");
                hideUploadingDialog();
            }
        },10, getContext());
    }
    @OnClick(R.id.rerecord)
    public void rerecord(){
        // This button is visible only while a saved clip exists and is not under review (see
        // setVoice), so accostBean is set when it is tapped.
        deleteFile(accostBean.getId());
    }

    @OnClick(R.id.data_voice_layout)
    public void voiceLayout() {
        switch (status) {
            case STATUS_START_RECORD:// 初始状态
                checkVoiceRecordLimit();
                break;
            case STATUS_RECORDING://正在录音
                // The timer counts whole seconds, so a stop tap before the sixth tick is refused
                // and recording continues.
                if (recordTime < 6) {
                    ToastUtils.showToast("最小录制时长6秒");
                } else {
                    completeRecord();
                }
                break;
            case STATUS_RECORDE_COMPLETE://录音完成
                // A finished or saved clip plays from the start. While it plays, taps switch
                // between pause and resume.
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
    /**
     * Recording starts only after the audio permission is granted. If it is refused, status stays
     * at the initial state.
     */
    public void checkVoiceRecordLimit() {
        new PermissionUtils(this).applyAudioPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                startRecord();
            }

            @Override
            public void fail(boolean show) {
                ToastUtils.showToast("获取录音权限失败");
            }
        });
    }

    private void startRecord() {
        status = STATUS_RECORDING;
        // Stops playback of an earlier clip so it does not run during the new take.
        if (audioUtil.isPlay()) audioUtil.stopPlay();
        // Each take gets a new timestamp-named .aac file in the cache dir.
        localPath = getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".aac";
        audioUtil.starRecord(localPath, new AudioUtil.RecordCallBack() {
            @Override
            public void onSuccess() {
                voice_recording.setText("录音中");
                gifImageView1.setVisibility(View.VISIBLE);
                gifImageView2.setVisibility(View.VISIBLE);
                voiceTime.setText("0s");
                voiceTime.setVisibility(View.VISIBLE);
                // The timer starts only after the recorder reports it has started. On error,
                // errorRecord resets the panel instead.
                startRecordTimer();
            }

            @Override
            public void onError() {
                errorRecord();
                ToastUtils.showToast("启动录音失败");
            }
        });
    }
    private int recordTime;
    private TimerTask recordTimerTask;
    private Timer recordTimer;
    private void startRecordTimer() {
        // Stops any earlier timer first so two timers cannot tick at once. recordTime is reset to
        // 0 just before scheduling.
        cancelTimer();
        recordTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. It counts only while the activity is alive and
                // posts the label update and the limit check to the UI thread.
                if (ActivityUtils.isActivityAlive(getActivity())) {
                    recordTime = recordTime + 1;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            voiceTime.setText(recordTime+"s");
                            // At the fifteenth tick, recording stops on its own. Together with the
                            // 6-second floor, this limits a take to 6 to 15 seconds.
                            if (recordTime >= 15) {
                                completeRecord();
                            }
                        }
                    });
                }
            }
        };
        recordTimer = new Timer();
        recordTime = 0;
        recordTimer.schedule(recordTimerTask, 1000, 1000);
    }
    private void completeRecord() {
        // Stops the recorder and the timer before deciding. recordTime > 5 matches the 6-second
        // floor in voiceLayout, and the automatic stop at 15 always passes it.
        status = STATUS_RECORDE_COMPLETE;
        audioUtil.cancelRecord();
        cancelTimer();
        voiceTime.setVisibility(View.GONE);
        if (recordTime>5){
            submitVoice();
        }else {
            errorRecord();
        }

    }
    private void errorRecord(){
        // Returns the panel to the initial state and drops localPath, so the next tap starts a new
        // take.
        status = STATUS_START_RECORD;
        localPath = null;
        gifImageView1.setVisibility(View.GONE);
        gifImageView2.setVisibility(View.GONE);
        voice_recording.setText("点击开始录音,再次点击结束");
    }
    private void submitVoice(){
        // Lets the user hear the take before submitting. Confirming uploads the clip, and
        // cancelling discards it through errorRecord.
        AudioTestDialog dialog = new AudioTestDialog(getContext(), localPath,recordTime);
        dialog.setConfirmClickListener(new AudioTestDialog.OnConfirmClickListener() {
            @Override
            public void confirm() {
                gifImageView1.setVisibility(View.GONE);
                gifImageView2.setVisibility(View.GONE);
                ossUtils.ossUpload(localPath, new Callback() {
                    @Override
                    public void onSuccess(Object request, Object result, String data) {
                        hideUploadingDialog();
                        String url = AliOssUtil.appenAliOssHost(data);
                        // recordTime, the count of one-second ticks, is saved as the clip's
                        // duration.
                        presenter.saveAccost(url,"audio",null,0,recordTime);
                    }

                    @Override
                    public void onFailure(Object request, ClientException clientError, ServiceException serviceError) {
                        hideUploadingDialog();
                        ToastUtils.showToast("提交失败！");
                        // On upload failure, the take is discarded and the panel returns to the
                        // initial state.
                        errorRecord();
                    }
                },11, getContext());
            }
            @Override
            public void cancel() {
                errorRecord();
            }
        });
        dialog.show();
    }
    private void cancelTimer() {
        // Checks each field for null, so it can run when nothing is scheduled, as in onDestroy.
        // Fields are nulled so startRecordTimer builds new ones.
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
            recordTimerTask = null;
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }
    private void startPlay() {
        status = STATUS_PLAY;
        // Plays localPath, which is either the take just recorded or the saved clip's content set
        // by setVoice.
        audioUtil.play(getContext(), localPath, new AudioUtil.PlayCallBack() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voice_signature_play.setImageResource(R.mipmap.icon_persondetails_suspend_white);
                // Returns to the complete state so the next tap replays from the start.
                status = STATUS_RECORDE_COMPLETE;
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                voice_signature_play.setImageResource(R.mipmap.icon_persondetails_playing_white);
            }
        });
    }
    private void continuePlay() {
        // Resumes the paused clip and shows the playing icon, which is the reverse of pausePlay.
        status = STATUS_PLAY;
        audioUtil.resume();
        voice_signature_play.setImageResource(R.mipmap.icon_persondetails_playing_white);
    }
    private void pausePlay() {
        status = STATUS_PAUSE;
        audioUtil.pause();
        voice_signature_play.setImageResource(R.mipmap.icon_persondetails_suspend_white);
    }
    @Override
    public void getAccost(List<AccostBean> list) {
        word_list.clear();
        picture_list.clear();
        video_list.clear();

        boolean isAudio = false;
        for (AccostBean bean:list){
            switch (bean.getType()){
                case "picture":
                    picture_list.add(bean);
                    break;
                case "audio":
                    // Only one audio item is kept. If several arrive, the last one in the list is
                    // used.
                    accostBean = bean;
                    isAudio = true;
                    break;
                case "video":
                    video_list.add(bean);
                    break;
                case "word":
                    word_list.add(bean);
                    break;
            }
        }
        // Clears an audio item kept from an earlier query once the new list has none.
        if (!isAudio) accostBean = null;
        // Appends an add row while fewer than five greetings exist. For example, three saved
        // greetings give four rows, and at five there is no add row.
        if (word_list.size()<5){
            AccostBean wordBean = new AccostBean();
            wordBean.setContent("添加招呼语");
            wordBean.setStatus("2");
            word_list.add(wordBean);
        }

        // A single placeholder object is inserted at index 0 of both media lists. It is the add
        // tile that the item click handlers recognise by position 0.
        AccostBean accostsBean = new AccostBean();
        accostsBean.setStatus("2");
        picture_list.add(0,accostsBean);
        video_list.add(0,accostsBean);

        greetWordAdapter.setNewInstance(word_list);
        greetWordAdapter.notifyDataSetChanged();

        photoGreetAdapter.setNewInstance(picture_list);
        photoGreetAdapter.notifyDataSetChanged();

        videoGreetAdapter.setNewInstance(video_list);
        videoGreetAdapter.notifyDataSetChanged();
        setVoice();
    }
    private void setVoice(){
        // Hides every voice widget first, then shows only the ones for the current case.
        voice_recording.setVisibility(View.GONE);
        dataVoice.setVisibility(View.GONE);
        under_review.setVisibility(View.GONE);
        rerecord.setVisibility(View.GONE);
        gifImageView1.setVisibility(View.GONE);
        gifImageView2.setVisibility(View.GONE);

        if (accostBean==null){
            status = STATUS_START_RECORD;
            localPath = null;
            voice_recording.setVisibility(View.VISIBLE);
        }else {
            status = STATUS_RECORDE_COMPLETE;
            dataVoice.setVisibility(View.VISIBLE);
            voiceSignatureDuration.setText(accostBean.getDuration()+"s");

            // The saved clip's content, the URL saved by submitVoice, becomes localPath, so a tap
            // plays it through startPlay.
            localPath = accostBean.getContent();
            // Status "0" shows the under-review label and hides rerecord. Any other status lets
            // the user delete and record again.
            if (accostBean.getStatus().equals("0")){
                under_review.setVisibility(View.VISIBLE);
                rerecord.setVisibility(View.GONE);
            }else {
                under_review.setVisibility(View.GONE);
                rerecord.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void saveSuccess() {
        // Hides the upload dialog and queries again, so the new item appears after getAccost
        // rebuilds the lists.
        hideUploadingDialog();
        presenter.queryAccost();
    }
}
