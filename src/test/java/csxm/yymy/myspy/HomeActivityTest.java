/*
 * Starts HomeActivity, idles the main looper, and checks which fragment the fragContent container
 * holds, which tab icon and label are selected, the tab bar's visibility in the tele tab's edit
 * mode, and the web pages the my tab's items open.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.HomeActivity;
import flc.ast.fragment.DramaFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MyFragment;
import flc.ast.fragment.TeleFragment;
import stark.common.basic.base.BaseWebviewActivity;

/**
 * The start and the tabs (the tab bar hidden while the tele tab edits), and the my tab's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * One row per tab, in tab order: the clickable container, the icon, then the label; a row's
     * index is the tab number used by assertMarked and the expected fragment classes.
     */
    private static final int[][] TABS = {
            {R.id.llHome, R.id.ivHome, R.id.tvHome},
            {R.id.llDrama, R.id.ivDrama, R.id.tvDrama},
            {R.id.llTele, R.id.ivTele, R.id.tvTele},
            {R.id.llMy, R.id.ivMy, R.id.tvMy}};

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(600);
        return activity;
    }

    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragContent);
    }

    /** Only the chosen tab's icon and label are marked. */
    private static void assertMarked(HomeActivity activity, int chosen) {
        for (int t = 0; t < TABS.length; t++) {
            // Both the icon and the label are checked; the message names the tab that failed.
            assertEquals("tab " + t, t == chosen, activity.findViewById(TABS[t][1]).isSelected());
            assertEquals("tab " + t, t == chosen, activity.findViewById(TABS[t][2]).isSelected());
        }
    }

    private static void tap(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle(600);
    }

    @Test
    public void startShowsHomeAndTabsSwitchFragments() {
        HomeActivity activity = start();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertMarked(activity, 0);
        Class<?>[] expected = {HomeFragment.class, DramaFragment.class, TeleFragment.class, MyFragment.class};
        // The order 1, 2, 3, 0 ends back on home, so a return to the first tab is checked too.
        for (int t : new int[]{1, 2, 3, 0}) {
            tap(activity, TABS[t][0]);
            assertEquals(expected[t], shown(activity).getClass());
            // isShown is true only when the view and all of its ancestors are visible, so a
            // fragment that is attached but hidden fails here.
            assertTrue(shown(activity).getView().isShown());
            assertMarked(activity, t);
        }
    }

    @Test
    public void teleEditModeHidesTabBarUntilItEnds() {
        HomeActivity activity = start();
        View tabBar = activity.findViewById(R.id.llHomeTab);
        tap(activity, R.id.llTele);
        // The edit button belongs to the tele fragment's view but can be found from the activity
        // because that view is attached to the window.
        tap(activity, R.id.tvTeleEdit);
        assertEquals(View.GONE, tabBar.getVisibility());
        tap(activity, R.id.tvTeleEdit);
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }

    @Test
    public void myTabItemsOpenTheirPages() {
        HomeActivity activity = start();
        tap(activity, R.id.llMy);
        int[][] items = {
                {R.id.llMySettings, R.string.my_settings, R.string.my_settings_page},
                {R.id.llMyPrivacy, R.string.my_privacy, R.string.my_privacy_page},
                {R.id.llMyAbout, R.string.my_about, R.string.my_about_page},
                {R.id.llMyOpinion, R.string.my_opinion, R.string.my_opinion_page}};
        for (int[] item : items) {
            tap(activity, item[0]);
            // getNextStartedActivity removes the intent it returns, so each item is paired with
            // its own start.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(activity.getString(item[1]), intent.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
            String page = intent.getStringExtra(BaseWebviewActivity.EXTRA_URL);
            assertEquals(activity.getString(item[2]), page);
            // The page is a data URL whose HTML is inline, so no network is needed.
            assertTrue(page, page.startsWith("data:text/html,"));
        }
        // Once every item's intent has been taken, nothing is left, so no item started more than
        // one screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
