/*
 * Exposes the picture quiz screen's views as final fields: the picture, a tile grid, seven answer
 * slots, a result panel with its mark and text, level and title labels, and the back and tip
 * buttons. The constructor passes the binding plumbing to ViewDataBinding before storing the
 * views, so every field holds its view from construction on and can never be reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the picture quiz layout (activity_game1).
 */
public abstract class Game1Binding extends ViewDataBinding {

    public final ImageView ivGame1Back;
    /** The quiz picture. */
    public final RoundImageView ivGame1Img;
    /** Right or wrong mark. */
    public final ImageView ivGame1ResultImg;
    public final ImageView ivGame1Tip;
    /** The verdict panel. */
    public final StkLinearLayout llGame1Result;
    /** The tile grid. */
    public final StkRecycleView rvGame1List;
    /** The answer slots. */
    public final TextView tvGame1Answer1;
    /**
     * Slots 2 to 7 follow slot 1 in order; all seven are TextView, so their positions in the
     * constructor call are the only thing keeping each slot in its own field.
     */
    public final TextView tvGame1Answer2;
    public final TextView tvGame1Answer3;
    public final TextView tvGame1Answer4;
    public final TextView tvGame1Answer5;
    public final TextView tvGame1Answer6;
    public final TextView tvGame1Answer7;
    public final TextView tvGame1Level;
    public final TextView tvGame1ResultText;
    public final TextView tvGame1Title;

    /**
     * Ten parameters are TextView; swapping any two of them compiles, so callers must keep this
     * exact order.
     */
    public Game1Binding(Object component, View root, int localFieldCount, ImageView ivGame1Back,
                        RoundImageView ivGame1Img, ImageView ivGame1ResultImg,
                        ImageView ivGame1Tip, StkLinearLayout llGame1Result,
                        StkRecycleView rvGame1List, TextView tvGame1Answer1,
                        TextView tvGame1Answer2, TextView tvGame1Answer3, TextView tvGame1Answer4,
                        TextView tvGame1Answer5, TextView tvGame1Answer6, TextView tvGame1Answer7,
                        TextView tvGame1Level, TextView tvGame1ResultText, TextView tvGame1Title) {
        // Runs before the assignments, so the fields are still null while the superclass
        // constructor runs.
        super(component, root, localFieldCount);
        this.ivGame1Back = ivGame1Back;
        this.ivGame1Img = ivGame1Img;
        this.ivGame1ResultImg = ivGame1ResultImg;
        this.ivGame1Tip = ivGame1Tip;
        this.llGame1Result = llGame1Result;
        this.rvGame1List = rvGame1List;
        this.tvGame1Answer1 = tvGame1Answer1;
        this.tvGame1Answer2 = tvGame1Answer2;
        this.tvGame1Answer3 = tvGame1Answer3;
        this.tvGame1Answer4 = tvGame1Answer4;
        this.tvGame1Answer5 = tvGame1Answer5;
        this.tvGame1Answer6 = tvGame1Answer6;
        this.tvGame1Answer7 = tvGame1Answer7;
        this.tvGame1Level = tvGame1Level;
        this.tvGame1ResultText = tvGame1ResultText;
        this.tvGame1Title = tvGame1Title;
    }

}
