/*
 * Abstract base for a refreshable list layout. It holds an icon, a SmartRefreshLayout, a
 * StkRecycleView and a title as final fields, each set once from views a subclass resolves, and
 * forwards the component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ListRefreshBinding extends ViewDataBinding {

    public final ImageView icon;
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView recyclerView;
    public final TextView title;

    public ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, SmartRefreshLayout refreshLayout, StkRecycleView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

}
