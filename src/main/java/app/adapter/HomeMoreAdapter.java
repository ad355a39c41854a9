/*
 * List adapter showing StkResourceBean items with a thumbnail, name and description, plus an
 * optional ranking mode. When the public rankEnabled flag is set, convert shows a rank badge and a
 * generated heat figure chosen by the row's adapter position. Positions 0 to 2 each get their own
 * badge drawable and a higher score band, and all later positions share one badge and a low band.
 * The figures come from randomScore, so they change on every rebind and are never stored.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.yymy.myspy.R;

import java.util.Random;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResourceBean;

public class HomeMoreAdapter extends StkProviderMultiAdapter<StkResourceBean> {
    private static final int ITEM_VIEW_TYPE_HOME_MORE = 1;
    /**
     * Read on every bind. After changing it the caller must refresh the list, because rows already
     * bound keep their old badge visibility.
     */
    public boolean rankEnabled = false;

    public HomeMoreAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(130));
        addItemProvider(new HomeMoreItemProvider());
    }

    public class HomeMoreItemProvider extends BaseItemProvider<StkResourceBean> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_HOME_MORE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_more;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResourceBean data) {
            Glide.with(getContext()).load(data.getThumbnail_url()).into((ImageView) helper.getView(R.id.ivHomeMoreItemImg));
            helper.setText(R.id.tvHomeMoreItemName, data.getName());
            // Cleared on each bind so a recycled row does not keep info text from earlier content.
            helper.setText(R.id.tvHomeMoreItemInfo, "");
            helper.setText(R.id.tvHomeMoreItemDesc, data.getDesc());
            if (rankEnabled) {
                helper.getView(R.id.tvHomeMoreItemLog).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvHomeMoreItemHot).setVisibility(View.VISIBLE);
                String hotStr = "";
                // Rank follows the adapter position, not the data, so reordered or inserted rows
                // get new ranks and scores when rebound. A holder without a position reports -1,
                // which falls to the last branch and shows rank 0.
                if (helper.getAdapterPosition() == 0) {
                    helper.setBackgroundResource(R.id.tvHomeMoreItemLog, R.drawable.r1);
                    helper.setText(R.id.tvHomeMoreItemLog, "1");
                    // First place: randomScore(140, 120) gives a whole part from 120 to 140.
                    hotStr = randomScore(140, 120);
                } else if (helper.getAdapterPosition() == 1) {
                    helper.setBackgroundResource(R.id.tvHomeMoreItemLog, R.drawable.r2);
                    helper.setText(R.id.tvHomeMoreItemLog, "2");
                    // Second place: a whole part from 100 to 120.
                    hotStr = randomScore(120, 100);
                } else if (helper.getAdapterPosition() == 2) {
                    helper.setBackgroundResource(R.id.tvHomeMoreItemLog, R.drawable.r3);
                    helper.setText(R.id.tvHomeMoreItemLog, "3");
                    // Third place: a whole part from 80 to 100.
                    hotStr = randomScore(100, 80);
                } else {
                    // Every position from 3 on shares the r0 badge.
                    helper.setBackgroundResource(R.id.tvHomeMoreItemLog, R.drawable.r0);
                    // ranks are 1-based, positions 0-based
                    helper.setText(R.id.tvHomeMoreItemLog, (helper.getAdapterPosition() + 1) + "");
                    // Lower ranks get a whole part from 20 to 30. For example, position 7 shows
                    // rank 8 with a score such as 24.3.
                    hotStr = randomScore(30, 20);
                }
                helper.setText(R.id.tvHomeMoreItemHot, hotStr);
            } else {
                // Both rank views are hidden again because a recycled row may have shown them for
                // a ranked list.
                helper.getView(R.id.tvHomeMoreItemLog).setVisibility(View.GONE);
                helper.getView(R.id.tvHomeMoreItemHot).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns a whole part from min up to max plus one random digit after the point, e.g. max 140,
     * min 120: nextInt(140) % 21 + 120 gives 120 to 140, so "120.0" to "140.4". max must be above
     * zero, or nextInt throws.
     */
    public static String randomScore(int max, int min) {
        // The modulo needs max - min + 1 to be positive, so min must not exceed max. For 140 and
        // 120 the divisor is 21.
        int random = new Random().nextInt(max) % (max - min + 1) + min;
        // The fraction comes from a separate draw of 0 to 4, so the digit after the point is never
        // 5 to 9.
        return random + "." + new Random().nextInt(5);
    }
}
