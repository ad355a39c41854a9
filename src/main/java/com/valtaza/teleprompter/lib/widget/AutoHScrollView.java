/*
 * Horizontal auto-scroller for the prompter text. startScroll posts scrollTask, which moves one
 * pixel right every speed milliseconds until the right edge is reached. Starts and stops are
 * reported through notifyScrollState to the float view's play icon.
 */
package com.valtaza.teleprompter.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class AutoHScrollView extends HorizontalScrollView {

    public static final int MODE_DEFAULT = 0;

    /**
     * Delay in milliseconds between one-pixel steps, so larger values scroll slower. At 20 the
     * text moves 50 pixels per second.
     */
    public long speed = 20;
    public boolean scrolling = false;

    public AutoHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public AutoScrollView.ScrollListener listener;


    public void setListener(AutoScrollView.ScrollListener listener) {
        this.listener = listener;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    /**
     * Starts scrolling from the current position and reports the start.
     */
    public void startScroll() {
        // Removing any pending task first keeps repeated calls from running two chains, which
        // would double the speed.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, getSpeed());
        scrolling = true;
        notifyScrollState();
    }

    public final void notifyScrollState() {
        if (listener != null) {
            // The listener's type selects which float view handler receives the state
            PlayStateListener playStateListener = (PlayStateListener) listener;
            switch (playStateListener.type) {
                case 0:
                    TpFloatMainView.updateVerticalPlayIcon(playStateListener.view, scrolling);
                    break;
                default:
                    TpFloatMainView.updateHorizontalPlayIcon(playStateListener.view, scrolling);
                    break;
            }
        }
    }

    public Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // At the right edge the chain ends: scrolling becomes false and the stop is reported.
            // While moving, only the flag is set and nothing is notified.
            if (canScrollHorizontally(1)) {
                scrollTo(getScrollX() + 1, 0);
                postDelayed(this, getSpeed());
                scrolling = true;
            } else {
                scrolling = false;
                notifyScrollState();
            }
        }
    };
}
