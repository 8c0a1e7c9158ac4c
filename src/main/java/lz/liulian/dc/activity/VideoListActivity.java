/*
 * Shows the current user's videos in a two-column grid whose last cell is an add tile, and lets
 * the user play, delete or upload a video. initData asks the presenter for the list, and
 * showVideoList puts the add tile back at the end. Picking a video through PictureSelector writes
 * a frame as a WebP file in the cache directory, then uploads that cover and the video to OSS at
 * the same time; each success callback calls uploadVideo, which reaches the presenter only once
 * both URLs are set. Presenter results come back through the contract's view methods, and finish
 * returns the adapter's list to the caller under LIST.
 */
package lz.liulian.dc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.luck.picture.tool.PictureSelector;
import com.luck.picture.tool.config.PictureMimeType;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.VideoAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.VideoListContract;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.VideoListPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.GlideEngine;
import lz.liulian.dc.util.GridItemDecoration;
import lz.liulian.dc.util.LogUtil;
import lz.liulian.dc.util.PathUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.TitleBar;

/***
 * 视频录像
 */
public class VideoListActivity extends BaseMVPActivity<VideoListPresenter> implements VideoListContract.View {

    /**
     * Intent extra key under which finish returns the adapter's item list, add tile included.
     */
    public static final String LIST = "list";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Reused for every picked video to read a frame from it; released in onDestroy.
     */
    private MediaMetadataRetriever mediaMetadataRetriever;

    private VideoAdapter videoAdapter;
    /***
     *
     * 视频地址
     */
    private String videoUrl;

    /***
     *
     * 封面地址或第一帧图片
     */
    private String coverUrl;

    /***
     *
     * 视频本地地址
     */
    private String videoLocalPath;

    /***
     *
     * 视频第一帧图片bitmap
     */
    private Bitmap firstFrameBitmap;

    /***
     *
     * 视频第一帧图片本地地址
     */
    private String firstFrameLocalPath;

    private ProgressDialog progressDialog;

    /**
     * Passed as the page argument to getVideoList; nothing in this class changes it, so the first
     * load and every refresh ask for page 1.
     */
    private int pageSize = 1;
    private AliOssUtil ossUtil;

    private String userId;

    /**
     * Placeholder item that renders the add tile; the same instance is appended again after every
     * list reload.
     */
    private VideoBean addBean;

    private List<Integer> deleteIdList = new ArrayList<>();

