/*
 * Builds the binding object for layout_tp_main_v. The public constructor lets mapBindings place
 * each view whose id appears in VIEW_IDS at that id's slot, and the private one casts those slots
 * into the superclass fields and clears the root's tag. Rebinding is driven by dirtyFlags under
 * the object's lock; with nothing declared or observed, a rebind only resets that flag and leaves
 * every view as inflated.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.widget.AutoScrollView;
import csxm.yymy.myspy.R;

/**
 * Binds the views in VIEW_IDS of layout layout_tp_main_v. It declares no variables and observes no
 * fields.
 */
public class LayoutTpMainVBindingImpl extends LayoutTpMainVBinding {

    /**
     * Each id maps to the slot of the bindings array it fills; a view of another class at one of
     * these ids makes its cast in the private constructor throw ClassCastException.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.closeButton, 1);
        VIEW_IDS.put(R.id.rotateButton, 2);
        VIEW_IDS.put(R.id.settingButton, 3);
        VIEW_IDS.put(R.id.hideButton, 4);
        VIEW_IDS.put(R.id.playButton, 5);
        VIEW_IDS.put(R.id.moveHandle, 6);
        VIEW_IDS.put(R.id.scrollView, 7);
        VIEW_IDS.put(R.id.contentText, 8);
        VIEW_IDS.put(R.id.scaleHandle, 9);
    }

    public long dirtyFlags = -1;

    public LayoutTpMainVBindingImpl(DataBindingComponent component, View root) {
        // 10 = slot 0 (the root) plus the 9 ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, VIEW_IDS));
    }

    private LayoutTpMainVBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass order (alphabetical), not the slots.
        super(
                component,
                root,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[8],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[2],
                (ImageView) bindings[9],
                (AutoScrollView) bindings[7],
                (ImageView) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first pass follows construction
        // without any caller asking.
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
            // Any nonzero value counts, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            // Clearing the flag is the whole pass, since there are no expressions to evaluate.
            dirtyFlags = 0;
        }
    }
}
