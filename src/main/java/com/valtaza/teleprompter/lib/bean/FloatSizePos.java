package com.valtaza.teleprompter.lib.bean;

import androidx.annotation.Keep;

/**
 * Saved size and position of the floating window, in pixels. Stored as JSON by TpPrefUtil.
 */
@Keep
public class FloatSizePos {

    public int width;
    public int height;
    public int x;
    public int y;

    /**
     * True when no usable size has been saved.
     */
    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FloatSizePos)) {
            return false;
        }
        FloatSizePos other = (FloatSizePos) o;
        return width == other.width && height == other.height && x == other.x && y == other.y;
    }

    @Override
    public int hashCode() {
        return ((width * 31 + height) * 31 + x) * 31 + y;
    }
}
