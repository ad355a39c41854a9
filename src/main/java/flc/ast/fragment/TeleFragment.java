/*
 * Shows two tabs of teleprompter material: saved scripts read from a database through LiveData,
 * and recordings kept as a list in shared preferences together with files on disk. initView builds
 * the two adapters and three bottom dialogs once. onResume then reloads whichever tab isTaiCi
 * names, so returning from another screen refreshes it. The handlers onClickCallback and
 * onItemClickCallback share the edit flags, the selection list listDel and the sel* fields copied
 * from the tapped recording. Data for the next screen is passed by setting static fields on the
 * target activity before starting it.
 */
package flc.ast.fragment;

import app.bean.TeleData;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TaiCiAdapter;
import app.adapter.TeleAdapter;

import app.ui.binding.FragmentTeleBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import csxm.yymy.myspy.R;

import flc.ast.activity.CreateLineActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.StartTeleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

public class TeleFragment extends BaseNoModelFragment<FragmentTeleBinding> {

    /**
     * Adapter for the recordings grid. Its items carry a playing flag that the play button
     * toggles.
     */
    private TeleAdapter teleAdapter;
    private TaiCiAdapter taiCiAdapter;
    /**
     * Built once in initView and reused. The ids of their buttons are handled in onClickCallback.
     */
    private Dialog myDeleteDialog, myMoreDialog, mySpeedDialog;
    /**
     * Which tab is shown: true for scripts, false for recordings. onResume reloads that tab.
     */
    private boolean isTaiCi = true;
    /**
     * Scripts chosen for deletion. It is rebuilt from the adapter's check flags before use and
     * emptied by cancelEdit, so it must be consumed before cancelEdit runs.
     */
    private List<TaiciBean> listDel = new ArrayList<>();
    /**
     * While true, taps on the tabs and on the add, tip and start buttons are ignored, and script
     * taps toggle selection instead of opening a screen.
     */
    private boolean isEdit = false;
    private boolean isAll = false;
    /**
     * Set just before the delete dialog is shown. The confirm button reads it to choose between
     * deleting the chosen recording and deleting the checked scripts.
     */
    private boolean isDelTele = false;
    /**
     * Copied from the recording whose more button was tapped. gotoPlay and deleteTele read them,
     * so they hold until the next more tap.
     */
    private String selId = "";
    private String selContent = "";
    private String selPath = "";

    /**
     * Index of the recording last marked as playing, so that starting another item can clear it
     * first.
     */
    private int oldPlayPos = 0;

    /**
     * The scripts being observed; a reload lets go of the ones observed before, so only one
     * observer refills the list.
     */
    private LiveData<List<TaiciBean>> taiciBeans;

    /**
     * Leaves edit mode. It clears every check, restores the button labels, greys the delete text,
     * hides the edit bar and broadcasts IS_DISMISS false, the counterpart of the true broadcast
     * sent when edit mode starts.
     */
    private void cancelEdit() {
        listDel.clear();
        isAll = false;
        mDataBinding.tvTaiCiAllSel.setText(R.string.all_sel);
        isEdit = false;
        for (TaiciBean bean : taiCiAdapter.getValidData()) {
            bean.setSelected(false);
        }
        taiCiAdapter.editMode = false;
        taiCiAdapter.notifyDataSetChanged();
        mDataBinding.tvTeleEdit.setText(R.string.edit);
        mDataBinding.tvTaiCiDelete.setTextColor(Color.parseColor("#70000000"));
        mDataBinding.llTaiCiEdit.setVisibility(View.GONE);
        Intent intent = new Intent("ACTION_IS_DISMISS");
        intent.putExtra("IS_DISMISS", false);
        mContext.sendBroadcast(intent);
    }

