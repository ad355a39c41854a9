/*
 * Holds one process-wide, mutable set of picker settings, 3 columns and 1 to 9 items by default,
 * created on first request.
 */
package app.media.config;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.List;

import androidx.databinding.ObservableList;

public class MediaSelectConfig {

    public static volatile MediaSelectConfig instance = null;

    public int columnCount = 3;

    public int maxCount = 9;

    public int minCount = 1;

    public ObservableList<List<SelectMediaEntity>> selection;

    // 单例模式
    public static MediaSelectConfig getInstance() {
        // The volatile field lets this unlocked check see a fully built instance; the second
        // check, under the lock, keeps racing callers to a single instance.
        if (instance == null) {
            synchronized (MediaSelectConfig.class) {
                if (instance == null) {
                    instance = new MediaSelectConfig();
                }
            }
        }
        return instance;
    }

}
