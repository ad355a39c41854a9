package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the device's time zone.
 */
public class DateUtil {

    /**
     * The pattern of getNowString; readers parse the stored text with it.
     */
    private static final String NOW_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static DateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String millisToString(long millis, String pattern) {
        return getDateFormat(pattern).format(new Date(millis));
    }

    public static String formatNow(DateFormat format) {
        return format.format(new Date());
    }

    /**
     * Returns the current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowString() {
        return formatNow(getDateFormat(NOW_PATTERN));
    }
}
