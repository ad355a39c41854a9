/*
 * Abstract holder for the adjust tab; LayoutTpAdjustBindingImpl maps its six views, and
 * FloatTpSetViewBindingImpl creates it as adjustLayout, so it is invalidated and rebound together
 * with the settings panel.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adjust tab of the settings panel: font size, font colour and scroll speed.
 */
public abstract class LayoutTpAdjustBinding extends ViewDataBinding {

    public final RecyclerView colorList;
    /**
     * Typed as plain View; the Impl casts its slot only to View.
     */
    public final View colorPreview;
    public final SeekBar fontSizeSeekBar;
    public final TextView fontSizeText;
    public final SeekBar speedSeekBar;
    public final TextView speedText;

    /**
     * Parameters are alphabetical, so the Impl passes slots 4, 3, 2, 1, 6, 5 in this order.
     */
    public LayoutTpAdjustBinding(Object component, View root, int localFieldCount,
            RecyclerView colorList,
            View colorPreview,
            SeekBar fontSizeSeekBar,
            TextView fontSizeText,
            SeekBar speedSeekBar,
            TextView speedText) {
        super(component, root, localFieldCount);
        this.colorList = colorList;
        this.colorPreview = colorPreview;
        this.fontSizeSeekBar = fontSizeSeekBar;
        this.fontSizeText = fontSizeText;
        this.speedSeekBar = speedSeekBar;
        this.speedText = speedText;
    }
}
