/*
 * Four rows each open an in-app web page whose content and title both come from string resources;
 * initView attaches the click handlers and onClickCallback matches the tapped view.
 */
package flc.ast.fragment;

import android.view.View;

import app.ui.binding.MyFragmentBinding;

import csxm.yymy.myspy.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;

/**
 * The my tab: settings, privacy, about and opinion each open the app's own small page.
 */
public class MyFragment extends BaseNoModelFragment<MyFragmentBinding> {

    /**
     * The first string resource is passed where BaseWebviewActivity.open takes its address, and
     * the second is used as the page title.
     */
    private void openPage(int pageRes, int titleRes) {
        BaseWebviewActivity.open(mContext, getString(pageRes), getString(titleRes));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        mDataBinding.settingsItem.setOnClickListener(this);
        mDataBinding.privacyItem.setOnClickListener(this);
        mDataBinding.aboutItem.setOnClickListener(this);
        mDataBinding.opinionItem.setOnClickListener(this);
    }

    /**
     * Nothing to load; all pages come from string resources.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Views are compared by identity with the bound fields, so only these four rows react.
        if (v == mDataBinding.settingsItem) {
            openPage(R.string.my_settings_page, R.string.my_settings);
        } else if (v == mDataBinding.privacyItem) {
            openPage(R.string.my_privacy_page, R.string.my_privacy);
        } else if (v == mDataBinding.aboutItem) {
            openPage(R.string.my_about_page, R.string.my_about);
        } else if (v == mDataBinding.opinionItem) {
            openPage(R.string.my_opinion_page, R.string.my_opinion);
        }
    }
}
