/*
 * Resolves the drama layout's banner and four text views in one mapBindings pass over a 6-slot
 * array, then hands them to DramaFragmentBinding in slot order 1 to 5. Nothing is bound to data,
 * so the binding lifecycle reduces to setting and clearing dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import csxm.yymy.myspy.R;

import stark.common.basic.view.container.StkNestedScrollView;

public class DramaFragmentBindingImpl extends DramaFragmentBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.myBanner, 1);
        VIEW_IDS.put(R.id.tvDrama1CompNum, 2);
        VIEW_IDS.put(R.id.tvDrama2CompNum, 3);
        VIEW_IDS.put(R.id.tvDrama3CompNum, 4);
        VIEW_IDS.put(R.id.tvDrama4CompNum, 5);
    }

    public long dirtyFlags = -1;

    public DramaFragmentBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // The array has 6 slots: the root view at 0 plus the five ids in VIEW_IDS.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 6, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private DramaFragmentBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot order matches parameter order here, so bindings[1] becomes banner and bindings[5]
        // becomes drama4Num. The root in slot 0 must be a StkNestedScrollView, or the cast after
        // this call fails.
        super(
                _bindingComponent,
                root,
                0,
                (Banner) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, because nothing here is driven by a
        // variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
