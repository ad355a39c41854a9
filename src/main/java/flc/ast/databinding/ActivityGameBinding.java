/*
 * Keeps one final reference to each view of the riddle game screen, all set by the single
 * constructor and never changed afterwards. The constructor takes the views by position and not by
 * name, so the subclass that calls it must pass them in exactly the order of its parameters.
 * Several arguments share a type, such as the four ImageViews, so passing two of them swapped
 * still compiles but binds the wrong views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Abstract holder for the riddle game views. Field names follow GameActivity: container and
 * secondContainer are ids container11 and container12, event5Container is container5,
 * ivGameOptionA..D are ivGameOptionALog..DLog, tvGameLevel is tvGameNowLevel and
 * tvGameQuestion is tvGameProblem.
 */
public abstract class ActivityGameBinding extends ViewDataBinding {
    /**
     * This field and secondContainer have the same type, so only their position in the constructor
     * keeps them apart.
     */
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkEvent1Container secondContainer;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivGameBack;
    /**
     * The four option images A to D pair by letter with tvGameOptionA to D below.
     */
    @NonNull
    public final ImageView ivGameOptionA;
    @NonNull
    public final ImageView ivGameOptionB;
    @NonNull
    public final ImageView ivGameOptionC;
    @NonNull
    public final ImageView ivGameOptionD;
    @NonNull
    public final ImageView ivGameTip;
    @NonNull
    public final TextView tvGameAllLevel;
    @NonNull
    public final TextView tvGameLevel;
    /**
     * The option labels, one per letter, match the option images above.
     */
    @NonNull
    public final TextView tvGameOptionA;
    @NonNull
    public final TextView tvGameOptionB;
    @NonNull
    public final TextView tvGameOptionC;
    @NonNull
    public final TextView tvGameOptionD;
    @NonNull
    public final TextView tvGameQuestion;
    @NonNull
    public final TextView tvGameTitle;
    public ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container, StkEvent1Container secondContainer
        , StkEvent5Container event5Container, ImageView ivGameBack, ImageView ivGameOptionA
        , ImageView ivGameOptionB, ImageView ivGameOptionC, ImageView ivGameOptionD
        , ImageView ivGameTip, TextView tvGameAllLevel, TextView tvGameLevel
        , TextView tvGameOptionA, TextView tvGameOptionB, TextView tvGameOptionC
        , TextView tvGameOptionD, TextView tvGameQuestion, TextView tvGameTitle) {
        // The superclass constructor has to run first, as Java requires, before any of the fields
        // below are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.secondContainer = secondContainer;
        this.event5Container = event5Container;
        this.ivGameBack = ivGameBack;
        // The ImageView arguments are assigned strictly by position. Passing ivGameOptionB where A
        // is expected would not be caught by the compiler.
        this.ivGameOptionA = ivGameOptionA;
        this.ivGameOptionB = ivGameOptionB;
        this.ivGameOptionC = ivGameOptionC;
        this.ivGameOptionD = ivGameOptionD;
        this.ivGameTip = ivGameTip;
        this.tvGameAllLevel = tvGameAllLevel;
        this.tvGameLevel = tvGameLevel;
        // The TextView arguments are also assigned strictly by position.
        this.tvGameOptionA = tvGameOptionA;
        this.tvGameOptionB = tvGameOptionB;
        this.tvGameOptionC = tvGameOptionC;
        this.tvGameOptionD = tvGameOptionD;
        this.tvGameQuestion = tvGameQuestion;
        this.tvGameTitle = tvGameTitle;
    }
}
