// Stand-in for the maker's reader library (com.valtaza.novelreader), which is not available: finds the text
// files on the device's storage by walking it.
package com.valtaza.novelreader.book.utils.media;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Finds book files on the device's storage.
 */
public class MediaStoreHelper {

    /** How deep below the storage root folders are searched. */
    private static final int MAX_DEPTH = 8;

    /**
     * Receives the files found, on the main thread.
     */
    public interface MediaResultCallback {

        void onResultCallback(List<File> result);
    }

    /**
     * Walks the external storage on a background thread for .txt and .text files (hidden folders skipped)
     * and answers on the main thread with them sorted by path. Nothing is answered once the activity is
     * destroyed.
     */
    public static void getAllBookFile(Activity activity, MediaResultCallback callback) {
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), 0, files);
            Collections.sort(files, Comparator.comparing(File::getPath));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!activity.isDestroyed()) {
                    callback.onResultCallback(files);
                }
            });
        }, "book-files").start();
    }

    private static void collect(File dir, int depth, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    collect(child, depth + 1, out);
                }
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".txt") || name.endsWith(".text")) {
                    out.add(child);
                }
            }
        }
    }
}
