package com.valtaza.teleprompter.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Script tab of the settings panel: the list of stored scripts.
 */
public abstract class LayoutTpChgTcBinding extends ViewDataBinding {

    public final RecyclerView taiciList;

    public LayoutTpChgTcBinding(Object component, View root, int localFieldCount,
            RecyclerView taiciList) {
        super(component, root, localFieldCount);
        this.taiciList = taiciList;
    }
}
