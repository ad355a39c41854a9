/*
 * Base binding for the main screen. The subclass resolves the views, this constructor fixes them
 * as final public fields, and ViewDataBinding receives the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the fragment container, the tab bar, and the layout, icon and label of each of the drama,
 * home, my and tele tabs.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    public final StkFrameLayout fragContent;
    public final StkLinearLayout dramaTab;
    public final StkLinearLayout homeTab;
    public final StkLinearLayout myTab;
    public final StkLinearLayout teleTab;
    public final ImageView dramaIcon;
    public final ImageView homeIcon;
    public final ImageView myIcon;
    public final ImageView teleIcon;
    public final StkLinearLayout tabBar;
    public final TextView dramaLabel;
    public final TextView homeLabel;
    public final TextView myLabel;
    public final TextView teleLabel;

    /**
     * Parameter order differs from field order: the four icons come right after fragContent, and
     * tabBar sits between homeTab and myTab. A subclass must pass views in this order, not in
     * field declaration order. Parameters of the same type can be swapped without any compile
     * error.
     */
    public MainActivityBinding(Object component, View root,
                               int localFieldCount,
                               StkFrameLayout fragContent, ImageView dramaIcon,
                               ImageView homeIcon, ImageView myIcon, ImageView teleIcon,
                               StkLinearLayout dramaTab,
                               StkLinearLayout homeTab,
                               StkLinearLayout tabBar,
                               StkLinearLayout myTab,
                               StkLinearLayout teleTab,
                               TextView dramaLabel, TextView homeLabel, TextView myLabel,
                               TextView teleLabel) {
        super(component, root, localFieldCount);
        // Each field is written exactly once here. None is checked for null, so a missing view
        // stays null.
        this.fragContent = fragContent;
        this.dramaTab = dramaTab;
        this.homeTab = homeTab;
        this.myTab = myTab;
        this.teleTab = teleTab;
        this.dramaIcon = dramaIcon;
        this.homeIcon = homeIcon;
        this.myIcon = myIcon;
        this.teleIcon = teleIcon;
        this.tabBar = tabBar;
        this.dramaLabel = dramaLabel;
        this.homeLabel = homeLabel;
        this.myLabel = myLabel;
        this.teleLabel = teleLabel;
    }

}
