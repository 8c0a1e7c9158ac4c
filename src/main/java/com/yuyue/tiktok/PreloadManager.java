/*
 * Downloads the videos of nearby pages into a cache folder in the background, so that playback can
 * use a local file instead of the network. Pages register their URLs with their positions in a
 * URL-keyed task map. A task downloads only while preloading is not paused and its position is 1
 * to PRELOAD_COUNT pages after the current position, or before it when scrolling in reverse.
 * pausePreload cancels every download, and resumePreload records the new position and direction
 * and restarts the tasks in range. Downloads run one at a time on a single worker thread and are
 * renamed to the MD5-named cache file only when complete, and getPlayUrl checks for that file.
 */
package com.yuyue.tiktok;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 预加载短视频：把当前页之后（向上滑时是之前）的几个视频下载到缓存目录，
 * 播放时 {@link #getPlayUrl(String)} 优先返回已下载完的本地文件。滑动中暂停下载，停下后继续。
 */
public class PreloadManager {

    /**
     * 每次预加载当前页前后几个视频
     */
    private static final int PRELOAD_COUNT = 2;
    private static final String CACHE_DIR = "tiktok_preload";

    private static PreloadManager sInstance;

    private final File mCacheDir;
    /**
     * With a single worker thread, queued downloads run one after another in the order they were
     * submitted.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Because the map is keyed by URL, registering the same URL again reuses its task and only
     * updates its position.
     */
    private final Map<String, PreloadTask> mTasks = new LinkedHashMap<>();
    private int mCurrentPosition;
    private boolean mReverse;
    private boolean mPaused;

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getCacheDir(), CACHE_DIR);
        mCacheDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 登记某一页的视频，在预加载范围内时立即开始下载
     */
    public void addPreloadTask(String url, int position) {
        // Non-HTTP addresses such as local paths are never registered, and neither are URLs whose
        // cache file already exists.
        if (!isHttpUrl(url) || cacheFile(url).exists()) {
            return;
        }
        PreloadTask task = mTasks.get(url);
        if (task == null) {
            task = new PreloadTask(url, position);
            mTasks.put(url, task);
        }
        task.position = position;
        // While paused, the task is still recorded, so that resumePreload can start it later.
        if (!mPaused && inRange(position)) {
            task.execute();
        }
    }

    /**
     * 页面移除时取消它的下载
     */
    public void removePreloadTask(String url) {
        PreloadTask task = mTasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * 滑动中：停止所有下载，给当前播放让出带宽
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        mPaused = true;
        for (PreloadTask task : mTasks.values()) {
            task.cancel();
        }
    }

    /**
     * 停止滑动：按滑动方向预加载 position 之后（反向时之前）的视频
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        mPaused = false;
        mCurrentPosition = position;
        mReverse = isReverseScroll;
        for (PreloadTask task : mTasks.values()) {
            if (inRange(task.position)) {
                task.execute();
            }
        }
    }

    /**
     * 已经下载完的返回本地文件路径，否则返回原地址
     */
    public String getPlayUrl(String url) {
        if (!isHttpUrl(url)) {
            return url;
        }
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private boolean inRange(int position) {
        // Example: with current position 5 and forward scrolling, pages 6 and 7 (distance 1 and 2)
        // are in range, but 5 (distance 0) and 8 (distance 3) are not. In reverse, pages 4 and 3
        // are in range.
        int distance = mReverse ? mCurrentPosition - position : position - mCurrentPosition;
        return distance >= 1 && distance <= PRELOAD_COUNT;
    }

    private static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    private File cacheFile(String url) {
        return new File(mCacheDir, md5(url));
    }

    private static String md5(String text) {
        try {
            // Each URL maps to one fixed file named by the 32 lowercase hex characters of its MD5.
            // "%02x" prints every byte, negative ones included, as exactly two hex digits.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * 一页的视频和它当前的下载
     */
    private class PreloadTask {

        final String url;
        int position;
        private Download mDownload;

        PreloadTask(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void execute() {
            // A new download starts only when none is running and the file is not cached yet, so
            // calling execute again while a download runs does nothing.
            if ((mDownload != null && !mDownload.finished) || cacheFile(url).exists()) {
                return;
            }
            mDownload = new Download(url);
            mExecutor.execute(mDownload);
        }

        void cancel() {
            if (mDownload != null) {
                // Cancelling only sets a flag, which the worker checks between reads. Dropping the
                // reference lets the next execute start a fresh download.
                mDownload.cancelled = true;
                mDownload = null;
            }
        }
    }

    /**
     * 一次下载：写到 .tmp，完整后改名为缓存文件；取消后尽快停止并删掉 .tmp
     */
    private class Download implements Runnable {

        private final String mUrl;
        volatile boolean cancelled;
        volatile boolean finished;

        Download(String url) {
            mUrl = url;
        }

        @Override
        public void run() {
            File target = cacheFile(mUrl);
            File temp = new File(target.getPath() + ".tmp");
            HttpURLConnection connection = null;
            try {
                // This is checked again on the worker thread because a queued download may have
                // been cancelled, or the file cached by an earlier download, while it waited.
                if (cancelled || target.exists()) {
                    return;
                }
                connection = (HttpURLConnection) new URL(mUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Any response other than 200 ends the download without writing anything; the
                // finally block still marks it finished.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Cancellation is checked before every 8 KB read, so a cancel stops writing
                    // within one buffer.
                    while (!cancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // The rename happens only when the whole body was read, so a partial file never
                // appears under the cache name.
                if (!cancelled) {
                    temp.renameTo(target);
                }
            } catch (IOException e) {
                // 下载失败时播放仍走网络地址
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // This removes any leftover partial data; after a successful rename the .tmp file
                // no longer exists. finished is set last, which lets execute start a new download.
                temp.delete();
                finished = true;
            }
        }
    }
}
