package com.luck.picture.tool.listener;

import java.util.List;

/**
 * 选择结果回调
 */
public interface OnResultCallbackListener<T> {

    /**
     * 选择完成
     */
    void onResult(List<T> result);

    /**
     * 取消选择
     */
    void onCancel();
}
