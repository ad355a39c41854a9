// Stand-in for the maker's riddle library (com.valtaza.riddle.lib), which is not available: the riddles come
// from the small data file stubs/assets/riddles.json instead of the library's bundled database.
package com.valtaza.riddle.lib;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Entry point of the riddle module. Keeps the context the riddle data is read with.
 */
public class RiddleModule {

    private static Context sContext;

    /**
     * Prepares the module. A null context falls back to the app context from utilcode.
     */
    public static void init(Context context) {
        sContext = context != null ? context.getApplicationContext() : Utils.getApp();
    }

    /**
     * The context given to init, or the app context when init has not run.
     */
    public static Context getContext() {
        return sContext != null ? sContext : Utils.getApp();
    }
}
