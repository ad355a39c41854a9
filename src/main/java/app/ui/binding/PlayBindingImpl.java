package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

/**
 * Binds the 3 views of activity_play listed in VIEW_IDS. It declares no variables and
 * observes no fields.
 */
public class PlayBindingImpl extends PlayBinding {

    /**
     * Slot numbers must match the casts in the private constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivPlayBack, 1);
        VIEW_IDS.put(R.id.videoView, 2);
        VIEW_IDS.put(R.id.tvPlayContent, 3);
    }

    /**
     * -1 sets all bits, so bindings are pending before the first pass.
     */
    public long dirtyFlags = -1;

    public PlayBindingImpl(DataBindingComponent component, View root) {
        // 4 = slot 0 plus the 3 ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    // Receives the views resolved once by mapBindings.
    private PlayBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (VideoView) bindings[2]
        );
        // Slot 0 is the root, tagged layout/activity_play_0.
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
