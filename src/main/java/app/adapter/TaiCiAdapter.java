/*
 * List adapter for TaiciBean scripts, showing the title, the content, a size-and-date line and, in
 * edit mode, a selection icon. convert measures the content in bytes, keeps only the whole-number
 * part of the readable size, wraps it in the byte_left and byte_right strings and appends the
 * creation time. The public editMode flag and each bean's selected flag decide the icon, and
 * changes show only after the rows are rebound.
 */
package app.adapter;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.teleprompter.lib.db.TaiciBean;

import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TaiCiAdapter extends StkProviderMultiAdapter<TaiciBean> {
    private static final int ITEM_VIEW_TYPE_TAICI = 1;
    public boolean editMode = false;

    public TaiCiAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(144));
        addItemProvider(new TaiCiItemProvider());
    }

    public class TaiCiItemProvider extends BaseItemProvider<TaiciBean> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_TAICI;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_taici;
        }

        @Override
        public void convert(BaseViewHolder helper, TaiciBean data) {
            helper.setText(R.id.tvTaiCiItemName, data.getTitle());
            helper.setText(R.id.tvTaiCiItemContent, data.getContent());
            // getBytes uses the platform default charset, which is UTF-8 on Android, so non-ASCII
            // characters count as several bytes each. Precision 1 asks for one decimal place, for
            // example 1536 bytes becomes 1.5KB.
            String size = ConvertUtils.byte2FitMemorySize(data.getContent().getBytes().length, 1);
            // Only split[0], the text before the first dot, is used. For 1.5KB the shown number is
            // 1, and the unit after the dot is dropped along with the decimal.
            String[] split = size.split("\\.");
            size = getContext().getString(R.string.byte_left) + split[0] + getContext().getString(R.string.byte_right);
            helper.setText(R.id.tvTaiCiItemDesc, size
                    + "  " + TimeUtils.millis2String(data.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));
            // In edit mode the icon comes from the bean's selected flag. Outside edit mode it is
            // INVISIBLE, so it keeps its space and the row's layout does not shift.
            if (editMode) {
                helper.getView(R.id.ivTaiCiItemSel).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivTaiCiItemSel, data.isSelected() ? R.drawable.xz2 : R.drawable.wxz2);
            } else {
                helper.getView(R.id.ivTaiCiItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
