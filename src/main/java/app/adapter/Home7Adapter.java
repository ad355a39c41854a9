/*
 * List adapter that shows each StkResourceBean as a thumbnail with a name and a description, using
 * item_home7. It registers a StkSingleSpanProvider built with 125 and one item provider for view
 * type 1. convert starts a Glide load of the thumbnail URL with the adapter's context and fills
 * both text fields.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResourceBean;

public class Home7Adapter extends StkProviderMultiAdapter<StkResourceBean> {
    private static final int ITEM_VIEW_TYPE_HOME7 = 1;

    public Home7Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new Home7ItemProvider());
    }

    public class Home7ItemProvider extends BaseItemProvider<StkResourceBean> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_HOME7;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home7;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResourceBean data) {
            // The load is asynchronous, and Glide drops any earlier request on the same ImageView,
            // so a recycled row does not later receive its previous item's picture.
            Glide.with(getContext()).load(data.getThumbnail_url()).into((ImageView) helper.getView(R.id.ivHome7ItemImg));
            helper.setText(R.id.tvHome7ItemName, data.getName());
            helper.setText(R.id.tvHome7ItemDesc, data.getDesc());
        }
    }
}
