package app.util;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Byte counts as text with the fitting unit (B, KB, MB, GB).
 */
public class SizeUtils {

    /**
     * Three decimals, e.g. 1536 gives "1.500KB".
     */
    public static String formatSize(long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes);
    }

    /**
     * The given number of decimals, e.g. 1536 with 1 gives "1.5KB" and 500 gives "500.0B".
     */
    public static String formatSize(long bytes, int precision) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }
}
