/*
 * Stand-in for the Aliyun OSS Android SDK client (com.alibaba.sdk.android.oss.OSSClient). The app fixes
 * its endpoint to Aliyun's host, which cannot be reached here, so this client ignores the endpoint and
 * uploads with OkHttp to the backend stand-in instead.
 *
 * Contract with the backend stand-in:
 * - The backend sets the upload base at start with OSSClient.setUploadBase("http://127.0.0.1:PORT")
 *   (or the System property "oss.upload.base"). Unset, every upload fails with a ClientException.
 * - Each object is sent as  PUT <base>/oss/<bucket>/<objectKey>  with the file's bytes as the body
 *   (Content-Type application/octet-stream) and the STS token in the header "x-oss-security-token".
 * - A 2xx answer is success; any other status reaches the callback as a ServiceException; an I/O error
 *   is retried up to ClientConfiguration's maxErrorRetry times, then reported as a ClientException.
 * - AliOssUtil builds the file's address as cdnPhotoUrl / cdnVideoUrl (from the STS answer) + objectKey,
 *   so the backend's STS answer should give "<base>/oss/<bucket>/" (AliOssUtil's bucket is "demo-bucket")
 *   and the backend serves the stored bytes back on GET of the same path.
 * Callbacks arrive on an OkHttp thread, as the real SDK's arrive off the main thread.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class OSSClient implements OSS {

    public static final String UPLOAD_BASE_PROPERTY = "oss.upload.base";
    private static volatile String uploadBase;

    private final OkHttpClient http;
    private final OSSStsTokenCredentialProvider credentialProvider;
    private final int maxErrorRetry;

    /** Called by the backend stand-in at start: where uploads go (e.g. "http://127.0.0.1:PORT"). */
    public static void setUploadBase(String base) {
        uploadBase = base;
    }

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.credentialProvider = credentialProvider;
        this.maxErrorRetry = conf.maxErrorRetry;
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(conf.maxConcurrentRequest);
        http = new OkHttpClient.Builder().dispatcher(dispatcher)
                .connectTimeout(conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public OSSAsyncTask asyncPutObject(PutObjectRequest request,
                                       OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask task = new OSSAsyncTask();
        String base = uploadBase != null ? uploadBase : System.getProperty(UPLOAD_BASE_PROPERTY);
        HttpUrl url = base == null ? null : HttpUrl.parse(base.replaceAll("/+$", "")
                + "/oss/" + request.getBucketName() + "/" + request.getObjectKey());
        if (url == null) {
            callback.onFailure(request, new ClientException("OSS upload base is not set: " + base), null);
            return task;
        }
        Request.Builder builder = new Request.Builder().url(url).put(new FileBody(request));
        if (credentialProvider.getSecurityToken() != null) {
            builder.header("x-oss-security-token", credentialProvider.getSecurityToken());
        }
        send(builder.build(), request, callback, task, maxErrorRetry);
        return task;
    }

    private void send(Request httpRequest, PutObjectRequest request,
                      OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                      OSSAsyncTask task, int retriesLeft) {
        Call call = http.newCall(httpRequest);
        if (!task.bind(call)) {
            callback.onFailure(request, new ClientException("task cancelled"), null);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && retriesLeft > 0) {
                    send(httpRequest, request, callback, task, retriesLeft - 1);
                } else {
                    callback.onFailure(request, new ClientException(c.isCanceled() ? "task cancelled" : String.valueOf(e.getMessage()), e), null);
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(request, new PutObjectResult());
                    } else {
                        callback.onFailure(request, null, new ServiceException(response.code(), body == null ? "" : body.string()));
                    }
                }
            }
        });
    }

    /** The file's bytes, reporting progress to the request's progress callback as they are written. */
    private static class FileBody extends RequestBody {
        private final PutObjectRequest request;
        private final File file;

        FileBody(PutObjectRequest request) {
            this.request = request;
            this.file = new File(request.getUploadFilePath());
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            long total = contentLength();
            long sent = 0;
            try (Source source = Okio.source(file)) {
                Buffer buffer = new Buffer();
                for (long n; (n = source.read(buffer, 8192)) != -1; ) {
                    sink.write(buffer, n);
                    sent += n;
                    if (progress != null) {
                        progress.onProgress(request, sent, total);
                    }
                }
            }
        }
    }
}
