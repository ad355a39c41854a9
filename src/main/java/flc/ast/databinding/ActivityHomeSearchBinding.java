/*
 * Declares the typed view fields of the home search layout: a search box, back, start and delete
 * buttons, two list views, a no-data text and two containers. The constructor hands the binding
 * component, root and local field count to ViewDataBinding, then stores each view it receives once
 * in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeSearchBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkEvent5Container secondaryContainer;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView startButton;
    @NonNull
    public final StkRecycleView searchList;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final StkRecycleView recordList;
    /**
     * Views are matched to fields only by parameter position, so a subclass must pass them in
     * exactly this order; swapping searchList and recordList would still compile but bind the
     * wrong lists.
     */
    public ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container, StkEvent5Container secondaryContainer, EditText searchEdit
        , ImageView backButton, ImageView startButton, StkRecycleView searchList
        , TextView noDataText, ImageView deleteButton, StkRecycleView recordList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.secondaryContainer = secondaryContainer;
        this.searchEdit = searchEdit;
        this.backButton = backButton;
        this.startButton = startButton;
        this.searchList = searchList;
        this.noDataText = noDataText;
        this.deleteButton = deleteButton;
        this.recordList = recordList;
    }
}
