/*
 * List adapter for AudioBean items in a music picker, showing the name and a line with the
 * last-modified time and the size. convert looks the file up from the bean's path only to read its
 * modification time. The size comes from the bean itself and ConvertUtils turns it into a readable
 * unit.
 */
package app.adapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.yymy.myspy.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class SelMusicAdapter extends StkProviderMultiAdapter<AudioBean> {
    private static final int ITEM_VIEW_TYPE_SEL_MUSIC = 1;

    public SelMusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(74));
        addItemProvider(new SelMusicItemProvider());
    }

    public class SelMusicItemProvider extends BaseItemProvider<AudioBean> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_SEL_MUSIC;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_music;
        }

        @Override
        public void convert(BaseViewHolder helper, AudioBean data) {
            helper.setText(R.id.tvSelMusicItemName, data.getName());
            File file = FileUtils.getFileByPath(data.getPath());
            // When no file is found for the path, -1 is formatted as the time. The size is still
            // shown in a fitting unit, for example MB for a few million bytes, because it comes
            // from the bean and not from the file.
            helper.setText(R.id.tvSelMusicItemDesc, new StringBuilder(
                    TimeUtils.millis2String(file == null ? -1 : file.lastModified(), "yyyy.MM.dd HH:mm:ss"))
                    .append("  ").append(ConvertUtils.byte2FitMemorySize(data.getSize())).toString());
        }
    }
}
