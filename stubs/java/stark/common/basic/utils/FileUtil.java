// Stands in for the maker's SDK class stark.common.basic.utils.FileUtil (not available): file paths in app storage.
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Makes new file paths in the app's own storage.
 */
public class FileUtil {

    /**
     * Returns a path that does not exist yet, in the sub folder (for example "/record") of the
     * app's external files folder, or of its internal files folder when there is no external one.
     * The folder is created; the file is not.
     */
    public static String generateFilePath(String subDir, String ext) {
        File dir = getAppDir(subDir);
        long time = System.currentTimeMillis();
        File file = new File(dir, time + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, time + "_" + i + ext);
        }
        return file.getAbsolutePath();
    }

    /**
     * The sub folder of the app's external (else internal) files folder, created if missing.
     */
    private static File getAppDir(String subDir) {
        Context context = Utils.getApp();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, subDir);
        dir.mkdirs();
        return dir;
    }
}
