/*
 * Gives the text file picker typed access to its back button, file list and no-data text, each
 * stored once in a final field after ViewDataBinding takes the component and root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the text file picker layout (activity_sel_file).
 */
public abstract class SelFileBinding extends ViewDataBinding {

    public final ImageView ivSelFileBack;
    public final StkRecycleView rvSelFileList;
    public final TextView selFileNoData;

    /**
     * SelFileBindingImpl passes slots 1, 2 and 3 in this order, with localFieldCount 0.
     */
    public SelFileBinding(Object component, View root, int localFieldCount,
                          ImageView ivSelFileBack,
                          StkRecycleView rvSelFileList,
                          TextView selFileNoData) {
        super(component, root, localFieldCount);
        this.ivSelFileBack = ivSelFileBack;
        this.rvSelFileList = rvSelFileList;
        this.selFileNoData = selFileNoData;
    }

}
