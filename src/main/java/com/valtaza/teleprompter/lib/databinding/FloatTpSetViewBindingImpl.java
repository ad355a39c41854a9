/*
 * Binds the floating window's settings panel: the tab group, the close button and two included
 * panels, each bound by its own Impl class. The constructor maps the views once, links both child
 * bindings to this one, then invalidates. invalidateAll, hasPendingBindings and executeBindings
 * each handle this binding's own flag and then pass through to both children, so one rebind pass
 * covers the whole panel.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

/**
 * Binds the views in VIEW_IDS of layout float_tp_set_view. It declares no variables and observes no
 * fields.
 * The included layouts are found by their include ids and bound by their own Impl classes.
 */
public class FloatTpSetViewBindingImpl extends FloatTpSetViewBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each value is an index into the array that mapBindings returns and must match a cast in
        // the private constructor. Slots 3 and 4 hold the roots of the two included panels.
        VIEW_IDS.put(R.id.tabGroup, 1);
        VIEW_IDS.put(R.id.closeButton, 2);
        VIEW_IDS.put(R.id.adjustLayout, 3);
        VIEW_IDS.put(R.id.taiciLayout, 4);
    }

    /**
     * Starts at -1, which is nonzero, so the binding counts as pending before anything has run.
     * The constructor's invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1;

    public FloatTpSetViewBindingImpl(DataBindingComponent component, View root) {
        // 5 = slot 0 (the root) plus the 4 ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_IDS));
    }

    private FloatTpSetViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass order (alphabetical), not the slots.
        super(
                component,
                root,
                0,
                new LayoutTpAdjustBindingImpl(component, (View) bindings[3]),
                (ImageView) bindings[2],
                (RadioGroup) bindings[1],
                new LayoutTpChgTcBindingImpl(component, (View) bindings[4])
        );
        // Marks both children as contained in this binding, so their rebinds run as part of this
        // binding's passes.
        setContainedBinding(adjustLayout);
        setContainedBinding(taiciLayout);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        adjustLayout.invalidateAll();
        taiciLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0. For example, after executeBindings
        // clears it, a later taiciLayout.invalidateAll makes this return true.
        return adjustLayout.hasPendingBindings() || taiciLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int flag) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The own flag is cleared first, and then both children run their bindings within the same
        // pass.
        executeBindingsOn(adjustLayout);
        executeBindingsOn(taiciLayout);
    }
}