    @Override
    protected void initView() {
        mediaMetadataRetriever = new MediaMetadataRetriever();
        ossUtil = new AliOssUtil();

        addBean = new VideoBean();
        // Item type 1 is what the adapter receives for the add tile.
        addBean.setItemType(1);

        videoAdapter = new VideoAdapter(this, 2, true);
        // The add tile goes in before any data arrives, so the grid shows it while the list loads
        // or if loading fails.
        videoAdapter.addData(addBean);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // 10 dp of spacing converted to pixels for the current density, e.g. 30 px at a density of
        // 3.
        int spacing = DpPxConversion.dp2px(this, 10.0F);
        recyclerView.addItemDecoration(new GridItemDecoration(2, spacing, false));
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<VideoBean> data = (ArrayList<VideoBean>) videoAdapter.getData();
                // The last position is the add tile; any other position opens the player with the
                // list minus that tile. With three videos plus the tile (size 4), position 3 adds
                // a video and positions 0 to 2 open playback at that same index, which still lines
                // up because the tile is at the end.
                if (position == data.size() - 1) {
                    addVideo();
                } else {
                    VideoPlayActivity.startAcitivity(VideoListActivity.this, new ArrayList<>(data.subList(0, data.size() - 1)), position);
                }
            }
        });

        // Registers the delete icon so its taps go to the child-click listener below rather than
        // the item click.
        videoAdapter.addChildClickViewIds(R.id.delete_iv);

        videoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VideoBean videoBean = videoAdapter.getData().get(position);
                int id = videoBean.getId();
                if (view.getId() == R.id.delete_iv) {
                    // Only requests deletion; the item leaves the grid when the presenter reports
                    // back through deleteSuccess.
                    presenter.deleteVideo(id);
                }
            }
        });

        videoAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing a video, but not the add tile, puts the adapter into edit mode and
                // relabels the title-bar button so the next tap on it cancels editing.
                if (position != videoAdapter.getData().size() - 1) {
                    videoAdapter.setEditMode(true);

                    titleBar.setRightText("取消删除");
                }
                // The long click is consumed.
                return true;
            }
        });

        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {

                // The right button's label doubles as its state: while it reads 取消删除 a tap leaves
                // edit mode and sets the label to 刷新, otherwise a tap reloads the list.
                if (titleBar.getRightText().equals("取消删除")) {
                    videoAdapter.setEditMode(false);
                    titleBar.setRightText("刷新");
                } else {
                    presenter.getVideoList(userId, pageSize);
                }


            }
        });

    }

    private void addVideo() {
        // Opens the gallery for a single video of 10 to 30 seconds; onResult extracts the frame
        // and starts the upload.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .videoMaxSecond(30)
                .videoMinSecond(10)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        try {
                            videoLocalPath = result.get(0).getRealPath();
                            LogUtil.error(result.get(0).getRealPath());
                            String path = result.get(0).getPath();
                            LogUtil.error(path);
                            // From Android Q the path is resolved from the returned path string
                            // through PathUtils instead of using the real path; either way
                            // setDataSource receives a path string.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                videoLocalPath = PathUtils.getPath(VideoListActivity.this, Uri.parse(path));
                            }
                            mediaMetadataRetriever.setDataSource(videoLocalPath);

                            // getFrameAtTime with no argument returns a representative frame or
                            // null, hence the null check before compressing.
                            firstFrameBitmap = mediaMetadataRetriever.getFrameAtTime();
                            // A timestamped name in the cache directory means each pick writes a
                            // new file.
                            firstFrameLocalPath = getCacheDir() + "/" + System.currentTimeMillis() + ".webp";
                            File file = new File(firstFrameLocalPath);

                            FileOutputStream fileOutputStream;

                            fileOutputStream = new FileOutputStream(file);
                            // The stream is closed in finally even if compress throws; the frame
                            // is written as WebP at quality 80 of 100.
                            try {
                                if (firstFrameBitmap != null) {
                                    firstFrameBitmap.compress(Bitmap.CompressFormat.WEBP, 80, fileOutputStream);
                                    fileOutputStream.flush();

                                    // The bitmap is recycled once written, since only the file is
                                    // used for the cover upload.
                                    firstFrameBitmap.recycle();
                                    firstFrameBitmap = null;
                                }
                            } finally {
                                fileOutputStream.close();
                            }

                            uploadToOss();
                        } catch (Exception e) {
                            // Reached for any exception above; hiding the dialog here also covers
                            // a failure thrown after uploadToOss has shown it.
                            hideUploadingDialog();
                            ToastUtils.showToast("上传失败，请重试！");
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /***
     *
     * 上传到阿里云
     */
    public void uploadToOss() {
        // The dialog is shown first, then both uploads start together; they may finish in either
        // order, and each success handler calls uploadVideo, which goes on only when both URLs are
        // set.
        uploadLoadingVideoDialog();
        uploadCoverToOss();
        uploadVideoToAliOss();
    }

    /***
     *
     * 上传信息
     */
    private void uploadVideo() {
        // Acts only when both URLs are non-empty, so the presenter is called after the second of
        // the two uploads succeeds; because each upload clears its URL before starting, a URL from
        // an earlier pick cannot pass this test.
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(coverUrl)) {

            String userId = UserPreferenceUtil.getString("userId", "");
            // The five empty strings fill the presenter's remaining parameters with no value.
            presenter.uploadVideo(userId, videoUrl, coverUrl, "", "", "", "", "");

        }
    }

    /***
     *
     * 上传封面到阿里云
     */
    private void uploadCoverToOss() {
        // Cleared before the upload so uploadVideo waits for this upload's own URL.
        coverUrl = "";
        ossUtil.ossUpload(firstFrameLocalPath, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String objectKey) {
                // The object key becomes a full URL by prefixing the OSS host through AliOssUtil.
                coverUrl = AliOssUtil.appenAliOssHost(objectKey);
                uploadVideo();
            }

            @Override
            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {

                // Hides the dialog and shows the failure toast; uploadVideo is not reached from
                // here, and coverUrl stays empty.
                hideUploadingDialog();
                ToastUtils.showToast("上传失败，请重试！");
            }
        }, 16, getContext());
    }

    /***
     *
     * 上传视频到阿里云
     */
    private void uploadVideoToAliOss() {
        videoUrl = "";
        ossUtil.ossUpload(videoLocalPath, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String objectKey) {
                videoUrl = AliOssUtil.appenAliOssHost(objectKey);
                uploadVideo();
            }

            @Override
            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                hideUploadingDialog();
                ToastUtils.showToast("上传失败，请重试！");
            }
        }, 17, getContext());
    }

    @Override
    protected void initData() {
        super.initData();

        // Kept in a field for the refresh button; uploadVideo reads the id again on its own.
        userId = UserPreferenceUtil.getString("userId", "");
        presenter.getVideoList(userId, pageSize);
    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    public void showVideoList(List<VideoBean> videoList) {

        // The list from the presenter is changed in place by appending the add tile, so the tile
        // is last after replaceData.
        videoList.add(addBean);
        videoAdapter.replaceData(videoList);
    }

    @Override
    public void uploadSuccess(VideoBean videoBean) {
        hideUploadingDialog();
        ToastUtils.showToast("上传成功");

        // Inserted at size - 1, just before the add tile: with two videos and the tile (size 3)
        // the new video goes to index 2 and the tile moves to 3.
        videoAdapter.addData(videoAdapter.getData().size() - 1, videoBean);
    }

    @Override
    public void uploadFail(String errorMsg) {
        hideUploadingDialog();
        ToastUtils.showToast("上传失败，请重试！");
    }

    @Override
    public void deleteSuccess(int id) {
        List<VideoBean> data = videoAdapter.getData();
        // The loop stops before the last index, so the add tile is never compared or removed; only
        // the first matching video is removed.
        for (int i = 0; i < data.size() - 1; i++) {
            if (data.get(i).getId() == id) {
                videoAdapter.remove(i);
                return;
            }
        }
    }

    private void deleteVideo() {
        for (Integer integer : deleteIdList) {
            presenter.deleteVideo(integer);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code with RESULT_OK is handled; when the extra holds a video it is inserted
        // before the add tile, as in uploadSuccess.
        if (resultCode == Activity.RESULT_OK) {
            VideoBean videoBean = (VideoBean) data.getSerializableExtra("video");
            if (videoBean != null)
                videoAdapter.addData(videoAdapter.getData().size() - 1, videoBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The OSS helper, bitmap and retriever are each released only if they exist.
        if (ossUtil != null) {
            ossUtil.cancelAllTask();
        }

        if (firstFrameBitmap != null) {
            firstFrameBitmap.recycle();
            firstFrameBitmap = null;
        }

        if (mediaMetadataRetriever != null) {
            // release is wrapped so a failure there does not stop destruction.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The whole adapter list, add tile included, is returned; setResult runs before
        // super.finish so the result reaches the caller.
        intent.putExtra(LIST, (Serializable) videoAdapter.getData());
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_list;
    }
}
