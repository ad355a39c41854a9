package taicidb;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.valtaza.teleprompter.lib.db.TaiciDatabase;

/**
 * Holds the one script database. TaiciDbHelper creates the instance on first use.
 */
public class TaiciDbManager {

    public static TaiciDbManager instance;

    public TaiciDatabase db;

    /**
     * Opens the database on the application context. Main-thread queries are allowed because the
     * screens write scripts from the main thread.
     */
    public TaiciDbManager() {
        db = Room.databaseBuilder(Utils.getApp(), TaiciDatabase.class, "taici.db")
                .allowMainThreadQueries()
                .build();
    }
}
