/*
 * Runs a four-choice quiz over the twisters of the category named in kindName. initData starts
 * getData, whose callback appends up to 80 loaded items to listShow and renders the question at
 * index level through setData. A tap on an option goes through onClickCallback to selOption, which
 * uses isAnswerLocked to ignore further taps while it shows right or wrong feedback on a Handler
 * delay. After a right answer it advances level and calls setData again. showTip marks the option
 * whose text equals rightAnswer, and setData keeps rightAnswer in step with the question on
 * screen.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.riddle.lib.model.bean.Twister;
import com.valtaza.riddle.lib.model.db.RiddleDaoHelperManager;

import csxm.yymy.myspy.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGameBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RandomUtil;

public class GameActivity extends BaseAc<ActivityGameBinding> {

    /**
     * Read in initData; an empty value skips both the title and loading, leaving the screen
     * unfilled.
     */
    public static String kindName = "";
    /**
     * Zero-based index into listShow of the question on screen; shown to the user as level + 1.
     */
    private int level = 0;
    private List<Twister> listShow = new ArrayList<>();
    /**
     * Key of the current twister; options are judged by comparing their displayed text with this
     * string.
     */
    private String rightAnswer;
    /**
     * True during the 1 s (right) or 2 s (wrong) feedback window, so taps made then are dropped.
     */
    private boolean isAnswerLocked = false;
    /**
     * Field rather than local so the delayed reset in showTip can reach the highlighted view.
     */
    private TextView viewTv;

    private void getData() {
        // Asks the twister helper for kindName's items with the arguments 0 and 80; results arrive
        // in the callback rather than as a return value.
        RiddleDaoHelperManager.getTwisterDbHelper().getByKind(kindName, 0, 80, new IRetCallback() {
            @Override
            public void onResult(Object result) {
                List<Twister> listData = (List<Twister>) result;
                // Null or empty results return without rendering, so no question appears and
                // rightAnswer stays unset.
                if (listData == null || listData.size() == 0) {
                    return;
                }
                listShow.addAll(listData);
                // level is still 0 here, so the first loaded item becomes the first question.
                setData();
            }
        });
    }

    private void selOption(String str, TextView tvOption, ImageView icon) {
        if (isAnswerLocked) {
            return;
        }
        isAnswerLocked = true;
        icon.setVisibility(View.VISIBLE);
        // Text equality decides correctness, so any option whose text equals the key counts as
        // right.
        if (rightAnswer.equals(str)) {
            ToastUtils.showShort(R.string.game_right);
            tvOption.setTextColor(Color.parseColor("#28C04E"));
            icon.setImageResource(R.drawable.dui1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnswerLocked = false;
                    // the last of the loaded questions (at most 80)
                    if (level == listShow.size() - 1) {
                        ToastUtils.showShort(R.string.game_pass);
                    } else {
                        level++;
                    }
                    setData();
                }
            }, 1000);
        } else {
            ToastUtils.showShort(R.string.game_error);
            tvOption.setTextColor(Color.parseColor("#C02828"));
            icon.setImageResource(R.drawable.cuo1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnswerLocked = false;
                    // Only the tapped option is reverted; level is unchanged, so the same question
                    // stays open for another try.
                    tvOption.setTextColor(Color.WHITE);
                    icon.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

    private void setData() {
        // Clears the colours and icons from the previous answer before the new question is drawn.
        mDataBinding.tvGameOptionA.setTextColor(Color.WHITE);
        mDataBinding.tvGameOptionB.setTextColor(Color.WHITE);
        mDataBinding.tvGameOptionC.setTextColor(Color.WHITE);
        mDataBinding.tvGameOptionD.setTextColor(Color.WHITE);
        mDataBinding.ivGameOptionA.setVisibility(View.GONE);
        mDataBinding.ivGameOptionB.setVisibility(View.GONE);
        mDataBinding.ivGameOptionC.setVisibility(View.GONE);
        mDataBinding.ivGameOptionD.setVisibility(View.GONE);
        mDataBinding.tvGameLevel.setText(String.valueOf(level + 1));
        mDataBinding.tvGameQuestion.setText(listShow.get(level).getTwisterDes());
        rightAnswer = listShow.get(level).getTwisterKey();
        // the current item plus three other random items as the four options
        List<Twister> list = RandomUtil.randomGetItems(listShow, listShow.get(level), 3);
        // Indices 0 to 3 are read, so the returned list must hold four entries.
        mDataBinding.tvGameOptionA.setText(list.get(0).getTwisterKey());
        mDataBinding.tvGameOptionB.setText(list.get(1).getTwisterKey());
        mDataBinding.tvGameOptionC.setText(list.get(2).getTwisterKey());
        mDataBinding.tvGameOptionD.setText(list.get(3).getTwisterKey());
    }

    /**
     * Highlights whichever option shows rightAnswer in green for 2 s. It does not set
     * isAnswerLocked, so options stay tappable meanwhile.
     */
    private void showTip() {
        // Reads the texts back from the views so the match is made against what the user currently
        // sees.
        String optionA = mDataBinding.tvGameOptionA.getText().toString();
        String optionB = mDataBinding.tvGameOptionB.getText().toString();
        String optionC = mDataBinding.tvGameOptionC.getText().toString();
        String optionD = mDataBinding.tvGameOptionD.getText().toString();
        if (rightAnswer.equals(optionA)) {
            viewTv = mDataBinding.tvGameOptionA;
        } else if (rightAnswer.equals(optionB)) {
            viewTv = mDataBinding.tvGameOptionB;
        } else if (rightAnswer.equals(optionC)) {
            viewTv = mDataBinding.tvGameOptionC;
        } else if (rightAnswer.equals(optionD)) {
            viewTv = mDataBinding.tvGameOptionD;
        }
        if (viewTv == null) {
            return;
        }
        viewTv.setTextColor(Color.parseColor("#28C04E"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewTv.setTextColor(Color.WHITE);
            }
        }, 2000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game;
    }

    @Override
    public void initView() {
        // Hands the two containers and event5Container to EventStatProxy's statEvent1 and
        // statEvent5.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.secondContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivGameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The four options and the tip button use this activity as listener; onClickCallback sorts
        // them by view id.
        mDataBinding.tvGameOptionA.setOnClickListener(this);
        mDataBinding.tvGameOptionB.setOnClickListener(this);
        mDataBinding.tvGameOptionC.setOnClickListener(this);
        mDataBinding.tvGameOptionD.setOnClickListener(this);
        mDataBinding.ivGameTip.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(kindName)) {
            return;
        }
        mDataBinding.tvGameTitle.setText(kindName);
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        String option;
        TextView tvOption;
        ImageView icon;
        // Each option case passes its own text, text view and tick/cross icon, so feedback appears
        // on the tapped row.
        switch (v.getId()) {
            case R.id.ivGameTip:
                showTip();
                break;
            case R.id.tvGameOptionA:
                option = mDataBinding.tvGameOptionA.getText().toString();
                tvOption = mDataBinding.tvGameOptionA;
                icon = mDataBinding.ivGameOptionA;
                selOption(option, tvOption, icon);
                break;
            case R.id.tvGameOptionB:
                option = mDataBinding.tvGameOptionB.getText().toString();
                tvOption = mDataBinding.tvGameOptionB;
                icon = mDataBinding.ivGameOptionB;
                selOption(option, tvOption, icon);
                break;
            case R.id.tvGameOptionC:
                option = mDataBinding.tvGameOptionC.getText().toString();
                tvOption = mDataBinding.tvGameOptionC;
                icon = mDataBinding.ivGameOptionC;
                selOption(option, tvOption, icon);
                break;
            case R.id.tvGameOptionD:
                option = mDataBinding.tvGameOptionD.getText().toString();
                tvOption = mDataBinding.tvGameOptionD;
                icon = mDataBinding.ivGameOptionD;
                selOption(option, tvOption, icon);
                break;
        }
    }
}
