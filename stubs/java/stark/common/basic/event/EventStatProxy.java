// Stands in for the maker's SDK class stark.common.basic.event.EventStatProxy (not available): ads and statistics,
// which this build leaves out, so it shows and records nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad and statistics units for a page. This stand-in leaves the containers empty.
 */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
