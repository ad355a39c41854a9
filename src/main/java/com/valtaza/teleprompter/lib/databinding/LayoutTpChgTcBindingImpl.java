/*
 * Binds the script tab's only view, a RecyclerView in slot 1, with the root in slot 0 cast to
 * FrameLayout. dirtyFlags moves from -1 at creation to 1 on invalidateAll and to 0 on
 * executeBindings, and it is the binding's only pending state.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import csxm.yymy.myspy.R;

/**
 * Binds the views in VIEW_IDS of layout layout_tp_chg_tc. It declares no variables and observes no
 * fields.
 */
public class LayoutTpChgTcBindingImpl extends LayoutTpChgTcBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 must match the single cast in the private constructor.
        VIEW_IDS.put(R.id.taiciList, 1);
    }

    /**
     * Any nonzero value counts as pending, so the initial -1 reads as pending until the first
     * pass.
     */
    public long dirtyFlags = -1;

    public LayoutTpChgTcBindingImpl(DataBindingComponent component, View root) {
        // 2 = slot 0 (the root) plus the 1 ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, VIEW_IDS));
    }

    private LayoutTpChgTcBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass order (alphabetical), not the slots.
        super(
                component,
                root,
                0,
                (RecyclerView) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first pass after the root is tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no included layouts, the own flag alone decides the result.
        return false;
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        // Returns true for any id, and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int flag) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only clears the flag, because no view takes a bound value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
