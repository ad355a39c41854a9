/*
 * Abstract base for the drama screen binding. It keeps a Banner and four TextViews as final public
 * fields, each set once from views a subclass resolves, and passes the component, root and local
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class DramaFragmentBinding extends ViewDataBinding {

    public final Banner banner;
    public final TextView drama1Num;
    public final TextView drama2Num;
    public final TextView drama3Num;
    public final TextView drama4Num;

    public DramaFragmentBinding(Object _bindingComponent, View root, int localFieldCount, Banner banner, TextView drama1Num, TextView drama2Num, TextView drama3Num, TextView drama4Num) {
        super(_bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.drama1Num = drama1Num;
        this.drama2Num = drama2Num;
        this.drama3Num = drama3Num;
        this.drama4Num = drama4Num;
    }

}
