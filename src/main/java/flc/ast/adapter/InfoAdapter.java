/*
 * Shows resource entries in a list, one item_info row per StkResBean, with the thumbnail placed in
 * one of three image views chosen by displayMode. convert reads displayMode each time a row is
 * bound and resets the visibility of the three views. It then loads the thumbnail URL with Glide
 * into the chosen view and sets the name and a count text.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class InfoAdapter extends StkProviderMultiAdapter<StkResBean> {
    // Selects which image view of the item shows the thumbnail (0, 1 or 2)
    public int displayMode;

    public InfoAdapter() {
        // Mode 0 keeps the first image view. A later change to displayMode only reaches rows bound
        // after it, since the shown code requests no rebind.
        displayMode = 0;
        addItemProvider(new StkSingleSpanProvider<>(200));
        addItemProvider(new InfoItemProvider());
    }

    public class InfoItemProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_info;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean stkResBean) {
            // A recycled row may come from another mode, so the first image view is shown again
            // and the other two hidden before the mode picks its own.
            helper.getView(R.id.ivInfoItemImg1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivInfoItemImg2).setVisibility(View.GONE);
            helper.getView(R.id.ivInfoItemImg3).setVisibility(View.GONE);

            // A value outside 0 to 2 matches no case: the first image view stays visible but
            // receives no image in this call.
            switch (displayMode) {
                case 0:
                    Glide.with(getContext())
                            .load(stkResBean.getThumbUrl())
                            .into((ImageView)helper.getView(R.id.ivInfoItemImg1));
                    break;
                case 1:
                    helper.getView(R.id.ivInfoItemImg1).setVisibility(View.GONE);
                    helper.getView(R.id.ivInfoItemImg2).setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(stkResBean.getThumbUrl())
                            .into((ImageView)helper.getView(R.id.ivInfoItemImg2));
                    break;
                case 2:
                    helper.getView(R.id.ivInfoItemImg1).setVisibility(View.GONE);
                    helper.getView(R.id.ivInfoItemImg3).setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(stkResBean.getThumbUrl())
                            .into((ImageView)helper.getView(R.id.ivInfoItemImg3));
                    break;
            }

            helper.setText(R.id.tvInfoItemName,stkResBean.getName());
            // The count shown is the id times three with the look_text string appended, so id 7
            // shows 21 followed by that string.
            helper.setText(R.id.tvInfoItemLike,stkResBean.getId()*3+getContext().getString(R.string.look_text));

        }
    }
}
