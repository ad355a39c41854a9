/*
 * Lets the user write or edit a titled script, fill its text from a picker screen's result or from
 * text recognition on an image URL, and save it before opening StartTeleActivity with that text.
 * When the static bean is non-null at initData, the screen is in edit mode: its title and content
 * are copied into the fields and its id goes into selId, so saveRecord updates instead of
 * inserting. Two bottom dialogs are built once in initView and later only shown or dismissed.
 * Their buttons and the screen's buttons all route through onClickCallback, and a text watcher
 * keeps the size label in step with the content.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.CreateLineBinding;

import com.blankj.utilcode.util.ConvertUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.api.OcrCallback;
import com.valtaza.imgocr.api.OcrClient;
import com.valtaza.imgocr.api.OcrConfig;
import com.valtaza.imgocr.api.bean.OcrRetBean;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import csxm.yymy.myspy.R;

import flc.ast.BaseAc;

import java.util.List;

import stark.common.basic.utils.AssertUtil;

public class CreateLineActivity extends BaseAc<CreateLineBinding> {

    /**
     * Static, so it is shared by every instance of this screen; when non-null at initData it
     * supplies the record being edited. Nothing in this class resets it.
     */
    public static TaiciBean bean;
    /**
     * -1 means a new record; otherwise it holds the id copied from bean in initData, and
     * saveRecord updates only when both this and bean are set.
     */
    private int selId = -1;
    private Dialog mySelectDialog;
    private Dialog myUrlDialog;
    /**
     * Input field of the URL dialog, captured in urlDialog and read when that dialog's confirm
     * button is pressed.
     */
    private EditText dialogUrl;

    /**
     * Starts a URL-based text recognition while a progress dialog is shown. On success the joined
     * text replaces the content text. On no result a toast is shown.
     */
    private void imgOcrByAppSecret(String url) {
        // The progress dialog stays up until the callback runs, which dismisses it before the
        // destroyed check so it is closed in either case.
        showDialog(getString(R.string.identify_text_ing));
        String mAppKey = "YOUR_APP_KEY";
        String mAppSecret = "YOUR_APP_SECRET";
        // Each credential must be non-empty before the client is built.
        AssertUtil.assertForEmpty(mAppKey, "The param appKey can not be empty.");
        AssertUtil.assertForEmpty(mAppSecret, "The param appSecret can not be empty.");

        OcrConfig config = new OcrConfig(1, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
        OcrClient client = new OcrClient(config);
        OcrCallback callback = new OcrCallback() {
            @Override
            public void onResult(String appId, String url, Object ret) {
                // ret is cast unchecked to a list of words; a null list falls through to the
                // no-text toast.
                List<OcrRetBean.Word> ocrResult = (List<OcrRetBean.Word>) ret;
                dismissDialog();
                // Stops before touching views once the activity is destroyed, so neither the text
                // nor the toast is shown then.
                if (isDestroyed()) return;
                if (ocrResult != null) {
                    StringBuilder builder = new StringBuilder();
                    // Words are joined one per line with no trailing newline: words "A" and "B"
                    // give "A\nB".
                    for (int i = 0; i < ocrResult.size(); i++) {
                        OcrRetBean.Word word = ocrResult.get(i);
                        builder.append(word.getWords());
                        if (i != ocrResult.size() - 1) {
                            builder.append("\n");
                        }
                    }
                    // An empty list builds an empty string, so it ends in the same toast as a null
                    // result.
                    if (!TextUtils.isEmpty(builder.toString())) {
                        // Replaces rather than appends to the content; the text watcher then
                        // refreshes the size label.
                        mDataBinding.etCreateLineText.setText(builder.toString());
                        return;
                    }
                }
                ToastUtils.showShort(R.string.img_is_no_word);
            }
        };
        // Sends the image URL with a null first argument; the outcome arrives in callback.onResult
        // above.
        client.mPaddleX.imgUrlOcr(null, url, callback);
    }

    /**
     * Opens a picker screen for a result; onActivityResult reads the REQUEST_TEXT extra the same
     * way whichever requestCode was used.
     */
    private void gotoExtract(Class clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Checks title first and then content, showing a toast for the first empty one and stopping.
     * Otherwise it stores the record stamped with the current time and opens StartTeleActivity
     * with the content.
     */
    private void saveRecord() {
        String title = mDataBinding.etCreateLineTitle.getText().toString();
        String content = mDataBinding.etCreateLineText.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(R.string.hint_create_line);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.hint_create_line2);
            return;
        }
        TaiciBean taiciBean = new TaiciBean();
        taiciBean.setCreateTime(System.currentTimeMillis());
        taiciBean.setTitle(title);
        taiciBean.setContent(content);
        // In edit mode the new bean takes bean's id so TaiciDbHelper.update targets the existing
        // record; on insert no id is set here.
        if (bean != null && selId != -1) {
            taiciBean.setId(bean.getId());
            TaiciDbHelper.update(taiciBean);
        } else {
            TaiciDbHelper.insert(taiciBean);
        }
        // The content is handed over through a static field of StartTeleActivity before that
        // screen starts; this screen is not finished.
        StartTeleActivity.lineContent = mDataBinding.etCreateLineText.getText().toString();
        startActivity(StartTeleActivity.class);
    }

    /**
     * Builds the clear-confirm dialog once; its buttons use this activity as click listener, so
     * their clicks reach onClickCallback.
     */
    private void selectDialog() {
        mySelectDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select, null);
        mySelectDialog.setContentView(inflate);
        mySelectDialog.setCancelable(true);
        Window window = mySelectDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window takes 90% of the screen width, e.g. 972 px on a 1080 px wide screen, and with
        // bottom gravity is raised 80 px from the bottom edge.
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);
        TextView tvDialogSelectCancel = inflate.findViewById(R.id.tvDialogSelectCancel);
        TextView tvDialogSelectRight = inflate.findViewById(R.id.tvDialogSelectRight);
        TextView tvDialogSelectText = inflate.findViewById(R.id.tvDialogSelectText);
        tvDialogSelectText.setText(R.string.is_clear);
        tvDialogSelectCancel.setOnClickListener(this);
        tvDialogSelectRight.setOnClickListener(this);
    }

    /**
     * Same window setup as the clear dialog, plus a text field kept in dialogUrl for the image
     * URL.
     */
    private void urlDialog() {
        myUrlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_url, null);
        myUrlDialog.setContentView(inflate);
        myUrlDialog.setCancelable(true);
        Window window = myUrlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);
        TextView tvDialogUrlCancel = inflate.findViewById(R.id.tvDialogUrlCancel);
        TextView tvDialogUrlRight = inflate.findViewById(R.id.tvDialogUrlRight);
        dialogUrl = inflate.findViewById(R.id.etDialogUrlText);
        tvDialogUrlCancel.setOnClickListener(this);
        tvDialogUrlRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // In edit mode the fields are filled before the watcher is added, so the size label is set
        // directly here.
        if (bean != null) {
            selId = bean.getId();
            mDataBinding.etCreateLineTitle.setText(bean.getTitle());
            mDataBinding.etCreateLineText.setText(bean.getContent());
            // The size is counted in encoded bytes, not characters. The formatted size string is
            // cut at its first dot and only the part before it is shown.
            String[] split = ConvertUtils.byte2FitMemorySize(bean.getContent().getBytes().length, 1).split("\\.");
            mDataBinding.tvCreateLineNum.setText(getString(R.string.byte_left) + split[0] + getString(R.string.byte_right));
        }
        mDataBinding.etCreateLineText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes from the whole text after every change, including the setText calls
                // made by recognition, picker results and clearing.
                String[] split = ConvertUtils.byte2FitMemorySize(mDataBinding.etCreateLineText.getText().toString().getBytes().length, 1).split("\\.");
                mDataBinding.tvCreateLineNum.setText(getString(R.string.byte_left) + split[0] + getString(R.string.byte_right));
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivCreateLineBack.setOnClickListener(v -> {
            finish();
        });
        mDataBinding.tvCreateLineRight.setOnClickListener(this);
        mDataBinding.tvCreateLineSelWord.setOnClickListener(this);
        mDataBinding.tvCreateLineSelPicture.setOnClickListener(this);
        mDataBinding.tvCreateLineSelMusic.setOnClickListener(this);
        mDataBinding.tvCreateLineSelUrl.setOnClickListener(this);
        mDataBinding.tvCreateLineClear.setOnClickListener(this);
        // Both dialogs are created once here and reused by every later show.
        selectDialog();
        urlDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, from any of the three request codes, replaces the content with the
        // REQUEST_TEXT extra.
        if (resultCode == RESULT_OK) {
            String requestText = data.getStringExtra("REQUEST_TEXT");
            mDataBinding.etCreateLineText.setText(requestText);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Handles both the screen's own buttons and the dialog buttons wired in selectDialog and
        // urlDialog.
        switch (view.getId()) {
            case R.id.tvCreateLineRight:
                saveRecord();
                break;
            case R.id.tvCreateLineSelPicture:
                gotoExtract(SelPictureActivity.class, 1001);
                break;
            case R.id.tvCreateLineSelMusic:
                gotoExtract(SelMusicActivity.class, 1002);
                break;
            case R.id.tvCreateLineSelWord:
                gotoExtract(SelFileActivity.class, 1003);
                break;
            case R.id.tvCreateLineClear:
                mySelectDialog.show();
                break;
            case R.id.tvCreateLineSelUrl:
                myUrlDialog.show();
                break;
            case R.id.tvDialogSelectCancel:
                mySelectDialog.dismiss();
                break;
            case R.id.tvDialogSelectRight:
                mySelectDialog.dismiss();
                mDataBinding.etCreateLineTitle.setText("");
                // Clearing empties title and content but keeps selId, so a later save still
                // updates the edited record.
                mDataBinding.etCreateLineText.setText("");
                break;
            case R.id.tvDialogUrlCancel:
                myUrlDialog.dismiss();
                break;
            case R.id.tvDialogUrlRight:
                String url = dialogUrl.getText().toString();
                // An empty URL keeps the dialog open with a toast; otherwise the dialog closes
                // before recognition starts.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(R.string.please_input_img_url);
                    return;
                }
                myUrlDialog.dismiss();
                imgOcrByAppSecret(url);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_create_line;
    }
}
