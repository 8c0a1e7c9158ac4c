/*
 * Lets the user pick one video, saves a frame of it as a WebP cover in the cache directory, and
 * uploads the cover and the video to Alibaba OSS side by side before sending both URLs, the typed
 * text and the geocoded place to the presenter. On start it asks for location permission and, if
 * granted, reads the last known location and reverse-geocodes it on a background thread into
 * province, city and coordinate strings. The upload button is enabled only while a video path and
 * non-empty text are both present. Each OSS callback stores its URL and calls uploadVideo, which
 * submits only once both URLs are set, so whichever upload finishes second triggers the request.
 * On presenter success the bean is returned to the caller with the local path and the activity
 * finishes.
 */
package lz.liulian.dc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.VideoBean;
import com.luck.picture.tool.PictureSelector;
import com.luck.picture.tool.config.PictureMimeType;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;
import com.luck.picture.tool.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.VideoListContract;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.VideoListPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.GlideEngine;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

public class UploadVideoActivity extends BaseMVPActivity<VideoListPresenter> implements VideoListContract.View {
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.input_num_tv)
    TextView inputNumTv;
    @BindView(R.id.video_cover_iv)
    RoundedImageView videoCoverIv;
    @BindView(R.id.video_add_layout)
    RelativeLayout videoAddLayout;
    @BindView(R.id.upload_tv)
    TextView uploadTv;
    private MediaMetadataRetriever mediaMetadataRetriever;
    private PermissionUtils permissionUtils;
    private AliOssUtil ossUtil;
    private String videoLocalPath;
    private String videoUrl;
    private String firstFrameLocalPath;
    private String coverUrl;
    private String inputContent;
    private Bitmap firstFrameBitmap;
    private String province;
    private String city;
    public static final String VIDEO="video";
    private String latitude;
    private String longitude;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_upload_video;
    }

    @Override
    protected void initData() {
        super.initData();
        // If permission is refused, the fail callback does nothing, so province, city, latitude
        // and longitude stay null and reach the presenter as null.
        startLocate();
    }

    private void startLocate() {
        permissionUtils.applyLocatePermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                location();
            }

            @Override
            public void fail(boolean isAlways) {

            }
        });
    }

    /**
     * Prefers the network provider over GPS and returns without a message when neither is enabled.
     */
    private void location() {
        //定位
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);//设置为粗略精度
        List<String> providers = locationManager.getProviders(true);
        String provider;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;//网络定位
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;//GPS定位
        } else {
            return;
        }
        // The lookup proceeds if either fine or coarse permission is granted; it stops with a
        // toast only when both are missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "权限未授权，请先授权APP定位权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // This returns a cached fix rather than requesting a new one, so it is null when the
        // provider has none yet.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            final double longitude = location.getLongitude();
            final double latitude = location.getLatitude();
            //根据经纬度获取地理位置
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        Geocoder geocoder = new Geocoder(UploadVideoActivity.this, Locale.getDefault());
                        List<Address> addList = geocoder.getFromLocation(latitude, longitude, 1);//maxResults codeList最大项目.
                        province = addList.get(0).getAdminArea();//省份
                        city = (addList.get(0).getLocality());//城市
                        // Coordinates are stored as decimal strings (for example 31.5 becomes
                        // "31.5") and are set only after geocoding succeeds, so any exception
                        // above leaves all four location fields unchanged.
                        UploadVideoActivity.this.latitude = location.getLatitude() + "";
                        UploadVideoActivity.this.longitude = location.getLongitude() + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        } else {
            Toast.makeText(this, "APP 获取定位失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    protected void initView() {
        // These helpers are used later: permissionUtils by startLocate, ossUtil by both uploads,
        // and the retriever by selectVideo until onDestroy releases it.
        permissionUtils = new PermissionUtils(this);
        ossUtil = new AliOssUtil();
        mediaMetadataRetriever = new MediaMetadataRetriever();
    }

    @OnClick(R.id.video_add_layout)
    public void selectVideo() {
        // With maxSelectNum(1) the result list normally holds one item, so the loop below usually
        // runs once and the last item wins otherwise.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .maxSelectNum(1)// 最大图片选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        try {
                            for (LocalMedia media : result) {
                                videoLocalPath = media.getRealPath();
                                //获取首帧
                                mediaMetadataRetriever.setDataSource(videoLocalPath);
                                // The retriever may return null; the file is then still created
                                // but left empty, and the cover view is set to no image.
                                firstFrameBitmap = mediaMetadataRetriever.getFrameAtTime();
                                // A millisecond timestamp keeps each pick's cover file name
                                // distinct inside the app cache directory.
                                firstFrameLocalPath = getCacheDir() + "/" + System.currentTimeMillis() + ".webp";
                                File file = new File(firstFrameLocalPath);
                                FileOutputStream fOut = new FileOutputStream(file);
                                try {
                                    if (firstFrameBitmap != null) {
                                        // Quality 80 on the 0 to 100 scale; flush runs only when
                                        // something was written.
                                        firstFrameBitmap.compress(Bitmap.CompressFormat.WEBP, 80, fOut);
                                        fOut.flush();
                                    }
                                } finally {
                                    // Closing in finally releases the stream even when compress
                                    // throws.
                                    fOut.close();
                                }
                                videoCoverIv.setImageBitmap(firstFrameBitmap);
                                updateCommitBtnEnableStatus();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            videoLocalPath = null;
                            updateCommitBtnEnableStatus();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * On success the returned object path is turned into a full URL and uploadVideo is tried; on
     * failure the loader is hidden and a retry toast is shown.
     */
    private void uploadCoverToOss() {
        ossUtil.ossUpload(firstFrameLocalPath
                , new Callback() {
                    @Override
                    public void onSuccess(Object request, Object result, String url) {
                        coverUrl = AliOssUtil.appenAliOssHost(url);
                        uploadVideo();
                    }

                    @Override
                    public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                        hideLoading();
                        ToastUtils.showToast("上传失败，请重试！");
                    }
                }, 16, getContext());
    }

    private void uploadVideo() {
        // Both URLs must be non-empty, so the first upload to finish returns here without sending
        // and the second one submits.
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(coverUrl)) {
            String userId = UserPreferenceUtil.getString("userId", "");
            presenter.uploadVideo(userId, videoUrl, coverUrl, inputContent, province, city,latitude,longitude);
        }
    }

    /**
     * Runs alongside the cover upload; the same success and failure handling applies, so if both
     * fail the toast appears twice.
     */
    private void uploadVideoToAliOss() {
        ossUtil.ossUpload(videoLocalPath, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String url) {
                videoUrl = AliOssUtil.appenAliOssHost(url);
                uploadVideo();
            }

            @Override
            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                hideLoading();
                ToastUtils.showToast("上传失败，请重试！");
            }
        }, 17, getContext());
    }

    @OnTextChanged(value = R.id.edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as content here, because TextUtils.isEmpty only treats null
        // and "" as empty.
        inputContent = s.toString();
        updateCommitBtnEnableStatus();
    }

    private void updateCommitBtnEnableStatus() {
        // The button is enabled only while both a picked video and some text are present.
        if (!TextUtils.isEmpty(videoLocalPath) && !TextUtils.isEmpty(inputContent)) {
            uploadTv.setEnabled(true);
        } else {
            uploadTv.setEnabled(false);
        }
    }

    @OnClick(R.id.upload_tv)
    public void upload() {
        // Both URLs are reset so values from an earlier attempt cannot satisfy the guard in
        // uploadVideo before the new uploads finish.
        showLoading();
        videoUrl = null;
        coverUrl = null;
        uploadCoverToOss();
        uploadVideoToAliOss();
    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    public void showVideoList(List<VideoBean> result) {

    }

    @Override
    public void uploadSuccess(VideoBean result) {
        ToastUtils.showToast("上传成功");
        Intent intent=new Intent();
        // The local path is copied into the returned bean, which goes back under the key VIDEO
        // with RESULT_OK.
        result.setLocalPath(videoLocalPath);
        intent.putExtra(VIDEO,result);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void uploadFail(String msg) {

    }

    @Override
    public void deleteSuccess(int id) {

    }

    @Override
    protected void onDestroy() {
        // Pending OSS tasks are cancelled and the retriever released; release is wrapped because
        // it can throw.
        super.onDestroy();
        if (ossUtil != null)
            ossUtil.cancelAllTask();
        if (mediaMetadataRetriever != null) {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This clears the picker's cache files, and the bitmap is recycled only after that, once
        // the view no longer needs it.
        PictureFileUtils.deleteAllCacheDirFile(this);
        if (firstFrameBitmap != null) {
            firstFrameBitmap.recycle();
            firstFrameBitmap = null;
        }
    }
}
