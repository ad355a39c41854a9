/*
 * Gives the browsing history screen typed access to its back button, edit label, delete bar with
 * select-all and delete labels, list and no-data text. The constructor stores each view after
 * ViewDataBinding is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the browsing history layout (activity_home_record). The field names differ
 * from the ids: edit is tvHomeRecordEdit, allSel tvHomeRecordAllSel, delete tvHomeRecordDelete,
 * deleteBar llHomeRecordDeleteBar, recyclerView rvHomeRecordList, emptyView homeRecordNoData.
 */
public abstract class HomeRecordBinding extends ViewDataBinding {

    public final TextView allSel;
    public final ImageView back;
    public final TextView delete;
    public final StkLinearLayout deleteBar;
    public final TextView edit;
    public final TextView emptyView;
    public final StkRecycleView recyclerView;

    /**
     * Parameters follow field-name order, not the layout's slot order. HomeRecordBindingImpl
     * passes slot 4 first and slot 1 second to match, so reordering either side breaks the
     * pairing, with no compile error wherever the types agree.
     */
    public HomeRecordBinding(Object component, View root, int localFieldCount,
                             TextView allSel,
                             ImageView back,
                             TextView delete,
                             StkLinearLayout deleteBar,
                             TextView edit,
                             TextView emptyView,
                             StkRecycleView recyclerView) {
        super(component, root, localFieldCount);
        this.allSel = allSel;
        this.back = back;
        this.delete = delete;
        this.deleteBar = deleteBar;
        this.edit = edit;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

}
