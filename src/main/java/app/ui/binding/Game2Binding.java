/*
 * Gives the option quiz screen typed access to its picture, four option labels with a mark image
 * for each, the level and result labels, and the back and tip buttons. The constructor stores each
 * view once, after ViewDataBinding is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Holds the views of the option quiz layout (activity_game2). The marks are the views with ids
 * ivGame2OptionAImg to ivGame2OptionDImg, and tvGame2Result is tvGame2ResultText.
 */
public abstract class Game2Binding extends ViewDataBinding {

    public final ImageView ivGame2Back;
    public final RoundImageView ivGame2Img;
    /**
     * Marks A to D pair by letter with options A to D; both sets are declared in letter order and
     * must be passed in that order.
     */
    public final ImageView ivGame2MarkA;
    public final ImageView ivGame2MarkB;
    public final ImageView ivGame2MarkC;
    public final ImageView ivGame2MarkD;
    public final ImageView ivGame2Tip;
    public final TextView tvGame2Level;
    public final TextView tvGame2OptionA;
    public final TextView tvGame2OptionB;
    public final TextView tvGame2OptionC;
    public final TextView tvGame2OptionD;
    public final TextView tvGame2Result;

    /**
     * The four options, the level and the result are all TextView, and the four marks plus back
     * and tip are all ImageView, so only argument order tells them apart.
     */
    public Game2Binding(Object component, View root, int localFieldCount, ImageView ivGame2Back,
                        RoundImageView ivGame2Img, ImageView ivGame2MarkA, ImageView ivGame2MarkB,
                        ImageView ivGame2MarkC, ImageView ivGame2MarkD, ImageView ivGame2Tip,
                        TextView tvGame2Level, TextView tvGame2OptionA, TextView tvGame2OptionB,
                        TextView tvGame2OptionC, TextView tvGame2OptionD, TextView tvGame2Result) {
        super(component, root, localFieldCount);
        this.ivGame2Back = ivGame2Back;
        this.ivGame2Img = ivGame2Img;
        this.ivGame2MarkA = ivGame2MarkA;
        this.ivGame2MarkB = ivGame2MarkB;
        this.ivGame2MarkC = ivGame2MarkC;
        this.ivGame2MarkD = ivGame2MarkD;
        this.ivGame2Tip = ivGame2Tip;
        this.tvGame2Level = tvGame2Level;
        this.tvGame2OptionA = tvGame2OptionA;
        this.tvGame2OptionB = tvGame2OptionB;
        this.tvGame2OptionC = tvGame2OptionC;
        this.tvGame2OptionD = tvGame2OptionD;
        this.tvGame2Result = tvGame2Result;
    }

}
