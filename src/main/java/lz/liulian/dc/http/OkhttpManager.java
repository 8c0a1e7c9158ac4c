/*
 * Holds one lazily created OkHttpClient, shared through a double-checked singleton. The client
 * uses 30-second connect and read timeouts, cookies persisted in shared preferences, a custom DNS
 * resolver and no proxy. Interceptors run in the order they are added: the common-header
 * interceptor first, then the logging one. This order means the log shows the headers already
 * added to the request. The logging interceptor times each call and prints the request and a
 * peeked copy of the response body.
 */
package lz.liulian.dc.http;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.http.ApiDns;
import com.http.Base64;
import com.http.DES;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.util.LogUtil;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: OkHttpClient管理类
 */
public class OkhttpManager {
    /**
     * volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile OkhttpManager instance;

    private OkHttpClient okHttpClient;

    private OkhttpManager() {

        // Cookies survive app restarts because the persistor writes them to the application's
        // shared preferences.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(MyApplication.getApplication()));

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .dns(new ApiDns())
                .addInterceptor(InterceptorUtil.commonParamsInterceptor())//公共参数拦截器
                .addInterceptor(new LogInterceptor())//日志拦截器
                .proxy(Proxy.NO_PROXY)//不走代理
                .build();
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the first check from each building a client.
     */
    public static OkhttpManager getInstance() {
        if (instance == null) {
            synchronized (OkhttpManager.class) {
                if (instance == null) {
                    instance = new OkhttpManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }


    /**
     * A non-static inner class, so it can only be created from an OkhttpManager instance, as the
     * constructor does.
     */
    public class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.nanoTime();
            // token and Authorization are removed from a rebuilt copy of the headers for printing
            // only; the request sent keeps them.
            LogUtil.warn("okhttp", String.format("发送请求 %s on %s%n%s",
                    request.url(), chain.connection(), request.headers().newBuilder()
                            .removeAll("token").removeAll("Authorization").build()));
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // Elapsed nanoseconds divided by 1e6 give milliseconds: 12,345,678 ns becomes
            // 12.345678, which the log prints as 12.3ms.
            double time = (t2 - t1) / 1e6d;
            String msTime = String.format("%.2f", time);
            // peekBody buffers at most 1024 × 1024 bytes without consuming the response, so the
            // caller can still read the full body. Longer bodies are logged truncated.
            String dataString = response.peekBody(1024 * 1024).string();
            LogUtil.warn("okhttp", String.format("接收响应: [%s] %n返回json:【%s】 %.1fms%n%s",
                    response.request().url(), dataString, time, response.headers()));

            //尝试解密响应内容，结果未使用
            try {
                // Quote characters are stripped before decoding. Any decode or decrypt exception
                // is only printed, and the response is returned either way.
                byte[] bytes = Base64.decode2(dataString.replace("\"", ""));
                byte[] decrypt = DES.decrypt(bytes, "DES_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }
    }
}
