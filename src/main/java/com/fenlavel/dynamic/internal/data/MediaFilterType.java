package com.fenlavel.dynamic.internal.data;

/**
 * 相册列表显示的媒体类型
 */
public enum MediaFilterType {
    /**
     * 只显示图片
     */
    IMAGE
}
