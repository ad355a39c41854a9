package com.valtaza.teleprompter.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Content of the floating window: the vertical and horizontal layouts (included) and the small
 * button shown while the window is collapsed.
 */
public abstract class FloatTpViewBinding extends ViewDataBinding {

    public final ImageView floatSmallView;
    public final LayoutTpMainHBinding horizontalLayout;
    public final LayoutTpMainVBinding verticalLayout;

    public FloatTpViewBinding(Object component, View root, int localFieldCount,
            ImageView floatSmallView,
            LayoutTpMainHBinding horizontalLayout,
            LayoutTpMainVBinding verticalLayout) {
        super(component, root, localFieldCount);
        this.floatSmallView = floatSmallView;
        this.horizontalLayout = horizontalLayout;
        this.verticalLayout = verticalLayout;
    }
}
