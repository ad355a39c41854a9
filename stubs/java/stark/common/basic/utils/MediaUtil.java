// Stands in for the maker's SDK class stark.common.basic.utils.MediaUtil (not available): media file facts.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

/**
 * Reads facts from media files.
 */
public class MediaUtil {

    private static final String TAG = "MediaUtil";

    /**
     * Returns the duration of the media file in milliseconds, or 0 when it cannot be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            Log.w(TAG, "No duration for " + path, e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.w(TAG, "Release failed", e);
            }
        }
    }
}
