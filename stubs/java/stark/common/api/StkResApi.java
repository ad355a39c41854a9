// Stand-in for the maker's SDK class stark.common.api.StkResApi (resource lists from the maker's "res" server):
// answers from the catalog asset stubs/assets/catalog.json, no network.
package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import stark.common.bean.StkResBean;

/**
 * Resource lists of a tag as {@link StkResBean} items.
 */
public class StkResApi {

    /**
     * Builds the request parameters for one page (page 1 is the first) of pageSize items.
     */
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        return TagCatalog.createParamMap(page, pageSize);
    }

    /**
     * Delivers on the main thread the page that params names of the tag whose id ends the URL.
     * The owner may be null.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          ResultCallback<List<StkResBean>> callback) {
        TagCatalog.answer(url, params, new TypeToken<List<StkResBean>>() {
        }.getType(), callback);
    }
}
