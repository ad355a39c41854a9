/*
 * Holds the game tab's views: two event containers and six kind images. Each is a final field set
 * once in the constructor, and a concrete binding passes the views in from its layout. Screen code
 * reads the views through these fields rather than looking them up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Abstract holder for the riddle kinds views. Field names follow GameFragment: event1Container
 * is id container and event5Container is container5.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivGameKind1;
    @NonNull
    public final ImageView ivGameKind2;
    @NonNull
    public final ImageView ivGameKind3;
    @NonNull
    public final ImageView ivGameKind4;
    @NonNull
    public final ImageView ivGameKind5;
    @NonNull
    public final ImageView ivGameKind6;
    /**
     * Parameters come in field order; a subclass must pass the views in exactly this order, since
     * the two containers differ in type but the six images do not, so a swapped image would
     * compile.
     */
    public FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container, StkEvent5Container event5Container
        , ImageView ivGameKind1, ImageView ivGameKind2, ImageView ivGameKind3
        , ImageView ivGameKind4, ImageView ivGameKind5, ImageView ivGameKind6) {
        // Must come first; it hands the component, root and local field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivGameKind1 = ivGameKind1;
        this.ivGameKind2 = ivGameKind2;
        this.ivGameKind3 = ivGameKind3;
        this.ivGameKind4 = ivGameKind4;
        this.ivGameKind5 = ivGameKind5;
        this.ivGameKind6 = ivGameKind6;
    }
}
