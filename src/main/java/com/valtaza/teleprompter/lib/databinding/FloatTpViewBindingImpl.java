/*
 * Binds the floating window's content: the image shown while the window is collapsed, and the
 * vertical and horizontal main layouts. Each main layout is included and bound by its own Impl
 * class. The root in slot 0 is cast to FrameLayout, so the layout must have a FrameLayout root.
 * Invalidation, the pending check and execution each cascade from this binding to both children.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

/**
 * Binds the views in VIEW_IDS of layout float_tp_view. It declares no variables and observes no
 * fields.
 * The included layouts are found by their include ids and bound by their own Impl classes.
 */
public class FloatTpViewBindingImpl extends FloatTpViewBinding {

    /**
     * Each value is an index into the array that mapBindings returns. Slots 1 and 2 are the
     * include roots, and slot 3 is the collapsed-state image.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.verticalLayout, 1);
        VIEW_IDS.put(R.id.horizontalLayout, 2);
        VIEW_IDS.put(R.id.floatSmallView, 3);
    }

    /**
     * Starts at -1, which is nonzero, so a fresh binding reports pending work before its first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public FloatTpViewBindingImpl(DataBindingComponent component, View root) {
        // 4 = slot 0 (the root) plus the 3 ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    private FloatTpViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass order (alphabetical), not the slots.
        super(
                component,
                root,
                0,
                (ImageView) bindings[3],
                new LayoutTpMainHBindingImpl(component, (View) bindings[2]),
                new LayoutTpMainVBindingImpl(component, (View) bindings[1])
        );
        // Links each child to this binding, so a rebind requested for a child goes through this
        // binding's pass.
        setContainedBinding(verticalLayout);
        setContainedBinding(horizontalLayout);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the children are linked and the root is tagged, so the first pass
        // covers both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The children are marked dirty before requestRebind, so that single request also picks up
        // their work.
        verticalLayout.invalidateAll();
        horizontalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks verticalLayout first. horizontalLayout is asked only when verticalLayout has
        // nothing pending.
        return verticalLayout.hasPendingBindings() || horizontalLayout.hasPendingBindings();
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
        // Runs the children in a fixed order, vertical and then horizontal, after clearing this
        // binding's own flag.
        executeBindingsOn(verticalLayout);
        executeBindingsOn(horizontalLayout);
    }
}
