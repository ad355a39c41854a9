package com.valtaza.teleprompter.lib.widget;

import java.util.Arrays;
import java.util.List;

/**
 * The font colours offered in the settings panel, as strings Color.parseColor accepts.
 */
public class ColorProvider {

    public static List<String> getColors() {
        return Arrays.asList("#FFFFFF", "#000000", "#FF0000", "#FF9800", "#FFEB3B", "#4CAF50",
                "#00BCD4", "#2196F3", "#9C27B0", "#E91E63");
    }
}
