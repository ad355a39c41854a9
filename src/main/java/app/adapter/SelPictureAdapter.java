/*
 * List adapter for picking pictures. Each SelectMediaEntity shows its image, loaded by Glide from
 * the entity's Uri, and a selection mark that is visible only while the entity is checked. It
 * registers a StkSingleSpanProvider built with 124 and one item provider for view type 1.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelPictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    private static final int ITEM_VIEW_TYPE_SEL_PICTURE = 1;

    public SelPictureAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(124));
        addItemProvider(new SelPictureItemProvider());
    }

    public class SelPictureItemProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_SEL_PICTURE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_picture;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity data) {
            Glide.with(getContext()).load(data.getUri()).into((ImageView) helper.getView(R.id.ivSelPictureItemImg));
            // The mark is reset from isChecked on every bind, so after toggling an entity the
            // caller must refresh that item for the mark to change.
            helper.getView(R.id.tvSelPictureItemSel).setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);
        }
    }
}
