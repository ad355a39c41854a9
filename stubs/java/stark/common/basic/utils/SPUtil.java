// Stands in for the maker's SDK class stark.common.basic.utils.SPUtil (not available): a SharedPreferences store.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Keeps strings by key and one Gson JSON value per {@link Type} in the app's shared preferences.
 */
public class SPUtil {

    private static final String SP_NAME = "stk_sp";
    private static final String OBJECT_KEY_PREFIX = "obj_";
    private static final Gson GSON = new Gson();

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns the value stored for the type, or null when none is stored.
     */
    public static <T> T getObject(Context context, Type type) {
        String json = getSp(context).getString(OBJECT_KEY_PREFIX + type.toString(), null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    /**
     * Stores the value as JSON in the slot of the type, replacing what was there.
     */
    public static void putObject(Context context, Object value, Type type) {
        getSp(context).edit().putString(OBJECT_KEY_PREFIX + type.toString(), GSON.toJson(value, type)).apply();
    }
}
