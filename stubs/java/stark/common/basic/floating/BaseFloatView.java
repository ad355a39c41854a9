// Stands in for the maker's SDK class stark.common.basic.floating.BaseFloatView (not available): a window shown over
// other apps through the WindowManager.
package stark.common.basic.floating;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

/**
 * A floating window. Subclasses make its content and its layout params; the first
 * {@link #show()} creates the content first, then the params. Showing needs the overlay
 * permission when the params use TYPE_APPLICATION_OVERLAY.
 */
public abstract class BaseFloatView {

    /**
     * The application context, set before any subclass code runs.
     */
    protected Context mContext;
    /**
     * The params the window is shown and updated with; subclasses may change or replace them.
     */
    protected WindowManager.LayoutParams mLayoutParams;

    private final WindowManager mWindowManager;
    private View mContentView;
    private boolean mShowing;

    public BaseFloatView() {
        mContext = Utils.getApp();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    protected abstract View createContentView();

    protected abstract WindowManager.LayoutParams createLayoutParams();

    /**
     * Adds the window; does nothing when it is already shown.
     */
    public void show() {
        if (mShowing) {
            return;
        }
        if (mContentView == null) {
            mContentView = createContentView();
            mLayoutParams = createLayoutParams();
        }
        mWindowManager.addView(mContentView, mLayoutParams);
        mShowing = true;
    }

    /**
     * Removes the window when it is shown. A later {@link #show()} adds the same content again.
     */
    public void hide() {
        if (!mShowing) {
            return;
        }
        mWindowManager.removeView(mContentView);
        mShowing = false;
    }

    /**
     * Applies the current {@link #mLayoutParams} to the shown window.
     */
    protected void updateViewLayoutParams() {
        if (mShowing) {
            mWindowManager.updateViewLayout(mContentView, mLayoutParams);
        }
    }
}
