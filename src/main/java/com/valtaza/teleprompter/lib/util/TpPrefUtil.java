/*
 * Stores teleprompter display settings in the "teleprompter" SharedPreferences file. Font size and
 * scroll speed default to 20, and font color defaults to "#FFFFFF".
 */
package com.valtaza.teleprompter.lib.util;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.teleprompter.lib.bean.FloatSizePos;

@Keep
public class TpPrefUtil {

    private static final SPUtils sSpUtils = SPUtils.getInstance("teleprompter");

    public static int getFontSize() {
        return sSpUtils.getInt("font_size", 20);
    }

    public static void saveFontSize(int fontSize) {
        sSpUtils.put("font_size", fontSize);
    }

    public static String getFontColor() {
        return sSpUtils.getString("font_color", "#FFFFFF");
    }

    public static void saveFontColor(String fontColor) {
        sSpUtils.put("font_color", fontColor);
    }

    public static int getScrollSpeed() {
        return sSpUtils.getInt("scroll_speed", 20);
    }

    public static void saveScrollSpeed(int scrollSpeed) {
        sSpUtils.put("scroll_speed", scrollSpeed);
    }

    public static FloatSizePos getMainFloatSizePos() {
        // The float view's size and position are kept as JSON. When nothing has been saved, an
        // empty string is handed to the parser.
        return GsonUtils.fromJson(sSpUtils.getString("main_float_size_pos", ""), FloatSizePos.class);
    }

    public static void saveMainFloatSizePos(FloatSizePos mainFloatSizePos) {
        // Serialized with Gson so the whole object fits in one string preference.
        String json = GsonUtils.toJson(mainFloatSizePos);
        sSpUtils.put("main_float_size_pos", json);
    }
}
