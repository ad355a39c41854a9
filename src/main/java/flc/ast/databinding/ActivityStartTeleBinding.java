/*
 * Declares the views of the recording screen as public final fields, which are fixed once in the
 * constructor and never reassigned. The concrete subclass, ActivityStartTeleBindingImpl, looks the
 * views up in its layout and passes them in. It casts entries 1 to 14 of its bindings array, in
 * the same order as the constructor parameters, and gives 0 as the local field count. Callers then
 * reach each view directly through these fields instead of calling findViewById.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Abstract holder for the recording screen views (activity_start_tele). Each field is named after
 * its view id.
 */
public abstract class ActivityStartTeleBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView ivStartTeleBack;
    @NonNull
    public final ImageView ivStartTeleDelay;
    @NonNull
    public final ImageView ivStartTeleReversal;
    @NonNull
    public final ImageView ivStartTeleStart;
    @NonNull
    public final StkLinearLayout llStartTeleClose;
    @NonNull
    public final StkLinearLayout llStartTeleFilter;
    @NonNull
    public final StkLinearLayout llStartTeleMenu;
    @NonNull
    public final StkRecycleView rvStartTeleFilter;
    @NonNull
    public final SeekBar sbStartTeleLight;
    @NonNull
    public final TextView tvStartTeleBrightness;
    @NonNull
    public final TextView tvStartTeleCountdown;
    @NonNull
    public final TextView tvStartTeleFilter;
    @NonNull
    public final TextView tvStartTeleTime;
    /**
     * The parameter order has to match the order in which the subclass casts its bindings entries,
     * or a view of the wrong class lands in a field and the cast fails when the binding is built.
     */
    public ActivityStartTeleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView cameraView, ImageView ivStartTeleBack, ImageView ivStartTeleDelay
        , ImageView ivStartTeleReversal, ImageView ivStartTeleStart
        , StkLinearLayout llStartTeleClose, StkLinearLayout llStartTeleFilter
        , StkLinearLayout llStartTeleMenu, StkRecycleView rvStartTeleFilter
        , SeekBar sbStartTeleLight, TextView tvStartTeleBrightness
        , TextView tvStartTeleCountdown, TextView tvStartTeleFilter, TextView tvStartTeleTime) {
        // Java requires the super call first; it hands the component, root view and
        // observable-field count to ViewDataBinding before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivStartTeleBack = ivStartTeleBack;
        this.ivStartTeleDelay = ivStartTeleDelay;
        this.ivStartTeleReversal = ivStartTeleReversal;
        this.ivStartTeleStart = ivStartTeleStart;
        this.llStartTeleClose = llStartTeleClose;
        this.llStartTeleFilter = llStartTeleFilter;
        this.llStartTeleMenu = llStartTeleMenu;
        this.rvStartTeleFilter = rvStartTeleFilter;
        this.sbStartTeleLight = sbStartTeleLight;
        this.tvStartTeleBrightness = tvStartTeleBrightness;
        this.tvStartTeleCountdown = tvStartTeleCountdown;
        this.tvStartTeleFilter = tvStartTeleFilter;
        this.tvStartTeleTime = tvStartTeleTime;
    }
}
