package app.util.slot;

/**
 * A rank with a paired flag; VALUES is indexed by rank, and FULL is also recognised by identity.
 */
public class Slot {

    public static final Slot EMPTY = new Slot(0, false);

    public static final Slot ROW_HEAD = new Slot(2, false);
    public static final Slot ROW_TAIL = new Slot(4, false);
    public static final Slot COL_HEAD = new Slot(6, false);
    public static final Slot FULL = new Slot(9, true);

    /**
     * Index equals rank for entries 0 to 9. The last two entries both have rank 10, at indexes 10
     * and 11.
     */
    public static final Slot[] VALUES = {
            EMPTY, new Slot(1, true),
            ROW_HEAD, new Slot(3, true),
            ROW_TAIL, new Slot(5, true),
            COL_HEAD, new Slot(7, true),
            new Slot(8, false), FULL,
            new Slot(10, false), new Slot(10, true),
    };

    public final int rank;
    public final boolean paired;

    public Slot(int rank, boolean paired) {
        this.rank = rank;
        this.paired = paired;
    }

    // A lower rank always covers; an equal rank only if this one is unpaired or FULL.
    public boolean covers(Slot other) {
        // FULL is matched by reference, so a separate new Slot(9, true) does not get the
        // equal-rank exception.
        return rank < other.rank
                || (!paired || Slot.FULL == this) && rank == other.rank;
    }

    public Slot getPartner() {
        if (paired) {
            // The entry just before a paired slot is its partner, if that one is unpaired. The
            // paired rank-10 slot sits at index 11, so the entry before it is at index 10.
            Slot partner = VALUES[rank < 10 ? rank - 1 : 10];
            return !partner.paired ? partner : EMPTY;
        }
        return this;
    }

}
