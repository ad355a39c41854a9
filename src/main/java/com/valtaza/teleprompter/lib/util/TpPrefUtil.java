package com.valtaza.teleprompter.lib.util;

import androidx.annotation.Keep;

import b2.a0_2;
import b2.s_2;

import com.valtaza.teleprompter.lib.bean.FloatSizePos;

@Keep
public class TpPrefUtil {

    /**
     * Every setting below lives in the single "teleprompter" store, so keys must stay distinct.
     */
    private static final a0_2 sSpUtils = a0_2.b("teleprompter");

    public static int getFontSize() {
        // Returns 20 until a size has been saved. Scroll speed uses the same fallback.
        return sSpUtils.a.getInt("font_size", 20);
    }

    public static void saveFontSize(int fontSize) {
        sSpUtils.a.edit().putInt("font_size", fontSize).apply();
    }

    public static String getFontColor() {
        return sSpUtils.a.getString("font_color", "#FFFFFF");
    }

    public static void saveFontColor(String fontColor) {
        sSpUtils.a.edit().putString("font_color", fontColor).apply();
    }

    public static int getScrollSpeed() {
        return sSpUtils.a.getInt("scroll_speed", 20);
    }

    public static void saveScrollSpeed(int scrollSpeed) {
        sSpUtils.a.edit().putInt("scroll_speed", scrollSpeed).apply();
    }

    public static FloatSizePos getMainFloatSizePos() {
        // The empty string is the fallback when no position has been saved yet.
        return s_2.a(sSpUtils.a.getString("main_float_size_pos", ""), FloatSizePos.class);
    }

    public static void saveMainFloatSizePos(FloatSizePos mainFloatSizePos) {
        String json = s_2.d(mainFloatSizePos);
        sSpUtils.a.edit().putString("main_float_size_pos", json).apply();
    }
}
