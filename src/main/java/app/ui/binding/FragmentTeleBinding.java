/*
 * Gives the tele tab's code typed access to its start and add buttons, two lists, the edit bar, a
 * tip container and its labels. The constructor forwards the component, root and observed-field
 * count to ViewDataBinding, then stores each view once in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the tele tab layout (fragment_tele). llTaiCiEdit is the view with id
 * llTaiCiBottom, rvTaiCi is rvTeleList1 (scripts) and rvTele is rvTeleList2 (recordings).
 */
public abstract class FragmentTeleBinding extends ViewDataBinding {

    public final ImageView ivTaiCiStart;
    public final ImageView ivTeleAdd;
    public final StkLinearLayout llTaiCiEdit;
    public final StkLinearLayout llTele1Tip;
    public final StkRecycleView rvTaiCi;
    public final StkRecycleView rvTele;
    public final TextView tvTaiCiAllSel;
    public final TextView tvTaiCiDelete;
    public final TextView tvTeleEdit;
    public final TextView tvTeleNoData;
    public final TextView tvTeleType1;
    public final TextView tvTeleType2;

    /**
     * The two StkLinearLayout and the two StkRecycleView parameters come in declared order,
     * llTaiCiEdit before llTele1Tip and rvTaiCi before rvTele; a caller that swaps either pair
     * still compiles.
     */
    public FragmentTeleBinding(Object component, View root, int localFieldCount,
                               ImageView ivTaiCiStart, ImageView ivTeleAdd,
                               StkLinearLayout llTaiCiEdit, StkLinearLayout llTele1Tip,
                               StkRecycleView rvTaiCi, StkRecycleView rvTele,
                               TextView tvTaiCiAllSel, TextView tvTaiCiDelete, TextView tvTeleEdit,
                               TextView tvTeleNoData, TextView tvTeleType1, TextView tvTeleType2) {
        // localFieldCount sizes ViewDataBinding's table of observed fields; a subclass that
        // observes none passes 0.
        super(component, root, localFieldCount);
        this.ivTaiCiStart = ivTaiCiStart;
        this.ivTeleAdd = ivTeleAdd;
        this.llTaiCiEdit = llTaiCiEdit;
        this.llTele1Tip = llTele1Tip;
        this.rvTaiCi = rvTaiCi;
        this.rvTele = rvTele;
        this.tvTaiCiAllSel = tvTaiCiAllSel;
        this.tvTaiCiDelete = tvTaiCiDelete;
        this.tvTeleEdit = tvTeleEdit;
        this.tvTeleNoData = tvTeleNoData;
        this.tvTeleType1 = tvTeleType1;
        this.tvTeleType2 = tvTeleType2;
    }

}
