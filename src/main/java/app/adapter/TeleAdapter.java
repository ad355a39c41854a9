/*
 * List adapter for recorded clips, where each row embeds a VideoView for its clip. convert fills
 * the time, date, duration and size texts, points the VideoView at the file path, seeks to 1 ms
 * and attaches a TeleCompletionListener bound to this row and item. The item's playing flag then
 * picks the pause or play icon and starts or pauses the video, so playback is driven by setting
 * that flag and rebinding.
 */
package app.adapter;

import android.widget.VideoView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.bean.TeleData;
import csxm.yymy.myspy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TeleAdapter extends StkProviderMultiAdapter<TeleData> {
    private static final int ITEM_VIEW_TYPE_TELE = 1;

    public TeleAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(212));
        addItemProvider(new TeleItemProvider());
    }

    public class TeleItemProvider extends BaseItemProvider<TeleData> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_TELE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tele;
        }

        @Override
        public void convert(BaseViewHolder helper, TeleData data) {
            helper.setText(R.id.tvTeleItemTime, data.time);
            helper.setText(R.id.tvTeleItemName, data.date);
            VideoView vvTeleItemView = helper.getView(R.id.vvTeleItemView);
            helper.setText(R.id.tvTeleItemDesc, data.duration + "  |  " + data.size);
            // Setting the path on every bind reopens the clip, so rebinding a playing row starts
            // it again from near the beginning.
            vvTeleItemView.setVideoPath(data.path);
            vvTeleItemView.seekTo(1);
            // A new listener is created on each bind and captures this holder and item, replacing
            // the one left from the row's previous item.
            vvTeleItemView.setOnCompletionListener(new TeleCompletionListener(helper, data, vvTeleItemView));
            // start and pause act on the clip just set; VideoView holds the requested state until
            // the clip is prepared.
            if (data.playing) {
                helper.setImageResource(R.id.ivTeleItemPlay, R.drawable.zanting3);
                vvTeleItemView.start();
            } else {
                helper.setImageResource(R.id.ivTeleItemPlay, R.drawable.bofang3);
                vvTeleItemView.pause();
            }
        }
    }
}
