package lz.liulian.dc.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds and durations given in seconds.
 */
public class TimeUtils {
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * The first day of the next sign in each month: 20 January starts 水瓶座.
     */
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * @param millis  time in milliseconds
     * @param pattern a SimpleDateFormat pattern, e.g. "yyyy-MM-dd"
     */
    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String timestampToStr(long timestamp, String pattern) {
        return getTime(timestamp, pattern);
    }

    /**
     * Chat-list style: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year,
     * "yyyy-MM-dd" before that.
     */
    public static String getChatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            return getTime(millis, "yyyy-MM-dd");
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return getTime(millis, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + getTime(millis, "HH:mm");
        }
        return getTime(millis, "MM-dd HH:mm");
    }

    /**
     * @param month 1 to 12
     * @param day   day of the month
     * @return the sign's name, e.g. 3 and 21 give "白羊座"
     */
    public static String getConstellation(int month, int day) {
        return day < CONSTELLATION_START_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }

    /**
     * 125 gives "02:05".
     */
    public static String secondsToMS(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 3725 gives "01:02:05".
     */
    public static String secondsToHMS(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
