/*
 * Binds the create-line layout to typed view references. mapBindings walks the inflated tree once
 * into an 11-slot array, with slot 0 for the root and slots 1 to 10 from the id table, and the
 * parent receives those views. No variables or observables are bound, so dirtyFlags only tracks a
 * requested rebind: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

import stark.common.basic.view.container.StkLinearLayout;

public class CreateLineBindingImpl extends CreateLineBinding {

    /**
     * Maps each layout view id to its slot in the array from mapBindings; slot 0 stays reserved
     * for the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivCreateLineBack, 1);
        VIEW_IDS.put(R.id.tvCreateLineRight, 2);
        VIEW_IDS.put(R.id.tvCreateLineSelWord, 3);
        VIEW_IDS.put(R.id.tvCreateLineSelPicture, 4);
        VIEW_IDS.put(R.id.tvCreateLineSelMusic, 5);
        VIEW_IDS.put(R.id.tvCreateLineSelUrl, 6);
        VIEW_IDS.put(R.id.etCreateLineTitle, 7);
        VIEW_IDS.put(R.id.etCreateLineText, 8);
        VIEW_IDS.put(R.id.tvCreateLineNum, 9);
        VIEW_IDS.put(R.id.tvCreateLineClear, 10);
    }

    /**
     * Starts with all bits set, so the binding counts as pending from the start; invalidateAll
     * then narrows it to 1.
     */
    public long dirtyFlags = -1;

    public CreateLineBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private CreateLineBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The parent takes its views in its own order, not by slot: the first view argument is
        // slot 8, etCreateLineText, ahead of the title in slot 7.
        super(
                component,
                root,
                0,
                (EditText) bindings[8],
                (EditText) bindings[7],
                (ImageView) bindings[1],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            return dirtyFlags != 0;
        }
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
    }
}
