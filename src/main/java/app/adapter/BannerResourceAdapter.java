/*
 * Banner-carousel adapter that shows the thumbnail of each StkResourceBean. The constructor stores
 * the context that every bind later hands to Glide. onCreateHolder inflates item_home_banner into
 * a holder that caches its single ImageView, and each bind starts an asynchronous load of the
 * item's thumbnail URL into that view.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import csxm.yymy.myspy.R;

import java.util.List;

import stark.common.bean.StkResourceBean;

public class BannerResourceAdapter extends BannerAdapter<StkResourceBean, BannerResourceAdapter.ResourceBannerHolder> {
    /**
     * Passed to Glide.with on every bind, so image requests are tied to this context's lifecycle.
     */
    public Context context;

    public BannerResourceAdapter(List<StkResourceBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public ResourceBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ResourceBannerHolder(BannerUtils.getView(parent, R.layout.item_home_banner));
    }

    @Override
    public void onBindView(ResourceBannerHolder holder, StkResourceBean data, int position, int size) {
        // Glide loads in the background and sets the image when done. Loading into a recycled view
        // replaces that view's earlier request, so a late image for the old item does not land in
        // the row.
        Glide.with(context).load(data.getThumbnail_url()).into(holder.image);
    }

    public class ResourceBannerHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ResourceBannerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivBannerItemImg);
        }
    }
}
