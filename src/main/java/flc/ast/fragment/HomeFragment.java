/*
 * initView wires every clickable view to this fragment and sets up the horizontal section 7 list.
 * initData then sends four independent tag requests, and each callback fills its own views when
 * its answer comes in. The callbacks for sections 6 and 8 also keep their lists in fields, so that
 * later taps on the fixed views can map a position back to an item. Every tap lands in
 * onClickCallback, which checks the kind buttons first and then switches on the view id.
 * Navigation to other screens hands its values over through static fields of the target activity,
 * which are set before the activity starts.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BannerResourceAdapter;
import app.adapter.Home7Adapter;
import app.adapter.HomeMoreAdapter;
import app.ui.binding.HomeFragmentBinding;

import callback.ResultCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.yymy.myspy.R;

import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeRecordActivity;
import flc.ast.activity.HomeSearchActivity;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResourceBean;

/**
 * The home tab: search box, history entry, a banner, five kind buttons and three sections, all
 * filled from the resource service by tag. Kind and "more" buttons open HomeMoreActivity for their
 * tag; an item opens its page and is added to the browsing history.
 */
public class HomeFragment extends BaseNoModelFragment<HomeFragmentBinding> {

    /**
     * Entry i belongs to tvHomeKind(i+1) in the kinds array of onClickCallback, so both must keep
     * the same order and length of five.
     */
    private static final String[] KIND_IDS = {"HmKind0001a", "HmKind0002b", "HmKind0003c", "HmKind0004d", "HmKind0005e"};

    /**
     * Created in initView; the section 7 callback and onItemClickCallback both use it, so it has
     * to exist before the first answer arrives.
     */
    private Home7Adapter home7Adapter;
    /**
     * Items shown in the fixed views of sections 6 and 8, in the order of those views.
     */
    private List<StkResourceBean> list6 = new ArrayList<>();
    /**
     * Stays an empty list until section 8 loads, so openItem's bounds check makes early taps do
     * nothing.
     */
    private List<StkResourceBean> list8 = new ArrayList<>();

    /**
     * Loads the first page (6 items) of a tag. A failed or empty answer, or one that arrives after
     * the page's views are gone, is dropped.
     */
    private void getData(String hashId, ResultCallback<List<StkResourceBean>> callback) {
        // The tag is appended as the last path segment; parameters ask for page 1 with a size of
        // 6.
        String url = "https://bit.starkos.cn/resource/getTagResourceList/" + hashId;
        StkApi.getTagResourceList(null, url, StkApi.createParamMap(1, 6), (success, msg, list) -> {
            // Only a non-null, non-empty list gets through, so callbacks may read list.get(0)
            // without a check; the getView test keeps them from touching mDataBinding after the
            // view is destroyed.
            if (list != null && list.size() > 0 && getView() != null) {
                callback.onResult(success, msg, list);
            }
        });
    }

    /**
     * The caller chooses the third line: the description in section 6, a score in section 8.
     */
    private void showItem(StkResourceBean bean, ImageView img, TextView name, TextView info, String infoText) {
        Glide.with(mContext).load(bean.getThumbnail_url()).into(img);
        name.setText(bean.getName());
        info.setText(infoText);
    }

    /**
     * The values go through static fields instead of intent extras, so all three must be set
     * before startActivity.
     */
    private void gotoMore(String name, String hashId, boolean isHot) {
        HomeMoreActivity.name = name;
        HomeMoreActivity.hashId = hashId;
        HomeMoreActivity.isHot = isHot;
        startActivity(HomeMoreActivity.class);
    }

    /**
     * Opens the item's page and adds it to the browsing history.
     */
    private void openItem(StkResourceBean bean) {
        // The page opens first and the history entry is added second; both use the same bean.
        BaseWebviewActivity.open(mContext, bean.getRead_url(), bean.getName());
        HomeMoreActivity.addRecord(mContext, bean);
    }

