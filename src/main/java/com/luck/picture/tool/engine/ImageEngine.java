package com.luck.picture.tool.engine;

/**
 * 图片加载引擎。选择交给系统相册完成，缩略图由系统相册自己绘制，所以这里不需要加载方法，
 * 只用来标明调用方选用的加载器。
 */
public interface ImageEngine {
}
