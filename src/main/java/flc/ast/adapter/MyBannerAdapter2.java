/*
 * Feeds a banner carousel: each StkResBean becomes a page built from the item_my_banner2 layout,
 * with its thumbnail loaded by Glide and its description set as text. ImageTitleHolder looks up
 * both views once, when a page view is created, so onBindView only sets content.
 */
package flc.ast.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import csxm.yymy.myspy.R;

import stark.common.bean.StkResBean;

public class MyBannerAdapter2 extends BannerAdapter<StkResBean, MyBannerAdapter2.ImageTitleHolder> {

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_my_banner2));
    }

    @Override
    public void onBindView(ImageTitleHolder imageTitleHolder, StkResBean bean, int position, int size) {
        Glide.with(imageTitleHolder.itemView)
                .load(bean.getThumbUrl())
                .into(imageTitleHolder.imageView);

        imageTitleHolder.descView.setText(bean.getDesc());
    }

    protected MyBannerAdapter2() {
        // No data list is given here, and the protected constructor limits creation to this
        // package and subclasses.
        super(null);
    }

    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView descView;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.ivMyBanner2ItemImg);
            descView = view.findViewById(R.id.tvMyBanner2ItemDesc);
        }
    }
}
