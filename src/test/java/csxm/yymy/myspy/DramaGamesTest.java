/*
 * Checks the drama tab and both games against progress kept in SPUtil under GET_GAME_RECORD and
 * the GAME1/GAME2 TODAY and YESTERDAY keys. done(n) builds the progress label the games save and
 * the tab shows. find() and bannerPage() locate views by their visible text, and tiles(),
 * visibleSlots(), tapTile() and tip() read and drive Game1's answer slots and letter tiles.
 * Verdicts show at once and clear after a delay, so the tests call TestSupport.idle between steps
 * to let the next question load.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.blankj.utilcode.util.TimeUtils;

import flc.ast.HomeActivity;
import flc.ast.activity.Game1Activity;
import flc.ast.activity.Game2Activity;
import stark.common.basic.utils.SPUtil;

/**
 * The drama tab (banner to the two games, today's / yesterday's progress with the day
 * rollover), the name-from-picture game (slots, tiles, tips) and the option game, on stubs/assets/quiz.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaGamesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private String done(int n) {
        // For example done(3) is the comp_left string, then "3", then the comp_right string.
        return ctx.getString(R.string.comp_left) + n + ctx.getString(R.string.comp_right);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Finds the visible view showing exactly this text under root (a banner page or a tile). */
    private static View find(View root, String text) {
        // A hidden view hides its whole subtree, and the first match in depth-first order is
        // returned; null means no visible view shows that text.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View bannerPage(Activity a, String label) {
        View t = find(a.getWindow().getDecorView(), label);
        assertNotNull("banner page " + label, t);
        // Climbs until the parent is the RecyclerView, so the result is the banner's page item,
        // the view that takes the click, not the label inside it.
        while (!(t.getParent() instanceof RecyclerView)) {
            t = (View) t.getParent();
        }
        return t;
    }

    private HomeActivity openDrama() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(300);
        home.findViewById(R.id.llDrama).performClick();
        TestSupport.idle(300);
        return home;
    }

    @Test
    public void dramaTabRollsTodayToYesterdayAndOpensGames() {
        String def = ctx.getString(R.string.game_comp_def);
        // The record time is set 24 hours back, so the tab treats it as an earlier day: today's
        // counts move to the yesterday labels (3 and 4) and the today labels (1 and 2) fall back
        // to the default.
        SPUtil.putString(ctx, "GET_GAME_RECORD", TimeUtils.millis2String(System.currentTimeMillis() - 86_400_000L, "yyyy-MM-dd HH:mm:ss"));
        SPUtil.putString(ctx, "GAME1_TODAY", done(3));
        SPUtil.putString(ctx, "GAME2_TODAY", done(5));
        HomeActivity home = openDrama();
        assertEquals(def, text(home, R.id.tvDrama1CompNum));
        assertEquals(def, text(home, R.id.tvDrama2CompNum));
        assertEquals(done(3), text(home, R.id.tvDrama3CompNum));
        assertEquals(done(5), text(home, R.id.tvDrama4CompNum));

        bannerPage(home, ctx.getString(R.string.caijuming)).performClick();
        assertEquals(Game1Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        bannerPage(home, ctx.getString(R.string.caijuese)).performClick();
        assertEquals(Game2Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dramaTabSameDayKeepsToday() {
        // A record time of now is the same day, so nothing rolls over: GAME1_TODAY shows in label
        // 1 and GAME1_YESTERDAY in label 3.
        SPUtil.putString(ctx, "GET_GAME_RECORD", TimeUtils.getNowString());
        SPUtil.putString(ctx, "GAME1_TODAY", done(2));
        SPUtil.putString(ctx, "GAME1_YESTERDAY", done(1));
        HomeActivity home = openDrama();
        assertEquals(done(2), text(home, R.id.tvDrama1CompNum));
        assertEquals(done(1), text(home, R.id.tvDrama3CompNum));
    }

    private static List<String> tiles(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rvGame1List);
        List<String> list = new ArrayList<>();
        // Only the list's attached children are read; after setup all 4 or 7 tiles are laid out,
        // so the count equals the tile count.
        for (int i = 0; i < rv.getChildCount(); i++) {
            list.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvGameItemText)).getText().toString());
        }
        return list;
    }

    private static int visibleSlots(Activity a) {
        int n = 0;
        for (int id : new int[]{R.id.tvGame1Answer1, R.id.tvGame1Answer2, R.id.tvGame1Answer3, R.id.tvGame1Answer4,
                R.id.tvGame1Answer5, R.id.tvGame1Answer6, R.id.tvGame1Answer7}) {
            // Each of the seven slot views counts only while VISIBLE, so the result is the number
            // of slots the current answer uses.
            n += a.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    private static void tapTile(Activity a, String tile) {
        // Idling first lets the previous verdict delay end before the next click, so the tap is
        // not swallowed.
        TestSupport.idle(600);
        find(a.findViewById(R.id.rvGame1List), tile).performClick();
    }

    private static void tip(Activity a, int times) {
        for (int i = 0; i < times; i++) {
            TestSupport.idle(600);
            a.findViewById(R.id.ivGame1Tip).performClick();
        }
    }

    @Test
    public void game1TilesFillSlotsRightAdvancesWrongClears() {
        Game1Activity g = Robolectric.buildActivity(Game1Activity.class).setup().get();
        TestSupport.idle(100);
        // Level 1: answer "Friends" (one word slot), tiles are the four options' words, shuffled.
        assertEquals(ctx.getString(R.string.level_left) + 1, text(g, R.id.tvGame1Level));
        assertEquals(1, visibleSlots(g));
        List<String> t = tiles(g);
        assertEquals(4, t.size());
        assertTrue(t.containsAll(Arrays.asList("Friends", "Lost", "Dexter", "Sherlock")));

        tapTile(g, "Lost");
        assertEquals("Lost", text(g, R.id.tvGame1Answer1));
        assertEquals(ctx.getString(R.string.answer_error), text(g, R.id.tvGame1ResultText));
        assertEquals(View.VISIBLE, g.findViewById(R.id.llGame1Result).getVisibility());
        TestSupport.idle(600);
        // After the delay a wrong answer clears the slot and hides the verdict, and the level
        // stays the same.
        assertEquals("", text(g, R.id.tvGame1Answer1));
        assertEquals(View.GONE, g.findViewById(R.id.llGame1Result).getVisibility());
        assertEquals(ctx.getString(R.string.level_left) + 1, text(g, R.id.tvGame1Level));

        tapTile(g, "Friends");
        assertEquals(ctx.getString(R.string.answer_right), text(g, R.id.tvGame1ResultText));
        TestSupport.idle(600);
        // Level 2: "1883", one slot per digit, tiles are the distinct digits of the options.
        assertEquals(ctx.getString(R.string.level_left) + 2, text(g, R.id.tvGame1Level));
        assertEquals(4, visibleSlots(g));
        // Four digit slots for "1883" but seven tiles, because the tiles come from the distinct
        // digits of all four options.
        assertEquals(7, tiles(g).size());
        // Progress is saved as each level is passed, so finishing level 1 stores done(1).
        assertEquals(done(1), SPUtil.getString(ctx, "GAME1_TODAY", ""));
        // Tiles and tips share the slot order: tap "1", then the tips fill 8, 8, 3.
        tapTile(g, "1");
        // Two tips fill slots 2 and 3 in order after the tapped "1"; only slot 3 is checked, and
        // slot 4 stays empty.
        tip(g, 2);
        assertEquals("1", text(g, R.id.tvGame1Answer1));
        assertEquals("8", text(g, R.id.tvGame1Answer3));
        assertEquals("", text(g, R.id.tvGame1Answer4));
        tip(g, 1);
        assertEquals("3", text(g, R.id.tvGame1Answer4));
        // Filling the last slot with a tip counts as a right answer.
        assertEquals(ctx.getString(R.string.answer_right), text(g, R.id.tvGame1ResultText));
        TestSupport.idle(600);
        assertEquals(ctx.getString(R.string.level_left) + 3, text(g, R.id.tvGame1Level));
        // "Twin Peaks" takes two word slots.
        assertEquals(2, visibleSlots(g));
    }

    @Test
    public void game1LastLevelSavesAndCloses() {
        Game1Activity g = Robolectric.buildActivity(Game1Activity.class).setup().get();
        // Tips needed per level for Friends, 1883, Twin Peaks, Sherlock, 90210, The Office.
        for (int n : new int[]{1, 4, 2, 1, 5}) {
            tip(g, n);
            // Each idle lets the verdict delay pass so the next level is loaded before its tips
            // are given.
            TestSupport.idle(600);
        }
        assertEquals(ctx.getString(R.string.level_left) + 6, text(g, R.id.tvGame1Level));
        assertEquals(done(5), SPUtil.getString(ctx, "GAME1_TODAY", ""));
        tip(g, 2);
        // The last right answer does not close the game at once; it finishes only after the
        // verdict delay, and by then done(6) is saved.
        assertFalse(g.isFinishing());
        TestSupport.idle(600);
        assertTrue(g.isFinishing());
        assertEquals(done(6), SPUtil.getString(ctx, "GAME1_TODAY", ""));
    }

    @Test
    public void game2RightAdvancesWrongStaysTipAnswers() {
        Game2Activity g = Robolectric.buildActivity(Game2Activity.class).setup().get();
        // Question 1: Sitcom / Western / Crime / Horror, right answer A.
        assertEquals("Sitcom", text(g, R.id.tvGame2OptionA));
        assertEquals("Horror", text(g, R.id.tvGame2OptionD));
        View markB = g.findViewById(R.id.ivGame2OptionBImg);
        g.findViewById(R.id.tvGame2OptionB).performClick();
        assertEquals(View.VISIBLE, markB.getVisibility());
        // getCreatedFromResId shows which drawable the mark was loaded from: cuo1 for a wrong pick
        // here, dui1 for a right one below.
        assertEquals(R.drawable.cuo1, shadowOf(((android.widget.ImageView) markB).getDrawable()).getCreatedFromResId());
        assertEquals(ctx.getString(R.string.answer_error), text(g, R.id.tvGame2ResultText));
        TestSupport.idle(600);
        // After the delay a wrong mark is hidden and the question stays.
        assertEquals(View.GONE, markB.getVisibility());
        assertEquals(ctx.getString(R.string.level_left) + 1, text(g, R.id.tvGame2Level));

        View markA = g.findViewById(R.id.ivGame2OptionAImg);
        g.findViewById(R.id.tvGame2OptionA).performClick();
        assertEquals(View.VISIBLE, markA.getVisibility());
        assertEquals(R.drawable.dui1, shadowOf(((android.widget.ImageView) markA).getDrawable()).getCreatedFromResId());
        assertEquals(ctx.getString(R.string.answer_right), text(g, R.id.tvGame2ResultText));
        TestSupport.idle(600);
        assertEquals(ctx.getString(R.string.level_left) + 2, text(g, R.id.tvGame2Level));
        assertEquals("Western", text(g, R.id.tvGame2OptionB));
        assertEquals(done(1), SPUtil.getString(ctx, "GAME2_TODAY", ""));

        // A right pick and then the tip within the delay advance one question, not two.
        g.findViewById(R.id.tvGame2OptionB).performClick();
        g.findViewById(R.id.ivGame2Tip).performClick();
        TestSupport.idle(600);
        assertEquals(ctx.getString(R.string.level_left) + 3, text(g, R.id.tvGame2Level));

        // The tip answers each question; after the last one progress is saved and the game closes.
        for (int i = 3; i <= 6; i++) {
            g.findViewById(R.id.ivGame2Tip).performClick();
            assertEquals(ctx.getString(R.string.answer_right), text(g, R.id.tvGame2ResultText));
            TestSupport.idle(600);
        }
        assertTrue(g.isFinishing());
        assertEquals(done(6), SPUtil.getString(ctx, "GAME2_TODAY", ""));
    }

    @Test
    public void leavingDuringTheVerdictDelayLoadsNoNextQuestion() {
        ActivityController<Game1Activity> g1 = Robolectric.buildActivity(Game1Activity.class).setup();
        // Clicked at once: the tap guard's clock restarts with each test, so a later click could
        // fall in another test's guard time.
        g1.get().findViewById(R.id.ivGame1Tip).performClick();
        assertEquals(ctx.getString(R.string.answer_right), text(g1.get(), R.id.tvGame1ResultText));
        // The activity is destroyed while its verdict delay is still pending.
        g1.pause().stop().destroy();
        ActivityController<Game2Activity> g2 = Robolectric.buildActivity(Game2Activity.class).setup();
        g2.get().findViewById(R.id.ivGame2Tip).performClick();
        g2.pause().stop().destroy();
        TestSupport.idle(600);
        // Views of a destroyed activity can still be read; level 1 on both shows that no next
        // question was loaded after destroy.
        assertEquals(ctx.getString(R.string.level_left) + 1, text(g1.get(), R.id.tvGame1Level));
        assertEquals(ctx.getString(R.string.level_left) + 1, text(g2.get(), R.id.tvGame2Level));
    }
}
