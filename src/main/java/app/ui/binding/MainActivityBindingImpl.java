/*
 * Resolves the main layout's fragment container, tab bar and four tabs, each with an icon and a
 * label, into a 15-slot array in one mapBindings pass, then passes them to MainActivityBinding.
 * Each tab uses three consecutive slots: layout, then icon, then label. Nothing is bound to data,
 * so the rest of the class only manages dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;

public class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * Slot 1 is the container and slot 2 the tab bar. After that, home takes slots 3 to 5, drama 6
     * to 8, tele 9 to 11 and my 12 to 14.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fragContent, 1);
        VIEW_IDS.put(R.id.llHomeTab, 2);
        VIEW_IDS.put(R.id.llHome, 3);
        VIEW_IDS.put(R.id.ivHome, 4);
        VIEW_IDS.put(R.id.tvHome, 5);
        VIEW_IDS.put(R.id.llDrama, 6);
        VIEW_IDS.put(R.id.ivDrama, 7);
        VIEW_IDS.put(R.id.tvDrama, 8);
        VIEW_IDS.put(R.id.llTele, 9);
        VIEW_IDS.put(R.id.ivTele, 10);
        VIEW_IDS.put(R.id.tvTele, 11);
        VIEW_IDS.put(R.id.llMy, 12);
        VIEW_IDS.put(R.id.ivMy, 13);
        VIEW_IDS.put(R.id.tvMy, 14);
    }

    public long dirtyFlags = -1;

    public MainActivityBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private MainActivityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots go in parameter order, not slot order: dramaIcon gets 7, homeIcon 4, dramaTab 6,
        // homeTab 3, tabBar 2, myTab 12 and teleTab 9. The labels get 8, 5, 14 and 11.
        super(
                component,
                root,
                0,
                (StkFrameLayout) bindings[1],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[13],
                (ImageView) bindings[10],
                (StkLinearLayout) bindings[6],
                (StkLinearLayout) bindings[3],
                (StkLinearLayout) bindings[2],
                (StkLinearLayout) bindings[12],
                (StkLinearLayout) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[11]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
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
        // Accepts every variable id and ignores it.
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
