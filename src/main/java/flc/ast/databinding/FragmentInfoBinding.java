/*
 * Holds the info tab's views: an event container, four kind images, a refresh layout and a list.
 * Each is a final field assigned once in the constructor from views a concrete binding finds in
 * its layout. Screen code then works on these fields directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Abstract holder for the info tab views. Field names follow InfoFragment: event1Container is
 * id container, refreshLayout is refreshInfo and rvInfo is rvInfoList.
 */
public abstract class FragmentInfoBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView ivInfoKind1;
    @NonNull
    public final ImageView ivInfoKind2;
    @NonNull
    public final ImageView ivInfoKind3;
    @NonNull
    public final ImageView ivInfoKind4;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StkRecycleView rvInfo;
    /**
     * A subclass must pass the views in this parameter order; the four ImageView parameters share
     * a type, so swapping two of them still compiles but binds the wrong image.
     */
    public FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container, ImageView ivInfoKind1, ImageView ivInfoKind2
        , ImageView ivInfoKind3, ImageView ivInfoKind4, SmartRefreshLayout refreshLayout
        , StkRecycleView rvInfo) {
        // Runs first, handing component, root and field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivInfoKind1 = ivInfoKind1;
        this.ivInfoKind2 = ivInfoKind2;
        this.ivInfoKind3 = ivInfoKind3;
        this.ivInfoKind4 = ivInfoKind4;
        this.refreshLayout = refreshLayout;
        this.rvInfo = rvInfo;
    }
}
