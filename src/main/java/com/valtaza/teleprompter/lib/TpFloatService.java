/*
 * Shows a TpFloatMainView floating window while the service exists. onCreate creates it with a
 * FloatServiceListener bound to this service, and onDestroy hides it. onBind returns null, so the
 * service can only be started, not bound.
 */
package com.valtaza.teleprompter.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valtaza.teleprompter.lib.widget.TpFloatMainView;

public class TpFloatService extends Service {

    public TpFloatMainView floatView;
    public final static int defaultFlags = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The null check keeps an existing view instead of making a second one.
        if (floatView == null) {
            floatView = new TpFloatMainView();
            floatView.setListener(new FloatServiceListener(this));
        }
        floatView.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatView != null) {
            floatView.hide();
        }
    }
}
