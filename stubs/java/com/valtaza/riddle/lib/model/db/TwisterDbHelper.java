// Stand-in for the maker's riddle library (com.valtaza.riddle.lib), which is not available: reads the riddles of
// a kind from stubs/assets/riddles.json (an object whose keys are the kind names, each a list of {"q","a"}).
package com.valtaza.riddle.lib.model.db;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ResourceUtils;

import com.valtaza.riddle.lib.model.bean.Twister;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.inf.IRetCallback;

/**
 * Queries riddles by kind.
 */
public class TwisterDbHelper {

    private static final String ASSET_FILE = "riddles.json";

    /**
     * Answers, on the main thread, with up to count riddles of kind starting at offset. An unknown kind
     * or an offset past the end gives an empty list; unreadable data gives null.
     */
    public void getByKind(String kind, int offset, int count, IRetCallback<List<Twister>> callback) {
        List<Twister> result = query(kind, offset, count);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }

    private List<Twister> query(String kind, int offset, int count) {
        try {
            JSONArray items = new JSONObject(ResourceUtils.readAssets2String(ASSET_FILE, "UTF-8")).optJSONArray(kind);
            List<Twister> list = new ArrayList<>();
            if (items == null) {
                return list;
            }
            for (int i = Math.max(offset, 0); i < items.length() && list.size() < count; i++) {
                JSONObject item = items.getJSONObject(i);
                list.add(new Twister(item.getString("q"), item.getString("a")));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
