/*
 * Binds the adjustment panel: the font-size label and seek bar, the color preview and color list,
 * and the speed label and seek bar. The panel includes no other layouts, so its pending state is
 * only dirtyFlags. That flag is -1 at creation, 1 after invalidateAll, and 0 after
 * executeBindings, which sets no view values.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import csxm.yymy.myspy.R;

/**
 * Binds the views in VIEW_IDS of layout layout_tp_adjust. It declares no variables and observes no
 * fields.
 */
public class LayoutTpAdjustBindingImpl extends LayoutTpAdjustBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 6 must match the casts in the private constructor. The superclass receives
        // them in a different order; for example, colorList from slot 4 comes first.
        VIEW_IDS.put(R.id.fontSizeText, 1);
        VIEW_IDS.put(R.id.fontSizeSeekBar, 2);
        VIEW_IDS.put(R.id.colorPreview, 3);
        VIEW_IDS.put(R.id.colorList, 4);
        VIEW_IDS.put(R.id.speedText, 5);
        VIEW_IDS.put(R.id.speedSeekBar, 6);
    }

    public long dirtyFlags = -1;

    public LayoutTpAdjustBindingImpl(DataBindingComponent component, View root) {
        // 7 = slot 0 (the root) plus the 6 ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEW_IDS));
    }

    private LayoutTpAdjustBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass order (alphabetical), not the slots.
        super(
                component,
                root,
                0,
                (RecyclerView) bindings[4],
                (View) bindings[3],
                (SeekBar) bindings[2],
                (TextView) bindings[1],
                (SeekBar) bindings[6],
                (TextView) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks the new binding dirty and requests a pass. That pass only clears the flag, because
        // nothing is bound.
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
        // There are no children to ask, so once the flag is 0 nothing is pending.
        return false;
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        // Returns true for any id, and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int flag) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since no views take bound values.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
