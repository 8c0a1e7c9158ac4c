/*
 * Gates logcat output behind the IS_LOG_MODE_ON switch and a fixed minimum level. Each level
 * method returns early when logging is off or the message is empty, then writes to logcat. The
 * tag-taking verbose, info, warn and error methods also pass the line to writeLogtoFile with a
 * level label. getLogPath builds a folder path under the external storage root.
 */
package lz.liulian.dc.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * 打印日志类, IS_LOG_MODE_ON为true时才在logcat输出日志.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * Because this is VERBOSE, every level check below passes; a higher value would silence the
     * lower levels.
     */
    private static final int LOG_LEVEL = Log.VERBOSE;
    /**
     * False by default, so every method here except the three-argument error returns without
     * logging.
     */
    private static boolean IS_LOG_MODE_ON = false;

    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static String MYLOGFILEName = "log.txt";// 定义存放日志的文件名称
    private static String MYLOG_PATH_SDCARD_DIR = "PA-VTM";

    public static void verbose(String tag, String msg) {
        if (!IS_LOG_MODE_ON) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (LOG_LEVEL <= Log.VERBOSE) {
            Log.v(tag, msg);
            writeLogtoFile("verbose", tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (!IS_LOG_MODE_ON) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (LOG_LEVEL <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (!IS_LOG_MODE_ON) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (LOG_LEVEL <= Log.INFO) {
            Log.i(tag, msg);
            writeLogtoFile("info", tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (!IS_LOG_MODE_ON) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (LOG_LEVEL <= Log.WARN) {
            Log.w(tag, msg);
            writeLogtoFile("warn", tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (!IS_LOG_MODE_ON) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (LOG_LEVEL <= Log.ERROR) {
            Log.e(tag, msg);
            writeLogtoFile("error", tag, msg);
        }
    }

    /**
     * Logs under the class TAG, to logcat only, without calling writeLogtoFile.
     */
    public static void error(String msg) {
        if (!IS_LOG_MODE_ON) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (LOG_LEVEL <= Log.ERROR) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Unlike the others, this overload skips the IS_LOG_MODE_ON check, so an error with a
     * throwable reaches logcat even when logging is off; only an empty message is dropped.
     */
    public static void error(String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (LOG_LEVEL <= Log.ERROR) {
            Log.e(tag, msg, tr);
        }
    }

    private static void writeLogtoFile(String mylogType, String tag, String text) {
    }

    private static String getLogPath() {
        // Returns an empty string when external storage is not mounted, so callers get a blank
        // path in that case.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//是否存在SD卡
            return "";
        }
        String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();//获取SD卡根目录路径

        // The length check keeps an empty root from turning into a bare relative folder name.
        if (FILE_PATH.length() > 0) {
            //拼接上要创建的文件夹名称
            FILE_PATH = FILE_PATH + File.separator + MYLOG_PATH_SDCARD_DIR;
        }
        return FILE_PATH;
    }


}
