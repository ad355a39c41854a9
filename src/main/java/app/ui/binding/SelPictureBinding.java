/*
 * Abstract view holder for the picture picker; SelPictureBindingImpl resolves the views once and
 * hands them in, and callers read them from the final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the picture picker layout (activity_sel_picture).
 */
public abstract class SelPictureBinding extends ViewDataBinding {

    public final ImageView ivSelPictureBack;
    public final StkRecycleView rvSelPictureList;
    public final TextView selPictureNoData;
    public final TextView tvSelPictureConfirm;

    /**
     * Not slot order: the Impl passes slot 1 as back, 3 as list, 4 as empty text and 2 as confirm,
     * so reordering parameters means changing those casts too.
     */
    public SelPictureBinding(Object component, View root, int localFieldCount,
                             ImageView ivSelPictureBack,
                             StkRecycleView rvSelPictureList,
                             TextView selPictureNoData,
                             TextView tvSelPictureConfirm) {
        super(component, root, localFieldCount);
        this.ivSelPictureBack = ivSelPictureBack;
        this.rvSelPictureList = rvSelPictureList;
        this.selPictureNoData = selPictureNoData;
        this.tvSelPictureConfirm = tvSelPictureConfirm;
    }

}
