// Stands in for the maker's SDK class stark.common.basic.utils.WorkPathUtil (not available): working file paths.
package stark.common.basic.utils;

/**
 * Paths for files the app works on before they are kept.
 */
public class WorkPathUtil {

    private static final String VIDEO_DIR = "/work/video";
    private static final String VIDEO_EXT = ".mp4";

    /**
     * Returns a new unique .mp4 path in the app's working video folder (the app passes no name).
     */
    public static String generateVideoFilePath(String name) {
        return FileUtil.generateFilePath(VIDEO_DIR, VIDEO_EXT);
    }
}
