/*
 * Starts HomeActivity with the served catalog and checks the home tab's banner, section texts and
 * lists, the tag buttons that open HomeMoreActivity, and item taps that open BaseWebviewActivity
 * and add to the browsing history kept in SPUtil. holder() forces a layout on a RecyclerView so
 * its view holders exist before they are read or clicked. tap() clicks, idles, and returns the
 * next started intent.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bean.LookRecord;
import flc.ast.HomeActivity;
import flc.ast.activity.HomeMoreActivity;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

/**
 * The home tab filled from the resource service (stubs/assets/catalog.json), its buttons, and
 * items opening their page and entering the browsing history.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private HomeActivity activity;

    private HomeActivity start() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(600);
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle(600);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Measure specs of 0 mean UNSPECIFIED; the layout then gives the list a 1080 by 1000 area
        // so the rows at the start are bound and findViewHolderForAdapterPosition does not return
        // null for them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Checks the score text lies in [min, max + 1). */
    private static void assertScore(String score, int min, int max) {
        double value = Double.parseDouble(score);
        // The range is [min, max + 1): for 120 and 140 a score of 140.5 passes and 141 fails.
        assertTrue(score, value >= min && value < max + 1);
    }

    @Test
    public void homeTabShowsTheServedLists() {
        start();
        Banner<?, ?> banner = activity.findViewById(R.id.myBanner);
        // getRealCount is the number of data items behind the banner.
        assertEquals(6, banner.getRealCount());
        assertEquals("Winter Palace", ((StkResourceBean) banner.getAdapter().getData(0)).getName());
        assertEquals("Desert Wind", text(R.id.tvHome6Item1Name));
        assertEquals("Epic", text(R.id.tvHome6Item1Desc));
        assertEquals("Moon Lake", text(R.id.tvHome6Item2Name));
        assertEquals("Musical", text(R.id.tvHome6Item2Desc));
        RecyclerView list7 = activity.findViewById(R.id.rvHome7List);
        assertEquals(6, list7.getAdapter().getItemCount());
        assertEquals("Green Valley",
                ((TextView) holder(list7, 0).itemView.findViewById(R.id.tvHome7ItemName)).getText().toString());
        assertEquals("Code Grey", text(R.id.tvHome8Item1Name));
        assertEquals("The Crown Jewel", text(R.id.tvHome8Item2Name));
        assertEquals("Fire Line", text(R.id.tvHome8Item3Name));
        assertScore(text(R.id.tvHome8Item1Hot), 120, 140);
        assertScore(text(R.id.tvHome8Item2Hot), 100, 120);
        // The three scores fall in descending bands, so the entries are shown from highest to
        // lowest score.
        assertScore(text(R.id.tvHome8Item3Hot), 80, 100);
    }

    @Test
    public void kindAndMoreButtonsOpenTheirTagLists() {
        start();
        // Each row holds the view id, the expected hashId, the expected isHot flag and, where
        // present, a title string resource; without one the expected name is the button's own
        // text.
        Object[][] buttons = {
                {R.id.tvHomeKind1, "HmKind0001a", false}, {R.id.tvHomeKind2, "HmKind0002b", false},
                {R.id.tvHomeKind3, "HmKind0003c", false}, {R.id.tvHomeKind4, "HmKind0004d", false},
                {R.id.tvHomeKind5, "HmKind0005e", false},
                {R.id.ivHome6More, "HmSect06Ab1", false, R.string.home_sect6_title},
                {R.id.ivHome7More, "HmSect07Cd2", false, R.string.home_sect7_title},
                {R.id.llHome8More, "HmSect08Hot", true, R.string.home_sect8_title}};
        for (Object[] b : buttons) {
            int id = (Integer) b[0];
            String name = b.length > 3 ? activity.getString((Integer) b[3]) : text(id);
            Intent intent = tap(id);
            assertEquals(HomeMoreActivity.class.getName(), intent.getComponent().getClassName());
            // HomeMoreActivity receives its tag through the static fields name, hashId and isHot
            // rather than intent extras.
            assertEquals(name, HomeMoreActivity.name);
            // Rules out a pass where both the expected and the actual name are empty.
            assertFalse(name.isEmpty());
            assertEquals(b[1], HomeMoreActivity.hashId);
            assertEquals(b[2], HomeMoreActivity.isHot);
        }
    }

    @Test
    public void itemsOpenTheirPagesAndEnterTheHistory() {
        start();
        // First, before the banner's auto-play (3 s) turns the page.
        Banner<?, ?> banner = activity.findViewById(R.id.myBanner);
        // The banner's pages live in the RecyclerView that is the ViewPager2's first child, and
        // getCurrentItem gives the adapter position of the page on screen.
        holder((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getCurrentItem()).itemView.performClick();
        TestSupport.idle(600);
        assertEquals("Winter Palace", shadowOf(activity).getNextStartedActivity().getStringExtra(BaseWebviewActivity.EXTRA_TITLE));

        Intent intent = tap(R.id.tvHome6Item2Name);
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Moon Lake", intent.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
        // The page URL is "data:text/html,<h1>" + name + "</h1>" + description.
        assertEquals("data:text/html,<h1>Moon Lake</h1>Musical", intent.getStringExtra(BaseWebviewActivity.EXTRA_URL));

        RecyclerView list7 = activity.findViewById(R.id.rvHome7List);
        holder(list7, 1).itemView.performClick();
        TestSupport.idle(600);
        assertEquals("Old Friends", shadowOf(activity).getNextStartedActivity().getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
        assertEquals("Fire Line", tap(R.id.llHome8Item3).getStringExtra(BaseWebviewActivity.EXTRA_TITLE));

        // The history is read back as a stored list of LookRecord through a Gson TypeToken.
        List<LookRecord> history = SPUtil.getObject(activity, new TypeToken<List<LookRecord>>() {
        }.getType());
        long[] ids = new long[history.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = history.get(i).id;
        }
        // The ids follow the click order (banner, Moon Lake, Old Friends, Fire Line), so each new
        // record is appended at the end.
        assertEquals("[200, 801, 901, 1002]", java.util.Arrays.toString(ids));
        // Index 1 is the second click, and the record keeps both the name and the exact page URL
        // that was opened.
        assertEquals("Moon Lake", history.get(1).name);
        assertEquals("data:text/html,<h1>Moon Lake</h1>Musical", history.get(1).readUrl);
    }
}
