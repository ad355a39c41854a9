package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the picture quiz layout (activity_game1). The letter fields follow the
 * alphabetical order of the view ids.
 */
public abstract class Game1Binding extends ViewDataBinding {

    /** ivGame1Back. */
    public final ImageView a;
    /** ivGame1Img: the quiz picture. */
    public final RoundImageView b;
    /** ivGame1ResultImg: right or wrong mark. */
    public final ImageView c;
    /** ivGame1Tip. */
    public final ImageView d;
    /** llGame1Result: the verdict panel. */
    public final StkLinearLayout e;
    /** rvGame1List: the tile grid. */
    public final StkRecycleView f;
    /** tvGame1Answer1 to tvGame1Answer7: the answer slots g to m. */
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    /** tvGame1Level. */
    public final TextView n;
    /** tvGame1ResultText. */
    public final TextView o;
    /** tvGame1Title. */
    public final TextView p;

    public Game1Binding(Object component, View root, int localFieldCount, ImageView a,
                        RoundImageView b, ImageView c, ImageView d, StkLinearLayout e,
                        StkRecycleView f, TextView g, TextView h, TextView i, TextView j,
                        TextView k, TextView l, TextView m, TextView n, TextView o, TextView p) {
        super(component, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

}
