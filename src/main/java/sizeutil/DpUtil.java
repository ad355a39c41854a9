package sizeutil;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the display density.
 */
public class DpUtil {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
