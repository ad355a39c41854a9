// Stands in for the maker's SDK class stark.common.basic.media.MediaLoader (not available): finds media on the device.
package stark.common.basic.media;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.basic.media.bean.AudioBean;

/**
 * Lists the media files on the device. Call it off the main thread.
 */
public class MediaLoader {

    private static final String[] AUDIO_EXTENSIONS = {".mp3", ".wav", ".m4a", ".aac", ".amr", ".ogg", ".flac", ".pcm"};

    /**
     * Returns the audio files MediaStore knows of; when it knows none, the audio files found by
     * walking the external storage folder.
     */
    @SuppressWarnings("deprecation")
    public static List<AudioBean> loadAudio() {
        List<AudioBean> result = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE};
        try (Cursor cursor = Utils.getApp().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null && new File(path).exists()) {
                    result.add(new AudioBean(cursor.getString(0), path, cursor.getLong(2)));
                }
            }
        }
        if (result.isEmpty()) {
            scanAudio(Environment.getExternalStorageDirectory(), result);
        }
        return result;
    }

    private static void scanAudio(File dir, List<AudioBean> result) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scanAudio(file, result);
            } else if (isAudio(file.getName())) {
                result.add(new AudioBean(file.getName(), file.getAbsolutePath(), file.length()));
            }
        }
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.US);
        for (String ext : AUDIO_EXTENSIONS) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
