/*
 * Robolectric tests drive the home screen's tele tab through its two lists. Scripts inserted with
 * TaiciDbHelper must show newest first in rvTeleList1, open CreateLineActivity or
 * StartTeleActivity, and be deleted in edit mode only after a confirm dialog. Recordings stored as
 * a TeleData list through SPUtil show in rvTeleList2, with play toggles and a more dialog that
 * either launches PlayActivity or deletes the record and its file. openTeleTab must run first in
 * each test, because every view helper reads the activity it creates. Results are read back three
 * ways: dbTitles from the table, shownTitles from the rows, and started from the shadow's queue of
 * started intents.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.TeleData;

import com.google.gson.reflect.TypeToken;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.HomeActivity;
import flc.ast.activity.CreateLineActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.StartTeleActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.utils.SPUtil;
import taicidb.TaiciDbManager;

/** The tele tab (scripts from the database, recordings from storage). */
@RunWith(RobolectricTestRunner.class)
public class TeleFragmentTest {

    /**
     * The anonymous TypeToken subclass keeps the element type, so SPUtil can store and read back a
     * List of TeleData rather than untyped maps.
     */
    private static final Type TELE_LIST = new TypeToken<List<TeleData>>() {
    }.getType();
    /**
     * Set only by openTeleTab; list, row, shownTitles and started all dereference it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Static holders would keep the previous test's application and database.
        TaiciDbManager.instance = null;
    }

    /** Stores scripts, opens the tele tab from the home screen and waits for the list. */
    private void openTeleTab(String... scripts) {
        // Inserted in argument order, so each later title gets a larger id; the tests expect the
        // last argument to be listed first.
        for (String title : scripts) {
            TaiciBean bean = new TaiciBean();
            bean.setTitle(title);
            bean.setContent(title + " text");
            TaiciDbHelper.insert(bean);
        }
        // The activity is built after the inserts so that its first load already sees them;
        // setup() runs it through create, start and resume.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(100);
        home.findViewById(R.id.llTele).performClick();
        TestSupport.idle(100);
        // The list is filled from a background query, so this polls the main looper until the
        // count matches; with no scripts the condition holds at once.
        TestSupport.waitFor(() -> list(R.id.rvTeleList1).getAdapter().getItemCount() == scripts.length, 5000);
    }

