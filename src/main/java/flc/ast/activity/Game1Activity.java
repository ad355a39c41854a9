/*
 * Runs a picture-guessing quiz in which each level shows an image, one to seven answer slots and a
 * shuffled grid of pieces cut from the level's four options. Grid taps and the tip button fill the
 * slots in order through the shared answerPos counter. When it reaches answerAll, isRight checks
 * the filled text against the correct option and, half a second later, either moves to the next
 * level or empties the slots. The correct option is kept in rightAnswer and split into rightList
 * so tips can reveal its pieces. Progress text is written to shared preferences under GAME1_TODAY
 * as each level loads and when the last level is solved.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.GameAdapter;

import app.ui.binding.Game1Binding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.guesstv1.lib.model.TvPlayBean;
import com.valtaza.guesstv1.lib.model.TvPlayDataProvider;

import csxm.yymy.myspy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.SPUtil;

import filter.EmptyFilter;

public class Game1Activity extends BaseAc<Game1Binding> {

    /**
     * Levels from TvPlayDataProvider, indexed by level.
     */
    private List<TvPlayBean> listGame;
    private GameAdapter gameAdapter;
    /**
     * Zero-based index of the current level; shown to the user as level + 1.
     */
    private int level = 0;
    /**
     * Number of slots filled so far; because callers pre-increment it, the next piece goes into
     * slot answerPos + 1.
     */
    private int answerPos = 0;
    /**
     * Number of slots for the current answer; setAnswerBtnNum shows that many, and only values 1
     * to 7 show any.
     */
    private int answerAll = 0;
    private String rightAnswer = "";
    /**
     * Pieces of rightAnswer in slot order, used by tip.
     */
    private List<String> rightList = new ArrayList<>();
    /**
     * Runs the verdict's delayed step; a step still pending when the screen is destroyed is dropped.
     */
    private final Handler mHandler = new Handler();

    /**
     * Hides all seven slots, empties their text and hides the verdict banner, so setAnswerBtnNum
     * starts from a blank state.
     */
    private void clearView() {
        mDataBinding.tvGame1Answer1.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer2.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer3.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer4.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer5.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer6.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer7.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer1.setText("");
        mDataBinding.tvGame1Answer2.setText("");
        mDataBinding.tvGame1Answer3.setText("");
        mDataBinding.tvGame1Answer4.setText("");
        mDataBinding.tvGame1Answer5.setText("");
        mDataBinding.tvGame1Answer6.setText("");
        mDataBinding.tvGame1Answer7.setText("");
        mDataBinding.llGame1Result.setVisibility(View.GONE);
    }

    /**
     * Concatenates all seven slots, where hidden ones are empty, and shows the verdict banner.
     */
    private void isRight() {
        String word1 = mDataBinding.tvGame1Answer1.getText().toString();
        String word2 = mDataBinding.tvGame1Answer2.getText().toString();
        String word3 = mDataBinding.tvGame1Answer3.getText().toString();
        String word4 = mDataBinding.tvGame1Answer4.getText().toString();
        String word5 = mDataBinding.tvGame1Answer5.getText().toString();
        String word6 = mDataBinding.tvGame1Answer6.getText().toString();
        String word7 = mDataBinding.tvGame1Answer7.getText().toString();
        String allWord = word1 + word2 + word3 + word4 + word5 + word6 + word7;
        mDataBinding.llGame1Result.setVisibility(View.VISIBLE);
        // The test is containment in the answer with its spaces removed: for "Big Ben" the
        // reference is "BigBen", and filled text "Big" or "BigBen" both pass.
        if (rightAnswer.replace(" ", "").contains(allWord.trim())) {
            mDataBinding.ivGame1ResultImg.setImageResource(R.drawable.dui1);
            mDataBinding.tvGame1ResultText.setText(R.string.answer_right);
            // The verdict is acted on after 500 ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On the last level it records level + 1 as completed, shows a toast and
                    // closes. Otherwise it loads the next level, and setData resets answerPos and
                    // the slots.
                    if (level == listGame.size() - 1) {
                        SPUtil.putString(mContext, "GAME1_TODAY", getString(R.string.comp_left) + (level + 1) + getString(R.string.comp_right));
                        ToastUtils.showShort(R.string.game_suc);
                        finish();
                    } else {
                        level++;
                        setData(listGame.get(level));
                    }
                }
            }, 500);
        } else {
            mDataBinding.ivGame1ResultImg.setImageResource(R.drawable.cuo1);
            mDataBinding.tvGame1ResultText.setText(R.string.answer_error);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rebuilds the same level's slots empty and sets answerPos back to 0 so
                    // filling restarts from slot 1.
                    setAnswerBtnNum();
                    mDataBinding.llGame1Result.setVisibility(View.GONE);
                    answerPos = 0;
                }
            }, 500);
        }

    }

    /**
     * Clears everything and then shows the first answerAll slots; a count outside 1 to 7 leaves
     * all of them hidden.
     */
    private void setAnswerBtnNum() {
        clearView();
        switch (answerAll) {
            case 1:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer4.setVisibility(View.VISIBLE);
                break;
            case 5:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer4.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer5.setVisibility(View.VISIBLE);
                break;
            case 6:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer4.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer5.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer6.setVisibility(View.VISIBLE);
                break;
            case 7:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer4.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer5.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer6.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer7.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Loads one level by picking the correct option, sizing the slots, showing the image and
     * filling the grid.
     */
    private void setData(TvPlayBean data) {
        answerPos = 0;
        mDataBinding.tvGame1Level.setText(getString(R.string.level_left) + (level + 1) + getString(R.string.level_right));
        // Only the first option for which checkAnswer returns true is used; if none does,
        // rightAnswer and rightList keep the previous level's values.
        if (data.checkAnswer(data.getOptiona())) {
            rightAnswer = data.getOptiona();
            // split("") yields single characters, so element 0 is the first one. An option
            // starting with a Latin letter is split on spaces into words, e.g. "Big Ben" into
            // "Big" and "Ben". Any other option is split into characters, e.g. "123" into "1",
            // "2", "3".
            boolean startsWithLetter = isLetter(data.getOptiona().split("")[0]);
            rightList = Arrays.asList(data.getOptiona().split(startsWithLetter ? " " : ""));
        } else if (data.checkAnswer(data.getOptionb())) {
            rightAnswer = data.getOptionb();
            boolean startsWithLetter = isLetter(data.getOptionb().split("")[0]);
            rightList = Arrays.asList(data.getOptionb().split(startsWithLetter ? " " : ""));
        } else if (data.checkAnswer(data.getOptionc())) {
            rightAnswer = data.getOptionc();
            boolean startsWithLetter = isLetter(data.getOptionc().split("")[0]);
            rightList = Arrays.asList(data.getOptionc().split(startsWithLetter ? " " : ""));
        } else if (data.checkAnswer(data.getOptiond())) {
            rightAnswer = data.getOptiond();
            boolean startsWithLetter = isLetter(data.getOptiond().split("")[0]);
            rightList = Arrays.asList(data.getOptiond().split(startsWithLetter ? " " : ""));
        }
        // Slot count: an answer starting with "T" gets 2, one starting with any other letter gets
        // 1, and any other answer gets one per character, e.g. "123" gives 3.
        String first = rightAnswer.substring(0, 1);
        if (isLetter(first)) {
            if (first.equals("T")) {
                answerAll = 2;
            } else {
                answerAll = 1;
            }
        } else {
            answerAll = rightAnswer.length();
        }
        setAnswerBtnNum();
        Glide.with(this).load(data.getPath()).into(mDataBinding.ivGame1Img);
        // The grid pool is all four options split the same way as the answer. Pieces matched by
        // EmptyFilter.BLANK and empty pieces are removed, duplicates are dropped in first-seen
        // order by the LinkedHashSet, and the result is shuffled.
        List<String> list = new ArrayList<>();
        boolean startsWithLetter = isLetter(data.getOptiona().split("")[0]);
        List<String> list1 = Arrays.asList(data.getOptiona().split(startsWithLetter ? " " : ""));
        List<String> list2 = Arrays.asList(data.getOptionb().split(isLetter(data.getOptionb().split("")[0]) ? " " : ""));
        List<String> list3 = Arrays.asList(data.getOptionc().split(isLetter(data.getOptionc().split("")[0]) ? " " : ""));
        List<String> list4 = Arrays.asList(data.getOptiond().split(isLetter(data.getOptiond().split("")[0]) ? " " : ""));
        list.addAll(list1);
        list.addAll(list2);
        list.addAll(list3);
        list.addAll(list4);
        list.removeIf(EmptyFilter.BLANK);
        list.removeIf(String::isEmpty);
        List<String> newList = new ArrayList<>(new LinkedHashSet<>(list));
        List<String> randomSortList = RandomUtil.randomSortList(newList);
        gameAdapter.setList(randomSortList);

        // Written on every level load with the zero-based level, i.e. the number of levels already
        // passed; the last-level branch in isRight writes level + 1 instead.
        SPUtil.putString(mContext, "GAME1_TODAY", getString(R.string.comp_left) + level + getString(R.string.comp_right));
    }

    /**
     * Reveals the correct piece for the next slot. It shares the counter with grid taps, so tips
     * and taps can be mixed within one answer.
     */
    private void tip() {
        // The first tip fills slot 1 with rightList element 0; beyond 7 no slot is filled, but the
        // counter still rises.
        switch (++answerPos) {
            case 1:
                mDataBinding.tvGame1Answer1.setText(rightList.get(0));
                break;
            case 2:
                mDataBinding.tvGame1Answer2.setText(rightList.get(1));
                break;
            case 3:
                mDataBinding.tvGame1Answer3.setText(rightList.get(2));
                break;
            case 4:
                mDataBinding.tvGame1Answer4.setText(rightList.get(3));
                break;
            case 5:
                mDataBinding.tvGame1Answer5.setText(rightList.get(4));
                break;
            case 6:
                mDataBinding.tvGame1Answer6.setText(rightList.get(5));
                break;
            case 7:
                mDataBinding.tvGame1Answer7.setText(rightList.get(6));
                break;
        }
        // The answer is judged only when the counter equals answerAll exactly.
        if (answerPos == answerAll) {
            isRight();
        }
    }

    /**
     * True only for a single ASCII letter, since the whole string must match one character from a
     * to z or A to Z: "A" passes, while "AB" and "1" do not.
     */
    public boolean isLetter(String str) {
        String regEx = "[a-zA-Z]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    public void initData() {
        listGame = TvPlayDataProvider.getDataForGuessImgForName();
        // A null or empty level list leaves the screen without data.
        if (listGame == null || listGame.size() == 0) return;
        setData(listGame.get(level));
    }

    @Override
    public void initView() {
        mDataBinding.ivGame1Back.setOnClickListener(v -> {
            finish();
        });
        mDataBinding.ivGame1Tip.setOnClickListener(this);
        // The piece grid has six columns.
        mDataBinding.rvGame1List.setLayoutManager(new GridLayoutManager(mContext, 6));
        gameAdapter = new GameAdapter();
        mDataBinding.rvGame1List.setAdapter(gameAdapter);
        // Grid taps arrive in onItemClickCallback.
        gameAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // A click that FastClickUtil reports as too quick is ignored.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivGame1Tip) {
            tip();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message of this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Writes the tapped piece into the next slot; this method leaves the piece in the grid, so it
     * can be tapped again.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        switch (++answerPos) {
            case 1:
                mDataBinding.tvGame1Answer1.setText(gameAdapter.getItem(position));
                break;
            case 2:
                mDataBinding.tvGame1Answer2.setText(gameAdapter.getItem(position));
                break;
            case 3:
                mDataBinding.tvGame1Answer3.setText(gameAdapter.getItem(position));
                break;
            case 4:
                mDataBinding.tvGame1Answer4.setText(gameAdapter.getItem(position));
                break;
            case 5:
                mDataBinding.tvGame1Answer5.setText(gameAdapter.getItem(position));
                break;
            case 6:
                mDataBinding.tvGame1Answer6.setText(gameAdapter.getItem(position));
                break;
            case 7:
                mDataBinding.tvGame1Answer7.setText(gameAdapter.getItem(position));
                break;
        }
        // Filling the last slot triggers the verdict, just as in tip.
        if (answerPos == answerAll) {
            isRight();
        }
    }
}
