/*
 * Lists the saved viewing history and lets the user open an entry or, in edit mode, select entries
 * and delete them from storage. Selection is kept in two places that must stay in step: each
 * LookRecord's checked flag, which the adapter draws, and listId, the ids used for deletion.
 * cancelEdit and the all-select branch reset or rebuild both together. Deleting goes through a
 * confirm dialog built once in initView, then waits a second behind a progress dialog, rewrites
 * the saved list without the selected ids, leaves edit mode and reloads.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeRecordBinding;

import com.blankj.utilcode.util.ToastUtils;

import csxm.yymy.myspy.R;

import app.bean.LookRecord;

import app.adapter.RecordAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;

public class HomeRecordActivity extends BaseAc<HomeRecordBinding> {

    private RecordAdapter recordAdapter;
    private Dialog myDeleteDialog;
    /**
     * Ids of the checked records. Its size is compared with the number of valid records to decide
     * whether everything is selected.
     */
    private List<Long> listId = new ArrayList<>();
    /**
     * isHaveData is set by getRecordData, and while it is false every button click is ignored.
     * isAll mirrors whether every record is selected.
     */
    private boolean isEdit = false, isAll = false, isHaveData = false;

    /**
     * Leaves edit mode. It clears listId together with every checked flag, redraws the list,
     * restores both button texts and the delete colour, and hides the delete bar.
     */
    private void cancelEdit() {
        listId.clear();
        isEdit = false;
        isAll = false;
        List<LookRecord> validData = recordAdapter.getValidData();
        for (LookRecord record : validData) {
            record.checked = false;
        }
        recordAdapter.editMode = false;
        recordAdapter.notifyDataSetChanged();
        mDataBinding.edit.setText(R.string.edit);
        mDataBinding.allSel.setText(R.string.all_sel);
        mDataBinding.delete.setTextColor(Color.parseColor("#70000000"));
        mDataBinding.deleteBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LookRecord item = recordAdapter.getItem(position);
        if (isEdit) {
            if (item.checked) {
                item.checked = false;
                // listId holds Long values, so the id is boxed and removed by value, not treated
                // as an index.
                listId.remove(item.id);
            } else {
                item.checked = true;
                listId.add(item.id);
            }
            recordAdapter.notifyItemChanged(position);
            // Recomputes the select-all state after each toggle. With three records, checking the
            // last unchecked one makes listId hold 3, equal to the 3 valid records, so the button
            // turns into deselect-all.
            isAllSel();
        } else {
            BaseWebviewActivity.open(mContext, item.readUrl, item.name);
        }
    }

    private void deleteDialog() {
        // Built once and reused. Both of its buttons use this activity as listener, so their taps
        // arrive in onClickCallback.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获取屏幕的宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // With gravity BOTTOM, the dialog sits at the screen bottom, offset upward by y. On a
        // screen 1080 px wide the dialog is 972 px.
        int width = (int) (dm.widthPixels * 0.9);// 宽度为屏幕的90%
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;//设置宽度
        params.y = 80;
        window.setAttributes(params);
        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    private void deleteRecord() {
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the list fresh from storage rather than from the adapter, and matches
                // entries by id against listId.
                List<LookRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<LookRecord>>() {
                }.getType());
                if (!(recordList == null || recordList.size() == 0)) {
                    // walk backwards so removals do not shift unchecked entries
                    for (int i = recordList.size() - 1; i >= 0; i--) {
                        for (int j = 0; j < listId.size(); j++) {
                            // Once entry i is removed, the break stops checking it against further
                            // ids.
                            if (recordList.get(i).id == listId.get(j)) {
                                recordList.remove(i);
                                break;
                            }
                        }
                    }
                    SPUtil.putObject(mContext, recordList, new TypeToken<List<LookRecord>>() {
                    }.getType());
                    dismissDialog();
                    // cancelEdit clears listId and the flags before getRecordData loads the
                    // shortened list into the adapter.
                    cancelEdit();
                    getRecordData();
                }
            }
        }, 1000);
    }

    private void getRecordData() {
        List<LookRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<LookRecord>>() {
        }.getType());
        if (!(recordList == null || recordList.size() == 0)) {
            // True only when at least one saved record exists. If the last record is deleted, the
            // empty view shows and buttons stop responding.
            isHaveData = true;
            recordAdapter.setList(recordList);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            isHaveData = false;
            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void isAllSel() {
        if (listId.size() == recordAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.allSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.allSel.setText(R.string.all_sel);
        }
        if (listId.size() > 0) {
            mDataBinding.delete.setTextColor(Color.parseColor("#D70000"));
        } else {
            mDataBinding.delete.setTextColor(Color.parseColor("#70000000"));
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_record;
    }

    @Override
    public void initView() {
        mDataBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.edit.setOnClickListener(this);
        mDataBinding.allSel.setOnClickListener(this);
        mDataBinding.delete.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new RecordAdapter();
        mDataBinding.recyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        deleteDialog();
    }

    @Override
    public void initData() {
        getRecordData();
    }

    @Override
    public void onClickCallback(View control) {
        // This check also covers the dialog buttons, since they share this handler.
        if(!isHaveData) return;
        switch (control.getId()) {
            case R.id.tvHomeRecordEdit:
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    recordAdapter.editMode = true;
                    recordAdapter.notifyDataSetChanged();
                    mDataBinding.edit.setText(R.string.cancel);
                    mDataBinding.deleteBar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvHomeRecordAllSel:
                // listId is rebuilt from scratch, so selecting all again adds no duplicates, and
                // deselecting leaves it empty.
                listId.clear();
                isAll = !isAll;
                List<LookRecord> validData = recordAdapter.getValidData();
                for (LookRecord record : validData) {
                    record.checked = isAll;
                    if (isAll) listId.add(record.id);
                }
                recordAdapter.notifyDataSetChanged();
                mDataBinding.allSel.setText(isAll ? getString(R.string.all_no_sel) : getString(R.string.all_sel));
                mDataBinding.delete.setTextColor(isAll ? Color.parseColor("#D70000") : Color.parseColor("#70000000"));
                break;
            case R.id.tvHomeRecordDelete:
                // With nothing selected, a toast is shown instead of the confirm dialog.
                if (listId.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_record);
                } else {
                    myDeleteDialog.show();
                }
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                // The confirm dialog is closed before deleteRecord opens its own progress dialog.
                myDeleteDialog.dismiss();
                deleteRecord();
                break;
        }
    }
}