    private static List<String> dbTitles() {
        List<String> titles = new ArrayList<>();
        // Reads the table directly in id order, which is independent of how the UI sorts; it needs
        // the TaiciDbManager instance that openTeleTab brings up.
        try (Cursor c = TaiciDbManager.instance.db.query("SELECT title FROM taici ORDER BY id", null)) {
            while (c.moveToNext()) {
                titles.add(c.getString(0));
            }
        }
        return titles;
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    /** The row's view with the id, or the row itself for id 0. */
    private View row(int listId, int pos, int viewId) {
        // TestSupport.row lays the list out 20000 px tall so that off-screen rows also have view
        // holders; without it, findViewHolderForAdapterPosition could return null.
        View item = TestSupport.row(list(listId), pos);
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(R.id.rvTeleList1).getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(R.id.rvTeleList1, i, R.id.tvTaiCiItemName)).getText().toString());
        }
        return titles;
    }

    private String started() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call consumes one launch
        // and null means nothing was started since the last call; e.g.
        // flc.ast.activity.CreateLineActivity becomes CreateLineActivity.
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void scriptsNewestFirstAndRowsOpenEditorOrRecorder() {
        openTeleTab("first", "second", "third");
        // Inserted as first, second, third; newest-first order puts third at position 0.
        assertEquals(Arrays.asList("third", "second", "first"), shownTitles());

        // The tip row passes a bean with id -1 holding the tele_tip_text2 string, the add button
        // passes no bean, and a row's look area passes that row's bean (position 1 is second).
        home.findViewById(R.id.llTele1Tip).performClick();
        assertEquals("CreateLineActivity", started());
        assertEquals(-1, CreateLineActivity.bean.getId());
        assertEquals(home.getString(R.string.tele_tip_text2), CreateLineActivity.bean.getContent());
        home.findViewById(R.id.ivTeleAdd).performClick();
        assertEquals("CreateLineActivity", started());
        assertNull(CreateLineActivity.bean);
        row(R.id.rvTeleList1, 1, R.id.llTaiCiItemLook).performClick();
        assertEquals("CreateLineActivity", started());
        assertEquals("second", CreateLineActivity.bean.getTitle());
        // The start icon on row 0 hands its content, third text, to StartTeleActivity.lineContent.
        row(R.id.rvTeleList1, 0, R.id.ivTaiCiItemStart).performClick();
        assertEquals("StartTeleActivity", started());
        assertEquals("third text", StartTeleActivity.lineContent);

        // Tapping the tab again reloads it; a new script then refills the list once, newest first.
        home.findViewById(R.id.tvTeleType1).performClick();
        home.findViewById(R.id.tvTeleType1).performClick();
        // The reload's query must be delivered before the observer is registered, or its change
        // would be counted as a refill.
        settle();
        int[] refills = {0};
        // onChanged is reached only by a whole-set notification, not by item-range ones, so the
        // count of 1 also shows that the refill replaces the whole data set.
        list(R.id.rvTeleList1).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refills[0]++;
            }
        });
        TaiciBean bean = new TaiciBean();
        bean.setTitle("fourth");
        bean.setContent("fourth text");
        // Inserted with no click on the tab; the list is expected to pick up the database change
        // by itself.
        TaiciDbHelper.insert(bean);
        TestSupport.waitFor(() -> list(R.id.rvTeleList1).getAdapter().getItemCount() == 4, 5000);
        // Waiting again after the count reaches 4 gives any extra delivery time to arrive, so an
        // exact count of 1 rules out duplicate refills.
        settle();
        assertEquals(1, refills[0]);
        assertEquals(Arrays.asList("fourth", "third", "second", "first"), shownTitles());
    }

    /** Lets the database's background queries and their deliveries finish. */
    private static void settle() {
        // Waits about 500 ms of wall time while waitFor idles the looper every 20 ms; the
        // condition turns true well before the 2000 ms limit.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end, 2000);
    }

    @Test
    public void editModeSelectsAndDeletesChosenScriptsAfterConfirm() {
        openTeleTab("a", "b", "c");
        View tabBar = home.findViewById(R.id.llHomeTab);
        View bottom = home.findViewById(R.id.llTaiCiBottom);
        TextView allSel = home.findViewById(R.id.tvTaiCiAllSel);
        // Edit mode hides the tab bar and shows the bottom bar and each row's selection icon;
        // idle(10) lets posted view updates run.
        home.findViewById(R.id.tvTeleEdit).performClick();
        TestSupport.idle(10);
        assertEquals(View.GONE, tabBar.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.VISIBLE, row(R.id.rvTeleList1, 0, R.id.ivTaiCiItemSel).getVisibility());
        home.findViewById(R.id.ivTeleAdd).performClick();
        // In edit mode the add button starts no activity.
        assertNull(started());

        // Nothing chosen: a toast and no confirm dialog.
        home.findViewById(R.id.tvTaiCiDelete).performClick();
        assertEquals(home.getString(R.string.please_sel_delete_record), TestSupport.toastText());
        assertNull(ShadowDialog.getLatestDialog());
        // The first tap selects all and relabels the button all_no_sel; the second clears the
        // selection and restores all_sel, so nothing is selected before rows are picked.
        allSel.performClick();
        assertEquals(home.getString(R.string.all_no_sel), allSel.getText().toString());
        allSel.performClick();
        assertEquals(home.getString(R.string.all_sel), allSel.getText().toString());

        // Rows "c" (0) and "a" (2): cancel keeps them, confirm removes them.
        row(R.id.rvTeleList1, 0, R.id.llTaiCiItemLook).performClick();
        // Id 0 taps the whole row; both the look area and the row itself toggle selection in edit
        // mode.
        row(R.id.rvTeleList1, 2, 0).performClick();
        home.findViewById(R.id.tvTaiCiDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tvDialogDeleteCancel).performClick();
        assertEquals(Arrays.asList("a", "b", "c"), dbTitles());
        // The right button is tapped on the earlier reference, so the second delete tap must show
        // the same dialog instance again.
        home.findViewById(R.id.tvTaiCiDelete).performClick();
        confirm.findViewById(R.id.tvDialogDeleteRight).performClick();
        // Runs the looper clock 1.1 s so that the deletion and any posted follow-up finish before
        // the table is read.
        TestSupport.idle(1100);
        assertEquals(Arrays.asList("b"), dbTitles());
        TestSupport.waitFor(() -> list(R.id.rvTeleList1).getAdapter().getItemCount() == 1, 5000);
        assertEquals(Arrays.asList("b"), shownTitles());
        // After a confirmed delete, edit mode ends: the tab bar returns and the bottom bar hides.
        assertEquals(View.VISIBLE, tabBar.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
    }

    /**
     * Builds a record whose time is 10:00:0 plus the id, e.g. id 2 gives 10:00:02 and content
     * script 2.
     */
    private static TeleData recording(String id, File file) {
        TeleData data = new TeleData();
        data.id = id;
        data.path = file.getPath();
        data.content = "script " + id;
        data.time = "10:00:0" + id;
        return data;
    }

    private int playIcon(int pos) {
        // getCreatedFromResId gives the drawable resource the icon was set from, so play state is
        // compared by resource id.
        return shadowOf(((ImageView) row(R.id.rvTeleList2, pos, R.id.ivTeleItemPlay)).getDrawable()).getCreatedFromResId();
    }

    private void tapPlay(int pos) {
        row(R.id.rvTeleList2, pos, R.id.ivTeleItemPlay).performClick();
        TestSupport.idle(500);
    }

    @Test
    public void recordingsTabListsPlaysOneAtATimeAndMoreActions() throws Exception {
        openTeleTab();
        home.findViewById(R.id.tvTeleType2).performClick();
        // With no stored list, the recordings tab shows the empty text and hides the list.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvTeleNoData).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rvTeleList2).getVisibility());

        File f1 = TestSupport.putFile("rec/1.mp4", new byte[1024]);
        File f2 = TestSupport.putFile("rec/2.mp4", new byte[1024]);
        SPUtil.putObject(home, Arrays.asList(recording("1", f1), recording("2", f2)), TELE_LIST);
        // Switching to the first tab and back reloads the recordings from the stored list.
        home.findViewById(R.id.tvTeleType1).performClick();
        home.findViewById(R.id.tvTeleType2).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.tvTeleNoData).getVisibility());
        assertEquals(2, list(R.id.rvTeleList2).getAdapter().getItemCount());
        // Position 0 shows 10:00:02, so the list reverses the stored order and puts id 2 first.
        assertEquals("10:00:02", ((TextView) row(R.id.rvTeleList2, 0, R.id.tvTeleItemTime)).getText().toString());

        // Play toggles; starting another item stops the one playing.
        tapPlay(0);
        assertEquals(R.drawable.zanting3, playIcon(0));
        tapPlay(1);
        assertEquals(R.drawable.bofang3, playIcon(0));
        assertEquals(R.drawable.zanting3, playIcon(1));
        tapPlay(1);
        assertEquals(R.drawable.bofang3, playIcon(1));

        // More on the newest (id 2): full, mute and speeds start the player with its fields.
        int[] buttons = {R.id.tvDialogMoreFull, R.id.tvDialogMoreMute, R.id.tvDialogSpeed05, R.id.tvDialogSpeed2};
        // Parallel to buttons: full and mute keep speed 1, and only index 1 (mute) sets isMute.
        float[] speeds = {1f, 1f, 0.5f, 2f};
        for (int i = 0; i < buttons.length; i++) {
            row(R.id.rvTeleList2, 0, R.id.tvTeleItemMore).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The speed choices are in a second dialog: tapping tvDialogMoreSpeed closes the more
            // dialog and shows another, which becomes the latest.
            if (i >= 2) {
                dialog.findViewById(R.id.tvDialogMoreSpeed).performClick();
                assertFalse(dialog.isShowing());
                dialog = ShadowDialog.getLatestDialog();
            }
            assertTrue(dialog.isShowing());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals("PlayActivity", started());
            assertEquals(i == 1, PlayActivity.isMute);
            assertEquals(speeds[i], PlayActivity.speed, 0.001f);
            // Every launch comes from row 0, so the player gets f2's path and script 2.
            assertEquals(f2.getPath(), PlayActivity.videoPath);
            assertEquals("script 2", PlayActivity.content);
        }

        // Delete (with confirm) removes the record and its file.
        row(R.id.rvTeleList2, 0, R.id.tvTeleItemMore).performClick();
        // Deleting takes two dialogs: the more dialog's delete opens a confirm, whose right button
        // removes the record.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMoreDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogDeleteRight).performClick();
        List<TeleData> stored = SPUtil.getObject(home, TELE_LIST);
        // Only the id 1 record stays stored, and only f2 is removed from storage.
        assertEquals(1, stored.size());
        assertEquals("1", stored.get(0).id);
        assertFalse(f2.exists());
        assertTrue(f1.exists());
        assertEquals(1, list(R.id.rvTeleList2).getAdapter().getItemCount());
        // The reloaded list is shorter than the last play position; play still starts the item.
        tapPlay(0);
        // Play on the remaining row switches its icon to zanting3.
        assertEquals(R.drawable.zanting3, playIcon(0));
    }
}
