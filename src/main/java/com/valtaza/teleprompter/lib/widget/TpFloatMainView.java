/*
 * Shows a teleprompter overlay window that can be dragged and resized, with a vertical layout, a
 * horizontal layout and a small collapsed button. createLayoutParams builds two sets of window
 * parameters: a large set restored from TpSettingManager and a small set pinned to the right edge.
 * mLayoutParams is switched between them on collapse and expand. The static on...Click and
 * on...Touch methods forward to private handlers, which edit mLayoutParams and push it with
 * updateViewLayoutParams. While shown, the view reapplies font, colour, speed and text from
 * TpSettingManager on each change, and move and resize gestures write size and position back to it
 * on release.
 */
package com.valtaza.teleprompter.lib.widget;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.bean.FloatSizePos;
import com.valtaza.teleprompter.lib.db.TaiciBean;

import csxm.yymy.myspy.R;

import com.valtaza.teleprompter.lib.FloatServiceListener;

import com.valtaza.teleprompter.lib.databinding.FloatTpViewBinding;

import floatlistener.ViewClickListener;
import floatlistener.ViewTouchListener;

import stark.common.basic.floating.BaseFloatView;
import stark.common.basic.utils.DensityUtil;

@Keep
public class TpFloatMainView extends BaseFloatView {

    /**
     * Holds verticalLayout, horizontalLayout and floatSmallView. It is null until
     * createContentView inflates it.
     */
    public FloatTpViewBinding mDataBinding;
    /**
     * Created on the first settings click and reused afterwards.
     */
    private TpFloatSetView mFloatSetView;
    /**
     * The main layout currently in use. clickRotate replaces it, and clickFloatSmall makes it
     * visible again after a collapse.
     */
    private View mShowFloatView;

    /**
     * Both sets are built in createLayoutParams, and mLayoutParams always refers to one of them.
     */
    private WindowManager.LayoutParams mBigLayoutParams;
    private WindowManager.LayoutParams mSmallLayoutParams;

    /**
     * Resize bounds in pixels, computed in initView from the screen size.
     */
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxWidth;
    private int mMaxHeight;

    /**
     * clickClose casts this to FloatServiceListener to reach its service, so any value set here
     * must be of that type.
     */
    private FloatListener listener;

    /**
     * hide() also closes the settings overlay and clears the setting listener before the service
     * is stopped.
     */
    private void clickClose() {
        hide();
        if (listener != null) {
            ((FloatServiceListener) listener).service.stopSelf();
        }
    }

    /**
     * Toggles scrolling. When starting, a view already at its end is rewound to 0 so play restarts
     * from the beginning. Any pending scrollTask is removed before posting, so only one is ever
     * queued. The first step waits getSpeed() milliseconds. When stopping, only the pending task
     * is removed.
     */
    private void clickPlay(boolean isVertical) {
        if (isVertical) {
            AutoScrollView autoScrollView = mDataBinding.verticalLayout.scrollView;
            if (!autoScrollView.scrolling) {
                // canScrollVertically(1) is false once no more content lies below.
                if (!autoScrollView.canScrollVertically(1)) {
                    autoScrollView.scrollTo(0, 0);
                }
                autoScrollView.removeCallbacks(autoScrollView.scrollTask);
                autoScrollView.postDelayed(autoScrollView.scrollTask, autoScrollView.getSpeed());
                autoScrollView.scrolling = true;
            } else {
                autoScrollView.removeCallbacks(autoScrollView.scrollTask);
                autoScrollView.scrolling = false;
            }
            autoScrollView.notifyScrollState();
        } else {
            // Same toggle as the vertical branch, checked in the rightward direction.
            AutoHScrollView autoHScrollView = mDataBinding.horizontalLayout.scrollView;
            if (!autoHScrollView.scrolling) {
                if (!autoHScrollView.canScrollHorizontally(1)) {
                    autoHScrollView.scrollTo(0, 0);
                }
                autoHScrollView.removeCallbacks(autoHScrollView.scrollTask);
                autoHScrollView.postDelayed(autoHScrollView.scrollTask, autoHScrollView.getSpeed());
                autoHScrollView.scrolling = true;
            } else {
                autoHScrollView.removeCallbacks(autoHScrollView.scrollTask);
                autoHScrollView.scrolling = false;
            }
            autoHScrollView.notifyScrollState();
        }
    }

