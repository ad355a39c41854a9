package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the script editor layout (activity_create_line). The letter fields follow
 * the alphabetical order of the view ids.
 */
public abstract class CreateLineBinding extends ViewDataBinding {

    /** etCreateLineText: the script text. */
    public final EditText a;
    /** etCreateLineTitle: the script title. */
    public final EditText b;
    /** ivCreateLineBack. */
    public final ImageView c;
    /** tvCreateLineClear. */
    public final TextView d;
    /** tvCreateLineNum: the byte counter. */
    public final TextView e;
    /** tvCreateLineRight: save. */
    public final TextView f;
    /** tvCreateLineSelMusic. */
    public final TextView g;
    /** tvCreateLineSelPicture. */
    public final TextView h;
    /** tvCreateLineSelUrl. */
    public final TextView i;
    /** tvCreateLineSelWord. */
    public final TextView j;

    public CreateLineBinding(Object component, View root, int localFieldCount, EditText a,
                             EditText b, ImageView c, TextView d, TextView e, TextView f,
                             TextView g, TextView h, TextView i, TextView j) {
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
    }

}
