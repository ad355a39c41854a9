/*
 * Shows paged resource lists from one of several tag endpoints in a grid, with pull-to-refresh and
 * load-more. The fields page and selUrl are shared state: tab taps, the refresh listener and
 * getData all read or change them. getData's callback uses page to choose between replacing the
 * list (page 1) and appending to it. Each tab also swaps the highlight images, grid column count
 * and adapter displayMode. Tapping an item hands its URL to InfoDetailsActivity through a static
 * field.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import csxm.yymy.myspy.R;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.activity.InfoDetailsActivity;
import flc.ast.adapter.InfoAdapter;
import flc.ast.databinding.FragmentInfoBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class InfoFragment extends BaseNoModelFragment<FragmentInfoBinding> {
    /**
     * Created in initView; getData's callback and onClickCallback dereference it, so it must exist
     * before the first reply or tap.
     */
    private InfoAdapter infoAdapter;
    /**
     * Delay in milliseconds given to finishLoadMore and finishRefresh, so the indicators close
     * after this fixed time rather than when the reply arrives.
     */
    private int refreshTime = 200;
    /**
     * One-based page number sent with each request; 1 makes the reply replace the list, any higher
     * value appends.
     */
    private int page = 1;
    private String selUrl = "";

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        mDataBinding.ivInfoKind1.setOnClickListener(this);
        mDataBinding.ivInfoKind2.setOnClickListener(this);
        mDataBinding.ivInfoKind3.setOnClickListener(this);
        mDataBinding.ivInfoKind4.setOnClickListener(this);
        // Two columns with displayMode 0 match the first tab, whose tag initData loads by default.
        mDataBinding.rvInfo.setLayoutManager(new GridLayoutManager(mContext, 2));
        infoAdapter = new InfoAdapter();
        mDataBinding.rvInfo.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(this);
        infoAdapter.displayMode = 0;
    }

    @Override
    public void initData() {
        selUrl = "http://resapi.example/api/tag/getTagResourceList/TbnMG7Cqznc";
        getData();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request so getData asks for the next one; for example,
                // with page 2 shown, the request goes out for page 3.
                ++page;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            // Reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback use setList, dropping every appended page.
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * Puts all four tab images back to their unselected drawables before the tapped tab sets its
     * own highlighted one.
     */
    private void clearView() {
        mDataBinding.ivInfoKind1.setImageResource(R.drawable.yx11);
        mDataBinding.ivInfoKind2.setImageResource(R.drawable.yx22);
        mDataBinding.ivInfoKind3.setImageResource(R.drawable.yx33);
        mDataBinding.ivInfoKind4.setImageResource(R.drawable.yx44);
    }

    @Override
    public void onClickCallback(View view) {
        // Each tab resets page to 1 so its first reply replaces the list. For example, after two
        // load-mores page is 3, and without the reset the new tag's items would be fetched as page
        // 3 and appended. If that reply fails or is empty, the previous tab's items stay shown
        // under the new layout.
        switch (view.getId()) {
            case R.id.ivInfoKind1:
                clearView();
                mDataBinding.ivInfoKind1.setImageResource(R.drawable.yx1);
                mDataBinding.rvInfo.setLayoutManager(new GridLayoutManager(mContext, 2));
                infoAdapter.displayMode = 0;
                selUrl = "http://resapi.example/api/tag/getTagResourceList/TbnMG7Cqznc";
                page = 1;
                getData();
                break;
            case R.id.ivInfoKind2:
                clearView();
                mDataBinding.ivInfoKind2.setImageResource(R.drawable.yx2);
                mDataBinding.rvInfo.setLayoutManager(new GridLayoutManager(mContext, 3));
                infoAdapter.displayMode = 1;
                selUrl = "http://resapi.example/api/tag/getTagResourceList/VRbwh6Xqzx0";
                page = 1;
                getData();
                break;
            case R.id.ivInfoKind3:
                clearView();
                mDataBinding.ivInfoKind3.setImageResource(R.drawable.yx3);
                mDataBinding.rvInfo.setLayoutManager(new GridLayoutManager(mContext, 1));
                infoAdapter.displayMode = 2;
                selUrl = "http://resapi.example/api/tag/getTagResourceList/pndmQhXS5O4";
                page = 1;
                getData();
                break;
            case R.id.ivInfoKind4:
                clearView();
                mDataBinding.ivInfoKind4.setImageResource(R.drawable.yx4);
                mDataBinding.rvInfo.setLayoutManager(new GridLayoutManager(mContext, 2));
                infoAdapter.displayMode = 0;
                selUrl = "http://resapi.example/api/tag/getTagResourceList/pndmQhXS5O4";
                page = 1;
                getData();
                break;
        }
    }

    private void getData() {
        // Paging parameters are built from the current page and the count 6.
        StkResApi.getTagResourceList(null, selUrl, StkResApi.createParamMap(page, 6), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable List<StkResBean> data) {
                // A failed, null or empty reply leaves the list unchanged. A failed page is taken
                // back, so the next load-more asks for it again.
                if (isSuc && data != null && data.size() != 0) {
                    if (page == 1) {
                        infoAdapter.setList(data);
                    } else {
                        infoAdapter.addData(data);
                    }
                } else if (!isSuc && page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_info;
    }

    /**
     * The URL goes through a static field, so it must be set before startActivity opens
     * InfoDetailsActivity.
     */
    private void gotoDetails(String webUrl) {
        InfoDetailsActivity.webUrl = webUrl;
        startActivity(InfoDetailsActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reached through setOnItemClickListener(this) in initView; the item at position is cast
        // to StkResBean to read its URL.
        gotoDetails(((StkResBean) adapter.getItem(position)).getUrl());
    }
}
