/*
 * Shows each colour string as the background of one item view through a single item provider.
 */
package tpadapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Colour swatches of the settings panel; each item is a colour string such as "#FF0000".
 */
public class ColorAdapter extends StkProviderMultiAdapter<String> {

    public ColorAdapter() {
        addItemProvider(new BaseItemProvider<String>() {
            @Override
            public int getItemViewType() {
                // With only one provider, every item uses this type.
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_tp_color;
            }

            @Override
            public void convert(BaseViewHolder helper, String color) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // such as one missing the leading "#".
                helper.setBackgroundColor(R.id.vTpColorItem, Color.parseColor(color));
            }
        });
    }
}
