/*
 * Banner-carousel adapter that shows each BannerData as a local drawable with a caption. The
 * banner library calls onCreateHolder to inflate item_banner into an ImageBannerHolder, which
 * looks up its two views once. onBindView then copies the item's image resource and text into
 * those cached views for each position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.bean.BannerData;
import csxm.yymy.myspy.R;

import java.util.List;

/**
 * 轮播Adapter
 *
 */
public class BannerImageAdapter extends BannerAdapter<BannerData, BannerImageAdapter.ImageBannerHolder> {

    public BannerImageAdapter(List<BannerData> data, Context context) {
        super(data);
    }

    @Override
    public ImageBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageBannerHolder(BannerUtils.getView(parent, R.layout.item_banner));
    }

    @Override
    public void onBindView(ImageBannerHolder holder, BannerData data, int position, int size) {
        // imgRes must be a valid drawable resource id, because setImageResource resolves it
        // directly.
        holder.image.setImageResource(data.imgRes);
        holder.text.setText(data.text);
    }

    public class ImageBannerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;

        public ImageBannerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivBannerItemImg);
            text = view.findViewById(R.id.tvBannerItemText);
        }
    }
}
