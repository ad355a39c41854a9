/*
 * Binds the views of activity_start_tele, among them a camera preview, a seek bar and a filter
 * list, to typed fields of the superclass. The public constructor has mapBindings fill a 15-slot
 * array from the root using sViewsWithIds, and the private one casts each slot and clears the
 * root's tag. mDirtyFlags, guarded by the object's lock, is the only binding state; with no
 * variables or observed fields, a rebind only resets it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.yymy.myspy.R;

/**
 * Declares no variables; every view it exposes is found by id.
 */
public class ActivityStartTeleBindingImpl extends ActivityStartTeleBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in mapBindings' array; slot 0 is kept for the root, so the ids
        // start at 1, and ivStartTeleBack, for example, ends up in bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivStartTeleBack, 2);
        sViewsWithIds.put(R.id.ivStartTeleDelay, 3);
        sViewsWithIds.put(R.id.ivStartTeleReversal, 4);
        sViewsWithIds.put(R.id.ivStartTeleStart, 5);
        sViewsWithIds.put(R.id.llStartTeleClose, 6);
        sViewsWithIds.put(R.id.llStartTeleFilter, 7);
        sViewsWithIds.put(R.id.llStartTeleMenu, 8);
        sViewsWithIds.put(R.id.rvStartTeleFilter, 9);
        sViewsWithIds.put(R.id.sbStartTeleLight, 10);
        sViewsWithIds.put(R.id.tvStartTeleBrightness, 11);
        sViewsWithIds.put(R.id.tvStartTeleCountdown, 12);
        sViewsWithIds.put(R.id.tvStartTeleFilter, 13);
        sViewsWithIds.put(R.id.tvStartTeleTime, 14);
    }

    public ActivityStartTeleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the 14 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * A cast fails with ClassCastException when the layout gives one of these ids a view of
     * another class.
     */
    private ActivityStartTeleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the superclass parameters one to one.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
            , (stark.common.basic.view.container.StkRecycleView) bindings[9]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root (tagged layout/activity_start_tele_0) may be any view class.
        ((View) bindings[0]).setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value, since there is no variable to set.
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
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1, and it stays
     * nonzero until executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
