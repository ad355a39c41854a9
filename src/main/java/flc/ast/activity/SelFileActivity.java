/*
 * Lets the user pick a book file on the device and hands its text back to the calling screen.
 * initData asks for storage permission; on grant MediaStoreHelper lists the files, on denial the
 * no-data text shows. Tapping a file saves its path in selPath and opens a bottom confirm dialog
 * built once in initView. Confirming reads the file and, if the text is not empty, returns it
 * under "REQUEST_TEXT" with RESULT_OK and closes.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelFileAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.novelreader.book.utils.media.MediaStoreHelper;

import csxm.yymy.myspy.R;

import app.ui.binding.SelFileBinding;

import flc.ast.BaseAc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

public class SelFileActivity extends BaseAc<SelFileBinding> {

    private SelFileAdapter fileAdapter;
    /**
     * Set on each item tap and read only when the dialog is confirmed.
     */
    private String selPath = "";
    private TextView dialogText;
    /**
     * Built in initView, so it must exist before any list item can be tapped.
     */
    private Dialog mySelectDialog;

    private void getData() {
        MediaStoreHelper.getAllBookFile(this, new MediaStoreHelper.MediaResultCallback() {
            @Override
            public void onResultCallback(List<File> result) {
                // A null or empty result shows the no-data text in place of the list.
                if (result != null && result.size() > 0) {
                    fileAdapter.setList(result);
                    mDataBinding.rvSelFileList.setVisibility(View.VISIBLE);
                    mDataBinding.selFileNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelFileList.setVisibility(View.GONE);
                    mDataBinding.selFileNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        String reqPerDesc = getString(R.string.permission_sel_file);
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).reqPermissionDesc(reqPerDesc).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean goSetting) {
                mDataBinding.rvSelFileList.setVisibility(View.GONE);
                mDataBinding.selFileNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }

    /**
     * readTxt returns an empty string both for an empty file and for one it could not open, so
     * both cases end in the same toast and the screen stays open.
     */
    private void identifyFile() {
        String text = readTxt(selPath);
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(R.string.file_is_no_word);
        } else {
            Intent intent = new Intent();
            intent.putExtra("REQUEST_TEXT", text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // Reads the file as UTF-8 and joins its lines without separators
    public static String readTxt(String filePath) {
        String text = "";
        // The reader, and with it the file, is closed whether reading ends or fails.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(filePath)), "UTF-8"))) {
            String line = "";
            while ((line = br.readLine()) != null) {
                text = text + line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * The dialog sits at the bottom, 90% of screen width (1080 px gives 972) and offset 80 px from
     * the bottom edge. Both buttons route to onClickCallback.
     */
    private void selectDialog() {
        mySelectDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select, null);
        mySelectDialog.setContentView(inflate);
        mySelectDialog.setCancelable(true);
        Window window = mySelectDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);

        TextView tvDialogSelectCancel = inflate.findViewById(R.id.tvDialogSelectCancel);
        TextView tvDialogSelectRight = inflate.findViewById(R.id.tvDialogSelectRight);
        dialogText = inflate.findViewById(R.id.tvDialogSelectText);
        tvDialogSelectCancel.setOnClickListener(this);
        tvDialogSelectRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The file list is loaded only from the permission callback, never directly.
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivSelFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.rvSelFileList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fileAdapter = new SelFileAdapter();
        mDataBinding.rvSelFileList.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(this);

        // Building the dialog here gives onItemClickCallback a ready dialogText to fill.
        selectDialog();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selPath = fileAdapter.getItem(position).getPath();
        // The label is the is_select string followed by the file name.
        dialogText.setText(getString(R.string.is_select) + fileAdapter.getItem(position).getName());
        mySelectDialog.show();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDialogSelectCancel:
                mySelectDialog.dismiss();
                break;
            case R.id.tvDialogSelectRight:
                mySelectDialog.dismiss();
                // The dialog is closed before the file is read, so on empty text the list is
                // visible again under the toast.
                identifyFile();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }
}
