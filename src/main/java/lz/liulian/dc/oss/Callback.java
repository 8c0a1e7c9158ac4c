package lz.liulian.dc.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * 操作Request完成后的回调接口。用户需要实现这个接口，来处理请求完成或者出错之后的定义。
 */
public interface Callback<Request, Result> {

    /**
     * 当请求完成后调用这个方法。
     * @param request
     * @param requestId 如果向OSS服务器发出请求，OSS服务器返回的HTTP请求的ID
     * @param result
     */
    public void onSuccess(Request request, Result result,String requestId);

    /**
     * 如果出现客户端异常或者服务器异常，调用这个方法。
     * @param request
     * @param clientException
     * @param serviceException
     */
    public void onFailure(Request request, ClientException clientException,
                          ServiceException serviceException);

}
