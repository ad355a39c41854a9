/*
 * Unit checks of the rules that other code relies on: Slot.covers and Slot.getPartner over Slot's
 * named constants and VALUES table, and MediaPickerBuilder's handling of the shared
 * MediaSelectConfig. They also check that the builder's callback holds its activity only through a
 * weak reference. The Slot checks compare references with assertSame, so getPartner must return
 * the table's own instances rather than new slots.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.ObservableArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activity.ActivityRef;
import app.media.config.MediaPickerBuilder;
import app.media.config.MediaSelectConfig;
import app.util.slot.Slot;

/**
 * The public rules of Slot, MediaPickerBuilder / MediaSelectConfig and ActivityRef.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void slotCoversByRankAndPairing() {
        // The check is one-way: ROW_HEAD covers ROW_TAIL, but ROW_TAIL does not cover ROW_HEAD.
        assertTrue(Slot.ROW_HEAD.covers(Slot.ROW_TAIL));
        assertFalse(Slot.ROW_TAIL.covers(Slot.ROW_HEAD));
        // Equal rank: an unpaired slot covers, a paired one does not, except FULL itself.
        assertTrue(Slot.ROW_HEAD.covers(new Slot(2, true)));
        assertFalse(Slot.VALUES[3].covers(new Slot(3, true)));
        // FULL covers even a paired rank-9 slot, while that slot does not cover FULL.
        assertTrue(Slot.FULL.covers(new Slot(9, true)));
        assertFalse(new Slot(9, true).covers(Slot.FULL));
    }

    @Test
    public void slotPartnerIsTheUnpairedSlotBelow() {
        // COL_HEAD is its own partner.
        assertSame(Slot.COL_HEAD, Slot.COL_HEAD.getPartner());
        assertSame(Slot.ROW_HEAD, Slot.VALUES[3].getPartner());
        // FULL pairs with the entry at index 8.
        assertSame(Slot.VALUES[8], Slot.FULL.getPartner());
        // The paired rank-10 slot (index 11) pairs with the unpaired rank-10 slot just before it.
        assertSame(Slot.VALUES[10], Slot.VALUES[11].getPartner());
        // The entry below is EMPTY: EMPTY comes back.
        assertSame(Slot.EMPTY, Slot.VALUES[1].getPartner());
    }

    @Test
    public void pickerBuilderResetsTheSharedConfigAndHoldsTheActivityWeakly() {
        MediaSelectConfig shared = MediaSelectConfig.getInstance();
        // Every field is first set away from its default so the builder's reset can be seen.
        shared.columnCount = 5;
        shared.maxCount = 1;
        shared.minCount = 4;
        shared.selection = new ObservableArrayList<>();

        MediaPickerBuilder builder = new MediaPickerBuilder(4, refToNewActivity());
        // The builder uses the singleton itself rather than a copy, and the singleton is not
        // replaced.
        assertSame(shared, builder.config);
        assertSame(shared, MediaSelectConfig.getInstance());
        // The column count comes from the builder's argument, and the other fields return to
        // maxCount 9, minCount 1 and no selection.
        assertEquals(4, shared.columnCount);
        assertEquals(9, shared.maxCount);
        assertEquals(1, shared.minCount);
        assertNull(shared.selection);

        // Up to 20 rounds of GC and idling, stopping early once the weak reference clears.
        for (int i = 0; i < 20 && builder.callback.ref.get() != null; i++) {
            System.gc();
            TestSupport.idle(10);
        }
        // The activity had no strong reference left, so the callback's weak reference must clear.
        assertNull(builder.callback.ref.get());
    }

    private static ActivityRef refToNewActivity() {
        // The activity is created inside this helper so that no local variable in the test keeps
        // it reachable.
        Activity activity = new Activity();
        return new ActivityRef(activity);
    }
}
