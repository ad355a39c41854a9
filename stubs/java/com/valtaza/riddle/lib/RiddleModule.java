// Stand-in for the maker's riddle library (com.valtaza.riddle.lib), which is not available: the riddles come
// from the small data file stubs/assets/riddles.json instead of the library's bundled database.
package com.valtaza.riddle.lib;

import android.content.Context;

/**
 * Entry point of the riddle module.
 */
public class RiddleModule {

    /**
     * Prepares the module. The data file needs no preparing, so this does nothing (the context may be null).
     */
    public static void init(Context context) {
    }
}
