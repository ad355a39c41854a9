/*
 * Keeps one final reference to each view of the home details screen, all set once by the
 * constructor. The views are passed by position, and several share a type: two
 * StkEvent1Containers, three RoundImageViews, and six TextViews. A subclass that swaps two
 * arguments of the same type still compiles but shows data in the wrong place, so the argument
 * order must follow the parameter list exactly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Abstract holder for the home details views. Field names follow HomeDetailsActivity: container
 * and secondContainer are ids container1 and container2, ivHomeDetailsThumb and
 * ivHomeDetailsPoster are ivHomeDetailsImg and ivHomeDetailsImg2, rvHomeDetailsActor is
 * rvActorList, and tvHomeDetailsTag1/2 are tvHomeDetailsKind1/2.
 */
public abstract class ActivityHomeDetailsBinding extends ViewDataBinding {
    /**
     * The container and secondContainer fields have the same type, so only their order in the
     * constructor keeps them apart.
     */
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkEvent1Container secondContainer;
    @NonNull
    public final ImageView ivHomeDetailsBack;
    /**
     * The background, thumbnail and poster fields below are all RoundImageViews, told apart only
     * by their constructor position.
     */
    @NonNull
    public final RoundImageView ivHomeDetailsBg;
    @NonNull
    public final RoundImageView ivHomeDetailsThumb;
    @NonNull
    public final RoundImageView ivHomeDetailsPoster;
    @NonNull
    public final ImageView ivHomeDetailsShare;
    /**
     * The actor list is an StkRecycleView from the stark library, not a plain RecyclerView.
     */
    @NonNull
    public final StkRecycleView rvHomeDetailsActor;
    @NonNull
    public final TextView tvHomeDetailsDate;
    @NonNull
    public final TextView tvHomeDetailsDesc;
    @NonNull
    public final TextView tvHomeDetailsDirector;
    /**
     * The two tag labels are filled separately. Tag1 comes before Tag2 in the constructor.
     */
    @NonNull
    public final TextView tvHomeDetailsTag1;
    @NonNull
    public final TextView tvHomeDetailsTag2;
    @NonNull
    public final TextView tvHomeDetailsName;
    public ActivityHomeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container, StkEvent1Container secondContainer
        , ImageView ivHomeDetailsBack, RoundImageView ivHomeDetailsBg
        , RoundImageView ivHomeDetailsThumb, RoundImageView ivHomeDetailsPoster
        , ImageView ivHomeDetailsShare, StkRecycleView rvHomeDetailsActor
        , TextView tvHomeDetailsDate, TextView tvHomeDetailsDesc, TextView tvHomeDetailsDirector
        , TextView tvHomeDetailsTag1, TextView tvHomeDetailsTag2, TextView tvHomeDetailsName) {
        // The superclass constructor runs first, as Java requires, before any field below is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.secondContainer = secondContainer;
        this.ivHomeDetailsBack = ivHomeDetailsBack;
        // The three RoundImageView arguments are assigned strictly by position.
        this.ivHomeDetailsBg = ivHomeDetailsBg;
        this.ivHomeDetailsThumb = ivHomeDetailsThumb;
        this.ivHomeDetailsPoster = ivHomeDetailsPoster;
        this.ivHomeDetailsShare = ivHomeDetailsShare;
        this.rvHomeDetailsActor = rvHomeDetailsActor;
        // The TextView arguments from date to name are also assigned strictly by position.
        this.tvHomeDetailsDate = tvHomeDetailsDate;
        this.tvHomeDetailsDesc = tvHomeDetailsDesc;
        this.tvHomeDetailsDirector = tvHomeDetailsDirector;
        this.tvHomeDetailsTag1 = tvHomeDetailsTag1;
        this.tvHomeDetailsTag2 = tvHomeDetailsTag2;
        this.tvHomeDetailsName = tvHomeDetailsName;
    }
}
