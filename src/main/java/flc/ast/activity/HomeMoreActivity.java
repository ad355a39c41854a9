/*
 * Shows a paged list of resources for one tag fetched from a remote service. Tapping an item opens
 * it in a web view and adds it to a viewing history kept in SPUtil. The caller sets the static
 * name, hashId and isHot before starting the screen. initData reads them, loads page 1, and wires
 * pull-to-refresh and load-more, which both call getData with the shared page counter. addRecord
 * is static and needs only a Context.
 */
package flc.ast.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;

import app.ui.binding.ListRefreshBinding;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import csxm.yymy.myspy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.HomeMoreAdapter;

import app.bean.LookRecord;

import callback.ResultCallback;

import flc.ast.BaseAc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

public class HomeMoreActivity extends BaseAc<ListRefreshBinding> {

    private HomeMoreAdapter moreAdapter;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore. It is not tied to when the
     * response arrives.
     */
    private int refreshTime = 200;
    /**
     * The 1-based page requested from the server, six items per page.
     */
    private int page = 1;

    /**
     * These static fields keep their values across instances until overwritten. An empty hashId
     * makes initData return before loading anything.
     */
    public static String name = "";
    public static String hashId = "";
    public static boolean isHot = false;

    /**
     * Saves the resource in the history list. An entry with the same id gets the new time and is
     * swapped with index 0, so the old first entry takes its place: opening C in [A, B, C] gives
     * [C, B, A]. A resource not yet in the list is appended at the end. Times are kept to the
     * minute.
     */
    public static void addRecord(Context context, StkResourceBean stkResourceBean){
        String time = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        List<LookRecord> list = new ArrayList<>();
        LookRecord lookRecord = new LookRecord(stkResourceBean.getId(),stkResourceBean.getThumbnail_url(),stkResourceBean.getName(),time,stkResourceBean.getRead_url(),false);
        list.add(lookRecord);
        List<LookRecord> recordList = SPUtil.getObject(context,new TypeToken<List<LookRecord>>(){}.getType());
        if(!(recordList == null || recordList.size() == 0)){
            boolean isHave = false;
            for (int i = 0; i < recordList.size(); i++) {
                if(recordList.get(i).id == stkResourceBean.getId()){
                    recordList.get(i).time = time;
                    Collections.swap(recordList,0,i);
                    isHave = true;
                    break;
                }
            }
            if(!isHave){
                recordList.addAll(list);
            }
            SPUtil.putObject(context,recordList,new TypeToken<List<LookRecord>>(){}.getType());
        }else{
            // With no saved history, a one-item list is stored.
            SPUtil.putObject(context,list,new TypeToken<List<LookRecord>>(){}.getType());
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initView() {
        mDataBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        moreAdapter = new HomeMoreAdapter();
        mDataBinding.recyclerView.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(this);
        // Set before any data arrives, so the first bind already uses it.
        moreAdapter.rankEnabled = isHot;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        StkResourceBean stkResourceBean = (StkResourceBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResourceBean.getRead_url(),stkResourceBean.getName());
        addRecord(mContext, stkResourceBean);
    }

    @Override
    public void initData() {
        // Without a tag nothing is fetched, and the refresh header, footer and listener are not
        // attached either.
        if(TextUtils.isEmpty(hashId)) return;
        mDataBinding.title.setText(name);
        getData(hashId);
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // one listener handles both refresh and load-more
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. On failure the callback lowers it again.
                page++;
                getData(hashId);
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(hashId);
                mDataBinding.refreshLayout.finishRefresh(refreshTime, true, false);
            }
        });
    }

    private void getData(String tagHashId){
        String url = "https://bit.starkos.cn/resource/getTagResourceList/" + tagHashId;
        StkApi.getTagResourceList(null,url, StkApi.createParamMap(page,6),new ResultCallback<List<StkResourceBean>>(){

            @Override
            public void onResult(boolean success, String msg, List<StkResourceBean> list) {
                // A failed or empty response leaves the shown list unchanged; a failed page is
                // taken back, so the next load-more asks for it again.
                if(!success && page > 1) page--;
                if(!success || list == null || list.size() == 0) return;
                // Page 1, from the first load or a refresh, replaces the list, while later pages
                // are appended.
                if(page == 1){
                    moreAdapter.setList(list);
                }else{
                    moreAdapter.addData(list);

                }
            }
        });

    }
}
