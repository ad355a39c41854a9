/*
 * Concrete Room database for the single `taici` table. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, validates and opens the schema, then hands it to the configured SQLite
 * helper factory. createInvalidationTracker watches `taici` so observers learn of writes. taiciDao
 * lazily builds one DAO per database instance and shares it across threads.
 */
package com.valtaza.teleprompter.lib.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TaiciDatabase_Impl extends TaiciDatabase {
  /**
   * Volatile so the unsynchronized read in taiciDao sees a fully constructed DAO published by
   * another thread.
   */
  public volatile TaiciDao dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 1, and the two hash strings passed after it let
    // RoomOpenHelper detect a stored schema that differs from this one.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taici` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL, `title` TEXT, `content` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table holds the identity hash that later opens compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7c5a8d5e19ca02377a4a808e4ecb463')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `taici`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and change tracking is started before any callbacks run, so
        // observers are ready as soon as it opens.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are dropped before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTaici = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, type, NOT NULL flag, primary-key position, default and origin. Here
        // id is the sole key column at position 1, id and createTime are NOT NULL, and title and
        // content may be null.
        _columnsTaici.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTaici.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTaici.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTaici.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaici = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaici = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaici = new TableInfo("taici", _columnsTaici, _foreignKeysTaici, _indicesTaici);
        // The table as it exists on disk. A mismatch returns an invalid result with both
        // descriptions, which makes opening the database fail.
        final TableInfo _existingTaici = TableInfo.read(_db, "taici");
        if (!_infoTaici.equals(_existingTaici)) {
          return new RoomOpenHelper.ValidationResult(false, "taici(com.valtaza.teleprompter.lib.db.TaiciBean).\n"
                  + " Expected:\n" + _infoTaici + "\n"
                  + " Found:\n" + _existingTaici);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7c5a8d5e19ca02377a4a808e4ecb463", "1be5af5311c4d119a33df00a6893871d");
    final Context context = config.context;
    final String name = config.name;
    // A context is required to build the SQLite configuration. Without one, creation stops with an
    // exception.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `taici` is observed, with no shadow or view tables. Writes to it invalidate any
    // observing queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "taici");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `taici`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends. It rolls back if setTransactionSuccessful
      // was not reached.
      super.endTransaction();
      // The WAL is checkpointed so the delete reaches the main file. VACUUM then shrinks the file,
      // but only outside an enclosing transaction, where SQLite permits it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(TaiciDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist for this schema.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public TaiciDao taiciDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the re-check
    // under the lock keeps two threads from each building one.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new taicidb.TaiciDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
