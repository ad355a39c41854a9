// Stand-in for the maker's riddle library (com.valtaza.riddle.lib), which is not available: hands out the helper
// that reads riddles from stubs/assets/riddles.json.
package com.valtaza.riddle.lib.model.db;

/**
 * Gives access to the riddle data helpers.
 */
public class RiddleDaoHelperManager {

    private static final TwisterDbHelper TWISTER_DB_HELPER = new TwisterDbHelper();

    public static TwisterDbHelper getTwisterDbHelper() {
        return TWISTER_DB_HELPER;
    }
}
