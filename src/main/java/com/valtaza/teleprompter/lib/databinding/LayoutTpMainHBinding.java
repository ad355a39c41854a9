/*
 * Abstract holder for the horizontal layout; LayoutTpMainHBindingImpl maps its nine views from the
 * root it is given, and FloatTpViewBindingImpl builds it from slot 2 as horizontalLayout, beside
 * the vertical one from slot 1.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.widget.AutoHScrollView;

/**
 * Horizontal layout of the floating window: the same controls as the vertical one, with the script
 * text on one line that scrolls sideways.
 */
public abstract class LayoutTpMainHBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final TextView contentText;
    public final ImageView hideButton;
    public final ImageView moveHandle;
    public final ImageView playButton;
    public final ImageView rotateButton;
    public final ImageView scaleHandle;
    /**
     * Only this field differs in type from LayoutTpMainVBinding, where it is an AutoScrollView;
     * the other eight names and types match.
     */
    public final AutoHScrollView scrollView;
    public final ImageView settingButton;

    /**
     * Alphabetical, not slot order: the Impl passes slots 1, 8, 4, 6, 5, 2, 9, 7, 3.
     */
    public LayoutTpMainHBinding(Object component, View root, int localFieldCount,
            ImageView closeButton,
            TextView contentText,
            ImageView hideButton,
            ImageView moveHandle,
            ImageView playButton,
            ImageView rotateButton,
            ImageView scaleHandle,
            AutoHScrollView scrollView,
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
