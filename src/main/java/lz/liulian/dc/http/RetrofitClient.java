/*
 * Lazily builds one Retrofit instance on the shared OkHttpClient, with the base URL from
 * Constants, RxJava 2 call adaptation and a Gson-backed response converter that leaves HTML
 * characters unescaped. Despite its name, newInstance always returns the same singleton.
 */
package lz.liulian.dc.http;

import com.google.gson.GsonBuilder;
import com.http.ResponseConverterFactory;

import lz.liulian.dc.util.Constants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * description: Retrofit管理类
 */
public class RetrofitClient {
    private static volatile RetrofitClient instance;
    /**
     * Static, but assigned only in the private constructor, so it holds a value only after
     * newInstance has run once.
     */
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    private RetrofitClient() {
        okHttpClient = OkhttpManager.getInstance().getOkHttpClient();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create(new GsonBuilder().disableHtmlEscaping().create()))
                .client(okHttpClient)
                .build();
    }

    /**
     * Double-checked locking over the volatile instance field makes the constructor, and so the
     * Retrofit build, run once.
     */
    public static RetrofitClient newInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
