/*
 * Implements TaiciDao over a Room database with three prepared-statement adapters, one each for
 * insert, delete and update, all built once in the constructor. Each write opens a transaction,
 * runs its adapter and marks success only after the statement returns. If the statement throws,
 * endTransaction rolls the change back. Reads return LiveData tied to the taici table, so any
 * write made through these adapters triggers a fresh query for observers.
 */
package taicidb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hand-written Room DAO for the taici table, in the style of TaiciDatabase_Impl.
 */
public final class TaiciDaoImpl implements TaiciDao {

    /**
     * Shared by the adapters, the transactions and the invalidation tracker behind getTaiciBeans.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter<TaiciBean> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<TaiciBean> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<TaiciBean> updateAdapter;

    /**
     * Adapters compile their SQL lazily and reuse the statement for each entity.
     */
    public TaiciDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<TaiciBean>(db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so the database assigns the next id.
                return "INSERT OR ABORT INTO `taici` (`id`,`createTime`,`title`,`content`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TaiciBean value) {
                // Bind positions 1 to 4 follow the column order in the INSERT text.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreateTime());
                bindText(stmt, 3, value.getTitle());
                bindText(stmt, 4, value.getContent());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TaiciBean>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `taici` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TaiciBean value) {
                // Only the id is bound; a bean whose id has no row deletes nothing and adds 0 to
                // the count.
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TaiciBean>(db) {
            @Override
            public String createQuery() {
                // The id is set to its own value, since the same id fills both the SET and the
                // WHERE.
                return "UPDATE OR ABORT `taici` SET `id` = ?,`createTime` = ?,`title` = ?,`content` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TaiciBean value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreateTime());
                bindText(stmt, 3, value.getTitle());
                bindText(stmt, 4, value.getContent());
                // The fifth placeholder is the WHERE id, the same value as position 1.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    /**
     * Room statements take null only through bindNull, so a null title or content is stored as SQL
     * NULL rather than passed to bindString.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(TaiciBean taiciBean) {
        // With OR ABORT, a clash with an existing id throws inside the try;
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(taiciBean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int delete(List<TaiciBean> list) {
        db.beginTransaction();
        try {
            // Returns the total rows removed; e.g. three beans of which one has no row gives 2.
            int count = deletionAdapter.handleMultiple(list);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(TaiciBean taiciBean) {
        db.beginTransaction();
        try {
            // A bean whose id matches no row changes nothing and throws nothing.
            updateAdapter.handle(taiciBean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All scripts in ascending id order. The LiveData re-queries whenever the taici table changes.
     */
    @Override
    public LiveData<List<TaiciBean>> getTaiciBeans() {
        // false means the query is not wrapped in a transaction; the array names the table whose
        // changes rerun the Callable.
        return db.getInvalidationTracker().createLiveData(new String[]{"taici"}, false,
                new Callable<List<TaiciBean>>() {
                    @Override
                    public List<TaiciBean> call() {
                        // The query takes no bind arguments, hence 0.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM taici ORDER BY id", 0);
                        // The two extra arguments ask for no cursor copy and give no cancellation
                        // signal.
                        Cursor cursor = DBUtil.query(db, query, false, null);
                        try {
                            // Columns are looked up by name, so they need not be in table order; a
                            // missing column throws.
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                            // Sized from the row count to avoid regrowing the list.
                            List<TaiciBean> result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                TaiciBean bean = new TaiciBean();
                                bean.setId(cursor.getInt(idIndex));
                                bean.setCreateTime(cursor.getLong(createTimeIndex));
                                // Mirrors bindText: a SQL NULL comes back as a Java null rather
                                // than a string.
                                bean.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                                bean.setContent(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                                result.add(bean);
                            }
                            return result;
                        } finally {
                            // Closing the cursor and releasing the query back to Room's pool
                            // happens on both the normal and the exception path.
                            cursor.close();
                            query.release();
                        }
                    }
                });
    }
}
