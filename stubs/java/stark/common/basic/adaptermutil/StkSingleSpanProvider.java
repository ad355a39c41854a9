// Stands in for the maker's SDK class stark.common.basic.adaptermutil.StkSingleSpanProvider (not available): the
// provider of ad rows, which this build has none of, so it shows nothing.
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Provider of ad rows in a list. It has its own view type, which no data item uses, and its row
 * is an empty view of no height.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    public static final int ITEM_TYPE_AD = -2000;

    /**
     * @param sizeDp the size the ad row would take, in dp (unused: no ads are shown)
     */
    public StkSingleSpanProvider(int sizeDp) {
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_AD;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
