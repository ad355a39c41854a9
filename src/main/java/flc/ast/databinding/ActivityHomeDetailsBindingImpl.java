/*
 * Holds the views of the home details screen and passes each to a typed field of
 * ActivityHomeDetailsBinding, including the actor list view and three rounded image views.
 * mapBindings fills a 15-slot array, with the root at slot 0 and the 14 listed views after it. The
 * private constructor casts the slots, tags the root and schedules a first rebind. Pending work is
 * tracked only by mDirtyFlags, which is read and written under the instance lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.yymy.myspy.R;

public class ActivityHomeDetailsBindingImpl extends ActivityHomeDetailsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must be below the 15 passed to mapBindings, since it is a position in
        // that array.
        sViewsWithIds.put(R.id.ivHomeDetailsBack, 1);
        sViewsWithIds.put(R.id.ivHomeDetailsShare, 2);
        sViewsWithIds.put(R.id.container1, 3);
        sViewsWithIds.put(R.id.ivHomeDetailsBg, 4);
        sViewsWithIds.put(R.id.ivHomeDetailsImg, 5);
        sViewsWithIds.put(R.id.tvHomeDetailsName, 6);
        sViewsWithIds.put(R.id.tvHomeDetailsDirector, 7);
        sViewsWithIds.put(R.id.tvHomeDetailsDate, 8);
        sViewsWithIds.put(R.id.tvHomeDetailsKind1, 9);
        sViewsWithIds.put(R.id.tvHomeDetailsKind2, 10);
        sViewsWithIds.put(R.id.rvActorList, 11);
        sViewsWithIds.put(R.id.container2, 12);
        sViewsWithIds.put(R.id.tvHomeDetailsDesc, 13);
        sViewsWithIds.put(R.id.ivHomeDetailsImg2, 14);
    }

    public ActivityHomeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityHomeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own field order, so ivHomeDetailsBg (slot 4)
        // comes before ivHomeDetailsImg2 (slot 14), and rvActorList (slot 11) follows
        // ivHomeDetailsShare (slot 2).
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.RoundImageView) bindings[4]
            , (stark.common.basic.view.RoundImageView) bindings[5]
            , (stark.common.basic.view.RoundImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        // Tags the root so this binding can later be found from its view.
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
            // True until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // Clearing the flag is the whole update step; no view values are written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
