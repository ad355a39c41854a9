/*
 * Vertical auto-scroller for the prompter text, built on NestedScrollView. startScroll posts
 * scrollTask, which moves one pixel down every speed milliseconds until the bottom is reached.
 * Starts and stops are reported through notifyScrollState, which updates a float view's play icon.
 */
package com.valtaza.teleprompter.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class AutoScrollView extends NestedScrollView {

    public static final int MODE_DEFAULT = 0;

    /**
     * Delay in milliseconds between one-pixel steps. At 20 the text moves 50 pixels per second,
     * and at 40 it moves 25.
     */
    public long speed = 20;
    public boolean scrolling = false;
    public AutoScrollView.ScrollListener listener;

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }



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
     * A marker interface with no methods. notifyScrollState expects the object to be a
     * PlayStateListener.
     */
    public interface ScrollListener {
    }

    /**
     * Starts scrolling from the current position and reports the start.
     */
    public void startScroll() {
        // Cancelling any pending task first means a restart replaces the running chain instead of
        // adding a second one.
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
            // Re-posting itself keeps the chain going. At the bottom no repost happens, so
            // scrolling stops and the listener is told once.
            if (canScrollVertically(1)) {
                scrollTo(0, getScrollY() + 1);
                postDelayed(this, getSpeed());
                scrolling = true;
            } else {
                scrolling = false;
                notifyScrollState();
            }
        }
    };
}