    /**
     * Removes the recording chosen through the more dialog. The first entry whose id equals selId
     * has its file deleted and is dropped, then the list is written back. If nothing matches, the
     * list is saved unchanged; if none is stored, nothing is written. The grid is reloaded in
     * every case.
     */
    private void deleteTele() {
        List<TeleData> list = SPUtil.getObject(mContext, new TypeToken<List<TeleData>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equals(selId)) {
                    FileUtils.delete(list.get(i).path);
                    list.remove(i);
                    // Stops at the first match, so the removal inside the loop never shifts an
                    // index that is still to be visited.
                    break;
                }
            }
            SPUtil.putObject(mContext, list, new TypeToken<List<TeleData>>() {
            }.getType());
        }
        getType2Data();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        switch (id) {
            // Each speed button plays the chosen recording unmuted at its rate: 0.5, 0.75, 1,
            // 1.25, 1.5, 1.75 or 2.
            case R.id.tvDialogSpeed05:
                gotoPlay(false, 0.5f);
                return;
            case R.id.tvDialogSpeed075:
                gotoPlay(false, 0.75f);
                return;
            case R.id.tvDialogSpeed1:
                gotoPlay(false, 1.0f);
                return;
            case R.id.tvDialogSpeed125:
                gotoPlay(false, 1.25f);
                return;
            case R.id.tvDialogSpeed15:
                gotoPlay(false, 1.5f);
                return;
            case R.id.tvDialogSpeed175:
                gotoPlay(false, 1.75f);
                return;
            case R.id.tvDialogSpeed2:
                gotoPlay(false, 2.0f);
                return;
            // Calls gotoPlay unmuted at 1.0, the same call as the 1x speed button. The mute option
            // below uses the same rate without sound.
            case R.id.tvDialogMoreFull:
                gotoPlay(false, 1.0f);
                return;
            case R.id.tvDialogMoreSpeed:
                // Swaps the option dialog for the speed dialog. The selection fields stay set for
                // the speed choice.
                myMoreDialog.dismiss();
                mySpeedDialog.show();
                return;
            case R.id.tvDialogMoreMute:
                gotoPlay(true, 1.0f);
                return;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                // Marks the pending delete as a recording before asking for confirmation.
                isDelTele = true;
                myDeleteDialog.show();
                return;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                return;
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                if (isDelTele) {
                    deleteTele();
                } else {
                    deleteTaiCi();
                }
                return;
            case R.id.tvTaiCiDelete:
                // Collects the checked scripts. With none checked, only a toast is shown and no
                // dialog opens.
                listDel.clear();
                for (TaiciBean bean : taiCiAdapter.getValidData()) {
                    if (bean.isSelected()) {
                        listDel.add(bean);
                    }
                }
                if (listDel.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_record);
                    return;
                }
                isDelTele = false;
                myDeleteDialog.show();
                return;
            case R.id.tvTaiCiAllSel:
                listDel.clear();
                // Toggles select-all. Example: with 4 scripts and isAll false, one tap checks all
                // 4 and fills listDel with them; the next tap unchecks all and leaves listDel
                // empty.
                isAll = !isAll;
                for (TaiciBean bean : taiCiAdapter.getValidData()) {
                    bean.setSelected(isAll);
                    if (isAll) {
                        listDel.add(bean);
                    }
                }
                taiCiAdapter.notifyDataSetChanged();
                mDataBinding.tvTaiCiAllSel.setText(getString(isAll ? R.string.all_no_sel : R.string.all_sel));
                mDataBinding.tvTaiCiDelete.setTextColor(Color.parseColor(isAll ? "#D70000" : "#70000000"));
                return;
            case R.id.llTele1Tip:
                if (isEdit) {
                    return;
                }
                // Opens the editor with a new bean holding the tip title and text, with its id set
                // to -1.
                TaiciBean bean = new TaiciBean();
                bean.setId(-1);
                bean.setTitle(getString(R.string.tele_tip_text1));
                bean.setContent(getString(R.string.tele_tip_text2));
                CreateLineActivity.bean = bean;
                startActivity(CreateLineActivity.class);
                return;
            case R.id.ivTeleAdd:
                if (isEdit) {
                    return;
                }
                // Clears any bean left from an earlier open, so the editor receives none.
                CreateLineActivity.bean = null;
                startActivity(CreateLineActivity.class);
                return;
            case R.id.ivTaiCiStart:
                if (isEdit) {
                    return;
                }
                // Starts the prompter on the tip text itself.
                StartTeleActivity.lineContent = getString(R.string.tele_tip_text2);
                startActivity(StartTeleActivity.class);
                break;
            case R.id.tvTeleEdit:
                if (isEdit) {
                    cancelEdit();
                    return;
                }
                // Enters edit mode: the adapter draws check state, the edit bar appears and an
                // IS_DISMISS true broadcast is sent.
                isEdit = true;
                taiCiAdapter.editMode = true;
                taiCiAdapter.notifyDataSetChanged();
                mDataBinding.tvTeleEdit.setText(R.string.cancel_edit);
                mDataBinding.llTaiCiEdit.setVisibility(View.VISIBLE);
                Intent intent = new Intent("ACTION_IS_DISMISS");
                intent.putExtra("IS_DISMISS", true);
                mContext.sendBroadcast(intent);
                return;
            case R.id.tvTeleType1:
                if (isEdit) {
                    return;
                }
                // clearView greys both tabs and hides every list and label. Only the chosen tab is
                // then highlighted and loaded, and the tip row comes back only on the scripts tab.
                clearView();
                isTaiCi = true;
                mDataBinding.tvTeleType1.setTextColor(Color.BLACK);
                mDataBinding.llTele1Tip.setVisibility(View.VISIBLE);
                getType1Data();
                return;
            case R.id.tvTeleType2:
                if (isEdit) {
                    return;
                }
                clearView();
                isTaiCi = false;
                mDataBinding.tvTeleType2.setTextColor(Color.BLACK);
                getType2Data();
                return;
            default:
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == taiCiAdapter) {
            // In edit mode any tap on a script, including its child buttons, toggles its check and
            // then updates the select-all state.
            if (isEdit) {
                if (taiCiAdapter.getItem(position).isSelected()) {
                    taiCiAdapter.getItem(position).setSelected(false);
                } else {
                    taiCiAdapter.getItem(position).setSelected(true);
                }
                taiCiAdapter.notifyItemChanged(position);
                isAllSel();
            } else {
                int id = view.getId();
                // A whole-item tap matches neither child id, so cls stays null and nothing opens.
                Class<?> cls = null;
                if (id == R.id.llTaiCiItemLook) {
                    CreateLineActivity.bean = taiCiAdapter.getItem(position);
                    cls = CreateLineActivity.class;
                } else if (id == R.id.ivTaiCiItemStart) {
                    StartTeleActivity.lineContent = taiCiAdapter.getItem(position).getContent();
                    cls = StartTeleActivity.class;
                }
                if (cls != null) {
                    startActivity(cls);
                }
            }
        } else if (adapter == teleAdapter) {
            int id = view.getId();
            // Keeps at most one recording marked as playing. Example: with item 2 playing, tapping
            // item 4 clears item 2, marks item 4 and sets oldPlayPos to 4. Tapping item 4 again
            // only clears it.
            if (id == R.id.ivTeleItemPlay) {
                if (teleAdapter.getItem(position).playing) {
                    teleAdapter.getItem(position).playing = false;
                } else {
                    teleAdapter.getItem(oldPlayPos).playing = false;
                    teleAdapter.notifyItemChanged(oldPlayPos);
                    oldPlayPos = position;
                    teleAdapter.getItem(position).playing = true;
                }
                teleAdapter.notifyItemChanged(position);
            } else if (id == R.id.tvTeleItemMore) {
                // Remembers the recording before the more dialog opens, for the play and delete
                // actions that follow.
                selId = teleAdapter.getItem(position).id;
                selContent = teleAdapter.getItem(position).content;
                selPath = teleAdapter.getItem(position).path;
                myMoreDialog.show();
            }
        }
    }

    /**
     * Greys both tabs and hides the lists, the edit button, the tip row and the empty label.
     * Callers then show only what the chosen tab needs.
     */
    private void clearView() {
        mDataBinding.tvTeleType1.setTextColor(Color.parseColor("#50000000"));
        mDataBinding.tvTeleType2.setTextColor(Color.parseColor("#50000000"));
        mDataBinding.tvTeleEdit.setVisibility(View.GONE);
        mDataBinding.llTele1Tip.setVisibility(View.GONE);
        mDataBinding.rvTaiCi.setVisibility(View.GONE);
        mDataBinding.rvTele.setVisibility(View.GONE);
        mDataBinding.tvTeleNoData.setVisibility(View.GONE);
    }

    /**
     * Builds the confirmation dialog at the bottom of the screen, 90% of the screen width wide and
     * lifted 80 px from the bottom edge.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);
        TextView cancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView sure = inflate.findViewById(R.id.tvDialogDeleteRight);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    private void deleteTaiCi() {
        // Shows a progress dialog, then does the work one second later on a Handler bound to the
        // calling thread's looper.
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The deletion must come before cancelEdit, because cancelEdit empties listDel.
                TaiciDbHelper.delete(listDel);
                dismissDialog();
                cancelEdit();
                getType1Data();
            }
        }, 1000);
    }

    /**
     * Called from onResume, from the scripts tab button and after a deletion.
     */
    private void getType1Data() {
        if (taiciBeans != null) {
            taiciBeans.removeObservers(this);
        }
        taiciBeans = TaiciDbHelper.getTaiciBeans();
        taiciBeans.observe(this, new Observer<List<TaiciBean>>() {
            @Override
            public void onChanged(List<TaiciBean> list) {
                if (list != null && list.size() > 0) {
                    // Reverses in place, so rows appear in the opposite order to the one
                    // delivered.
                    Collections.reverse(list);
                    taiCiAdapter.setList(list);
                    mDataBinding.rvTaiCi.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvTaiCi.setVisibility(View.GONE);
                }
                // The edit button follows the list's visibility, so edit mode is offered only when
                // scripts exist. On this tab the empty label stays hidden.
                mDataBinding.tvTeleEdit.setVisibility(mDataBinding.rvTaiCi.getVisibility());
            }
        });
    }

    /**
     * Loads the stored recordings and shows them reversed. If none are stored or the list is
     * empty, the empty label is shown instead.
     */
    private void getType2Data() {
        List<TeleData> list = SPUtil.getObject(mContext, new TypeToken<List<TeleData>>() {
        }.getType());
        // The reloaded items are all stopped, so no earlier play mark is kept.
        oldPlayPos = 0;
        if (list != null && list.size() > 0) {
            Collections.reverse(list);
            teleAdapter.setList(list);
            mDataBinding.rvTele.setVisibility(View.VISIBLE);
            mDataBinding.tvTeleNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvTele.setVisibility(View.GONE);
            mDataBinding.tvTeleNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes whichever option dialog is open and hands the choice to PlayActivity through static
     * fields, which must be set before the activity starts. Content and path come from the
     * recording chosen at its more button.
     */
    private void gotoPlay(boolean mute, float speed) {
        myMoreDialog.dismiss();
        mySpeedDialog.dismiss();
        PlayActivity.isMute = mute;
        PlayActivity.speed = speed;
        PlayActivity.content = selContent;
        PlayActivity.videoPath = selPath;
        startActivity(PlayActivity.class);
    }

    /**
     * Recomputes listDel from the check flags after a single toggle. Example: with 3 scripts all
     * checked, isAll is set and the deselect-all label is shown; unchecking one leaves 2 of 3 and
     * restores the select-all label. The delete text turns red when at least one script is
     * checked.
     */
    private void isAllSel() {
        listDel.clear();
        for (TaiciBean bean : taiCiAdapter.getValidData()) {
            if (bean.isSelected()) {
                listDel.add(bean);
            }
        }

        if (listDel.size() == taiCiAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvTaiCiAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvTaiCiAllSel.setText(R.string.all_sel);
        }

        if (listDel.size() > 0) {
            mDataBinding.tvTaiCiDelete.setTextColor(Color.parseColor("#D70000"));
        } else {
            mDataBinding.tvTaiCiDelete.setTextColor(Color.parseColor("#70000000"));
        }
    }

    /**
     * Same bottom layout as the delete dialog. The fragment is registered as the listener for its
     * four options.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);
        TextView full = inflate.findViewById(R.id.tvDialogMoreFull);
        TextView mute = inflate.findViewById(R.id.tvDialogMoreMute);
        TextView speed = inflate.findViewById(R.id.tvDialogMoreSpeed);
        TextView del = inflate.findViewById(R.id.tvDialogMoreDelete);
        full.setOnClickListener(this);
        mute.setOnClickListener(this);
        speed.setOnClickListener(this);
        del.setOnClickListener(this);
    }

    /**
     * Same bottom layout again, with the fragment listening on seven rate buttons that all end in
     * gotoPlay.
     */
    private void speedDialog() {
        mySpeedDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_speed, null);
        mySpeedDialog.setContentView(inflate);
        mySpeedDialog.setCancelable(true);
        Window window = mySpeedDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);
        TextView speed05 = inflate.findViewById(R.id.tvDialogSpeed05);
        TextView speed075 = inflate.findViewById(R.id.tvDialogSpeed075);
        TextView speed1 = inflate.findViewById(R.id.tvDialogSpeed1);
        TextView speed125 = inflate.findViewById(R.id.tvDialogSpeed125);
        TextView speed15 = inflate.findViewById(R.id.tvDialogSpeed15);
        TextView speed175 = inflate.findViewById(R.id.tvDialogSpeed175);
        TextView speed2 = inflate.findViewById(R.id.tvDialogSpeed2);
        speed05.setOnClickListener(this);
        speed075.setOnClickListener(this);
        speed1.setOnClickListener(this);
        speed125.setOnClickListener(this);
        speed15.setOnClickListener(this);
        speed175.setOnClickListener(this);
        speed2.setOnClickListener(this);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // onResume and the click handlers use the adapters and dialogs created here, so these must
        // exist before either runs.
        mDataBinding.ivTeleAdd.setOnClickListener(this);
        mDataBinding.tvTeleType1.setOnClickListener(this);
        mDataBinding.tvTeleType2.setOnClickListener(this);
        mDataBinding.tvTeleEdit.setOnClickListener(this);
        mDataBinding.tvTaiCiAllSel.setOnClickListener(this);
        mDataBinding.tvTaiCiDelete.setOnClickListener(this);
        mDataBinding.llTele1Tip.setOnClickListener(this);
        mDataBinding.ivTaiCiStart.setOnClickListener(this);

        // Scripts use a vertical list, while recordings use a two-column grid.
        mDataBinding.rvTaiCi.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        taiCiAdapter = new TaiCiAdapter();
        mDataBinding.rvTaiCi.setAdapter(taiCiAdapter);
        // The child ids registered here are the ones onItemClickCallback tests.
        taiCiAdapter.addChildClickViewIds(R.id.llTaiCiItemLook, R.id.ivTaiCiItemStart);
        taiCiAdapter.setOnItemClickListener(this);
        taiCiAdapter.setOnItemChildClickListener(this);

        mDataBinding.rvTele.setLayoutManager(new GridLayoutManager(mContext, 2));
        teleAdapter = new TeleAdapter();
        mDataBinding.rvTele.setAdapter(teleAdapter);
        teleAdapter.addChildClickViewIds(R.id.tvTeleItemMore, R.id.ivTeleItemPlay);
        teleAdapter.setOnItemClickListener(this);
        teleAdapter.setOnItemChildClickListener(this);

        deleteDialog();
        moreDialog();
        speedDialog();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tele;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only the visible tab and hides the other list, so changes made while another
        // screen was open are shown on return.
        if (isTaiCi) {
            mDataBinding.rvTele.setVisibility(View.GONE);
            getType1Data();
        } else {
            mDataBinding.rvTaiCi.setVisibility(View.GONE);
            getType2Data();
        }
    }

}
