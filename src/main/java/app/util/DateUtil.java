package app.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;

/**
 * Date text in the device's time zone.
 */
public class DateUtil {

    public static DateFormat getDateFormat(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }

    public static String millisToString(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static String formatNow(DateFormat format) {
        return TimeUtils.getNowString(format);
    }

    /**
     * Returns the current time as "yyyy-MM-dd HH:mm:ss", the pattern its readers parse it with.
     */
    public static String getNowString() {
        return TimeUtils.getNowString();
    }
}
