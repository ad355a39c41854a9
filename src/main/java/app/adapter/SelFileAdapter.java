/*
 * List adapter that shows files to choose from, each row with the file name and a line giving the
 * last-modified time and the size. convert resolves the file again from its path through FileUtils
 * and formats its modification time as yyyy.MM.dd HH:mm:ss. It then appends the size string that
 * FileUtils computes for the original File.
 */
package app.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.yymy.myspy.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelFileAdapter extends StkProviderMultiAdapter<File> {
    private static final int ITEM_VIEW_TYPE_SEL_FILE = 1;

    public SelFileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(74));
        addItemProvider(new SelFileItemProvider());
    }

    public class SelFileItemProvider extends BaseItemProvider<File> {

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_SEL_FILE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_file;
        }

        @Override
        public void convert(BaseViewHolder helper, File data) {
            helper.setText(R.id.tvSelFileItemName, data.getName());
            File file = FileUtils.getFileByPath(data.getPath());
            // If the path lookup returns null, -1 is formatted instead, which is the epoch minus
            // one millisecond shown in local time. The size is still read from data, not from the
            // looked-up file.
            helper.setText(R.id.tvSelFileItemDesc, new StringBuilder(
                    TimeUtils.millis2String(file == null ? -1 : file.lastModified(), "yyyy.MM.dd HH:mm:ss"))
                    .append("  ").append(FileUtils.getSize(data)).toString());
        }
    }
}
