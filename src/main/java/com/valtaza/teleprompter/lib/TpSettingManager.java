package com.valtaza.teleprompter.lib;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valtaza.teleprompter.lib.bean.FloatSizePos;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.util.TpPrefUtil;
import com.valtaza.teleprompter.lib.widget.AutoHScrollView;
import com.valtaza.teleprompter.lib.widget.AutoScrollView;
import com.valtaza.teleprompter.lib.widget.TpFloatMainView$SettingListenerImpl;

@Keep
public class TpSettingManager {

    private int fontSize, scrollSpeed;
    private FloatSizePos sizePos;
    private String fontColor;

    private TaiciBean selTaiciBean;
    private SettingListener listener;
    private static TpSettingManager sInstance;

    /**
     * Values are read from prefs once and then served from these fields. Later changes go through
     * the setters, which write back to prefs.
     */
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

    private void notifyFontColorChanged(String color) {
        if (listener != null) {
            // The listener is cast to TpFloatMainView$SettingListenerImpl, so any other
            // SettingListener implementation throws ClassCastException on the first change. Both
            // the vertical and horizontal layouts are updated so that they stay in sync.
            TpFloatMainView$SettingListenerImpl impl = (TpFloatMainView$SettingListenerImpl) listener;
            // Color.parseColor throws IllegalArgumentException for an unrecognised string.
            // setFontColor has already saved the value by the time this runs.
            impl.this$0.mDataBinding.layoutMainV.tvContent.setTextColor(Color.parseColor(color));
            impl.this$0.mDataBinding.layoutMainH.tvContent.setTextColor(Color.parseColor(color));
        }
    }

    private void notifyFontSizeChanged(int size) {
        if (listener != null) {
            TpFloatMainView$SettingListenerImpl impl = (TpFloatMainView$SettingListenerImpl) listener;
            TextView tvVertical = impl.this$0.mDataBinding.layoutMainV.tvContent;
            float textSize = size;
            // TextView.setTextSize(float) interprets the value as sp.
            tvVertical.setTextSize(textSize);
            impl.this$0.mDataBinding.layoutMainH.tvContent.setTextSize(textSize);
        }
    }

    private void notifySpeedChanged(int speed) {
        if (listener != null) {
            TpFloatMainView$SettingListenerImpl impl = (TpFloatMainView$SettingListenerImpl) listener;
            AutoScrollView scrollView = impl.this$0.mDataBinding.layoutMainV.scrollView;
            long speedValue = speed;
            scrollView.setSpeed(speedValue);
            impl.this$0.mDataBinding.layoutMainH.scrollView.setSpeed(speedValue);
        }
    }

    private void notifyTaiciChanged(TaiciBean bean) {
        if (listener != null) {
            TpFloatMainView$SettingListenerImpl impl = (TpFloatMainView$SettingListenerImpl) listener;
            impl.this$0.mDataBinding.layoutMainV.tvContent.setText(bean.getContent());
            impl.this$0.mDataBinding.layoutMainH.tvContent.setText(bean.getContent());
            // restart scrolling from the top in both orientations
            AutoScrollView scrollView = impl.this$0.mDataBinding.layoutMainV.scrollView;
            scrollView.scrollTo(0, 0);
            // The pending scrollRunnable is removed and the flag cleared before startScroll, so
            // the restart begins from the top rather than continuing the old pass.
            scrollView.removeCallbacks(scrollView.scrollRunnable);
            scrollView.scrolling = false;
            scrollView.startScroll();
            AutoHScrollView hScrollView = impl.this$0.mDataBinding.layoutMainH.scrollView;
            hScrollView.scrollTo(0, 0);
            hScrollView.removeCallbacks(hScrollView.scrollRunnable);
            hScrollView.scrolling = false;
            hScrollView.startScroll();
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
        // Requires the stored color to be non-null. An equal value skips both the save and the
        // view update.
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
        // The selection is not persisted and starts as null, so the first call always notifies.
        if (selTaiciBean == null || !selTaiciBean.equals(bean)) {
            selTaiciBean = bean;
            notifyTaiciChanged(bean);
        }
    }

    public void setSizePos(FloatSizePos sizePos) {
        // Size and position are only persisted. No listener is notified.
        if (this.sizePos == null || !this.sizePos.equals(sizePos)) {
            this.sizePos = sizePos;
            TpPrefUtil.saveMainFloatSizePos(sizePos);
        }
    }

    public void setScrollSpeed(int scrollSpeed) {
        if (this.scrollSpeed != scrollSpeed) {
            this.scrollSpeed = scrollSpeed;
            TpPrefUtil.saveScrollSpeed(scrollSpeed);
            notifySpeedChanged(scrollSpeed);
        }
    }

    /**
     * This is an empty marker type. The notify methods reach the views through the concrete
     * implementation.
     */
    public interface SettingListener {
    }

}
