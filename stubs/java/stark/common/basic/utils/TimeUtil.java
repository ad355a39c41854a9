// Stands in for the maker's SDK class stark.common.basic.utils.TimeUtil (not available): time formatting.
package stark.common.basic.utils;

import java.util.Locale;

/**
 * Formats durations.
 */
public class TimeUtil {

    /**
     * Formats milliseconds as "mm:ss" (minutes go past 59 for long durations).
     */
    public static String getMmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
