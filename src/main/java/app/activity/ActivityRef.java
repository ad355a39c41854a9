/*
 * Keeps an Activity only through a weak reference, so holding this object does not keep the
 * Activity alive and ref.get() may return null.
 */
package app.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityRef {
    public WeakReference<Activity> ref;

    public ActivityRef(Activity ref) {
        this.ref = new WeakReference<>(ref);
    }
}
