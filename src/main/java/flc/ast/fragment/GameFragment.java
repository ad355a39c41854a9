/*
 * Game-category picker screen. initView attaches two event-stat containers and makes the fragment
 * the click listener for six category images, and initData initialises RiddleModule.
 * onClickCallback maps a tap on one of those images to a fixed category label. gotoGame stores
 * that label in GameActivity's static kindName before starting that activity.
 */
package flc.ast.fragment;

import android.view.View;

import com.valtaza.riddle.lib.RiddleModule;

import csxm.yymy.myspy.R;

import flc.ast.activity.GameActivity;
import flc.ast.databinding.FragmentGameBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class GameFragment extends BaseNoModelFragment<FragmentGameBinding> {

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        // Registering this fragment on all six images sends every tap into onClickCallback, where
        // the view id picks the label.
        mDataBinding.ivGameKind1.setOnClickListener(this);
        mDataBinding.ivGameKind2.setOnClickListener(this);
        mDataBinding.ivGameKind3.setOnClickListener(this);
        mDataBinding.ivGameKind4.setOnClickListener(this);
        mDataBinding.ivGameKind5.setOnClickListener(this);
        mDataBinding.ivGameKind6.setOnClickListener(this);
    }

    @Override
    public void initData() {
        RiddleModule.init(null);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * The label travels through a static field, not an Intent extra, so it must be assigned before
     * startActivity; each call overwrites the previous value.
     */
    private void gotoGame(String kindName) {
        GameActivity.kindName = kindName;
        startActivity(GameActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        // An id outside the six images falls through the switch with no action.
        switch (view.getId()) {
            case R.id.ivGameKind1:
                gotoGame("经典");
                break;
            case R.id.ivGameKind2:
                gotoGame("动物");
                break;
            case R.id.ivGameKind3:
                gotoGame("益智");
                break;
            case R.id.ivGameKind4:
                gotoGame("搞笑");
                break;
            case R.id.ivGameKind5:
                gotoGame("儿童");
                break;
            case R.id.ivGameKind6:
                gotoGame("很难");
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_game;
    }
}
