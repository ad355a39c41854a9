package csxm.yymy.myspy;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application the tests run with: it does what utilcode's manifest provider does on a device
 * (Robolectric creates no providers), so Utils.getApp() is each test's own application.
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
