package app.util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File helpers on top of utilcode's FileUtils.
 */
public class FileUtil2 {

    /**
     * Returns null for a blank path.
     */
    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    /**
     * The size as text with a unit, e.g. "1.234KB"; empty for a missing file.
     */
    public static String getSize(File file) {
        return FileUtils.getSize(file);
    }

    /**
     * Deletes the file or directory at the path; true if nothing is left there.
     */
    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }
}
