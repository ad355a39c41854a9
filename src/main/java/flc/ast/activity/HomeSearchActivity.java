/*
 * Lets the user search a fixed batch of remote resources by name and keeps two persisted
 * histories: past queries and viewed resources. initData fetches the resources into listSearch and
 * shows stored queries; once the fetch succeeds, a non-empty static searchText fills the field and
 * runs the search. setSearchResult filters by substring, shows the matches or a no-data text, then
 * saves the query and redraws the query strip. Tapping a result opens it in a web view and saves
 * it to the viewed history, while tapping a stored query only copies it into the field.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.HomeMoreAdapter;
import app.adapter.SearchRecordAdapter;

import app.bean.LookRecord;
import app.bean.SearchRecord;

import callback.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import csxm.yymy.myspy.R;

import flc.ast.databinding.ActivityHomeSearchBinding;

import flc.ast.BaseAc;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

import com.blankj.utilcode.util.TimeUtils;

public class HomeSearchActivity extends BaseAc<ActivityHomeSearchBinding> {
    /**
     * Static, so it outlives this activity; a value left here makes the next visit search for it
     * automatically as soon as data arrives.
     */
    public static String searchText = "";
    private HomeMoreAdapter resultAdapter;
    private SearchRecordAdapter recordAdapter;
    /**
     * Filled only by getData's callback; until a fetch succeeds every search finds nothing and
     * shows the no-data text.
     */
    private List<StkResourceBean> listSearch = new ArrayList<>();

    /**
     * Reads the stored LookRecord list, and if an entry has this id, updates its time and swaps it
     * with index 0; otherwise appends the new record at the end. Swapping moves the old first
     * entry into the hit's slot: viewing C in [A, B, C] gives [C, B, A]. With nothing stored, a
     * one-item list is written.
     */
    private void addLookRecord(StkResourceBean resourceBean) {
        String timeNow = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        List<LookRecord> lookRecordList = new ArrayList<>();
        lookRecordList.add(new LookRecord(resourceBean.getId(), resourceBean.getThumbnail_url(), resourceBean.getName(), timeNow, resourceBean.getRead_url(), false));
        Type type = new TypeToken<List<LookRecord>>() {
        }.getType();
        List<LookRecord> lookRecords = SPUtil.getObject(mContext, type);
        if (lookRecords != null && lookRecords.size() > 0) {
            boolean isHave = false;
            for (int i = 0; i < lookRecords.size(); i++) {
                // Already recorded: refresh its time and swap it to the front
                if (lookRecords.get(i).id == resourceBean.getId()) {
                    lookRecords.get(i).time = timeNow;
                    Collections.swap(lookRecords, 0, i);
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                // New entries go to the end, not the front; only revisited ones reach index 0.
                lookRecords.addAll(lookRecordList);
            }
            SPUtil.putObject(mContext, lookRecords, new TypeToken<List<LookRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, lookRecordList, new TypeToken<List<LookRecord>>() {
            }.getType());
        }
    }

    /**
     * Same swap-to-front scheme as addLookRecord, matched by case-sensitive equals on the text, so
     * "Abc" and "abc" are kept as two records.
     */
    private void addSearchRecord(String text) {
        List<SearchRecord> recordList = new ArrayList<>();
        recordList.add(new SearchRecord(text, false));
        Type type = new TypeToken<List<SearchRecord>>() {
        }.getType();
        List<SearchRecord> searchRecords = SPUtil.getObject(mContext, type);
        if (searchRecords != null && searchRecords.size() > 0) {
            boolean isHave = false;
            for (int i = 0; i < searchRecords.size(); i++) {
                // Already recorded: swap it to the front
                if (searchRecords.get(i).text.equals(text)) {
                    searchRecords.get(i).text = text;
                    Collections.swap(searchRecords, 0, i);
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                searchRecords.addAll(recordList);
            }
            SPUtil.putObject(mContext, searchRecords, new TypeToken<List<SearchRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, recordList, new TypeToken<List<SearchRecord>>() {
            }.getType());
        }
        // Redraws the strip so the query just saved shows at once.
        getSearchRecord();
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both buttons reach onClickCallback through this activity's listener.
        mDataBinding.startButton.setOnClickListener(this);
        mDataBinding.deleteButton.setOnClickListener(this);

        mDataBinding.searchList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        resultAdapter = new HomeMoreAdapter();
        mDataBinding.searchList.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(this);
        resultAdapter.rankEnabled = false;

        // Past queries scroll sideways in a single row.
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recordAdapter = new SearchRecordAdapter();
        mDataBinding.recordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == resultAdapter) {
            BaseWebviewActivity.open(mContext, resultAdapter.getItem(position).getRead_url(), resultAdapter.getItem(position).getName());
            // The item is saved to viewed history after the web page is opened.
            addLookRecord(resultAdapter.getItem(position));
        } else if (adapter == recordAdapter) {
            // Only fills the field; the user must press start to run the search.
            mDataBinding.searchEdit.setText(recordAdapter.getItem(position).text);
        }
    }

    private void getData() {
        // Any failure or empty list leaves listSearch unchanged, so nothing is searchable and no
        // automatic search runs.
        StkApi.getTagResourceList(null, "https://api.example/resource/getTagResourceList/3r7qEK2s7IE", StkApi.createParamMap(0, 20), new ResultCallback<List<StkResourceBean>>() {

            @Override
            public void onResult(boolean success, String msg, List<StkResourceBean> list) {
                if (success && list != null && list.size() != 0) {
                    listSearch.addAll(list);
                    if (!TextUtils.isEmpty(searchText)) {
                        mDataBinding.searchEdit.setText(searchText);
                        setSearchResult();
                    }
                }
            }
        });
    }

    /**
     * When no queries are stored the strip is hidden without clearing the adapter, so old items
     * stay in it while it is invisible.
     */
    private void getSearchRecord() {
        Type type = new TypeToken<List<SearchRecord>>() {
        }.getType();
        List<SearchRecord> searchRecords = SPUtil.getObject(mContext, type);
        if (searchRecords != null && searchRecords.size() > 0) {
            recordAdapter.setList(searchRecords);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.recordList.setVisibility(View.GONE);
        }
    }

    /**
     * Case-sensitive substring match over listSearch: searchText "ab" matches "Cab" but not "AB".
     * The query is saved even when nothing matches.
     */
    private void setSearchResult() {
        List<StkResourceBean> results = new ArrayList<>();
        for (StkResourceBean bean : listSearch) {
            if (bean.getName().contains(searchText)) {
                results.add(bean);
            }
        }
        if (results.size() > 0) {
            resultAdapter.setList(results);
            mDataBinding.searchList.setVisibility(View.VISIBLE);
            mDataBinding.noDataText.setVisibility(View.GONE);
        } else {
            mDataBinding.searchList.setVisibility(View.GONE);
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
        }
        addSearchRecord(searchText);
    }

    @Override
    public void initData() {
        getData();
        getSearchRecord();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivHomeSearchStart:
                searchText = mDataBinding.searchEdit.getText().toString();
                // Empty input returns here, so it is neither searched nor saved.
                if (TextUtils.isEmpty(searchText)) return;
                setSearchResult();
                break;
            case R.id.ivHomeSearchDelete:
                // Clearing is done by storing an empty list; getSearchRecord then sees no records
                // and hides the strip.
                List<SearchRecord> searchRecords = new ArrayList<>();
                SPUtil.putObject(mContext, searchRecords, new TypeToken<List<SearchRecord>>() {
                }.getType());
                getSearchRecord();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_search;
    }
}
