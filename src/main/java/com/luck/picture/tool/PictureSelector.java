package com.luck.picture.tool;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.tool.engine.ImageEngine;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;

import java.lang.ref.WeakReference;

/**
 * 图片/视频选择入口：记下选项后打开 {@link PictureSelectorActivity}，由它交给系统相册选择，
 * 再把选中的内容拷贝到缓存目录，按选项裁剪、压缩后回调。
 */
public class PictureSelector {

    private final WeakReference<Activity> mActivity;
    private final Intent mIntent;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mIntent = new Intent(activity, PictureSelectorActivity.class);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * @param chooseMode {@link com.luck.picture.tool.config.PictureMimeType#ofImage()} 或 ofVideo()
     */
    public PictureSelector openGallery(int chooseMode) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_CHOOSE_MODE, chooseMode);
        return this;
    }

    /**
     * 系统相册自己绘制缩略图，不需要加载引擎。
     */
    public PictureSelector imageEngine(ImageEngine engine) {
        return this;
    }

    /**
     * 系统相册有自己的样式，此项不起作用。
     */
    public PictureSelector isWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    /**
     * 是否按 {@link #withAspectRatio(int, int)} 居中裁剪图片，结果在 LocalMedia#getCutPath()
     */
    public PictureSelector isEnableCrop(boolean enableCrop) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_ENABLE_CROP, enableCrop);
        return this;
    }

    public PictureSelector withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_RATIO_X, aspectRatioX);
        mIntent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_RATIO_Y, aspectRatioY);
        return this;
    }

    /**
     * 是否压缩图片，结果在 LocalMedia#getCompressPath()
     */
    public PictureSelector isCompress(boolean compress) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    /**
     * 视频最长秒数，超过的视频不能选
     */
    public PictureSelector videoMaxSecond(int videoMaxSecond) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MAX_SECOND, videoMaxSecond);
        return this;
    }

    /**
     * 视频最短秒数，不足的视频不能选
     */
    public PictureSelector videoMinSecond(int videoMinSecond) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MIN_SECOND, videoMinSecond);
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Activity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PictureSelectorActivity.sListener = listener;
        activity.startActivity(mIntent);
    }
}
