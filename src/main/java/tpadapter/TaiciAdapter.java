/*
 * Binds each script's title and content, and marks the selected one by matching ids at bind time
 * through a single item provider.
 */
package tpadapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.teleprompter.lib.db.TaiciBean;

import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Script list of the settings panel. The item whose id matches selectedBean is highlighted.
 */
public class TaiciAdapter extends StkProviderMultiAdapter<TaiciBean> {

    /**
     * Compared by id rather than by reference, so a freshly loaded copy of the same script still
     * matches; a change shows only on items bound after it.
     */
    public TaiciBean selectedBean;

    public TaiciAdapter() {
        addItemProvider(new BaseItemProvider<TaiciBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_tp_taici;
            }

            @Override
            public void convert(BaseViewHolder helper, TaiciBean bean) {
                helper.setText(R.id.tvTpTaiciItemTitle, bean.getTitle());
                helper.setText(R.id.tvTpTaiciItemContent, bean.getContent());
                // A null selectedBean selects no item; e.g. selectedBean with id 3 marks only the
                // row whose bean id is 3.
                boolean selected = selectedBean != null && selectedBean.getId() == bean.getId();
                helper.itemView.setSelected(selected);
                // Selection sets both the selected state and the background, so a style keyed on
                // state and this colour agree.
                helper.itemView.setBackgroundColor(Color.parseColor(selected ? "#4A90E2" : "#33FFFFFF"));
            }
        });
    }
}
