/*
 * Resolves the tele layout's twelve id-tagged views into a 13-slot array with one mapBindings
 * pass, then passes them, grouped by type, to FragmentTeleBinding. The root in slot 0 is a
 * StkLinearLayout. No data is bound, so the remaining methods only set, test and clear dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class TeleFragmentBindingImpl extends FragmentTeleBinding {

    /**
     * Slots 1 to 12 index the mapBindings array; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivTeleAdd, 1);
        VIEW_IDS.put(R.id.tvTeleType1, 2);
        VIEW_IDS.put(R.id.tvTeleType2, 3);
        VIEW_IDS.put(R.id.tvTeleEdit, 4);
        VIEW_IDS.put(R.id.llTele1Tip, 5);
        VIEW_IDS.put(R.id.ivTaiCiStart, 6);
        VIEW_IDS.put(R.id.rvTeleList1, 7);
        VIEW_IDS.put(R.id.rvTeleList2, 8);
        VIEW_IDS.put(R.id.tvTeleNoData, 9);
        VIEW_IDS.put(R.id.llTaiCiBottom, 10);
        VIEW_IDS.put(R.id.tvTaiCiAllSel, 11);
        VIEW_IDS.put(R.id.tvTaiCiDelete, 12);
    }

    public long dirtyFlags = -1;

    public TeleFragmentBindingImpl(DataBindingComponent component, View root) {
        // The array has 13 slots: the 12 ids plus the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private TeleFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Images come first, with slot 6 (ivTaiCiStart) before slot 1 (ivTeleAdd). Then come the
        // layouts from 10 and 5, the lists from 7 and 8, and the text views from 11, 12, 4, 9, 2
        // and 3. A wrong slot of the same type compiles but wires the wrong view.
        super(
                component,
                root,
                0,
                (ImageView) bindings[6],
                (ImageView) bindings[1],
                (StkLinearLayout) bindings[10],
                (StkLinearLayout) bindings[5],
                (StkRecycleView) bindings[7],
                (StkRecycleView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
            // Returns true from construction until executeBindings runs.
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
            // There is nothing to apply; clearing the flag ends the pending state.
            dirtyFlags = 0;
        }
    }
}