    /**
     * Hides the current layout and shows the other with the same rotation. It then swaps the
     * window's width and height, so 864×1123 becomes 1123×864.
     */
    private void clickRotate(boolean isVertical) {
        if (isVertical) {
            mDataBinding.verticalLayout.getRoot().setVisibility(View.GONE);
            mShowFloatView = mDataBinding.horizontalLayout.getRoot();
            mShowFloatView.setVisibility(View.VISIBLE);
            float rotation = mDataBinding.verticalLayout.getRoot().getRotation();
            mShowFloatView.setRotation(rotation);
        } else {
            mDataBinding.horizontalLayout.getRoot().setVisibility(View.GONE);
            mShowFloatView = mDataBinding.verticalLayout.getRoot();
            mShowFloatView.setVisibility(View.VISIBLE);
            float rotation = mDataBinding.horizontalLayout.getRoot().getRotation();
            mShowFloatView.setRotation(rotation);
        }
        int tmp = mLayoutParams.width;
        mLayoutParams.width = mLayoutParams.height;
        mLayoutParams.height = tmp;
        updateViewLayoutParams();
    }

    private void clickSetting() {
        showFloatSetView();
    }

    /**
     * Both layouts are hidden whatever isVertical is. The small button is re-pinned each time to
     * the right edge, vertically centred: on a 1080×2340 screen with a 150 px button, x = 930 and
     * y = (2340 − 150) / 2 = 1095.
     */
    private void clickHide(boolean isVertical) {
        mDataBinding.verticalLayout.getRoot().setVisibility(View.GONE);
        mDataBinding.horizontalLayout.getRoot().setVisibility(View.GONE);
        mDataBinding.floatSmallView.setVisibility(View.VISIBLE);
        mSmallLayoutParams.x = DensityUtil.getWith(mContext) - mSmallLayoutParams.width;
        mSmallLayoutParams.y = (DensityUtil.getHeight(mContext) - mSmallLayoutParams.height) / 2;
        // From here drags edit the small parameters. handleSmallTouch never calls
        // saveFloatSizePos, so the collapsed position is not persisted.
        mLayoutParams = mSmallLayoutParams;
        updateViewLayoutParams();
    }

    /**
     * Last raw pointer position, shared by all three touch handlers. Each move applies only the
     * change since the previous event.
     */
    private float touchX;
    private float touchY;
    // Where the press on the collapsed button began, for the drag check.
    private float downX;
    private float downY;

