/*
 * Robolectric tests of HomeRecordActivity over a history list that is seeded in shared preferences
 * before each test. The seed holds three LookRecords, ids 1 to 3, named Film 1 to Film 3. The
 * marks helper reads each record's checked flag from the RecordAdapter, and storedIds reads the
 * ids back from storage. Comparing the two shows whether on-screen selection and deletion match
 * what was persisted. The tests cover opening from home and tapping an entry, edit mode with
 * select, select-all and a confirmed delete, and the empty state.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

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
import org.robolectric.shadows.ShadowDialog;

import app.adapter.RecordAdapter;
import app.bean.LookRecord;
import flc.ast.HomeActivity;
import flc.ast.activity.HomeRecordActivity;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;

/**
 * The browsing history with its edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRecordActivityTest {

    /**
     * Type used by SPUtil to store and load the history as a List of LookRecord.
     */
    private static final Type HISTORY = new TypeToken<List<LookRecord>>() {
    }.getType();

    @Before
    public void storeHistory() {
        List<LookRecord> records = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // The date is built by string joining, so i = 3 gives "2024-01-03 10:00"; this only
            // forms valid dates while i stays a single digit.
            records.add(new LookRecord(i, "file:///android_asset/catalog/t1.png", "Film " + i,
                    "2024-01-0" + i + " 10:00", "data:text/html,film" + i, false));
        }
        SPUtil.putObject(RuntimeEnvironment.getApplication(), records, HISTORY);
    }

    private static HomeRecordActivity open() {
        HomeRecordActivity activity = Robolectric.buildActivity(HomeRecordActivity.class).setup().get();
        // Lets the activity load the stored history into its list.
        TestSupport.idle(200);
        return activity;
    }

    private static View row(Activity activity, int position) {
        return TestSupport.row(activity.findViewById(R.id.rvHomeRecordList), position);
    }

    private static List<Boolean> marks(Activity activity) {
        List<Boolean> marks = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rvHomeRecordList);
        // The checked flag lives on each LookRecord in the adapter's data, so it can be read
        // without touching any views.
        for (LookRecord record : ((RecordAdapter) list.getAdapter()).getData()) {
            marks.add(record.checked);
        }
        return marks;
    }

    private static List<Long> storedIds() {
        List<Long> ids = new ArrayList<>();
        // Storage is read again on every call, so the result shows what a delete actually wrote.
        for (LookRecord record : SPUtil.<List<LookRecord>>getObject(RuntimeEnvironment.getApplication(), HISTORY)) {
            ids.add(record.id);
        }
        return ids;
    }

    @Test
    public void recordButtonListsHistoryAndTapOpensPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(500);
        home.findViewById(R.id.rlHomeRecord).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeRecordActivity.class.getName(), intent.getComponent().getClassName());
        HomeRecordActivity records = Robolectric.buildActivity(HomeRecordActivity.class, intent).setup().get();
        TestSupport.idle(200);

        for (int i = 0; i < 3; i++) {
            // Rows appear in stored order, Film 1 first.
            assertEquals("Film " + (i + 1), TestSupport.text(row(records, i), R.id.tvHomeRecordItemName));
        }
        assertEquals("2024-01-03 10:00", TestSupport.text(row(records, 2), R.id.tvHomeRecordItemTime));
        // Outside edit mode the selection marks are hidden.
        assertEquals(View.GONE, row(records, 0).findViewById(R.id.ivHomeRecordItemSel).getVisibility());
        // The no-data view stays hidden because the history is not empty.
        assertEquals(View.GONE, records.findViewById(R.id.homeRecordNoData).getVisibility());
        // Outside edit mode, a tap opens the record's stored url in the web page, titled with the
        // record's name.
        row(records, 1).performClick();
        Intent page = shadowOf(records).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("data:text/html,film2", page.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        assertEquals("Film 2", page.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
    }

    @Test
    public void editModeSelectsAndDeletesExactlyTheSelected() {
        HomeRecordActivity records = open();
        View screen = records.getWindow().getDecorView();
        // Edit mode turns the button into "cancel" and shows the delete bar and a mark on every
        // row.
        records.findViewById(R.id.tvHomeRecordEdit).performClick();
        assertEquals(records.getString(R.string.cancel), TestSupport.text(screen, R.id.tvHomeRecordEdit));
        assertEquals(View.VISIBLE, records.findViewById(R.id.llHomeRecordDeleteBar).getVisibility());
        assertEquals(View.VISIBLE, row(records, 0).findViewById(R.id.ivHomeRecordItemSel).getVisibility());

        records.findViewById(R.id.tvHomeRecordDelete).performClick();
        TestSupport.idle(100);
        // Deleting with nothing marked only shows a toast and opens no confirm dialog.
        assertEquals(records.getString(R.string.please_sel_delete_record), TestSupport.toastText());
        assertNull(ShadowDialog.getLatestDialog());

        // In edit mode, a tap toggles the row's mark and does not open a page, which the check two
        // lines below confirms.
        row(records, 1).performClick();
        assertEquals(Arrays.asList(false, true, false), marks(records));
        // The select-all label keeps reading "all_sel" while only some rows are marked.
        assertEquals(records.getString(R.string.all_sel), TestSupport.text(screen, R.id.tvHomeRecordAllSel));
        assertNull(shadowOf(records).getNextStartedActivity());
        // Select-all marks every row and switches the label; a second tap clears every mark.
        records.findViewById(R.id.tvHomeRecordAllSel).performClick();
        assertEquals(Arrays.asList(true, true, true), marks(records));
        assertEquals(records.getString(R.string.all_no_sel), TestSupport.text(screen, R.id.tvHomeRecordAllSel));
        records.findViewById(R.id.tvHomeRecordAllSel).performClick();
        assertEquals(Arrays.asList(false, false, false), marks(records));
        // Row 2 is toggled three times (false, true, false, true), so the marks end as true,
        // false, true.
        for (int position : new int[]{0, 2, 2, 2}) {
            row(records, position).performClick();
        }
        assertEquals(Arrays.asList(true, false, true), marks(records));

        records.findViewById(R.id.tvHomeRecordDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Cancel closes the dialog and the stored ids stay 1, 2, 3.
        confirm.findViewById(R.id.tvDialogDeleteCancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(Arrays.asList(1L, 2L, 3L), storedIds());

        records.findViewById(R.id.tvHomeRecordDelete).performClick();
        // Confirming removes the marked records 1 and 3 from storage.
        confirm.findViewById(R.id.tvDialogDeleteRight).performClick();
        // Leaves time for the deletion to be written and the list to refresh.
        TestSupport.idle(1500);
        assertEquals(Arrays.asList(2L), storedIds());
        // Only record 2 is left, unmarked, and the screen has left edit mode.
        assertEquals(Arrays.asList(false), marks(records));
        assertEquals("Film 2", TestSupport.text(row(records, 0), R.id.tvHomeRecordItemName));
        assertEquals(View.GONE, records.findViewById(R.id.llHomeRecordDeleteBar).getVisibility());
        assertEquals(records.getString(R.string.edit), TestSupport.text(screen, R.id.tvHomeRecordEdit));
    }

    @Test
    public void emptyHistoryShowsEmptyViewAndIgnoresEdit() {
        // Overwrites the seeded history with an empty list before the activity opens.
        SPUtil.putObject(RuntimeEnvironment.getApplication(), new ArrayList<LookRecord>(), HISTORY);
        HomeRecordActivity records = open();
        View screen = records.getWindow().getDecorView();
        assertEquals(View.VISIBLE, records.findViewById(R.id.homeRecordNoData).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.rvHomeRecordList).getVisibility());
        // With nothing listed, the edit tap does nothing: the delete bar stays hidden and the
        // label stays "edit".
        records.findViewById(R.id.tvHomeRecordEdit).performClick();
        assertEquals(View.GONE, records.findViewById(R.id.llHomeRecordDeleteBar).getVisibility());
        assertEquals(records.getString(R.string.edit), TestSupport.text(screen, R.id.tvHomeRecordEdit));
    }
}
