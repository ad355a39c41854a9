/*
 * Abstract holder for the vertical layout; LayoutTpMainVBindingImpl maps its nine views, and
 * FloatTpViewBindingImpl builds it from slot 1 as verticalLayout and forwards invalidation,
 * pending checks and binding passes to it.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.widget.AutoScrollView;

/**
 * Vertical layout of the floating window: the button bar, the move and resize handles and the
 * vertically scrolling script text.
 */
public abstract class LayoutTpMainVBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final TextView contentText;
    public final ImageView hideButton;
    public final ImageView moveHandle;
    public final ImageView playButton;
    public final ImageView rotateButton;
    public final ImageView scaleHandle;
    /**
     * This type is the one difference from LayoutTpMainHBinding, whose scrollView is an
     * AutoHScrollView.
     */
    public final AutoScrollView scrollView;
    public final ImageView settingButton;

    /**
     * The Impl passes slots 1, 8, 4, 6, 5, 2, 9, 7, 3 in this alphabetical order; both Impl
     * classes give the same id names the same slots.
     */
    public LayoutTpMainVBinding(Object component, View root, int localFieldCount,
            ImageView closeButton,
            TextView contentText,
            ImageView hideButton,
            ImageView moveHandle,
            ImageView playButton,
            ImageView rotateButton,
            ImageView scaleHandle,
            AutoScrollView scrollView,
            ImageView settingButton) {
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.hideButton = hideButton;
        this.moveHandle = moveHandle;
        this.playButton = playButton;
        this.rotateButton = rotateButton;
        this.scaleHandle = scaleHandle;
        this.scrollView = scrollView;
        this.settingButton = settingButton;
    }
}
