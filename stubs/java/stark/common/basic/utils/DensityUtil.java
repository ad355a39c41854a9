// Stands in for the maker's SDK class stark.common.basic.utils.DensityUtil (not available): screen sizes.
package stark.common.basic.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen width and height in pixels.
 */
public class DensityUtil {

    private static DisplayMetrics getScreenMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static int getWith(Context context) {
        return getScreenMetrics(context).widthPixels;
    }

    public static int getHeight(Context context) {
        return getScreenMetrics(context).heightPixels;
    }
}
