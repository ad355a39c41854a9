/*
 * Shows actor entries in a list: each MyActorBean becomes a row built from the item_actor layout,
 * with its image loaded by Glide and its name and role set as text. The adapter registers a
 * StkSingleSpanProvider with 120 and one item provider that reports view type 1.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.yymy.myspy.R;

import flc.ast.utils.MyStkResMovieExtra;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ActorAdapter extends StkProviderMultiAdapter<MyStkResMovieExtra.MyActorBean> {
    public ActorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(120));
        addItemProvider(new ActorItemProvider());
    }

    public class ActorItemProvider extends BaseItemProvider<MyStkResMovieExtra.MyActorBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_actor;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyStkResMovieExtra.MyActorBean myActorBean) {
            // Glide fetches img off the calling thread and sets it when ready, so the two text
            // views below are filled in before the image arrives.
            Glide.with(getContext())
                    .load(myActorBean.img)
                    .into((ImageView)helper.getView(R.id.ivActorItemImg));
            helper.setText(R.id.tvActorItemName,myActorBean.name);
            helper.setText(R.id.tvActorItemDesc,myActorBean.role);
        }
    }
}
