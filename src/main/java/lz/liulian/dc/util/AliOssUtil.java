/*
 * Uploads a local file to object storage and returns its object key through a Callback. ossUpload
 * first checks whether a client exists. If none does, it fetches STS credentials and CDN hosts
 * through Retrofit on an io thread, builds the client on the main thread and only then calls
 * upload. upload turns the upload type into a key prefix, may first convert an image into a base64
 * text file, and starts an async put. The put's result is posted back through a Handler. State
 * shared between calls includes the client, the per-instance task list and the static CDN hosts,
 * which appenAliOssHost later uses to turn a key into a full URL.
 */
package lz.liulian.dc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.api.ApiService;
import com.bean.AliOssBean;
import com.util.FileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.http.RetrofitClient;
import lz.liulian.dc.oss.Callback;

/**
 * Uploads local files to OSS with STS credentials. The client is built on the first upload and
 * reused until the server refuses an upload. Object keys take the form prefix/uid/millis.ext.
 */
public class AliOssUtil {
    /**
     * Type codes for the upload switch, which maps each to a key prefix. IM, REPORT and LIVE also
     * upload a base64 text copy in place of the file.
     */
    public static final int UPLOAD_TYPE_DEFAULT = 0;//默认
    public static final int UPLOAD_TYPE_IM = 1;//消息图片
    public static final int UPLOAD_TYPE_LIVE = 2;//直播图片
    public static final int UPLOAD_TYPE_DYNAMIC_IMAGE = 3;//动态图片
    public static final int UPLOAD_TYPE_HEAD = 4;//头像图片
    public static final int UPLOAD_TYPE_PHOTO = 5;//聊天用户相册
    public static final int UPLOAD_TYPE_CHAT_UP = 6;//搭讪图片
    public static final int UPLOAD_TYPE_MYSELF = 7;//个人相册
    public static final int UPLOAD_TYPE_CAMERA = 8;//照片
    public static final int UPLOAD_TYPE_CHAT_UP_VIDEO_COVER = 9;//视频封面
    public static final int UPLOAD_TYPE_CHAT_UP_VIDEO = 10;//搭讪视频
    public static final int UPLOAD_TYPE_CHAT_UP_VOICE = 11;//搭讪音频
    public static final int UPLOAD_TYPE_REPORT = 12;//举报图片
    public static final int UPLOAD_TYPE_VOICE = 13;//音频
    public static final int UPLOAD_TYPE_DYNAMIC_VIDEO = 14;//动态视频
    public static final int UPLOAD_TYPE_DYNAMIC_VIDEO_COVER = 15;//动态视频封面
    public static final int UPLOAD_TYPE_SHORT_VIDEO_COVER = 16;//短视频封面
    public static final int UPLOAD_TYPE_SHORT_VIDEO = 17;//短视频
    public static final int UPLOAD_TYPE_IM_AUDIO = 18;//im消息音频

    /**
     * Stays null until the config call succeeds. It is set back to null after a server-side
     * failure, so the next ossUpload fetches credentials again.
     */
    private OSS oss;
    private String ossBucket;
    /**
     * Fallback host that appenAliOssHost uses when the matching CDN host is empty.
     */
    private static final String OSS_URL = "https://demo-bucket.example/";

    /**
     * Holds every task this instance starts, so cancelAllTask can cancel them.
     */
    private List<OSSAsyncTask> taskList = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object. Result
     * callbacks run on that thread, so the object must be built on a looper thread such as the
     * main one.
     */
    private Handler handler = new Handler();

    /**
     * Static, so every instance shares them. They are empty until the first config response and
     * are overwritten each time a client is built.
     */
    private static String CDN_PHOTO_URL = "";
    private static String CDN_VIDEO_URL = "";

