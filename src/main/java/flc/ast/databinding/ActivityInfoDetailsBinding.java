/*
 * Declares the typed view fields of the info details layout: a container, back and share buttons,
 * and a WebView. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view once in a final field, matched by parameter position.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityInfoDetailsBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final WebView webView;
    public ActivityInfoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container, ImageView backButton, ImageView shareButton
        , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.webView = webView;
    }
}
