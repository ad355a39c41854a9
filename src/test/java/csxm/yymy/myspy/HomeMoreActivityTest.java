/*
 * Robolectric tests that drive HomeMoreActivity through its static fields name, hashId and isHot.
 * Each test either sets these fields directly or taps a button on HomeActivity and replays the
 * intent that the tap started. The helpers read the list from the HomeMoreAdapter's data and read
 * single rows through TestSupport.row, and TestSupport.idle advances time so the list's loads can
 * finish. The tests cover paging of six names per page, the rank and score badges on the hot list,
 * history recording on tap, and an empty tag id.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.HomeMoreAdapter;
import app.bean.LookRecord;
import flc.ast.HomeActivity;
import flc.ast.activity.HomeMoreActivity;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

/**
 * The resource list of one tag, opened from the home tab's kind and hot "more" buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreActivityTest {

    /**
     * Generic list type handed to SPUtil so the stored history is written and read back as a List
     * of LookRecord.
     */
    private static final Type HISTORY = new TypeToken<List<LookRecord>>() {
    }.getType();
    /**
     * The six names on the first page behind the first kind button, in list order; the test
     * compares against it after the first load and again after a refresh.
     */
    private static final List<String> KIND1_PAGE1 = Arrays.asList("Dark Water", "Last Call", "Glass House",
            "The Quiet Hour", "Fast Lane", "Old Town");

    @Before
    public void reset() {
        // These fields are static, so without this reset one test's tag, title or hot flag would
        // carry into the next test.
        HomeMoreActivity.name = "";
        HomeMoreActivity.hashId = "";
        HomeMoreActivity.isHot = false;
    }

    /** Taps the view with the id on the home tab and starts the HomeMoreActivity it asks for. */
    private static HomeMoreActivity openFromHome(int buttonId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the home tab finish its own loading before the button is tapped.
        TestSupport.idle(500);
        home.findViewById(buttonId).performClick();
        // Robolectric records the started intent but does not launch the activity, so the test
        // builds it from this intent on the next lines.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeMoreActivity.class.getName(), intent.getComponent().getClassName());
        // Building with the recorded intent gives the activity the same extras the real launch
        // would carry.
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class, intent).setup().get();
        TestSupport.idle(500);
        return more;
    }

    private static List<String> names(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows that were never laid out are
        // counted too.
        for (StkResourceBean bean : ((HomeMoreAdapter) list.getAdapter()).getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    /** Lays the list out tall enough for its first rows and returns the row at the position. */
    private static View row(Activity activity, int position) {
        return TestSupport.row(activity.findViewById(R.id.recyclerView), position);
    }

    @Test
    public void kindButtonListsFirstPageLoadMoreAppendsRefreshReloads() {
        HomeMoreActivity more = openFromHome(R.id.tvHomeKind1);
        // The title shows whatever the kind button stored in the static name, and the next line
        // checks that the button stored a non-empty name.
        assertEquals(HomeMoreActivity.name, ((TextView) more.findViewById(R.id.title)).getText().toString());
        assertFalse(HomeMoreActivity.name.isEmpty());
        assertEquals(KIND1_PAGE1, names(more));
        View first = row(more, 0);
        assertEquals("Dark Water", TestSupport.text(first, R.id.tvHomeMoreItemName));
        // On a list that is not the hot list, the rank and score views stay hidden.
        assertEquals(View.GONE, first.findViewById(R.id.tvHomeMoreItemLog).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tvHomeMoreItemHot).getVisibility());

        SmartRefreshLayout refresh = more.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts a load; the 3000 ms idle covers the animation
        // and the load.
        assertTrue(refresh.autoLoadMore());
        TestSupport.idle(3000);
        List<String> shown = names(more);
        // Loading more appends the second page, so 6 + 6 = 12 names, and the first six stay in
        // place.
        assertEquals(12, shown.size());
        assertEquals(KIND1_PAGE1, shown.subList(0, 6));
        assertEquals(Arrays.asList("Deep Woods", "Long Shadow", "Black Sand", "Grey Morning", "Side Street",
                "Pine Lodge Inn"), shown.subList(6, 12));
        assertTrue(refresh.autoLoadMore());
        TestSupport.idle(3000);
        // The third page holds only two names, at positions 12 and 13, so the list grows to 14.
        assertEquals(Arrays.asList("Broken Clock", "Low Tide"), names(more).subList(12, 14));

        assertTrue(refresh.autoRefresh());
        TestSupport.idle(3000);
        // A refresh replaces the list with page one instead of appending to it, so the list drops
        // back to six names.
        assertEquals(KIND1_PAGE1, names(more));
    }

    @Test
    public void hotListShowsRankBadgesAndScores() {
        // The hot "more" button sets isHot, which turns on the badges.
        HomeMoreActivity more = openFromHome(R.id.llHome8More);
        assertTrue(HomeMoreActivity.isHot);
        // Expected score band for each rank. A row passes when low <= score < high + 1; for
        // example, rank 1 accepts 120 up to just under 141.
        int[][] ranges = {{120, 140}, {100, 120}, {80, 100}, {20, 30}};
        for (int i = 0; i < ranges.length; i++) {
            View row = row(more, i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.tvHomeMoreItemLog).getVisibility());
            // The rank text is the row position plus one.
            assertEquals(String.valueOf(i + 1), TestSupport.text(row, R.id.tvHomeMoreItemLog));
            assertEquals(View.VISIBLE, row.findViewById(R.id.tvHomeMoreItemHot).getVisibility());
            double score = Double.parseDouble(TestSupport.text(row, R.id.tvHomeMoreItemHot));
            assertTrue(TestSupport.text(row, R.id.tvHomeMoreItemHot), score >= ranges[i][0] && score < ranges[i][1] + 1);
        }
    }

    @Test
    public void tappingItemOpensPageAndRecordsHistory() {
        // The fields are set by hand, so the activity is built below without any intent.
        HomeMoreActivity.name = "Kind";
        HomeMoreActivity.hashId = "HmKind0001a";
        List<LookRecord> stored = new ArrayList<>();
        // Two stored records: an unrelated one with id 999, and id 302 named Glass House with an
        // old time and url.
        stored.add(new LookRecord(999, "img", "Other", "2000-01-01 00:00", "data:text/html,other", false));
        stored.add(new LookRecord(302, "img", "Glass House", "2000-01-01 00:00", "old", false));
        SPUtil.putObject(RuntimeEnvironment.getApplication(), stored, HISTORY);
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        TestSupport.idle(500);

        // Position 2 on the first page is Glass House, which matches the stored record with id
        // 302.
        row(more, 2).performClick();
        Intent page = shadowOf(more).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The page is a data URL that starts with the item's name as a heading.
        assertTrue(page.getStringExtra(BaseWebviewActivity.EXTRA_URL).startsWith("data:text/html,<h1>Glass House"));
        assertEquals("Glass House", page.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
        List<LookRecord> history = SPUtil.getObject(more, HISTORY);
        // The history keeps two entries: record 302 is updated in place of adding a duplicate, and
        // it ends up first.
        assertEquals(2, history.size());
        assertEquals(302, history.get(0).id);
        assertTrue(history.get(0).time, history.get(0).time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The time must be the current minute in yyyy-MM-dd HH:mm form, not the stored 2000 value.
        assertFalse(history.get(0).time.startsWith("2000"));

        row(more, 0).performClick();
        history = SPUtil.getObject(more, HISTORY);
        // Dark Water was not in the history, so it is added as a new third entry, at index 2, with
        // id 300.
        assertEquals(3, history.size());
        assertEquals(300, history.get(2).id);
        assertEquals("Dark Water", history.get(2).name);
        assertEquals(BaseWebviewActivity.class.getName(),
                shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyHashIdLoadsNothing() {
        // After the reset, hashId is empty and no intent is given.
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        TestSupport.idle(500);
        ((SmartRefreshLayout) more.findViewById(R.id.refreshLayout)).autoLoadMore();
        TestSupport.idle(3000);
        // Even an explicit load-more brings in no names, and the title stays empty.
        assertTrue(names(more).isEmpty());
        assertEquals("", ((TextView) more.findViewById(R.id.title)).getText().toString());
    }
}
