package app.util;

import java.util.Locale;

/**
 * Byte counts as text with the fitting unit (B, KB, MB, GB), always with a "." decimal point.
 */
public class SizeUtils {

    /**
     * Three decimals, e.g. 1536 gives "1.500KB".
     */
    public static String formatSize(long bytes) {
        return formatSize(bytes, 3);
    }

    /**
     * The given number of decimals, e.g. 1536 with 1 gives "1.5KB" and 500 gives "500.0B".
     */
    public static String formatSize(long bytes, int precision) {
        String format = "%." + precision + "f";
        if (bytes < 1024L) {
            return String.format(Locale.US, format + "B", (double) bytes);
        } else if (bytes < 1024L * 1024) {
            return String.format(Locale.US, format + "KB", (double) bytes / 1024);
        } else if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, format + "MB", (double) bytes / (1024 * 1024));
        }
        return String.format(Locale.US, format + "GB", (double) bytes / (1024 * 1024 * 1024));
    }
}
