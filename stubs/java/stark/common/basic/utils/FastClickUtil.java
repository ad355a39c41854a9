// Stands in for the maker's SDK class stark.common.basic.utils.FastClickUtil (not available): double-tap guard.
package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * Tells a click that follows the previous one too closely.
 */
public class FastClickUtil {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long sLastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * Returns true when the last accepted click was less than 500 ms ago (on the
     * {@link SystemClock#elapsedRealtime()} clock); otherwise records this click and returns false.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - sLastClickTime;
        // A clock behind the last click (a restarted test clock) counts as a slow click.
        if (elapsed >= 0 && elapsed < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
