/*
 * Resolves the my screen's four row layouts into a 5-slot array with one mapBindings pass, then
 * passes them to MyFragmentBinding. Nothing else is bound, so the rest of the class only sets and
 * clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;

public class MyFragmentBindingImpl extends MyFragmentBinding {

    /**
     * The slots run settings 1, privacy 2, about 3 and opinion 4, which differs from the parent's
     * parameter order.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.llMySettings, 1);
        VIEW_IDS.put(R.id.llMyPrivacy, 2);
        VIEW_IDS.put(R.id.llMyAbout, 3);
        VIEW_IDS.put(R.id.llMyOpinion, 4);
    }

    public long dirtyFlags = -1;

    public MyFragmentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private MyFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The views are reordered for the parent: aboutItem gets slot 3, opinionItem 4,
        // privacyItem 2 and settingsItem 1. The root in slot 0 must be a StkNestedScrollView.
        super(
                component,
                root,
                0,
                (StkLinearLayout) bindings[3],
                (StkLinearLayout) bindings[4],
                (StkLinearLayout) bindings[2],
                (StkLinearLayout) bindings[1]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the first deferred pass, which clears dirtyFlags.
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
        // Nothing is observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
