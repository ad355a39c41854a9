/*
 * Abstract holder for the settings panel; FloatTpSetViewBindingImpl finds the views, wraps each
 * included root in its own child binding and registers it, so invalidating or rebinding the panel
 * also reaches both tabs.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Settings panel: the tab group with its close button and the two included tabs.
 */
public abstract class FloatTpSetViewBinding extends ViewDataBinding {

    /**
     * These two fields are child bindings rather than views; the tab views are reached through
     * them, as in adjustLayout.speedSeekBar.
     */
    public final LayoutTpAdjustBinding adjustLayout;
    public final ImageView closeButton;
    public final RadioGroup tabGroup;
    public final LayoutTpChgTcBinding taiciLayout;

    public FloatTpSetViewBinding(Object component, View root, int localFieldCount,
            LayoutTpAdjustBinding adjustLayout,
            ImageView closeButton,
            RadioGroup tabGroup,
            LayoutTpChgTcBinding taiciLayout) {
        super(component, root, localFieldCount);
        this.adjustLayout = adjustLayout;
        this.closeButton = closeButton;
        this.tabGroup = tabGroup;
        this.taiciLayout = taiciLayout;
    }
}
