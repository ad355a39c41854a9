/*
 * Abstract base for the my screen's four entry rows: about, opinion, privacy and settings. They
 * are kept as final fields, assigned once in the constructor in that parameter order, after
 * ViewDataBinding receives the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class MyFragmentBinding extends ViewDataBinding {

    public final StkLinearLayout aboutItem;
    public final StkLinearLayout opinionItem;
    public final StkLinearLayout privacyItem;
    public final StkLinearLayout settingsItem;

    public MyFragmentBinding(Object component, View root,
                             int localFieldCount,
                             StkLinearLayout aboutItem,
                             StkLinearLayout opinionItem,
                             StkLinearLayout privacyItem,
                             StkLinearLayout settingsItem) {
        super(component, root, localFieldCount);
        this.aboutItem = aboutItem;
        this.opinionItem = opinionItem;
        this.privacyItem = privacyItem;
        this.settingsItem = settingsItem;
    }

}
