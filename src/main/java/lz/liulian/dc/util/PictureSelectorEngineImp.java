package lz.liulian.dc.util;

import com.luck.picture.tool.engine.ImageEngine;
import com.luck.picture.tool.engine.PictureSelectorEngine;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;

import java.util.List;

/**
 * What the picker takes from the application when its screen is rebuilt after the process was
 * killed: the Glide engine, and a result listener standing in for the lost screen's, which only
 * logs the pick.
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {
    private static final String TAG = "PictureSelectorEngineImp";

    @Override
    public ImageEngine createEngine() {
        return GlideEngine.createGlideEngine();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                LogUtil.info(TAG, "onResult: " + result.size() + " picked");
            }

            @Override
            public void onCancel() {
                LogUtil.info(TAG, "onCancel");
            }
        };
    }
}
