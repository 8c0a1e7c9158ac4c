package com.luck.picture.tool.entity;

/**
 * 选中的一个媒体文件
 */
public class LocalMedia {

    /**
     * 选中内容的 Uri 字符串（拷贝到缓存目录后的 file:// Uri）
     */
    private String path;
    /**
     * 缓存目录里的真实文件路径
     */
    private String realPath;
    /**
     * 裁剪后的图片路径，开启裁剪时才有
     */
    private String cutPath;
    /**
     * 压缩后的图片路径，开启压缩时才有
     */
    private String compressPath;
    private int width;
    private int height;
    /**
     * 视频时长，毫秒
     */
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
