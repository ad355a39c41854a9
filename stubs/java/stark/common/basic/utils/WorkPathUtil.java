// Stands in for the maker's SDK class stark.common.basic.utils.WorkPathUtil (not available): working file paths.
package stark.common.basic.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * Paths for files the app works on before they are kept.
 */
public class WorkPathUtil {

    private static final String VIDEO_DIR = "/work/video";
    private static final String VIDEO_EXT = ".mp4";

    /**
     * Returns a .mp4 path in the app's working video folder: the given name, or a new unique one
     * when the name is null or empty.
     */
    public static String generateVideoFilePath(String name) {
        if (TextUtils.isEmpty(name)) {
            return FileUtil.generateFilePath(VIDEO_DIR, VIDEO_EXT);
        }
        String fileName = name.endsWith(VIDEO_EXT) ? name : name + VIDEO_EXT;
        return new File(FileUtil.getAppDir(VIDEO_DIR), fileName).getAbsolutePath();
    }
}
