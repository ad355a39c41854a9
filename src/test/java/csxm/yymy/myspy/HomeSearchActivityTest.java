/*
 * Robolectric tests of HomeSearchActivity, whose query comes either from the static searchText,
 * cleared before each test, or from the home tab's search box. The search helper types a query and
 * taps the start button. The results helper reads the HomeMoreAdapter's data, and the strip helper
 * reads the texts of the SearchRecordAdapter. The tests check matching anywhere in a name, the
 * no-data view, how the history strip orders and clears, and that opening a result records it in
 * the browsing history.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.HomeMoreAdapter;
import app.adapter.SearchRecordAdapter;
import app.bean.LookRecord;
import app.bean.SearchRecord;
import flc.ast.HomeActivity;
import flc.ast.activity.HomeSearchActivity;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

/**
 * Searching the names of tag 3r7qEK2s7IE, with the search history strip.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    @Before
    public void reset() {
        // The field is static, so a query from one test would otherwise open the next test's
        // screen already searched.
        HomeSearchActivity.searchText = "";
    }

    private static HomeSearchActivity open() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        TestSupport.idle(500);
        return activity;
    }

    private static void search(Activity activity, String query) {
        ((EditText) activity.findViewById(R.id.etHomeSearch)).setText(query);
        activity.findViewById(R.id.ivHomeSearchStart).performClick();
        // Gives the search time to fill the result list.
        TestSupport.idle(100);
    }

    private static List<String> results(Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rvSearchList);
        for (StkResourceBean bean : ((HomeMoreAdapter) list.getAdapter()).getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    private static List<String> strip(Activity activity) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rvHomeSearchRecord);
        for (SearchRecord record : ((SearchRecordAdapter) list.getAdapter()).getData()) {
            texts.add(record.text);
        }
        return texts;
    }

    private static View row(Activity activity, int listId, int position) {
        return TestSupport.row(activity.findViewById(listId), position);
    }

    @Test
    public void searchFromHomeTabListsCaseSensitiveMatches() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(500);
        ((EditText) home.findViewById(R.id.etHomeSearch)).setText("Night");
        home.findViewById(R.id.ivHomeSearch).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), intent.getComponent().getClassName());
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        TestSupport.idle(500);

        // The query arrives in the search box and has already been searched.
        assertEquals("Night", ((EditText) search.findViewById(R.id.etHomeSearch)).getText().toString());
        // "Night" matches anywhere in a name, as in "Silent Night".
        assertEquals(Arrays.asList("Night Train", "Night Ward", "Silent Night"), results(search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rvSearchList).getVisibility());
        // The query is recorded in the history strip, and the strip is shown.
        assertEquals(Arrays.asList("Night"), strip(search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rvHomeSearchRecord).getVisibility());
    }

    @Test
    public void noMatchShowsNoDataViewAndEmptyQueryDoesNothing() {
        HomeSearchActivity search = open();
        // A query with no match shows the no-data view and hides the list, yet it is still
        // recorded, as the strip check at the end shows.
        search(search, "zzz");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvHomeSearchNoData).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rvSearchList).getVisibility());

        search(search, "River");
        assertEquals(Arrays.asList("Blue River", "River Song"), results(search));
        assertEquals(View.GONE, search.findViewById(R.id.tvHomeSearchNoData).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rvSearchList).getVisibility());

        // An empty query changes nothing: the old results stay and no strip entry is added.
        search(search, "");
        assertEquals(Arrays.asList("Blue River", "River Song"), results(search));
        assertEquals(Arrays.asList("zzz", "River"), strip(search));
    }

    @Test
    public void historyStripMovesRepeatToFrontFillsBoxAndClears() {
        HomeSearchActivity search = open();
        // The strip is hidden until something has been searched.
        assertEquals(View.GONE, search.findViewById(R.id.rvHomeSearchRecord).getVisibility());
        search(search, "Key");
        // New queries are appended at the end of the strip.
        search(search, "Star");
        assertEquals(Arrays.asList("Key", "Star"), strip(search));
        // Repeating "Star" moves it to the front and does not add a duplicate.
        search(search, "Star");
        assertEquals(Arrays.asList("Star", "Key"), strip(search));

        // After that move, position 1 is "Key". Tapping it fills the box, but the list still shows
        // the earlier "Star" results.
        row(search, R.id.rvHomeSearchRecord, 1).performClick();
        assertEquals("Key", ((EditText) search.findViewById(R.id.etHomeSearch)).getText().toString());
        assertEquals(Arrays.asList("Bridge of Stars", "Star Kitchen"), results(search));

        // Clearing hides the strip and empties the stored search history.
        search.findViewById(R.id.ivHomeSearchDelete).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.rvHomeSearchRecord).getVisibility());
        assertTrue(SPUtil.<List<SearchRecord>>getObject(search, new TypeToken<List<SearchRecord>>() {
        }.getType()).isEmpty());
    }

    @Test
    public void tappingResultOpensItAndRecordsIt() {
        HomeSearchActivity search = open();
        search(search, "Key");
        // Two names contain "Key", and they are listed in this order.
        assertEquals(Arrays.asList("The Lost Key", "Key West"), results(search));
        // Position 1 is "Key West".
        row(search, R.id.rvSearchList, 1).performClick();

        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Key West", page.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
        assertTrue(page.getStringExtra(BaseWebviewActivity.EXTRA_URL).startsWith("data:text/html,"));
        List<LookRecord> history = SPUtil.getObject(search, new TypeToken<List<LookRecord>>() {
        }.getType());
        // The browsing history starts empty, so the tapped result becomes its only record, with id
        // 106.
        assertEquals(1, history.size());
        assertEquals(106, history.get(0).id);
        assertEquals("Key West", history.get(0).name);
    }
}
