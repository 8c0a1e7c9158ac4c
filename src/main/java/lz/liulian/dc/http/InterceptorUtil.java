/*
 * Builds an OkHttp interceptor that copies each outgoing request and adds a fixed set of headers
 * to it before passing it on down the chain. The channel name is read from config preferences. If
 * it is not stored yet, it is taken from the Walle channel reader and written back, so later
 * requests skip that lookup. Device and app details come from system utilities, and the login
 * token and user id come from user preferences. The Authorization value is the current millisecond
 * time, DES-encrypted and Base64-encoded, so it changes with each request.
 */
package lz.liulian.dc.http;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.http.Base64;
import com.http.DES;
import com.meituan.android.walle.WalleChannelReader;
import com.util.ConfigPreferenceUtil;

import java.io.IOException;

import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.util.SystemUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 公共参数拦截器
 */
public class InterceptorUtil {

    /**
     * Each call returns a new interceptor, and the header values are computed inside intercept for
     * every request rather than once when the interceptor is made.
     */
    public static Interceptor commonParamsInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
               Request originalRequest = chain.request();
               // OkHttp requests are immutable, so the headers go onto a builder copied from the
               // original, and the rebuilt request is the one that proceeds.
               Request.Builder requestBuilder = originalRequest.newBuilder();
               addCommonParams(requestBuilder);
               Request request = requestBuilder.build();
               return chain.proceed(request);
            }
        };
    }


    private static void addCommonParams(Request.Builder requestBuilder) {
        String market = ConfigPreferenceUtil.getInstance(MyApplication.getApplication())
                .getString("market", "");//渠道名称
        // An empty stored value counts as not cached. If the channel reader also yields nothing,
        // an empty string is stored and sent, so the reader is asked again on the next request.
        if (TextUtils.isEmpty(market)) {
            market = WalleChannelReader.getChannel(MyApplication.getApplication());
            if (TextUtils.isEmpty(market)) {
                market = "";
            }
            ConfigPreferenceUtil.getInstance(MyApplication.getApplication()).putString("market", market);
        }

        Context context = MyApplication.getApplication();
            String userAgent = SystemUtils.getSystemModel();//手机厂商信息
            String osType = "1";//1--安卓0--ios
            String appId = context.getPackageName();//应用包名
            int versionCode = AppUtils.getAppVersionCode();
            String macId = SystemUtils.getDeviceId(context);
            // A missing token or user id yields an empty header value rather than leaving the
            // header out.
            String token = UserPreferenceUtil.getString("token","");
            String deviceId = SystemUtils.getDeviceId(context);
            String time = System.currentTimeMillis() + "";
            String isEncrypt = "yes";
            String nowTime = time;
            // The timestamp is encrypted as the bytes of its decimal text, not as a binary long.
            byte[] encrypt = DES.encrypt(nowTime.getBytes(), "DES_KEY_PLACEHOLDER");
            byte[] encode = Base64.encode(encrypt);
            String encString = new String(encode);
            String userId = UserPreferenceUtil.getString("userId","");

       // addHeader appends rather than replaces, so if the original request already carried one of
       // these names it now carries both values.
       requestBuilder.addHeader("Authorization", encString)
                .addHeader("token",token)
                .addHeader("MID", userId)
                .addHeader("User-Agent", userAgent)
                .addHeader("osType", osType)
                .addHeader("appId", appId)
                .addHeader("version", String.valueOf(versionCode))
                .addHeader("macId", macId)
                .addHeader("deviceId", deviceId)
                .addHeader("isEncrypt", isEncrypt)
                .addHeader("market", market);
    }



}
