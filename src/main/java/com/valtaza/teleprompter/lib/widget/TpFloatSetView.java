/*
 * Shows the settings overlay, docked at the bottom at full width and 45% of screen height, with an
 * adjust tab and a text-selection tab. The adjust tab edits font size, font colour and scroll
 * speed. The other tab lists TaiciBean entries from TaiciDbHelper and marks the selected one. Each
 * change is written straight to TpSettingManager; TpFloatMainView listens to it while shown and
 * reapplies the values. The views are wired once, when createContentView runs initView.
 */
package com.valtaza.teleprompter.lib.widget;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import csxm.yymy.myspy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valtaza.teleprompter.lib.databinding.FloatTpSetViewBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import clicklistener.CloseClickListener;

import tpadapter.ColorAdapter;
import tpadapter.TaiciAdapter;

import java.util.List;

import stark.common.basic.floating.BaseFloatView;
import stark.common.basic.utils.DensityUtil;

@Keep
public class TpFloatSetView extends BaseFloatView {

    private FloatTpSetViewBinding mDataBinding;
    private TaiciAdapter mTaiCiAdapter;

    /**
     * Font sizes are stored in sp, while the slider holds the size minus this offset.
     */
    private static final int MIN_FONT_SIZE_IN_SP = 10;
    private static final long MIN_SPEED = 0;

    private void initAdjustSet() {
        // A stored size of 24 gives progress 14. A stored 8 is clamped to 0, so the label shows 10
        // while the stored value stays 8 until the user drags.
        int fontSizeProgress = TpSettingManager.getInstance().getFontSize() - MIN_FONT_SIZE_IN_SP;
        if (fontSizeProgress < 0) {
            fontSizeProgress = 0;
        }
        mDataBinding.adjustLayout.fontSizeText.setText(MIN_FONT_SIZE_IN_SP + fontSizeProgress + "");
        // A max of 50 lets the slider cover sizes 10 to 60.
        mDataBinding.adjustLayout.fontSizeSeekBar.setMax(50);
        mDataBinding.adjustLayout.fontSizeSeekBar.setProgress(fontSizeProgress);
        mDataBinding.adjustLayout.fontSizeSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags are saved, not programmatic progress changes.
                        if (fromUser) {
                            int newFontSize = MIN_FONT_SIZE_IN_SP + progress;
                            mDataBinding.adjustLayout.fontSizeText.setText(newFontSize + "");
                            TpSettingManager.getInstance().setFontSize(newFontSize);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        String fontColor = TpSettingManager.getInstance().getFontColor();
        mDataBinding.adjustLayout.colorPreview.setBackgroundColor(Color.parseColor(fontColor));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.adjustLayout.colorList.setLayoutManager(linearLayoutManager);
        // Each colour chip gets an 8 dp gap to its right.
        mDataBinding.adjustLayout.colorList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                outRect.set(0, 0, SizeUtils.dp2px(8f), 0);
            }
        });
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position indexes the adapter's colour strings. The preview is updated
                // before the colour is saved.
                String selColor = colorAdapter.getValidData().get(position);
                mDataBinding.adjustLayout.colorPreview.setBackgroundColor(Color.parseColor(selColor));
                TpSettingManager.getInstance().setFontColor(selColor);
            }
        });
        colorAdapter.setNewInstance(ColorProvider.getColors());
        mDataBinding.adjustLayout.colorList.setAdapter(colorAdapter);

        int scrollSpeed = TpSettingManager.getInstance().getScrollSpeed();
        mDataBinding.adjustLayout.speedSeekBar.setMax(100);
        // The slider shows the stored speed inverted: a stored 30 appears as 70. A higher slider
        // value stores a smaller number, which TpFloatMainView uses as the scroll delay.
        scrollSpeed = 100 - scrollSpeed;
        mDataBinding.adjustLayout.speedText.setText(scrollSpeed + "");
        mDataBinding.adjustLayout.speedSeekBar.setProgress(scrollSpeed);
        mDataBinding.adjustLayout.speedSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Unlike the font listener, this one saves on every progress change
                        // whether or not it came from the user. It is attached after the initial
                        // setProgress, so initialisation saves nothing.
                        mDataBinding.adjustLayout.speedText.setText(progress + "");
                        TpSettingManager.getInstance()
                                .setScrollSpeed(100 - progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );
    }

    private void initChangeTaici() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.taiciLayout.taiciList.setLayoutManager(linearLayoutManager);
        mDataBinding.taiciLayout.taiciList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Each text row gets a 10 dp gap below it.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });

        TaiciAdapter taiciAdapter = new TaiciAdapter();
        taiciAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped entry, redraws the whole list, then saves the selection.
                // TpFloatMainView reacts by reloading the text and restarting from the top.
                taiciAdapter.selectedBean = (TaiciBean) adapter.getItem(position);
                taiciAdapter.notifyDataSetChanged();
                TpSettingManager.getInstance()
                        .setSelTaiciBean((TaiciBean) adapter.getItem(position));
            }
        });
        mDataBinding.taiciLayout.taiciList.setAdapter(taiciAdapter);
        mTaiCiAdapter = taiciAdapter;

        // observeForever needs no lifecycle owner. Each new list replaces the adapter data, and
        // the saved selection is marked again.
        TaiciDbHelper.getTaiciBeans().observeForever(new Observer<List<TaiciBean>>() {
            @Override
            public void onChanged(List<TaiciBean> taiciBeans) {
                if (mTaiCiAdapter != null) {
                    mTaiCiAdapter.setNewInstance(taiciBeans);
                    mTaiCiAdapter.selectedBean = TpSettingManager.getInstance().getSelTaiciBean();
                    mTaiCiAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        mDataBinding.closeButton.setOnClickListener(new CloseClickListener(this));

        // Shows the adjust panel for rbAdjust and the text list for any other tab.
        mDataBinding.tabGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.rbAdjust) {
                            mDataBinding.adjustLayout.getRoot().setVisibility(View.VISIBLE);
                            mDataBinding.taiciLayout.getRoot().setVisibility(View.GONE);
                        } else {
                            mDataBinding.adjustLayout.getRoot().setVisibility(View.GONE);
                            mDataBinding.taiciLayout.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                }
        );

        initAdjustSet();
        initChangeTaici();
    }

    /**
     * The view argument is not read; it simply hides this overlay.
     */
    public static void onCloseClick(TpFloatSetView tpFloatSetView, View view) {
        tpFloatSetView.hide();
    }

    @Override
    public View createContentView() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.float_tp_set_view, null, false);
        initView();
        return mDataBinding.getRoot();
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Full width and 45% of screen height, anchored to the bottom edge.
        layoutParams.width = DensityUtil.getWith(mContext);
        layoutParams.height = (int) (DensityUtil.getHeight(mContext) * 0.45f);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.format = PixelFormat.TRANSPARENT;
        return layoutParams;
    }
}
