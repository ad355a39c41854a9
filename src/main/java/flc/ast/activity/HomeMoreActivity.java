package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtil;

import app.ui.binding.ListRefreshBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import csxm.yymy.myspy.R;

import d3.g_2;

import d7.b_2;

import app.adapter.HomeMoreAdapter;

import app.model.LookRecord;

import app.api.ResultCallback;

import flc.ast.BaseAc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

import a7.i_2;

/**
 * Shows resources for one tag. name, hashId and isHot are static and are read in initView and
 * initData, so they must be set before this activity starts.
 */
public class HomeMoreActivity extends BaseAc<ListRefreshBinding> {

    private HomeMoreAdapter moreAdapter;
    private int refreshTime = 200;
    private int page = 1;

    public static String name = "";
    public static String hashId = "";
    public static boolean isHot = false;

    /**
     * Adds the opened resource to the browsing history stored through SPUtil. A known id gets a
     * new time and is swapped with the first entry. Because it is a swap, the former first entry
     * moves to the old slot instead of shifting down. An unknown id is added at the end.
     */
    private void addRecord(StkResourceBean stkResourceBean){
        // Times are kept to the minute.
        String time = DateUtil.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        List<LookRecord> list = new ArrayList<>();
        LookRecord lookRecord = new LookRecord(stkResourceBean.getId(),stkResourceBean.getThumbnail_url(),stkResourceBean.getName(),time,stkResourceBean.getRead_url(),false);
        list.add(lookRecord);
        List<LookRecord> recordList = SPUtil.getObject(mContext,new y4.a_2<List<LookRecord>>(){}.getType());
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
            SPUtil.putObject(mContext,recordList,new y4.a_2<List<LookRecord>>(){}.getType());
        }else{
            // With no stored history, the list is started with just this record.
            SPUtil.putObject(mContext,list,new y4.a_2<List<LookRecord>>(){}.getType());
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
        moreAdapter.isHot = isHot;
    }

    @Override
    public void onItemClickCallback(g_2<?, ?> adapter, View view, int position) {
        StkResourceBean stkResourceBean = (StkResourceBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResourceBean.getRead_url(),stkResourceBean.getName());
        addRecord(stkResourceBean);
    }

    @Override
    public void initData() {
        // An empty hashId loads nothing and leaves the title unset.
        if(TextUtils.isEmpty(hashId)) return;
        mDataBinding.title.setText(name);
        getData(hashId);
        mDataBinding.refreshLayout.s(new b_2(mContext));
        mDataBinding.refreshLayout.r(new c7.b_2(mContext));
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        // one listener handles both refresh and load-more
        refreshLayout.b0 = refreshLayout.a0 = new g7.b_2() {
            @Override
            public void a(i_2 refreshLayout) {
                // This callback increments page, so the next result is appended.
                page++;
                getData(hashId);
                mDataBinding.refreshLayout.h(refreshTime);
            }

            @Override
            public void b(i_2 refreshLayout) {
                // page goes back to 1, so the next result replaces the list instead of being
                // appended.
                page = 1;
                getData(hashId);
                mDataBinding.refreshLayout.j(refreshTime, true, false);
            }
        };
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;
    }

    private void getData(String htshId){
        String url = "https://bit.starkos.cn/resource/getTagResourceList/" + htshId;
        StkApi.getTagResourceList(null,url, StkApi.createParamMap(0,6),new ResultCallback<List<StkResourceBean>>(){

            @Override
            public void onResult(boolean success, String msg, List<StkResourceBean> list) {
                // A failed or empty response leaves the shown list unchanged.
                if(!success || list == null || list.size() == 0) return;
                // Page 1 replaces the list; later pages append to it.
                if(page == 1){
                    moreAdapter.setList(list);
                }else{
                    moreAdapter.addData(list);

                }
            }
        });

    }
}
