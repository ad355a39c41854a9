package com.valtaza.teleprompter.lib.widget;

/**
 * Tells a TpFloatMainView when a scroll view starts or stops. type 0 is the vertical layout and 1
 * the horizontal one; the scroll views pick the play icon to update from it.
 */
public class PlayStateListener implements AutoScrollView.ScrollListener {

    public final TpFloatMainView view;
    public final int type;

    public PlayStateListener(TpFloatMainView view, int type) {
        this.view = view;
        this.type = type;
    }
}
