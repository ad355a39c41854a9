/*
 * Gives the player screen typed access to its back button, a VideoView and a content text view,
 * each stored once in a final field after ViewDataBinding is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the recording player layout (activity_play).
 */
public abstract class PlayBinding extends ViewDataBinding {

    public final ImageView ivPlayBack;
    public final TextView tvPlayContent;
    public final VideoView videoView;

    /**
     * PlayBindingImpl passes slots 1, 3 and 2 in that order, so each view lands in its own field.
     */
    public PlayBinding(Object component, View root, int localFieldCount,
                       ImageView ivPlayBack,
                       TextView tvPlayContent,
                       VideoView videoView) {
        super(component, root, localFieldCount);
        this.ivPlayBack = ivPlayBack;
        this.tvPlayContent = tvPlayContent;
        this.videoView = videoView;
    }

}
