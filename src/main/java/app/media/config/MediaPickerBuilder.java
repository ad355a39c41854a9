/*
 * Resets the shared MediaSelectConfig to a 1 to 9 item range with no selection, then writes the
 * caller's column count over the default 3; the callback is only stored.
 */
package app.media.config;

import app.activity.ActivityRef;

public class MediaPickerBuilder {

    public MediaSelectConfig config;

    public ActivityRef callback;

    public MediaPickerBuilder(int columnCount, ActivityRef callback) {
        this.config = MediaSelectConfig.getInstance();
        // reset the shared config to its defaults
        this.config.columnCount = 3;
        this.config.maxCount = 9;
        this.config.minCount = 1;
        this.config.selection = null;
        this.config.columnCount = columnCount;
        this.callback = callback;
    }

}
