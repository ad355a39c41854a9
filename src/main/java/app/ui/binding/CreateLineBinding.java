/*
 * Keeps typed references to the script editor's text fields, counter, save action and four
 * selection labels, so callers never look views up by id. A subclass supplies the views, and the
 * constructor hands the binding plumbing to ViewDataBinding before storing each view once in a
 * final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the script editor layout (activity_create_line).
 */
public abstract class CreateLineBinding extends ViewDataBinding {

    /** The script text. */
    public final EditText etCreateLineText;
    /** The script title. */
    public final EditText etCreateLineTitle;
    public final ImageView ivCreateLineBack;
    public final TextView tvCreateLineClear;
    /** The byte counter. */
    public final TextView tvCreateLineNum;
    /** Save. */
    public final TextView tvCreateLineRight;
    /**
     * The four tvCreateLineSel labels share the TextView type, so only their position in the
     * constructor call keeps each one in its own field.
     */
    public final TextView tvCreateLineSelMusic;
    public final TextView tvCreateLineSelPicture;
    public final TextView tvCreateLineSelUrl;
    public final TextView tvCreateLineSelWord;

    /**
     * Arguments are positional: eight are TextView and two are EditText, so swapping two of the
     * same type still compiles and silently binds the wrong view to a field.
     */
    public CreateLineBinding(Object component, View root, int localFieldCount,
                             EditText etCreateLineText, EditText etCreateLineTitle,
                             ImageView ivCreateLineBack, TextView tvCreateLineClear,
                             TextView tvCreateLineNum, TextView tvCreateLineRight,
                             TextView tvCreateLineSelMusic, TextView tvCreateLineSelPicture,
                             TextView tvCreateLineSelUrl, TextView tvCreateLineSelWord) {
        // Must run first; until it returns, every final field below is still null, so nothing the
        // superclass constructor does can reach these views.
        super(component, root, localFieldCount);
        this.etCreateLineText = etCreateLineText;
        this.etCreateLineTitle = etCreateLineTitle;
        this.ivCreateLineBack = ivCreateLineBack;
        this.tvCreateLineClear = tvCreateLineClear;
        this.tvCreateLineNum = tvCreateLineNum;
        this.tvCreateLineRight = tvCreateLineRight;
        this.tvCreateLineSelMusic = tvCreateLineSelMusic;
        this.tvCreateLineSelPicture = tvCreateLineSelPicture;
        this.tvCreateLineSelUrl = tvCreateLineSelUrl;
        this.tvCreateLineSelWord = tvCreateLineSelWord;
    }

}
