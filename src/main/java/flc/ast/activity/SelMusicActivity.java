/*
 * Lets the user pick an audio file, runs short speech recognition on it and hands the recognized
 * text back to the calling screen. initData asks for storage permission; on grant,
 * MediaLoader.loadAudio runs in RxUtil's doBackground and the list it emits reaches accept, which
 * fills the adapter. Tapping a file saves its path and opens a bottom confirm dialog built in
 * initView. Confirming passes the path to the recognizer and, if text comes back, returns it under
 * "REQUEST_TEXT" with RESULT_OK and closes.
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

import app.adapter.SelMusicAdapter;

import callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.speechrec.lib.ShortSpeechRecognizer;

import csxm.yymy.myspy.R;

import app.ui.binding.SelMusicBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelMusicActivity extends BaseAc<SelMusicBinding> {

    private SelMusicAdapter musicAdapter;
    /**
     * Set on each item tap and passed to the recognizer on confirm.
     */
    private String selPath = "";
    private TextView dialogText;
    private Dialog mySelectDialog;
    /**
     * Taken from getInstance when the activity is created, not made per recognition.
     */
    private ShortSpeechRecognizer mSpeechRecognizer = ShortSpeechRecognizer.getInstance();

    private void getData() {
        RxUtil.create(new RxUtil.Callback() {

            @Override
            public void doBackground(ObservableEmitter emitter) {
                // The loaded list is emitted once and handed to accept below.
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(Object o) {
                List list = (List) o;
                // An empty list shows the no-data text in place of the list.
                if (list.size() > 0) {
                    musicAdapter.setList(list);
                    mDataBinding.rvSelMusicList.setVisibility(View.VISIBLE);
                    mDataBinding.selMusicNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelMusicList.setVisibility(View.GONE);
                    mDataBinding.selMusicNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        String reqPerDesc = getString(R.string.permission_sel_music);
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).reqPermissionDesc(reqPerDesc).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean goSetting) {
                mDataBinding.rvSelMusicList.setVisibility(View.GONE);
                mDataBinding.selMusicNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }

    /**
     * A progress dialog covers the wait and is dismissed first in the callback, whatever the
     * outcome. The success flag is not read; the outcome depends on whether result and its pieces
     * are present.
     */
    private void identifyMusic() {
        showDialog(getString(R.string.identify_text_ing));
        mSpeechRecognizer.startRecognize(this, selPath, new ResultCallback<ShortSpeechRecRet>() {

            @Override
            public void onResult(boolean success, String msg, ShortSpeechRecRet result) {
                dismissDialog();
                if (result != null && result.result != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Pieces are joined with no separator: ["hello", "world"] gives "helloworld".
                    for (String s : result.result) {
                        stringBuilder.append(s);
                    }
                    // Pieces that are all empty strings also count as no words, so the screen
                    // stays open with a toast.
                    if (TextUtils.isEmpty(stringBuilder.toString())) {
                        ToastUtils.showShort(R.string.music_is_no_word);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("REQUEST_TEXT", stringBuilder.toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // With no result, the message from the callback is shown as is.
                    ToastUtils.showShort(msg);
                }
            }
        });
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
        // Audio is loaded only from the permission callback, never directly.
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivSelMusicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.rvSelMusicList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        musicAdapter = new SelMusicAdapter();
        mDataBinding.rvSelMusicList.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);

        // Building the dialog here gives onItemClickCallback a ready dialogText to fill.
        selectDialog();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selPath = musicAdapter.getItem(position).getPath();
        // The label is the is_select string followed by the audio name.
        dialogText.setText(getString(R.string.is_select) + musicAdapter.getItem(position).getName());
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
                // The select dialog closes before recognition starts, so only the progress dialog
                // is visible while it runs.
                identifyMusic();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_music;
    }
}
