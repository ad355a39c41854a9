/*
 * Holds the teleprompter's display settings in one shared instance, loaded from TpPrefUtil when it
 * is first requested. Each setter compares the new value with the current one, and only on a
 * change stores it, persists it through TpPrefUtil and tells the single registered
 * SettingListener. Font colour, size and speed changes all reach onSetChanged. A new TaiciBean
 * reaches onTaiciChanged and is not persisted. Size/position changes are persisted without any
 * listener call. selTaiciBean starts as null.
 */
package com.valtaza.teleprompter.lib;

import androidx.annotation.Keep;

import com.valtaza.teleprompter.lib.bean.FloatSizePos;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.util.TpPrefUtil;

@Keep
public class TpSettingManager {

    private int fontSize, scrollSpeed;
    private FloatSizePos sizePos;
    private String fontColor;

    private TaiciBean selTaiciBean;
    /**
     * Only one listener is kept: setListener replaces the previous one, and setting null stops all
     * notifications.
     */
    private SettingListener listener;
    private static TpSettingManager sInstance;

    private TpSettingManager() {
        fontSize = TpPrefUtil.getFontSize();
        fontColor = TpPrefUtil.getFontColor();
        scrollSpeed = TpPrefUtil.getScrollSpeed();
        sizePos = TpPrefUtil.getMainFloatSizePos();
    }

    public synchronized static TpSettingManager getInstance() {
        if (null == sInstance) {
            sInstance = new TpSettingManager();
        }
        return sInstance;
    }

    /**
     * The listener applies the new colour to both the vertical and horizontal layouts. setFontColor
     * has already saved the value by the time this runs.
     */
    private void notifyFontColorChanged(String color) {
        if (listener != null) {
            listener.onSetChanged();
        }
    }

    /**
     * The size argument is not passed on, so the listener must read getFontSize itself.
     */
    private void notifyFontSizeChanged(int size) {
        if (listener != null) {
            listener.onSetChanged();
        }
    }

    private void notifySpeedChanged(int speed) {
        if (listener != null) {
            listener.onSetChanged();
        }
    }

    /**
     * The listener shows the new text in both orientations and restarts scrolling from the top.
     */
    private void notifyTaiciChanged(TaiciBean bean) {
        if (listener != null) {
            listener.onTaiciChanged();
        }
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public FloatSizePos getSizePos() {
        return sizePos;
    }

    public int getScrollSpeed() {
        return scrollSpeed;
    }

    public TaiciBean getSelTaiciBean() {
        return selTaiciBean;
    }

    public void setFontColor(String fontColor) {
        // The comparison uses the stored value, so repeated calls with the same colour neither
        // save nor notify.
        if (!this.fontColor.equals(fontColor)) {
            this.fontColor = fontColor;
            TpPrefUtil.saveFontColor(fontColor);
            notifyFontColorChanged(fontColor);
        }
    }

    public void setFontSize(int fontSize) {
        if (this.fontSize != fontSize) {
            this.fontSize = fontSize;
            TpPrefUtil.saveFontSize(fontSize);
            notifyFontSizeChanged(fontSize);
        }
    }

    public void setSelTaiciBean(TaiciBean bean) {
        // The first selection always notifies because selTaiciBean starts as null. After that
        // equals decides, so passing the same bean twice notifies only once.
        if (selTaiciBean == null || !selTaiciBean.equals(bean)) {
            selTaiciBean = bean;
            notifyTaiciChanged(bean);
        }
    }

    public void setSizePos(FloatSizePos sizePos) {
        // This setter saves the new value but calls no listener method.
        if (this.sizePos == null || !this.sizePos.equals(sizePos)) {
            this.sizePos = sizePos;
            TpPrefUtil.saveMainFloatSizePos(sizePos);
        }
    }

    public void setScrollSpeed(int scrollSpeed) {
        // For example, going from speed 3 to 3 does nothing, while 3 to 4 saves 4 and calls
        // onSetChanged.
        if (this.scrollSpeed != scrollSpeed) {
            this.scrollSpeed = scrollSpeed;
            TpPrefUtil.saveScrollSpeed(scrollSpeed);
            notifySpeedChanged(scrollSpeed);
        }
    }

    /**
     * Told about setting changes; TpFloatMainView applies them to the open window.
     */
    public interface SettingListener {
        void onTaiciChanged();

        void onSetChanged();

        void onSizePosChanged();
    }

}
