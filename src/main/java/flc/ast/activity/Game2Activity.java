/*
 * Runs a four-option quiz over the list from TvPlayDataProvider, one question per level. setData
 * fills in the picture, the option texts and the marks, and stores in rightNum which option (1 to
 * 4) is correct. onClickCallback and tip both pass an option number to isRight, which shows that
 * option's mark and, on a right pick, moves level forward after a delay. Progress is saved under
 * "GAME2_TODAY" each time a question loads and once more when the last one is solved, after which
 * the screen closes.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.guesstv1.lib.model.TvPlayBean;
import com.valtaza.guesstv1.lib.model.TvPlayDataProvider;

import csxm.yymy.myspy.R;

import app.ui.binding.Game2Binding;

import flc.ast.BaseAc;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public class Game2Activity extends BaseAc<Game2Binding> {

    /**
     * Questions in play order. level is the 0-based index into this list, and rightNum is the
     * 1-based number of the correct option for the question at level.
     */
    private List<TvPlayBean> listGame;
    private int level = 0, rightNum;
    /**
     * True from a right pick until its delayed step runs, so a second right pick or a tip meanwhile
     * does not advance again.
     */
    private boolean isAdvancing = false;
    /**
     * Runs the delayed steps; a step still pending when the screen is destroyed is dropped.
     */
    private final Handler mHandler = new Handler();

    /**
     * option is the number of the option that was picked and imageView is that option's mark. A
     * correct pick waits 500 ms, then either ends the game on the last question or moves to the
     * next one. A wrong pick hides the mark after 500 ms and keeps the same level.
     */
    private void isRight(int option, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        if (option == rightNum) {
            if (isAdvancing) {
                return;
            }
            isAdvancing = true;
            imageView.setImageResource(R.drawable.dui1);
            mDataBinding.tvGame2Result.setText(R.string.answer_right);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAdvancing = false;
                    // On the last index the solved count is level + 1. For example, a list of 10
                    // gets here with level 9 and saves 10 before closing.
                    if (level == listGame.size() - 1) {
                        SPUtil.putString(mContext, "GAME2_TODAY", getString(R.string.comp_left) + (level + 1) + getString(R.string.comp_right));
                        ToastUtils.showShort(R.string.game_suc);
                        finish();
                    } else {
                        // setData never touches visibility, so the right mark is hidden here or it
                        // would stay visible on the next question.
                        imageView.setVisibility(View.GONE);
                        level++;
                        setData(listGame.get(level));
                    }
                }
            }, 500);
        } else {
            imageView.setImageResource(R.drawable.cuo1);
            mDataBinding.tvGame2Result.setText(R.string.answer_error);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A wrong pick changes neither level nor isAdvancing, so the player can try
                    // another option straight away.
                    imageView.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    private void setData(TvPlayBean tvPlayBean) {
        // The level label is 1-based, so level 0 shows 1.
        mDataBinding.tvGame2Level.setText(getString(R.string.level_left) + (level + 1) + getString(R.string.level_right));
        Glide.with(this).load(tvPlayBean.getPath()).into(mDataBinding.ivGame2Img);
        mDataBinding.tvGame2OptionA.setText(tvPlayBean.getOptiona());
        mDataBinding.tvGame2OptionB.setText(tvPlayBean.getOptionb());
        mDataBinding.tvGame2OptionC.setText(tvPlayBean.getOptionc());
        mDataBinding.tvGame2OptionD.setText(tvPlayBean.getOptiond());
        // Each option is checked on its own. If more than one matches, the later branch below
        // overwrites rightNum, so a match on D wins over one on A.
        boolean isT1 = tvPlayBean.checkAnswer(tvPlayBean.getOptiona());
        boolean isT2 = tvPlayBean.checkAnswer(tvPlayBean.getOptionb());
        boolean isT3 = tvPlayBean.checkAnswer(tvPlayBean.getOptionc());
        boolean isT4 = tvPlayBean.checkAnswer(tvPlayBean.getOptiond());

        if (isT1) {
            rightNum = 1;
            mDataBinding.ivGame2MarkA.setImageResource(R.drawable.dui1);
        } else {
            mDataBinding.ivGame2MarkA.setImageResource(R.drawable.cuo1);
        }
        if (isT2) {
            rightNum = 2;
            mDataBinding.ivGame2MarkB.setImageResource(R.drawable.dui1);
        } else {
            mDataBinding.ivGame2MarkB.setImageResource(R.drawable.cuo1);
        }
        if (isT3) {
            rightNum = 3;
            mDataBinding.ivGame2MarkC.setImageResource(R.drawable.dui1);
        } else {
            mDataBinding.ivGame2MarkC.setImageResource(R.drawable.cuo1);
        }
        if (isT4) {
            rightNum = 4;
            mDataBinding.ivGame2MarkD.setImageResource(R.drawable.dui1);
        } else {
            mDataBinding.ivGame2MarkD.setImageResource(R.drawable.cuo1);
        }
        // Saves the number of questions already solved, which equals level. Loading the third
        // question (level 2) stores 2.
        SPUtil.putString(mContext, "GAME2_TODAY", getString(R.string.comp_left) + level + getString(R.string.comp_right));
    }

    private void tip() {
        // A rightNum of 0, as before any question has loaded, leaves no option to reveal, so the
        // method returns.
        ImageView imageView = null;
        if (rightNum == 1) {
            imageView = mDataBinding.ivGame2MarkA;
        } else if (rightNum == 2) {
            imageView = mDataBinding.ivGame2MarkB;
        } else if (rightNum == 3) {
            imageView = mDataBinding.ivGame2MarkC;
        } else if (rightNum == 4) {
            imageView = mDataBinding.ivGame2MarkD;
        } else return;
        // The tip goes through the same path as tapping the right option, so it also counts as
        // solved and advances the level.
        isRight(rightNum, imageView);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {
        mDataBinding.ivGame2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvGame2OptionA.setOnClickListener(this);
        mDataBinding.tvGame2OptionB.setOnClickListener(this);
        mDataBinding.tvGame2OptionC.setOnClickListener(this);
        mDataBinding.tvGame2OptionD.setOnClickListener(this);
        mDataBinding.ivGame2Tip.setOnClickListener(this);
    }

    @Override
    public void initData() {
        listGame = TvPlayDataProvider.getDataForGuessTvType();
        // With no questions nothing is loaded and rightNum stays 0, so the tip button does
        // nothing.
        if (listGame == null || listGame.size() == 0) return;
        setData(listGame.get(level));
    }

    @Override
    public void onClickCallback(View control) {
        // These option numbers must match the ones setData gives rightNum: A 1, B 2, C 3, D 4.
        switch (control.getId()) {
            case R.id.tvGame2OptionA:
                isRight(1, mDataBinding.ivGame2MarkA);
                break;
            case R.id.tvGame2OptionB:
                isRight(2, mDataBinding.ivGame2MarkB);
                break;
            case R.id.tvGame2OptionC:
                isRight(3, mDataBinding.ivGame2MarkC);
                break;
            case R.id.tvGame2OptionD:
                isRight(4, mDataBinding.ivGame2MarkD);
                break;
            case R.id.ivGame2Tip:
                tip();
                break;
        }
    }
}
