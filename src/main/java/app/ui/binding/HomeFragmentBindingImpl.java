/*
 * Resolves the home layout's thirty-one id-tagged views into a 32-slot array in one mapBindings
 * pass, then passes them to the parent binding grouped by view type. The root in slot 0 is a
 * StkLinearLayout. No data is bound, so the class otherwise only sets, tests and clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import csxm.yymy.myspy.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    /**
     * The ids fall into groups by name: the 6 items at slots 10 to 16, the 7 items at 17 and 18,
     * and the 8 items at 19 to 31. Each 8 item spans four consecutive slots, starting with its
     * layout, for example slots 20 to 23.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.etHomeSearch, 1);
        VIEW_IDS.put(R.id.ivHomeSearch, 2);
        VIEW_IDS.put(R.id.rlHomeRecord, 3);
        VIEW_IDS.put(R.id.myBanner, 4);
        VIEW_IDS.put(R.id.tvHomeKind1, 5);
        VIEW_IDS.put(R.id.tvHomeKind2, 6);
        VIEW_IDS.put(R.id.tvHomeKind3, 7);
        VIEW_IDS.put(R.id.tvHomeKind4, 8);
        VIEW_IDS.put(R.id.tvHomeKind5, 9);
        VIEW_IDS.put(R.id.ivHome6More, 10);
        VIEW_IDS.put(R.id.ivHome6Item1Img, 11);
        VIEW_IDS.put(R.id.tvHome6Item1Name, 12);
        VIEW_IDS.put(R.id.tvHome6Item1Desc, 13);
        VIEW_IDS.put(R.id.ivHome6Item2Img, 14);
        VIEW_IDS.put(R.id.tvHome6Item2Name, 15);
        VIEW_IDS.put(R.id.tvHome6Item2Desc, 16);
        VIEW_IDS.put(R.id.ivHome7More, 17);
        VIEW_IDS.put(R.id.rvHome7List, 18);
        VIEW_IDS.put(R.id.llHome8More, 19);
        VIEW_IDS.put(R.id.llHome8Item1, 20);
        VIEW_IDS.put(R.id.ivHome8Item1Img, 21);
        VIEW_IDS.put(R.id.tvHome8Item1Name, 22);
        VIEW_IDS.put(R.id.tvHome8Item1Hot, 23);
        VIEW_IDS.put(R.id.llHome8Item2, 24);
        VIEW_IDS.put(R.id.ivHome8Item2Img, 25);
        VIEW_IDS.put(R.id.tvHome8Item2Name, 26);
        VIEW_IDS.put(R.id.tvHome8Item2Hot, 27);
        VIEW_IDS.put(R.id.llHome8Item3, 28);
        VIEW_IDS.put(R.id.ivHome8Item3Img, 29);
        VIEW_IDS.put(R.id.tvHome8Item3Name, 30);
        VIEW_IDS.put(R.id.tvHome8Item3Hot, 31);
    }

    /**
     * The initial -1 marks every bit pending until the first executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public HomeFragmentBindingImpl(DataBindingComponent component, View root) {
        // The array has 32 slots: the 31 ids plus the root. The null argument means there are no
        // included layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 32, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private HomeFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The parent takes views grouped by type. The order is: the EditText from slot 1; the
        // ImageViews from 11, 14, 10 and 17; the RoundImageViews from 21, 25 and 29, then the
        // ImageView from 2; the layouts from 20, 24, 28 and 19; the Banner from 4; the
        // StkRelativeLayout from 3; the list from 18; then all the TextViews. Swapping two slots
        // of the same type compiles but binds the wrong view.
        super(
                component,
                root,
                0,
                (EditText) bindings[1],
                (ImageView) bindings[11],
                (ImageView) bindings[14],
                (ImageView) bindings[10],
                (ImageView) bindings[17],
                (RoundImageView) bindings[21],
                (RoundImageView) bindings[25],
                (RoundImageView) bindings[29],
                (ImageView) bindings[2],
                (StkLinearLayout) bindings[20],
                (StkLinearLayout) bindings[24],
                (StkLinearLayout) bindings[28],
                (StkLinearLayout) bindings[19],
                (Banner) bindings[4],
                (StkRelativeLayout) bindings[3],
                (StkRecycleView) bindings[18],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[16],
                (TextView) bindings[15],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[27],
                (TextView) bindings[26],
                (TextView) bindings[31],
                (TextView) bindings[30],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view so it can be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Queues executeBindings instead of running it at once.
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
        // Takes any variable id without effect, since there is nothing to bind.
        return true;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int flag) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag to 0 is the only work; after it, hasPendingBindings reports false.
            dirtyFlags = 0;
        }
    }
}
