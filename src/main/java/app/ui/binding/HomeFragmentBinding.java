/*
 * Gives the home tab typed access to its views: a search box with its image button, a banner, a
 * record container, five kind labels, two Home6 items with image, name and description, a Home7
 * list with a more button, and three Home8 items, each with container, round image, name and hot
 * text, plus a more container. The constructor forwards the component, root and observed-field
 * count to ViewDataBinding, then stores all thirty-one views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the home tab layout (fragment_home). Each field is named after its view id.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

    /**
     * Fields are declared in name order rather than screen order, and the constructor takes them
     * in that same order.
     */
    public final EditText etHomeSearch;
    /**
     * Each of the two Home6 items has a plain ImageView here and a name and description TextView
     * further down; ivHome6More is a separate image view for the group.
     */
    public final ImageView ivHome6Item1Img;
    public final ImageView ivHome6Item2Img;
    public final ImageView ivHome6More;
    public final ImageView ivHome7More;
    /**
     * The three Home8 images are RoundImageView rather than the plain ImageView used for Home6.
     * Each pairs with an llHome8Item container and two TextViews carrying the same number.
     */
    public final RoundImageView ivHome8Item1Img;
    public final RoundImageView ivHome8Item2Img;
    public final RoundImageView ivHome8Item3Img;
    public final ImageView ivHomeSearch;
    public final StkLinearLayout llHome8Item1;
    public final StkLinearLayout llHome8Item2;
    public final StkLinearLayout llHome8Item3;
    public final StkLinearLayout llHome8More;
    /**
     * Banner comes from the com.youth.banner library.
     */
    public final Banner myBanner;
    public final StkRelativeLayout rlHomeRecord;
    /**
     * The only list on the home tab; ivHome7More is the sole other Home7 view.
     */
    public final StkRecycleView rvHome7List;
    public final TextView tvHome6Item1Desc;
    public final TextView tvHome6Item1Name;
    public final TextView tvHome6Item2Desc;
    public final TextView tvHome6Item2Name;
    public final TextView tvHome8Item1Hot;
    public final TextView tvHome8Item1Name;
    public final TextView tvHome8Item2Hot;
    public final TextView tvHome8Item2Name;
    public final TextView tvHome8Item3Hot;
    public final TextView tvHome8Item3Name;
    /**
     * Five labels numbered 1 to 5, all TextView like the Home6 and Home8 texts.
     */
    public final TextView tvHomeKind1;
    public final TextView tvHomeKind2;
    public final TextView tvHomeKind3;
    public final TextView tvHomeKind4;
    public final TextView tvHomeKind5;

    /**
     * Fifteen of the thirty-one parameters are TextView and five are ImageView. A swapped pair of
     * the same type still compiles and binds the wrong view, so callers must follow this order
     * exactly.
     */
    public HomeFragmentBinding(Object component, View root, int localFieldCount,
                               EditText etHomeSearch,
                               ImageView ivHome6Item1Img,
                               ImageView ivHome6Item2Img,
                               ImageView ivHome6More,
                               ImageView ivHome7More,
                               RoundImageView ivHome8Item1Img,
                               RoundImageView ivHome8Item2Img,
                               RoundImageView ivHome8Item3Img,
                               ImageView ivHomeSearch,
                               StkLinearLayout llHome8Item1,
                               StkLinearLayout llHome8Item2,
                               StkLinearLayout llHome8Item3,
                               StkLinearLayout llHome8More,
                               Banner myBanner,
                               StkRelativeLayout rlHomeRecord,
                               StkRecycleView rvHome7List,
                               TextView tvHome6Item1Desc,
                               TextView tvHome6Item1Name,
                               TextView tvHome6Item2Desc,
                               TextView tvHome6Item2Name,
                               TextView tvHome8Item1Hot,
                               TextView tvHome8Item1Name,
                               TextView tvHome8Item2Hot,
                               TextView tvHome8Item2Name,
                               TextView tvHome8Item3Hot,
                               TextView tvHome8Item3Name,
                               TextView tvHomeKind1,
                               TextView tvHomeKind2,
                               TextView tvHomeKind3,
                               TextView tvHomeKind4,
                               TextView tvHomeKind5) {
        // Must come first; ViewDataBinding keeps the root and component, and the view fields stay
        // null until it returns.
        super(component, root, localFieldCount);
        this.etHomeSearch = etHomeSearch;
        this.ivHome6Item1Img = ivHome6Item1Img;
        this.ivHome6Item2Img = ivHome6Item2Img;
        this.ivHome6More = ivHome6More;
        this.ivHome7More = ivHome7More;
        this.ivHome8Item1Img = ivHome8Item1Img;
        this.ivHome8Item2Img = ivHome8Item2Img;
        this.ivHome8Item3Img = ivHome8Item3Img;
        this.ivHomeSearch = ivHomeSearch;
        this.llHome8Item1 = llHome8Item1;
        this.llHome8Item2 = llHome8Item2;
        this.llHome8Item3 = llHome8Item3;
        this.llHome8More = llHome8More;
        this.myBanner = myBanner;
        this.rlHomeRecord = rlHomeRecord;
        this.rvHome7List = rvHome7List;
        this.tvHome6Item1Desc = tvHome6Item1Desc;
        this.tvHome6Item1Name = tvHome6Item1Name;
        this.tvHome6Item2Desc = tvHome6Item2Desc;
        this.tvHome6Item2Name = tvHome6Item2Name;
        this.tvHome8Item1Hot = tvHome8Item1Hot;
        this.tvHome8Item1Name = tvHome8Item1Name;
        this.tvHome8Item2Hot = tvHome8Item2Hot;
        this.tvHome8Item2Name = tvHome8Item2Name;
        this.tvHome8Item3Hot = tvHome8Item3Hot;
        this.tvHome8Item3Name = tvHome8Item3Name;
        this.tvHomeKind1 = tvHomeKind1;
        this.tvHomeKind2 = tvHomeKind2;
        this.tvHomeKind3 = tvHomeKind3;
        this.tvHomeKind4 = tvHomeKind4;
        this.tvHomeKind5 = tvHomeKind5;
    }

}
