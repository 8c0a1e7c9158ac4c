package lz.liulian.dc.oss;

/**
 * 带有上传或者下载进度的回调接口，作为{@link Callback}的补充，其他的和Callback一样。
 */
public interface ProgressCallback<Request, Result> extends Callback<Request, Result> {

    /**
     * 如果请求正在执行，则发送进度值。第一个参数表示可以已经上传/下载了多少字节，第二个参数是总共多少字节。
     * @param request
     * @param currentSize
     * @param totalSize
     */
    public void onProgress(Request request, long currentSize, long totalSize);
}
