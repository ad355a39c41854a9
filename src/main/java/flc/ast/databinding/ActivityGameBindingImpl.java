/*
 * Holds the views of the game screen layout and links each one to a typed field of
 * ActivityGameBinding. The public constructor asks mapBindings to collect the root and the 17
 * listed views into an 18-slot array. The private one casts each slot into the base constructor,
 * then invalidateAll marks the binding dirty and requests a rebind. mDirtyFlags is the only
 * mutable state, and each method that reads or writes it holds the instance lock. executeBindings
 * has no view updates to make, so it only clears the flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.yymy.myspy.R;

public class ActivityGameBindingImpl extends ActivityGameBinding  {

    /**
     * Maps a layout view id to its slot in the bindings array; slot 0 is left for the root, which
     * is why numbering starts at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivGameBack, 1);
        sViewsWithIds.put(R.id.tvGameTitle, 2);
        sViewsWithIds.put(R.id.tvGameNowLevel, 3);
        sViewsWithIds.put(R.id.tvGameAllLevel, 4);
        sViewsWithIds.put(R.id.container11, 5);
        sViewsWithIds.put(R.id.tvGameProblem, 6);
        sViewsWithIds.put(R.id.container12, 7);
        sViewsWithIds.put(R.id.tvGameOptionA, 8);
        sViewsWithIds.put(R.id.ivGameOptionALog, 9);
        sViewsWithIds.put(R.id.tvGameOptionB, 10);
        sViewsWithIds.put(R.id.ivGameOptionBLog, 11);
        sViewsWithIds.put(R.id.tvGameOptionC, 12);
        sViewsWithIds.put(R.id.ivGameOptionCLog, 13);
        sViewsWithIds.put(R.id.tvGameOptionD, 14);
        sViewsWithIds.put(R.id.ivGameOptionDLog, 15);
        sViewsWithIds.put(R.id.ivGameTip, 16);
        sViewsWithIds.put(R.id.container5, 17);
    }

    public ActivityGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order: slot 17, container5, is
        // the third argument, and slot 1, ivGameBack, is the fourth.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[5]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[7]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * lowers it to 1, and executeBindings lowers it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
