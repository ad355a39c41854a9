/*
 * List adapter for FilterData items that shows each filter's preview image and marks the chosen
 * one. It registers a StkSingleSpanProvider built with 80 next to one item provider that reports
 * view type 1 and inflates item_filter. convert shows the mark only while the item's selected flag
 * is true, so changing the selection means updating the flags and refreshing the rows.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.bean.FilterData;
import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FilterAdapter extends StkProviderMultiAdapter<FilterData> {
    private static final int ITEM_VIEW_TYPE_FILTER = 1;

    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new FilterItemProvider());
    }

    public class FilterItemProvider extends BaseItemProvider<FilterData> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_FILTER;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, FilterData data) {
            helper.setImageResource(R.id.ivFilterItemImg, data.imgRes);
            // The mark is GONE rather than INVISIBLE, so it takes no space when unselected. It is
            // set on every bind because holders are recycled between items.
            helper.getView(R.id.tvFilterItemSel).setVisibility(data.selected ? View.VISIBLE : View.GONE);
        }
    }
}