    /**
     * Uploads with room id 0. With no stored userId it returns without calling the callback at
     * all.
     */
    public void ossUpload(String flie, Callback callback, int type, Context context) {
        if (oss == null){
            String userId = UserPreferenceUtil.getString("userId", "");
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            // The request runs on the io scheduler, and results arrive on the main thread. The
            // client and the first upload are therefore set up there.
            RetrofitClient.newInstance().getRetrofit().create(ApiService.class).getAliOssConfig().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<AliOssBean>(null){
                        @Override
                        protected void onSuccess(AliOssBean aliOssBean) {
                            String key = aliOssBean.getAccessKeyId();
                            String token = aliOssBean.getSecurityToken();
                            String secret = aliOssBean.getAccessKeySecret();

                            CDN_PHOTO_URL = aliOssBean.getCdnPhotoUrl();
                            CDN_VIDEO_URL = aliOssBean.getCdnVideoUrl();

                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(key, secret, token);
                            ClientConfiguration conf = new ClientConfiguration();
                            // Uses 15 s connect and socket timeouts, at most 5 concurrent requests
                            // and 2 retries per failed request.
                            conf.setConnectionTimeout(15 * 1000);
                            conf.setSocketTimeout(15 * 1000);
                            conf.setMaxConcurrentRequest(5);
                            conf.setMaxErrorRetry(2);
                            ossBucket = "demo-bucket";
                            String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
                            oss = new OSSClient(MyApplication.getApplication(), endpoint, credentialProvider, conf);
                            // The upload starts only once the client exists, because upload
                            // dereferences oss straight away.
                            upload(flie, callback, type, context, 0);
                        }

                        @Override
                        protected void onFail(String errMsg) {
                            // A toast is shown and the callback gets the failure.
                            ToastUtils.showToast(errMsg);
                            callback.onFailure(null, new ClientException(errMsg), null);
                        }
                    });
        }else {
            upload(flie, callback, type, context, 0);
        }
    }

    /**
     * Same flow as the other overload, but roomId is passed through. Only UPLOAD_TYPE_LIVE uses
     * it.
     */
    public void ossUpload(String flie, Callback callback, int type, Context context, int roomId) {
        if (oss == null) {
            String userId = UserPreferenceUtil.getString("userId", "");
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            RetrofitClient.newInstance().getRetrofit().create(ApiService.class).getAliOssConfig().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<AliOssBean>(null){
                        @Override
                        protected void onSuccess(AliOssBean aliOssBean) {
                            String key = aliOssBean.getAccessKeyId();
                            String token = aliOssBean.getSecurityToken();
                            String secret = aliOssBean.getAccessKeySecret();

                            CDN_PHOTO_URL = aliOssBean.getCdnPhotoUrl();
                            CDN_VIDEO_URL = aliOssBean.getCdnVideoUrl();

                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(key, secret, token);
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000);
                            conf.setSocketTimeout(15 * 1000);
                            conf.setMaxConcurrentRequest(5);
                            conf.setMaxErrorRetry(2);
                            ossBucket = "demo-bucket";
                            String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
                            oss = new OSSClient(MyApplication.getApplication(), endpoint, credentialProvider, conf);
                            upload(flie, callback, type, context, roomId);
                        }

                        @Override
                        protected void onFail(String errMsg) {
                            ToastUtils.showToast(errMsg);
                            callback.onFailure(null, new ClientException(errMsg), null);
                        }
                    });
        }else {
            upload(flie, callback, type, context, roomId);
        }
    }

    /**
     * @param roomId 房间id，不传0
     */
    private void upload(String flie, Callback callback, int type, Context context, int roomId) {
        String fileExt = "";
        String objectKey = "";
        // The uid becomes the second segment of the key, so an empty one ends the upload silently,
        // with no callback.
        String uid = UserPreferenceUtil.getString("userId", "");
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        File file = new File(flie);
        // A missing file also ends the call silently.
        if (!file.exists()) {
            return;
        }
        // The extension keeps its dot, so "/x/a.png" gives ".png". The path must contain a dot,
        // since substring(-1) would throw.
        fileExt = flie.substring(flie.lastIndexOf("."));
        switch (type) {
            case UPLOAD_TYPE_IM:
                objectKey = "im/";
                try {
                    // The image is shrunk and saved as a jpeg first. On IOException the original
                    // path is used as is.
                    Bitmap bitmap = FileUtil.revitionImageSize(flie);
                    flie = FileUtil.saveBitmap(System.currentTimeMillis()+".jpeg", bitmap, MyApplication.getApplication());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Its base64 text is written to a file under the external cache's im folder. That
                // text file is what gets uploaded, with a ".txt" extension.
                String imContent = FileUtil.img2Base64(flie);
                String txtPath = context.getExternalCacheDir()+"/im/";
                String txtName = System.currentTimeMillis()+".txt";
                FileUtil.writeTxtToFile(imContent, txtPath, txtName);
                flie = txtPath + txtName;
                fileExt= ".txt";
                break;
            case UPLOAD_TYPE_REPORT:
                objectKey = "report/";
                // Same text conversion as IM, but without shrinking the image first.
                String content2 = FileUtil.img2Base64(flie);
                String txtPath2 = context.getExternalCacheDir()+"/report/";
                String txtName2 = System.currentTimeMillis()+".txt";
                FileUtil.writeTxtToFile(content2, txtPath2, txtName2);
                flie = txtPath2 + txtName2;
                fileExt= ".txt";
                break;
            case UPLOAD_TYPE_HEAD:
                objectKey = "head/";
                break;
            case UPLOAD_TYPE_VOICE:
                objectKey = "voice/";
                break;
            case UPLOAD_TYPE_LIVE:
                String liveContent = FileUtil.img2Base64(flie);
                String livePath = context.getExternalCacheDir()+"/live/";
                String liveName = System.currentTimeMillis()+".txt";
                FileUtil.writeTxtToFile(liveContent, livePath, liveName);
                flie = livePath + liveName;
                // The room id is appended to the uid, so uid "42" in room 7 gives the key
                // "live/42/7/<millis>.txt".
                uid = uid + "/" + roomId;
                objectKey = "live/";
                fileExt= ".txt";
                break;
            case UPLOAD_TYPE_CHAT_UP:
                objectKey = "chatUp/";
                break;
            case UPLOAD_TYPE_MYSELF:
                objectKey = "mySelf/";
                break;
            case UPLOAD_TYPE_CAMERA:
                objectKey = "camera/";
                break;
            case UPLOAD_TYPE_PHOTO:
                objectKey = "photo/";
                break;
            case UPLOAD_TYPE_CHAT_UP_VOICE:
                objectKey = "chatUpVoice/";
                break;
            case UPLOAD_TYPE_CHAT_UP_VIDEO_COVER:
                objectKey = "chatUpVideoCover/";
                break;
            case UPLOAD_TYPE_CHAT_UP_VIDEO:
                objectKey = "chatUpVideo/";
                break;
            case UPLOAD_TYPE_DYNAMIC_IMAGE:
                objectKey = "dynamicImage/";
                break;
            case UPLOAD_TYPE_DYNAMIC_VIDEO:
                objectKey = "dynamicVideo/";
                break;
            case UPLOAD_TYPE_DYNAMIC_VIDEO_COVER:
                objectKey = "dynamicVideoCover/";
                break;
            case UPLOAD_TYPE_SHORT_VIDEO_COVER:
                objectKey = "shortVideoCover/";
                break;
            case UPLOAD_TYPE_SHORT_VIDEO:
                objectKey = "shortVideo/";
                break;
            case UPLOAD_TYPE_IM_AUDIO:
                objectKey = "imVoice/";
                break;
            case UPLOAD_TYPE_DEFAULT:
                objectKey = "app/";
                break;
            // An unknown type leaves the prefix empty, so the key starts directly with the uid.
            default:
                break;
        }
        // For example, type HEAD with uid "42" and "a.png" gives "head/42/<millis>.png". This key
        // is handed to the callback on success, ready for appenAliOssHost.
        String fName = objectKey + uid + "/"+ System.currentTimeMillis()+fileExt;
        PutObjectRequest put = new PutObjectRequest(ossBucket, fName, flie);
        // The progress callback is empty, so callers get no progress updates.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // The SDK invokes these callbacks on its own threads, so both forward to the handler
        // before touching the caller's callback or oss.
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // fName is captured from the enclosing call, so each upload reports its
                        // own key even when several run at once.
                        callback.onSuccess(request, result, fName);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A refused upload may mean the STS token has expired, so the next upload
                        // builds the client again with fresh credentials.
                        if (serviceException != null) {
                            oss = null;
                        }
                        callback.onFailure(request, clientExcepion, serviceException);
                    }
                });
                // This prints at once on the SDK thread, while the posted callback runs later on
                // the handler thread.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
        // Recorded so cancelAllTask can reach it later.
        taskList.add(task);
    }

    /**
     * The host is chosen by extension. "head/42/1.png" gets CDN_PHOTO_URL, or OSS_URL when that is
     * empty, and "shortVideo/42/1.mp4" gets the video host. Text keys from IM, report and live
     * uploads count as non-images and take the video host.
     */
    public static String appenAliOssHost(String path){
        return isImage(path)?(CDN_PHOTO_URL.isEmpty()?OSS_URL + path:CDN_PHOTO_URL + path):(CDN_VIDEO_URL.isEmpty()?OSS_URL + path:CDN_VIDEO_URL + path);
    }

    private static boolean isImage(String fName){
        String exp = getFileExtension(fName);
        String[] imageList = { "jpeg", "jpg", "bmp", "png", "webp" };
        for (String value : imageList) {
            // The extension is lower-cased before comparing, so "A.PNG" counts as an image.
            if (exp.toLowerCase().equals(value)) return true;
        }
        return false;
    }

    private static String getFileExtension(String path) {
        // This returns the text after the last dot. With no dot, lastIndexOf gives -1 and the
        // whole path comes back.
        return path.substring(path.lastIndexOf(".") + 1);
    }

    /**
     * Cancels every task recorded by this instance, including ones that have already finished.
     */
    public void cancelAllTask(){
        for (OSSAsyncTask task : taskList) {
            task.cancel();
        }
    }
}
