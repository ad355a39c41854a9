/*
 * List adapter that shows plain strings as text rows in item_game. Next to a StkSingleSpanProvider
 * built with 80, it registers one provider for view type 1 whose convert sets the row's text size
 * and then the string.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class GameAdapter extends StkProviderMultiAdapter<String> {
    private static final int ITEM_VIEW_TYPE_GAME = 1;

    public GameAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(44));
        addItemProvider(new GameItemProvider());
    }

    public class GameItemProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_GAME;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_game;
        }

        @Override
        public void convert(BaseViewHolder helper, String data) {
            TextView tvGameItemText = helper.getView(R.id.tvGameItemText);
            // A bare number here is in scaled-pixel units, so 18 follows the user's font-size
            // setting. Setting it on each bind overrides any size given in the layout.
            tvGameItemText.setTextSize(18);
            helper.setText(R.id.tvGameItemText, data);
        }
    }
}
