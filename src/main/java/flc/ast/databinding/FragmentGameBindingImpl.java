/*
 * Links the game fragment's views, two containers and six kind image views, to
 * FragmentGameBinding. mapBindings collects the StkNestedScrollView root and eight listed views
 * into a nine-slot array. The private constructor casts each slot into the base constructor, and
 * invalidateAll flags one pending rebind. The dirty flag, guarded by the instance lock, is the
 * only state.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.yymy.myspy.R;

public class FragmentGameBindingImpl extends FragmentGameBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this listing, not the kind numbers: ivGameKind4 sits at slot 4 and
        // ivGameKind3 at slot 7.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivGameKind1, 2);
        sViewsWithIds.put(R.id.ivGameKind2, 3);
        sViewsWithIds.put(R.id.ivGameKind4, 4);
        sViewsWithIds.put(R.id.ivGameKind6, 5);
        sViewsWithIds.put(R.id.ivGameKind5, 6);
        sViewsWithIds.put(R.id.ivGameKind3, 7);
        sViewsWithIds.put(R.id.container5, 8);
    }

    public FragmentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in kind order, so slot 7 (ivGameKind3) is the fifth argument and slot 5
        // (ivGameKind6) is the last.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so the rebind request sees every field assigned.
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
            // Only the flag is cleared; no view is written.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
