package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binds the 3 views of activity_sel_music listed in VIEW_IDS. It declares no variables and
 * observes no fields.
 */
public class SelMusicBindingImpl extends SelMusicBinding {

    /**
     * Slot numbers must match the casts in the private constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivSelMusicBack, 1);
        VIEW_IDS.put(R.id.rvSelMusicList, 2);
        VIEW_IDS.put(R.id.selMusicNoData, 3);
    }

    /**
     * -1 sets all bits, so bindings are pending before the first pass.
     */
    public long dirtyFlags = -1;

    public SelMusicBindingImpl(DataBindingComponent component, View root) {
        // 4 = slot 0 plus the 3 ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private SelMusicBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                0,
                (ImageView) bindings[1],
                (StkRecycleView) bindings[2],
                (TextView) bindings[3]
        );
        // Slot 0 is the root, tagged layout/activity_sel_music_0.
        // Any root view class will do, so it is cast to View only.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, once the views and root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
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
        // Nothing is stored; any variable id is reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int flag) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the pending state.
            dirtyFlags = 0;
        }
    }
}
