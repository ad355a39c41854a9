/*
 * Shows a two-page banner that opens one of two game screens, and four labels with today's and
 * yesterday's value for each game, all kept in shared preferences. Each time the fragment resumes,
 * getGameRecord compares a stored stamp with today's local midnight. If the stamp lies before
 * today, or fails to parse, the today values move into the yesterday slots and reset to the
 * default text. The stamp is then set to now and the labels are refilled. The banner is built once
 * in initData.
 */
package flc.ast.fragment;

import app.adapter.BannerImageAdapter;

import app.bean.BannerData;

import app.ui.binding.DramaFragmentBinding;

import com.blankj.utilcode.util.TimeUtils;

import com.youth.banner.listener.OnBannerListener;

import csxm.yymy.myspy.R;

import flc.ast.activity.Game1Activity;
import flc.ast.activity.Game2Activity;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

public class DramaFragment extends BaseNoModelFragment<DramaFragmentBinding> {

    /**
     * Rolls the stored results over at most once per day and then shows them. Only the stamp
     * decides the rollover, so after several days away the last stored today values still become
     * yesterday's.
     */
    private void getGameRecord() {
        // With no stamp stored the current time is used, so a first run counts as inside today's
        // window, as long as that string parses with the pattern below.
        String lastRecordTime = SPUtil.getString(mContext, "GET_GAME_RECORD", TimeUtils.getNowString());
        DateFormat sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
        // -1 is earlier than any midnight, so a stamp that fails to parse takes the rollover
        // branch.
        long time = -1;
        try {
            Date date = sdf.parse(lastRecordTime);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // curTime is local midnight today. The window is [curTime, curTime + one day).
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long curTime = calendar.getTimeInMillis();
        // Example: with midnight at M, a stamp at M + 3 h is inside the window and only the stamp
        // is refreshed, while a stamp at M − 10 min is outside and triggers the rollover. 24 * 60
        // * 60 * 1000 is 86,400,000, well within int range.
        if (time >= curTime && time < curTime + 24 * 60 * 60 * 1000) {
            SPUtil.putString(mContext, "GET_GAME_RECORD", TimeUtils.getNowString());
        } else {
            // A new day has begun: today's results become yesterday's
            String game1Today = SPUtil.getString(mContext, "GAME1_TODAY", getString(R.string.game_comp_def));
            String game2Today = SPUtil.getString(mContext, "GAME2_TODAY", getString(R.string.game_comp_def));
            SPUtil.putString(mContext, "GAME1_YESTERDAY", game1Today);
            SPUtil.putString(mContext, "GAME2_YESTERDAY", game2Today);
            SPUtil.putString(mContext, "GAME1_TODAY", getString(R.string.game_comp_def));
            SPUtil.putString(mContext, "GAME2_TODAY", getString(R.string.game_comp_def));
            SPUtil.putString(mContext, "GET_GAME_RECORD", TimeUtils.getNowString());
        }
        // Read back after the possible rollover, so the labels show the values just written.
        String game1Today = SPUtil.getString(mContext, "GAME1_TODAY", getString(R.string.game_comp_def));
        mDataBinding.drama1Num.setText(game1Today);
        String game2Today = SPUtil.getString(mContext, "GAME2_TODAY", getString(R.string.game_comp_def));
        mDataBinding.drama2Num.setText(game2Today);
        String game1Yesterday = SPUtil.getString(mContext, "GAME1_YESTERDAY", getString(R.string.game_comp_def));
        mDataBinding.drama3Num.setText(game1Yesterday);
        String game2Yesterday = SPUtil.getString(mContext, "GAME2_YESTERDAY", getString(R.string.game_comp_def));
        mDataBinding.drama4Num.setText(game2Yesterday);
    }

    private void setBanner() {
        List<BannerData> list = new ArrayList<>();
        list.add(new BannerData(R.drawable.caijuming1, getString(R.string.caijuming)));
        list.add(new BannerData(R.drawable.caijuese1, getString(R.string.caijuese)));
        mDataBinding.banner.setAdapter(new BannerImageAdapter(list, mContext), false)
                .setBannerGalleryMZ(25, 0.8f);
        mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Positions follow the list order built above: 0 is the first banner item and 1
                // the second; any other position does nothing.
                if (position == 0) {
                    startActivity(Game1Activity.class);
                } else if (position == 1) {
                    startActivity(Game2Activity.class);
                }
            }
        });
        // Set before start(), so the banner begins without automatic looping.
        mDataBinding.banner.isAutoLoop(false);
        mDataBinding.banner.start();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        // The banner is built only here, once. The records are refreshed in onResume instead.
        setBanner();
    }

    @Override
    public void initView() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_drama;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the day rollover is checked and the labels are
        // refreshed each time the fragment comes back into view.
        getGameRecord();
    }

}
