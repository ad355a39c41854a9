/*
 * Shows the device's pictures in a grid, lets the user check one, and turns that picture's
 * recognised text into this activity's result. initView builds the grid, the adapter and the
 * confirm dialog before initData asks for storage permission. Only when permission is granted does
 * the picture loading run, and its list fills the adapter. selEntity holds the checked picture
 * from an item click until Confirm, and the dialog's right-hand button starts recognition. The
 * dialog's buttons and the Confirm view all use the activity as their click listener, so one
 * switch in onClickCallback handles them by view id.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.activity.ActivityRef;
import app.adapter.SelPictureAdapter;
import app.media.config.MediaPickerBuilder;
import app.ui.binding.SelPictureBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgocr.api.OcrCallback;
import com.valtaza.imgocr.api.OcrClient;
import com.valtaza.imgocr.api.OcrConfig;
import com.valtaza.imgocr.api.bean.OcrRetBean;
import com.valtaza.picselect.entity.SelectMediaEntity;

import csxm.yymy.myspy.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the pictures on the device once permission is granted; one can be checked at a time.
 * Confirm asks, recognises the picture's text, and returns it as the REQUEST_TEXT result.
 */
public class SelPictureActivity extends BaseAc<SelPictureBinding> {

    /**
     * Created in initView. That runs before initData starts the permission request, so the adapter
     * exists before any list reaches accept.
     */
    private SelPictureAdapter pictureAdapter;
    /**
     * Stays null until the first item click, and Confirm refuses to go on while it is null. It is
     * the same object that lives in the adapter's list, so setChecked on it changes what the grid
     * draws.
     */
    private SelectMediaEntity selEntity;
    /**
     * Built once in initView and only shown or dismissed afterwards.
     */
    private Dialog mySelectDialog;

