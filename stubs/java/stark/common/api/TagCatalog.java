// Stand-in for the maker's resource server behind stark.common.api.StkApi / StkResApi: the tag lists
// come from the catalog asset stubs/assets/catalog.json instead of the network.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;

/**
 * Serves pages of a tag's resource list from the catalog asset, a JSON object whose keys are tag ids
 * and whose values are the item arrays.
 */
final class TagCatalog {

    private static JsonObject sTags;

    private TagCatalog() {
    }

    /**
     * Returns the "page" and "pageSize" entries the APIs read.
     */
    static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /**
     * Answers one page for the tag id that ends the URL, on the main thread. Page 1 (or less) is the
     * first page; a page past the end is an empty list; an unknown tag is a failure "no such tag".
     */
    static <T> void answer(String url, Map<String, Object> params, Type listType, ResultCallback<List<T>> callback) {
        boolean success = false;
        String msg;
        List<T> result = null;
        try {
            JsonElement items = tags().get(url.substring(url.lastIndexOf('/') + 1));
            if (items == null) {
                msg = "no such tag";
            } else {
                List<T> all = new Gson().fromJson(items, listType);
                int size = ((Number) params.get("pageSize")).intValue();
                int page = Math.max(1, ((Number) params.get("page")).intValue());
                int from = (int) Math.min(all.size(), (long) (page - 1) * size);
                result = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
                success = true;
                msg = "success";
            }
        } catch (Exception e) {
            msg = e.getMessage();
        }
        final boolean ok = success;
        final String message = msg;
        final List<T> data = result;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(ok, message, data));
    }

    private static synchronized JsonObject tags() throws IOException {
        if (sTags == null) {
            try (Reader reader = new InputStreamReader(Utils.getApp().getAssets().open("catalog.json"),
                    StandardCharsets.UTF_8)) {
                sTags = JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        return sTags;
    }
}