    /**
     * Guards taps on fixed views whose item never loaded; e.g. with list8 of size 2, tapping
     * llHome8Item3 gives index 2, and 2 < 2 fails, so nothing opens.
     */
    private void openItem(List<StkResourceBean> list, int index) {
        if (index < list.size()) {
            openItem(list.get(index));
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Every view in this array sends its taps to onClickCallback; a view missing here has its
        // case in the switch never reached.
        for (View v : new View[]{mDataBinding.ivHomeSearch, mDataBinding.rlHomeRecord, mDataBinding.tvHomeKind1,
                mDataBinding.tvHomeKind2, mDataBinding.tvHomeKind3, mDataBinding.tvHomeKind4, mDataBinding.tvHomeKind5,
                mDataBinding.ivHome6More, mDataBinding.ivHome6Item1Img, mDataBinding.tvHome6Item1Name,
                mDataBinding.ivHome6Item2Img, mDataBinding.tvHome6Item2Name, mDataBinding.ivHome7More,
                mDataBinding.llHome8More, mDataBinding.llHome8Item1, mDataBinding.llHome8Item2, mDataBinding.llHome8Item3}) {
            v.setOnClickListener(this);
        }
        // A horizontal, non-reversed layout, so section 7 scrolls sideways.
        mDataBinding.rvHome7List.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        home7Adapter = new Home7Adapter();
        mDataBinding.rvHome7List.setAdapter(home7Adapter);
        // Row taps go to onItemClickCallback, not onClickCallback.
        home7Adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData("HmBanner01x", (success, msg, list) -> {
            // The banner gets the loaded beans, so the data handed to the listener can be cast
            // back to StkResourceBean.
            mDataBinding.myBanner.setAdapter(new BannerResourceAdapter(list, mContext));
            mDataBinding.myBanner.setOnBannerListener((data, position) -> openItem((StkResourceBean) data));
            mDataBinding.myBanner.start();
        });
        getData("HmSect06Ab1", (success, msg, list) -> {
            list6 = list;
            // Item 0 always exists because getData drops empty lists; the second slot is filled
            // only when there are at least two items.
            showItem(list.get(0), mDataBinding.ivHome6Item1Img, mDataBinding.tvHome6Item1Name, mDataBinding.tvHome6Item1Desc, list.get(0).getDesc());
            if (list.size() > 1) {
                showItem(list.get(1), mDataBinding.ivHome6Item2Img, mDataBinding.tvHome6Item2Name, mDataBinding.tvHome6Item2Desc, list.get(1).getDesc());
            }
        });
        getData("HmSect07Cd2", (success, msg, list) -> home7Adapter.setList(list));
        getData("HmSect08Hot", (success, msg, list) -> {
            // Stored before drawing so that the tap index of llHome8ItemN matches the item shown
            // in that slot.
            list8 = list;
            ImageView[] imgs = {mDataBinding.ivHome8Item1Img, mDataBinding.ivHome8Item2Img, mDataBinding.ivHome8Item3Img};
            TextView[] names = {mDataBinding.tvHome8Item1Name, mDataBinding.tvHome8Item2Name, mDataBinding.tvHome8Item3Name};
            TextView[] hots = {mDataBinding.tvHome8Item1Hot, mDataBinding.tvHome8Item2Hot, mDataBinding.tvHome8Item3Hot};
            // At most three slots are drawn; the bounds passed are (140,120) for i=0, (120,100)
            // for i=1 and (100,80) for i=2.
            for (int i = 0; i < Math.min(3, list.size()); i++) {
                // The same score ranges as the first three ranks of the hot list in HomeMoreActivity.
                showItem(list.get(i), imgs[i], names[i], hots[i], HomeMoreAdapter.randomScore(140 - 20 * i, 120 - 20 * i));
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // Order matches KIND_IDS; the button's own text becomes the title of the more page.
        TextView[] kinds = {mDataBinding.tvHomeKind1, mDataBinding.tvHomeKind2, mDataBinding.tvHomeKind3,
                mDataBinding.tvHomeKind4, mDataBinding.tvHomeKind5};
        for (int i = 0; i < kinds.length; i++) {
            if (v == kinds[i]) {
                gotoMore(kinds[i].getText().toString(), KIND_IDS[i], false);
                // Returning here keeps a kind button out of the switch below.
                return;
            }
        }
        switch (v.getId()) {
            case R.id.ivHomeSearch:
                // The typed text is copied into a static field before the search screen starts.
                HomeSearchActivity.searchText = mDataBinding.etHomeSearch.getText().toString();
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.rlHomeRecord:
                startActivity(HomeRecordActivity.class);
                break;
            case R.id.ivHome6More:
                // Each more button uses the same tag its section loaded with; only section 8
                // passes isHot as true.
                gotoMore(getString(R.string.home_sect6_title), "HmSect06Ab1", false);
                break;
            case R.id.ivHome7More:
                gotoMore(getString(R.string.home_sect7_title), "HmSect07Cd2", false);
                break;
            case R.id.llHome8More:
                gotoMore(getString(R.string.home_sect8_title), "HmSect08Hot", true);
                break;
            case R.id.ivHome6Item1Img:
            case R.id.tvHome6Item1Name:
                openItem(list6, 0);
                break;
            case R.id.ivHome6Item2Img:
            case R.id.tvHome6Item2Name:
                openItem(list6, 1);
                break;
            case R.id.llHome8Item1:
                openItem(list8, 0);
                break;
            case R.id.llHome8Item2:
                openItem(list8, 1);
                break;
            case R.id.llHome8Item3:
                openItem(list8, 2);
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position comes from the adapter itself, so the item is the one shown in that row.
        openItem(home7Adapter.getItem(position));
    }
}