    /**
     * The pictures MediaStore knows, newest first; when it knows none, the .png/.jpg/.jpeg files
     * found by walking the external storage.
     */
    private List<SelectMediaEntity> loadPictures() {
        List<SelectMediaEntity> list = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Asks only for the _ID column, newest DATE_ADDED first. A null cursor just leaves the
        // list empty.
        Cursor cursor = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new SelectMediaEntity(ContentUris.withAppendedId(images, cursor.getLong(0))));
            }
            // Closed only after every row has been read. The list holds URIs, not the cursor.
            cursor.close();
        }
        // The file walk runs only when MediaStore gave nothing, including when the query returned
        // null. Files from both sources are never mixed in one list.
        if (list.isEmpty()) {
            collect(Environment.getExternalStorageDirectory(), list);
        }
        return list;
    }

    /**
     * Walks dir depth-first and appends matching files to out in the order listFiles returns them.
     */
    private void collect(File dir, List<SelectMediaEntity> out) {
        // listFiles gives null for a directory that can't be read or for something that isn't a
        // directory. That case, and a null dir, ends this branch quietly.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Lower-casing with Locale.ROOT lets "IMG.JPG" match ".jpg" without any
            // locale-specific case rules.
            String name = child.getName().toLowerCase(Locale.ROOT);
            // A name starting with a dot is skipped whether it is a file or a folder, so hidden
            // folders are never walked into.
            if (name.startsWith(".")) continue;
            if (child.isDirectory()) {
                collect(child, out);
            } else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                out.add(new SelectMediaEntity(Uri.fromFile(child)));
            }
        }
    }

    private void getData() {
        // loadPictures runs in doBackground, and the one list it emits is handed to accept.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(loadPictures());
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty list swaps the grid for the no-data view. The adapter still gets the
                // empty list.
                showList(list.size() > 0);
                pictureAdapter.setList(list);
            }
        });
    }

    /**
     * Keeps exactly one of the grid and the no-data view visible.
     */
    private void showList(boolean show) {
        mDataBinding.rvSelPictureList.setVisibility(show ? View.VISIBLE : View.GONE);
        mDataBinding.selPictureNoData.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void getPermission() {
        String reqPerDesc = getString(R.string.permission_sel_picture);
        // A denial only shows the no-data view, and nothing is loaded. getData is reached only
        // through onGranted.
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).reqPermissionDesc(reqPerDesc).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean goSetting) {
                showList(false);
            }

            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }

    /**
     * Recognises the chosen picture as CreateLineActivity recognises an image URL: the lines
     * joined by newlines go back to the caller; no words shows a toast and the screen stays.
     */
    private void identifyPicture() {
        showDialog(getString(R.string.identify_text_ing));
        OcrClient client = new OcrClient(new OcrConfig(1, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY"));
        client.mPaddleX.imgUrlOcr(null, selEntity.getUri().toString(), new OcrCallback() {
            @Override
            public void onResult(String appId, String url, Object ret) {
                // ret is treated as a list of recognised words, one line of text each.
                List<OcrRetBean.Word> ocrResult = (List<OcrRetBean.Word>) ret;
                // The loading dialog is dismissed before the destroyed check, so it is closed even
                // if the result is then ignored.
                dismissDialog();
                // If the activity was destroyed while recognition ran, the result is dropped, with
                // no toast and no result set.
                if (isDestroyed()) return;
                if (ocrResult != null) {
                    List<String> lines = new ArrayList<>();
                    for (OcrRetBean.Word word : ocrResult) {
                        lines.add(word.getWords());
                    }
                    // The lines are joined in the order they were returned. For example, "Hello"
                    // and "World" become "Hello\nWorld".
                    String text = TextUtils.join("\n", lines);
                    // An empty word list, or words that are all empty, joins to "" and falls
                    // through to the toast, as a null result does.
                    if (!TextUtils.isEmpty(text)) {
                        // The text is returned under the extra key REQUEST_TEXT, and finish hands
                        // it back to the caller.
                        setResult(RESULT_OK, new Intent().putExtra("REQUEST_TEXT", text));
                        finish();
                        return;
                    }
                }
                ToastUtils.showShort(R.string.img_is_no_word);
            }
        });
    }

    /**
     * Builds the confirm dialog without showing it. Confirm shows it later.
     */
    private void selectDialog() {
        mySelectDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select, null);
        mySelectDialog.setContentView(inflate);
        mySelectDialog.setCancelable(true);
        Window window = mySelectDialog.getWindow();
        // With bottom gravity, the y offset set below pushes the dialog up from the bottom edge
        // instead of down from the top.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 90% of the screen width, lifted 80 px above the bottom edge, as in SelFileActivity.
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);

        ((TextView) inflate.findViewById(R.id.tvDialogSelectText)).setText(R.string.sel_picture_confirm);
        // Both buttons use the activity as their listener, so their clicks reach onClickCallback
        // under their view ids.
        inflate.findViewById(R.id.tvDialogSelectCancel).setOnClickListener(this);
        inflate.findViewById(R.id.tvDialogSelectRight).setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivSelPictureBack.setOnClickListener(v -> finish());
        mDataBinding.tvSelPictureConfirm.setOnClickListener(this);
        // The grid's column count is read from the config of a MediaPickerBuilder rather than
        // fixed here.
        int columns = new MediaPickerBuilder(3, new ActivityRef(this)).config.columnCount;
        mDataBinding.rvSelPictureList.setLayoutManager(new GridLayoutManager(mContext, columns));
        pictureAdapter = new SelPictureAdapter();
        mDataBinding.rvSelPictureList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        // The dialog has to exist before any click on Confirm, which only calls show on it.
        selectDialog();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only one picture is checked at a time.
        if (selEntity != null) selEntity.setChecked(false);
        // The newly tapped item becomes the selection. Tapping the same item again just keeps it
        // checked.
        selEntity = pictureAdapter.getItem(position);
        selEntity.setChecked(true);
        // A full refresh redraws both the item that lost its check and the one that gained it.
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View view) {
        // Confirm and the two dialog buttons share this switch. Any other view id does nothing.
        switch (view.getId()) {
            case R.id.tvSelPictureConfirm:
                // Without a checked picture, Confirm shows a toast instead of the dialog.
                if (selEntity == null) {
                    ToastUtils.showShort(R.string.sel_picture_none);
                } else {
                    mySelectDialog.show();
                }
                break;
            case R.id.tvDialogSelectCancel:
                mySelectDialog.dismiss();
                break;
            case R.id.tvDialogSelectRight:
                // The confirm dialog is dismissed first, so only the loading dialog from
                // identifyPicture stays on screen.
                mySelectDialog.dismiss();
                identifyPicture();
                break;
        }
    }

    @Override
    public int onCreate() {
        // BaseAc binds this layout in its onCreate before calling initView and initData.
        return R.layout.activity_sel_picture;
    }
}