    // 移动
    private void handleMoveTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getRawX() - touchX;
                float moveY = event.getRawY() - touchY;
                // The compound += narrows the float sum back to int by truncation.
                mLayoutParams.x += moveX;
                touchX = event.getRawX();
                mLayoutParams.y += moveY;
                touchY = event.getRawY();
                updateViewLayoutParams();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Position is persisted once per gesture, on release, not on every move.
                saveFloatSizePos();
                break;
            }
        }
    }

    // 缩放
    private void handleScaleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getRawX() - touchX;
                float moveY = event.getRawY() - touchY;
                touchX = event.getRawX();
                touchY = event.getRawY();
                mLayoutParams.width += moveX;
                mLayoutParams.height += moveY;
                if (mLayoutParams.width < mMinWidth) {
                    mLayoutParams.width = mMinWidth;
                } else if (mLayoutParams.width > mMaxWidth) {
                    mLayoutParams.width = mMaxWidth;
                }
                if (mLayoutParams.height < mMinHeight) {
                    mLayoutParams.height = mMinHeight;
                } else if (mLayoutParams.height > mMaxHeight) {
                    mLayoutParams.height = mMaxHeight;
                }
                updateViewLayoutParams();
                break;
            }
            case MotionEvent.ACTION_UP: {
                saveFloatSizePos();
                break;
            }
        }
    }

    // 保存浮窗大小位置参数
    private void saveFloatSizePos() {
        FloatSizePos floatSizePos = new FloatSizePos();
        if (mDataBinding.horizontalLayout.getRoot().getVisibility() == View.VISIBLE) {
            floatSizePos.width = mLayoutParams.height;
            floatSizePos.height = mLayoutParams.width;
        } else {
            floatSizePos.width = mLayoutParams.width;
            floatSizePos.height = mLayoutParams.height;
        }
        floatSizePos.x = mLayoutParams.x;
        floatSizePos.y = mLayoutParams.y;
        TpSettingManager.getInstance().setSizePos(floatSizePos);
    }

    /**
     * The platform's touch slop in pixels, scaled for screen density.
     */
    private float touchSlop;

    private boolean exceedsTouchSlop(float offset) {
        return Math.abs(offset) >= touchSlop;
    }

    /**
     * True from the press until the pointer strays past touchSlop or 500 ms pass. ACTION_UP
     * expands the overlay only while it is still true.
     */
    private boolean isFloatSmallClicked = false;
    private Runnable taskLongPress = new Runnable() {
        @Override
        public void run() {
            isFloatSmallClicked = false;
        }
    };

    // 隐藏后的浮窗移动
    private boolean handleSmallTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = event.getRawX();
                touchY = event.getRawY();
                downX = touchX;
                downY = touchY;
                isFloatSmallClicked = true;
                // Removing first leaves only one pending timeout when presses repeat.
                mDataBinding.floatSmallView.removeCallbacks(taskLongPress);
                // A press held for 600 ms and released without moving leaves the overlay
                // collapsed, because the task has already cleared the flag.
                mDataBinding.floatSmallView.postDelayed(taskLongPress, 500);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getRawX() - touchX;
                float moveY = event.getRawY() - touchY;
                // Measured from the press, so a slow drag of small steps still counts as a drag.
                if (exceedsTouchSlop(event.getRawX() - downX) || exceedsTouchSlop(event.getRawY() - downY)) {
                    isFloatSmallClicked = false;
                }
                mLayoutParams.x += moveX;
                touchX = event.getRawX();
                mLayoutParams.y += moveY;
                touchY = event.getRawY();
                updateViewLayoutParams();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Cancels the timeout so it cannot clear the flag after this gesture ends.
                mDataBinding.floatSmallView.removeCallbacks(taskLongPress);
                if (isFloatSmallClicked) {
                    clickFloatSmall();
                }
                break;
            }
        }
        return true;
    }

    // 点击隐藏后的浮窗
    private void clickFloatSmall() {
        mDataBinding.floatSmallView.setVisibility(View.GONE);
        mShowFloatView.setVisibility(View.VISIBLE);
        mLayoutParams = mBigLayoutParams;
        updateViewLayoutParams();
    }

    /**
     * Computes the bounds, wires every control, then applies the current settings once. Later
     * updates arrive through the listener registered in show.
     */
    private void initView() {
        ViewConfiguration configuration = ViewConfiguration.get(mContext);
        touchSlop = configuration.getScaledTouchSlop();

        mMaxWidth = DensityUtil.getWith(mContext);
        // On a 1080×2340 screen: max width 1080, min width 432, max height 1872, min height 561.
        mMinWidth = (int) (mMaxWidth * 0.4f);
        mMaxHeight = (int) (DensityUtil.getHeight(mContext) * 0.8);
        mMinHeight = (int) (mMaxHeight * 0.3f);

        initMainV();
        initMainH();
        initFloatSmall();

        updateAdjustSetContent();
    }

    private void hideFloatSetView() {
        if (mFloatSetView != null) {
            mFloatSetView.hide();
        }
    }

    /**
     * Created on first use and reused, so settings state persists between openings.
     */
    private void showFloatSetView() {
        if (mFloatSetView == null) {
            mFloatSetView = new TpFloatSetView();
        }
        mFloatSetView.show();
    }

    /**
     * Applies each setting to both layouts, so rotating shows the same text, colour and speed.
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot read. A null
     * selection leaves the current text.
     */
    private void updateAdjustSetContent() {
        int fontSize = TpSettingManager.getInstance().getFontSize();
        mDataBinding.verticalLayout.contentText.setTextSize(fontSize);
        mDataBinding.horizontalLayout.contentText.setTextSize(fontSize);
        String fontColor = TpSettingManager.getInstance().getFontColor();
        mDataBinding.verticalLayout.contentText.setTextColor(Color.parseColor(fontColor));
        mDataBinding.horizontalLayout.contentText.setTextColor(Color.parseColor(fontColor));

        int scrollSpeed = TpSettingManager.getInstance().getScrollSpeed();
        mDataBinding.verticalLayout.scrollView.setSpeed(scrollSpeed);
        mDataBinding.horizontalLayout.scrollView.setSpeed(scrollSpeed);

        TaiciBean taiciBean = TpSettingManager.getInstance().getSelTaiciBean();
        if (taiciBean != null) {
            mDataBinding.verticalLayout.contentText.setText(taiciBean.getContent());
            mDataBinding.horizontalLayout.contentText.setText(taiciBean.getContent());
        }
    }

    /**
     * Gives the vertical controls click indexes 0..4, touch indexes 0..1 and state index 0. It
     * also makes the vertical layout the one shown at start.
     */
    private void initMainV() {
        mDataBinding.verticalLayout.closeButton
                .setOnClickListener(new ViewClickListener(this, 0));
        mDataBinding.verticalLayout.rotateButton
                .setOnClickListener(new ViewClickListener(this, 1));
        mDataBinding.verticalLayout.settingButton
                .setOnClickListener(new ViewClickListener(this, 2));
        mDataBinding.verticalLayout.hideButton
                .setOnClickListener(new ViewClickListener(this, 3));
        mDataBinding.verticalLayout.playButton
                .setOnClickListener(new ViewClickListener(this, 4));
        mDataBinding.verticalLayout.moveHandle
                .setOnTouchListener(new ViewTouchListener(this, 0));
        mDataBinding.verticalLayout.scaleHandle
                .setOnTouchListener(new ViewTouchListener(this, 1));
        mDataBinding.verticalLayout.scrollView
                .setListener(new PlayStateListener(this, 0));
        mShowFloatView = mDataBinding.verticalLayout.getRoot();
    }

    /**
     * Numbering continues from the vertical controls: clicks 5..9, touches 2..3, state 1. Each
     * wiring gets its own index within its listener type.
     */
    private void initMainH() {
        mDataBinding.horizontalLayout.closeButton
                .setOnClickListener(new ViewClickListener(this, 5));
        mDataBinding.horizontalLayout.rotateButton
                .setOnClickListener(new ViewClickListener(this, 6));
        mDataBinding.horizontalLayout.settingButton
                .setOnClickListener(new ViewClickListener(this, 7));
        mDataBinding.horizontalLayout.hideButton
                .setOnClickListener(new ViewClickListener(this, 8));
        mDataBinding.horizontalLayout.playButton
                .setOnClickListener(new ViewClickListener(this, 9));
        mDataBinding.horizontalLayout.moveHandle
                .setOnTouchListener(new ViewTouchListener(this, 2));
        mDataBinding.horizontalLayout.scaleHandle
                .setOnTouchListener(new ViewTouchListener(this, 3));
        mDataBinding.horizontalLayout.scrollView
                .setListener(new PlayStateListener(this, 1));
    }

    private void initFloatSmall() {
        mDataBinding.floatSmallView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleSmallTouch(event);
            }
        });
    }

    /**
     * The view argument is not read. Vertical and horizontal variants differ only in the flag they
     * pass.
     */
    public static void onVerticalCloseClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickClose();
    }

    public static void onVerticalRotateClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickRotate(true);
    }

    public static void onVerticalSettingClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickSetting();
    }

    public static void onVerticalHideClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickHide(true);
    }

    public static void onVerticalPlayClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickPlay(true);
    }

    /**
     * Returning true consumes the gesture, so the handle keeps receiving MOVE and UP.
     */
    public static boolean onVerticalMoveTouch(TpFloatMainView tpFloatMainView, View view, MotionEvent event) {
        tpFloatMainView.handleMoveTouch(event);
        return true;
    }

    public static boolean onVerticalScaleTouch(TpFloatMainView tpFloatMainView, View view, MotionEvent event) {
        tpFloatMainView.handleScaleTouch(event);
        return true;
    }

    public static void onHorizontalCloseClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickClose();
    }

    public static void onHorizontalRotateClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickRotate(false);
    }

    public static void onHorizontalSettingClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickSetting();
    }

    public static void onHorizontalHideClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickHide(false);
    }

    public static void onHorizontalPlayClick(TpFloatMainView tpFloatMainView, View view) {
        tpFloatMainView.clickPlay(false);
    }

    public static boolean onHorizontalMoveTouch(TpFloatMainView tpFloatMainView, View view, MotionEvent event) {
        tpFloatMainView.handleMoveTouch(event);
        return true;
    }

    public static boolean onHorizontalScaleTouch(TpFloatMainView tpFloatMainView, View view, MotionEvent event) {
        tpFloatMainView.handleScaleTouch(event);
        return true;
    }

    /**
     * Shows the pause icon while scrolling and the play icon otherwise.
     */
    public static void updateVerticalPlayIcon(TpFloatMainView tpFloatMainView, boolean isScrolling) {
        tpFloatMainView.mDataBinding.verticalLayout.playButton.setImageResource(
                isScrolling ? R.drawable.ic_tp_pause : R.drawable.ic_tp_play);
    }

    public static void updateHorizontalPlayIcon(TpFloatMainView tpFloatMainView, boolean isScrolling) {
        tpFloatMainView.mDataBinding.horizontalLayout.playButton.setImageResource(
                isScrolling ? R.drawable.ic_tp_pause : R.drawable.ic_tp_play);
    }

    /**
     * initView runs here, before createLayoutParams reads mMaxWidth and mMaxHeight. If this order
     * changes, both are 0 and the fallback size becomes 0×0.
     */
    @Override
    public View createContentView() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.float_tp_view, null, false);
        initView();
        return mDataBinding.getRoot();
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        FloatSizePos floatSizePos = TpSettingManager.getInstance().getSizePos();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // FLAG_NOT_FOCUSABLE keeps key focus with the app underneath. FLAG_NOT_TOUCH_MODAL lets
        // touches outside the window reach the windows behind.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // TOP | CENTER leaves the window horizontally centred at the top, so x is an offset from
        // the centre.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER;
        layoutParams.format = PixelFormat.TRANSPARENT;

        // The saved size and position are used only when present and isEmpty() is false.
        if (floatSizePos != null && !floatSizePos.isEmpty()) {
            layoutParams.width = floatSizePos.width;
            layoutParams.height = floatSizePos.height;
            layoutParams.x = floatSizePos.x;
            layoutParams.y = floatSizePos.y;
        } else {
            // Fallback is 80% of screen width by 60% of max height: 864×1123 on a 1080×2340
            // screen.
            layoutParams.width = (int) (mMaxWidth * 0.8f);
            layoutParams.height = (int) (mMaxHeight * 0.6f);
        }
        mBigLayoutParams = layoutParams;

        WindowManager.LayoutParams smallLayoutParams = new WindowManager.LayoutParams();
        smallLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        smallLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // A square button whose side is set by the tp_float_small_size dimension.
        smallLayoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.tp_float_small_size);
        smallLayoutParams.height = smallLayoutParams.width;
        smallLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        smallLayoutParams.format = PixelFormat.TRANSPARENT;
        smallLayoutParams.x = DensityUtil.getWith(mContext) - smallLayoutParams.width;
        smallLayoutParams.y = (DensityUtil.getHeight(mContext) - smallLayoutParams.height) / 2;
        mSmallLayoutParams = smallLayoutParams;
        return mBigLayoutParams;
    }

    /**
     * Also closes the settings overlay and clears the setting listener, so changes made while
     * hidden are not applied to this view.
     */
    @Override
    public void hide() {
        super.hide();
        hideFloatSetView();
        TpSettingManager.getInstance().setListener(null);
    }

    public void setListener(FloatListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Text changes and setting changes both reapply every setting; a new text also restarts
        // scrolling from the top. Size and position changes are ignored here.
        TpSettingManager.getInstance().setListener(new TpSettingManager.SettingListener() {
            @Override
            public void onTaiciChanged() {
                updateAdjustSetContent();
                mDataBinding.verticalLayout.scrollView.scrollTo(0, 0);
                mDataBinding.verticalLayout.scrollView.startScroll();
                mDataBinding.horizontalLayout.scrollView.scrollTo(0, 0);
                mDataBinding.horizontalLayout.scrollView.startScroll();
            }

            @Override
            public void onSetChanged() {
                updateAdjustSetContent();
            }

            @Override
            public void onSizePosChanged() {
            }
        });
    }

    public interface FloatListener {
    }
}
