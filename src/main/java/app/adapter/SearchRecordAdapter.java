/*
 * List adapter that shows each SearchRecord's text in an item_search_record row. It registers a
 * StkSingleSpanProvider built with 30 next to one item provider for view type 1, whose convert
 * only copies the record's text field.
 */
package app.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.bean.SearchRecord;
import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SearchRecordAdapter extends StkProviderMultiAdapter<SearchRecord> {
    private static final int ITEM_VIEW_TYPE_SEARCH_RECORD = 1;

    public SearchRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(30));
        addItemProvider(new SearchRecordItemProvider());
    }

    public class SearchRecordItemProvider extends BaseItemProvider<SearchRecord> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_SEARCH_RECORD;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search_record;
        }

        @Override
        public void convert(BaseViewHolder helper, SearchRecord data) {
            // A null text leaves the row blank, since TextView.setText treats null as empty.
            helper.setText(R.id.tvSearchRecordItemText, data.text);
        }
    }
}
