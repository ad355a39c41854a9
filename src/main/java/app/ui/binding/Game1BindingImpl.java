/*
 * Resolves the first game screen's sixteen id-tagged views in one mapBindings pass and passes
 * them, cast to their types, to the parent binding. No variables or observables are bound. As a
 * result, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class Game1BindingImpl extends Game1Binding {

    /**
     * Slot numbers 1 to 16 index the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivGame1Back, 1);
        VIEW_IDS.put(R.id.tvGame1Title, 2);
        VIEW_IDS.put(R.id.tvGame1Level, 3);
        VIEW_IDS.put(R.id.ivGame1Img, 4);
        VIEW_IDS.put(R.id.tvGame1Answer1, 5);
        VIEW_IDS.put(R.id.tvGame1Answer2, 6);
        VIEW_IDS.put(R.id.tvGame1Answer3, 7);
        VIEW_IDS.put(R.id.tvGame1Answer4, 8);
        VIEW_IDS.put(R.id.tvGame1Answer5, 9);
        VIEW_IDS.put(R.id.tvGame1Answer6, 10);
        VIEW_IDS.put(R.id.tvGame1Answer7, 11);
        VIEW_IDS.put(R.id.rvGame1List, 12);
        VIEW_IDS.put(R.id.llGame1Result, 13);
        VIEW_IDS.put(R.id.ivGame1ResultImg, 14);
        VIEW_IDS.put(R.id.tvGame1ResultText, 15);
        VIEW_IDS.put(R.id.ivGame1Tip, 16);
    }

    /**
     * A non-zero value means a rebind is pending. The initial -1 sets every bit until the
     * constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;

    public Game1BindingImpl(DataBindingComponent component, View root) {
        // The array has 17 slots: the 16 ids plus the root, all resolved in a single tree walk.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private Game1BindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, grouped by view type, not slot order. For
        // example, slot 4, the RoundImageView ivGame1Img, comes second. The seven answer TextViews
        // in slots 5 to 11 come before the level and result texts in slots 3 and 15, and the title
        // in slot 2 comes last.
        super(
                component,
                root,
                0,
                (ImageView) bindings[1],
                (RoundImageView) bindings[4],
                (ImageView) bindings[14],
                (ImageView) bindings[16],
                (StkLinearLayout) bindings[13],
                (StkRecycleView) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[15],
                (TextView) bindings[2]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which clears the flag.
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
        // Reports every id as handled without storing anything.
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
