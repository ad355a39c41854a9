package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.MainActivityBinding;

import csxm.yymy.myspy.R;

import flc.ast.fragment.DramaFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MyFragment;
import flc.ast.fragment.TeleFragment;

/**
 * The launcher screen: four tabs (home, drama, tele, my) whose fragments show in fragContent.
 * TeleFragment hides the tab bar while it is in edit mode by sending ACTION_IS_DISMISS with
 * IS_DISMISS true, and shows it again with false.
 */
public class HomeActivity extends BaseAc<MainActivityBinding> {

    private final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isDismiss = intent.getBooleanExtra("IS_DISMISS", false);
            mDataBinding.tabBar.setVisibility(isDismiss ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Marks the chosen tab's icon and label, unmarks the others, and shows the fragment.
     */
    private void selectTab(ImageView icon, TextView label, Fragment fragment) {
        for (View v : new View[]{mDataBinding.homeIcon, mDataBinding.homeLabel, mDataBinding.dramaIcon, mDataBinding.dramaLabel,
                mDataBinding.teleIcon, mDataBinding.teleLabel, mDataBinding.myIcon, mDataBinding.myLabel}) {
            v.setSelected(v == icon || v == label);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragContent, fragment).commit();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.homeTab.setOnClickListener(this);
        mDataBinding.dramaTab.setOnClickListener(this);
        mDataBinding.teleTab.setOnClickListener(this);
        mDataBinding.myTab.setOnClickListener(this);
        // Registered at runtime; with targetSdk 29 no export flag is needed.
        registerReceiver(dismissReceiver, new IntentFilter("ACTION_IS_DISMISS"));
    }

    @Override
    public void initData() {
        selectTab(mDataBinding.homeIcon, mDataBinding.homeLabel, new HomeFragment());
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.homeTab) {
            selectTab(mDataBinding.homeIcon, mDataBinding.homeLabel, new HomeFragment());
        } else if (v == mDataBinding.dramaTab) {
            selectTab(mDataBinding.dramaIcon, mDataBinding.dramaLabel, new DramaFragment());
        } else if (v == mDataBinding.teleTab) {
            selectTab(mDataBinding.teleIcon, mDataBinding.teleLabel, new TeleFragment());
        } else if (v == mDataBinding.myTab) {
            selectTab(mDataBinding.myIcon, mDataBinding.myLabel, new MyFragment());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(dismissReceiver);
    }
}
