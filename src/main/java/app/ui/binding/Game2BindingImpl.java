/*
 * Resolves the second game screen's thirteen id-tagged views into a 14-slot array in one
 * mapBindings pass, then passes them, cast to their types, to the parent binding. The four option
 * texts and option images alternate in slots 4 to 11. There is no data to bind, so the dirty-flag
 * cycle is all the rest of the class does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkNestedScrollView;

public class Game2BindingImpl extends Game2Binding {

    /**
     * Slot 0 is reserved for the root, so the ids start at 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivGame2Back, 1);
        VIEW_IDS.put(R.id.tvGame2Level, 2);
        VIEW_IDS.put(R.id.ivGame2Img, 3);
        VIEW_IDS.put(R.id.tvGame2OptionA, 4);
        VIEW_IDS.put(R.id.ivGame2OptionAImg, 5);
        VIEW_IDS.put(R.id.tvGame2OptionB, 6);
        VIEW_IDS.put(R.id.ivGame2OptionBImg, 7);
        VIEW_IDS.put(R.id.tvGame2OptionC, 8);
        VIEW_IDS.put(R.id.ivGame2OptionCImg, 9);
        VIEW_IDS.put(R.id.tvGame2OptionD, 10);
        VIEW_IDS.put(R.id.ivGame2OptionDImg, 11);
        VIEW_IDS.put(R.id.tvGame2ResultText, 12);
        VIEW_IDS.put(R.id.ivGame2Tip, 13);
    }

    public long dirtyFlags = -1;

    public Game2BindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private Game2BindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The parent takes images first and then texts, so the alternating slots are split. Image
        // slots 5, 7, 9 and 11 follow the main image in slot 3, then the tip in 13. Text slots 4,
        // 6, 8 and 10 follow the level in slot 2, and the result text in slot 12 comes last.
        super(
                component,
                root,
                0,
                (ImageView) bindings[1],
                (RoundImageView) bindings[3],
                (ImageView) bindings[5],
                (ImageView) bindings[7],
                (ImageView) bindings[9],
                (ImageView) bindings[11],
                (ImageView) bindings[13],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[12]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Defers executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int flag) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
