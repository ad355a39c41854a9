/*
 * Gives the audio file picker typed access to its back button, file list and no-data text, each
 * stored once in a final field after ViewDataBinding takes the component and root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the audio file picker layout (activity_sel_music).
 */
public abstract class SelMusicBinding extends ViewDataBinding {

    public final ImageView ivSelMusicBack;
    public final StkRecycleView rvSelMusicList;
    public final TextView selMusicNoData;

    public SelMusicBinding(Object component, View root, int localFieldCount,
                           ImageView ivSelMusicBack,
                           StkRecycleView rvSelMusicList,
                           TextView selMusicNoData) {
        // Runs before the assignments, so the three fields are still null while ViewDataBinding's
        // constructor runs.
        super(component, root, localFieldCount);
        this.ivSelMusicBack = ivSelMusicBack;
        this.rvSelMusicList = rvSelMusicList;
        this.selMusicNoData = selMusicNoData;
    }

}
