/*
 * Implements PointDatabase on Room. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, opens and validates the PointData and QueryTimeStamp tables at schema version 2, then
 * hands that callback to the configured SQLite helper factory. onOpen stores the open database and
 * starts the invalidation tracker, which watches both tables. clearAllTables empties both tables
 * in one transaction and then compacts the file. pointDataDao creates the DAO lazily, once per
 * database instance, and every caller shares it.
 */
package com.telveria.smartpen.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class PointDatabase_Impl extends PointDatabase {
  // Caches the DAO instance; it is volatile so that the unsynchronized first check in pointDataDao
  // sees an instance that another thread has fully built.
  private volatile PointDataDao _pointDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2 reaches the SQLite helper through this callback. The two hash strings after
    // the delegate are the identity hash and the legacy hash that RoomOpenHelper checks against
    // the row in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column order, types and NOT NULL flags here must stay in step with the TableInfo built
        // in onValidateSchema, or opening an existing file fails validation. sid, userId and
        // deviceId are the only nullable columns, and id alone is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointData` (`id` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `pt` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `w` REAL NOT NULL, `si` INTEGER NOT NULL, `ei` INTEGER NOT NULL, `ts` INTEGER NOT NULL, `se` INTEGER NOT NULL, `fc` INTEGER NOT NULL, `tk` INTEGER NOT NULL, `sid` TEXT, `online` INTEGER NOT NULL, `userId` TEXT, `deviceId` TEXT, `sync` INTEGER NOT NULL, `sync2` INTEGER NOT NULL, `ignorePageId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite primary key of userId, pageId and paperType allows one row per user, page
        // and paper type; the two timestamp columns are nullable text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QueryTimeStamp` (`userId` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `paperType` TEXT NOT NULL, `studentLastTimeStamp` TEXT, `teacherLastTimeStamp` TEXT, PRIMARY KEY(`userId`, `pageId`, `paperType`))");
        // This bookkeeping table holds the schema identity hash. INSERT OR REPLACE keeps a single
        // row under a fixed id, and the hash it stores must equal the first hash string passed to
        // RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e10480ee264dc18fbd28a79cae89473a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Both app tables are dropped before the registered callbacks are told of the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `PointData`");
        db.execSQL("DROP TABLE IF EXISTS `QueryTimeStamp`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is set up on it before any user
        // callback runs, so the callbacks see an already registered database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before any migration step runs; onPostMigrate does not add
        // anything back.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected PointData layout and compares it with what TableInfo.read finds in
        // the file; the capacity of 19 matches the 19 columns.
        final HashMap<String, TableInfo.Column> _columnsPointData = new HashMap<String, TableInfo.Column>(19);
        // The Column arguments are name, SQL type, not-null flag, primary-key position (1 for the
        // key column, 0 otherwise), default value and origin. id is the only column with a nonzero
        // position.
        _columnsPointData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("pi", new TableInfo.Column("pi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("pt", new TableInfo.Column("pt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("w", new TableInfo.Column("w", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("si", new TableInfo.Column("si", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("ei", new TableInfo.Column("ei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("se", new TableInfo.Column("se", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("fc", new TableInfo.Column("fc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("tk", new TableInfo.Column("tk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("sync2", new TableInfo.Column("sync2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointData.put("ignorePageId", new TableInfo.Column("ignorePageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointData = new TableInfo("PointData", _columnsPointData, _foreignKeysPointData, _indicesPointData);
        final TableInfo _existingPointData = TableInfo.read(db, "PointData");
        // Any difference in columns, foreign keys or indices returns a failed result that carries
        // both the expected and the found layouts, so the open fails with both in its message.
        if (!_infoPointData.equals(_existingPointData)) {
          return new RoomOpenHelper.ValidationResult(false, "PointData(com.telveria.smartpen.db.PointDataEntity).\n"
                  + " Expected:\n" + _infoPointData + "\n"
                  + " Found:\n" + _existingPointData);
        }
        final HashMap<String, TableInfo.Column> _columnsQueryTimeStamp = new HashMap<String, TableInfo.Column>(5);
        // Key positions 1, 2 and 3 follow the order in PRIMARY KEY(`userId`, `pageId`,
        // `paperType`); a reordered key would fail the equality check below.
        _columnsQueryTimeStamp.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueryTimeStamp.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueryTimeStamp.put("paperType", new TableInfo.Column("paperType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueryTimeStamp.put("studentLastTimeStamp", new TableInfo.Column("studentLastTimeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueryTimeStamp.put("teacherLastTimeStamp", new TableInfo.Column("teacherLastTimeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueryTimeStamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueryTimeStamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueryTimeStamp = new TableInfo("QueryTimeStamp", _columnsQueryTimeStamp, _foreignKeysQueryTimeStamp, _indicesQueryTimeStamp);
        final TableInfo _existingQueryTimeStamp = TableInfo.read(db, "QueryTimeStamp");
        if (!_infoQueryTimeStamp.equals(_existingQueryTimeStamp)) {
          return new RoomOpenHelper.ValidationResult(false, "QueryTimeStamp(com.telveria.smartpen.db.QueryTimeStampEntity).\n"
                  + " Expected:\n" + _infoQueryTimeStamp + "\n"
                  + " Found:\n" + _existingQueryTimeStamp);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e10480ee264dc18fbd28a79cae89473a", "a5e776b2ad82c520b50f57ee1a313f90");
    // Builds the SQLite helper configuration from the Room configuration's context and file name
    // with the Room callback attached, so every create, upgrade and open passes through the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The actual helper comes from the factory that the Room configuration carries.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker maps only the two real tables named
    // below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks PointData and QueryTimeStamp, so observers registered on either table are notified
    // after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PointData","QueryTimeStamp");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the Room configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PointData`");
      _db.execSQL("DELETE FROM `QueryTimeStamp`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even after a failed delete. The transaction always ends, a full WAL checkpoint
      // follows, and VACUUM runs only when no outer transaction is still open, because SQLite
      // refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes that PointDataDao_Impl reports, so Room can
    // check that each required converter was supplied.
    _typeConvertersMap.put(PointDataDao.class, PointDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so an empty fixed-size list is returned.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public PointDataDao pointDataDao() {
    // Uses double-checked locking. The fast path skips the lock once the DAO exists, and the
    // second null check under the lock stops two racing first callers from creating two instances.
    if (_pointDataDao != null) {
      return _pointDataDao;
    } else {
      synchronized(this) {
        if(_pointDataDao == null) {
          _pointDataDao = new PointDataDao_Impl(this);
        }
        return _pointDataDao;
      }
    }
  }
}
