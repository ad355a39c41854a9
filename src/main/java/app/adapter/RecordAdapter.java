/*
 * List adapter for LookRecord entries, showing an image, a name and a time, with an edit mode that
 * adds a checkbox. convert loads img through Glide and copies name and time as given. When the
 * public editMode flag is on, it shows a selection icon chosen from the record's checked flag, and
 * otherwise it hides the icon. Toggling editMode or checked only shows after the rows are rebound.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.bean.LookRecord;
import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class RecordAdapter extends StkProviderMultiAdapter<LookRecord> {
    private static final int ITEM_VIEW_TYPE_RECORD = 1;
    /**
     * Read during each bind, not stored per row, so one flag switches every row.
     */
    public boolean editMode = false;

    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(102));
        addItemProvider(new RecordItemProvider());
    }

    public class RecordItemProvider extends BaseItemProvider<LookRecord> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_RECORD;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_record;
        }

        @Override
        public void convert(BaseViewHolder helper, LookRecord data) {
            Glide.with(getContext()).load(data.img).into((ImageView) helper.getView(R.id.ivHomeRecordItemImg));
            helper.setText(R.id.tvHomeRecordItemName, data.name);
            helper.setText(R.id.tvHomeRecordItemTime, data.time);
            if (editMode) {
                helper.getView(R.id.ivHomeRecordItemSel).setVisibility(View.VISIBLE);
                // The icon is set from checked on each bind, so a recycled row shows the state of
                // its current record.
                helper.setImageResource(R.id.ivHomeRecordItemSel, data.checked ? R.drawable.xz1 : R.drawable.wxz1);
            } else {
                // GONE removes the icon from layout entirely while not editing.
                helper.getView(R.id.ivHomeRecordItemSel).setVisibility(View.GONE);
            }
        }
    }
}
