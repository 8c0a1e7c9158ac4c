package com.luck.picture.tool.engine;

import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;

/**
 * 由 Application 提供的选择器引擎：进程被回收后选择页重建时，从这里重新取得加载引擎和结果回调。
 */
public interface PictureSelectorEngine {

    /**
     * 重新创建图片加载引擎
     */
    ImageEngine createEngine();

    /**
     * 重新取得结果回调
     */
    OnResultCallbackListener<LocalMedia> getResultCallbackListener();
}
