/*
 * Persists pen point rows and per-page download timestamps in a Room database and reads them back
 * for upload, redraw and sync bookkeeping. Writes go through reusable insert, update and delete
 * statements built once in the constructor; each write runs inside its own transaction that is
 * committed only if the statement finishes without throwing. Reads bind their arguments into a
 * pooled query, walk the cursor, copy each row column by column into a new entity, and close the
 * cursor and release the query in a finally block. Two methods return RxJava Flowables that re-run
 * a count query whenever the PointData table is invalidated. Column order is shared between the
 * SQL text, the bind positions and the cursor mappings, so adding or moving a column means
 * changing all three together.
 */
package com.telveria.smartpen.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PointDataDao against one RoomDatabase. Every blocking method asserts it is not inside
 * a suspending transaction before touching the database, and every cursor is closed in a finally
 * block. Booleans are stored as integers 1 and 0, and are read back as true for any nonzero value.
 * Nullable string and boxed columns are written with bindNull and read back through isNull checks.
 * The non-null primitive columns are bound directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointDataDao_Impl implements PointDataDao {
    // Database that owns every statement below. It is used both to compile statements and to open
    // and close the transactions around each write.
    private final RoomDatabase __db;

    // Reusable insert for PointData rows. It is built once so that repeated batch inserts reuse
    // the same compiled statement instead of preparing the SQL each time.
    private final EntityInsertionAdapter<PointDataEntity> __insertionAdapterOfPointDataEntity;

    // Reusable insert for QueryTimeStamp rows. Its conflict rule replaces rows rather than
    // skipping them, unlike the PointData insert.
    private final EntityInsertionAdapter<QueryTimeStampEntity> __insertionAdapterOfQueryTimeStampEntity;

    // Reusable update that rewrites every PointData column of the row whose id matches the
    // entity's id.
    private final EntityDeletionOrUpdateAdapter<PointDataEntity> __updateAdapterOfPointDataEntity;

    // Shared delete statement for PointData. It is acquired per call and released in a finally
    // block so the compiled statement can be handed out again.
    private final SharedSQLiteStatement __preparedStmtOfDeletePointData;

    // Shared delete statement for a single QueryTimeStamp row, keyed by user, page and paper type.
    private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadTimeStamp;

    
    // Builds the five statement holders against the given database. Each holder supplies its SQL
    // through createQuery, and the Room statement classes compile that SQL when the statement is
    // needed. Nothing is executed here, so constructing the DAO does not touch the database file.
    public PointDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter pairs the column list in createQuery with bind positions 1 to 19.
        // Position N in bind must name the Nth column in the SQL, or values land in the wrong
        // columns without any error.
        this.__insertionAdapterOfPointDataEntity = new EntityInsertionAdapter<PointDataEntity>(__db) {
            
            
            
            public String createQuery() {
                // OR IGNORE means a row that breaks a table constraint is skipped silently, and
                // the rest of the batch is still inserted. Because of this, re-inserting a row
                // with an id that is already stored leaves the stored row unchanged instead of
                // throwing.
                return "INSERT OR IGNORE INTO `PointData` (`id`,`pi`,`pt`,`x`,`y`,`w`,`si`,`ei`,`ts`,`se`,`fc`,`tk`,`sid`,`online`,`userId`,`deviceId`,`sync`,`sync2`,`ignorePageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            
            // Binds each entity field to its column. Numeric fields are bound directly with no
            // null check, while sid, userId and deviceId are bound as NULL when absent.
            public void bind(SupportSQLiteStatement stmt, PointDataEntity value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.pi);
                stmt.bindLong(3, value.pt);
                // x, y and w are written with bindDouble. A float widens to double exactly, and
                // the read methods below narrow the value back with getFloat.
                stmt.bindDouble(4, value.x);
                stmt.bindDouble(5, value.y);
                stmt.bindDouble(6, value.w);
                stmt.bindLong(7, value.si);
                stmt.bindLong(8, value.ei);
                stmt.bindLong(9, value.ts);
                stmt.bindLong(10, value.se);
                stmt.bindLong(11, value.fc);
                stmt.bindLong(12, value.tk);
                // A null sid becomes SQL NULL. Note that the owner filters used by the delete and
                // query methods compare sid with = against '1' or the user id, and those
                // comparisons are never true for a NULL sid.
                if (value.sid == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.sid);
                }
                stmt.bindLong(14, value.online);
                if (value.userId == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.userId);
                }
                if (value.deviceId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.deviceId);
                }
                // SQLite has no boolean type, so sync is stored as 1 for true and 0 for false. The
                // query methods bind their boolean arguments the same way so that sync = ?
                // compares integer to integer.
                final int _tmp;
                _tmp = value.sync ? 1 : 0;
                stmt.bindLong(17, _tmp);
                final int _tmp_1;
                _tmp_1 = value.sync2 ? 1 : 0;
                stmt.bindLong(18, _tmp_1);
                final int _tmp_2;
                // ignorePageId follows the same 1 or 0 encoding as sync and sync2, at the last of
                // the 19 positions.
                _tmp_2 = value.ignorePageId ? 1 : 0;
                stmt.bindLong(19, _tmp_2);
            }
        };
        // The timestamp insert adapter binds all five columns as nullable. A QueryTimeStampEntity
        // with every field null still inserts a row of NULLs, subject to whatever constraints the
        // table declares.
        this.__insertionAdapterOfQueryTimeStampEntity = new EntityInsertionAdapter<QueryTimeStampEntity>(__db) {
            
            
            
            public String createQuery() {
                // OR REPLACE deletes any existing row that conflicts on a unique or primary key
                // and then inserts the new one. Saving the same key twice therefore keeps only the
                // latest student and teacher timestamps.
                return "INSERT OR REPLACE INTO `QueryTimeStamp` (`userId`,`pageId`,`paperType`,`studentLastTimeStamp`,`teacherLastTimeStamp`) VALUES (?,?,?,?,?)";
            }
            
            public void bind(SupportSQLiteStatement stmt, QueryTimeStampEntity value) {
                if (value.userId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userId);
                }
                // pageId is a boxed value here, so it can be NULL in the table. By contrast, the
                // query and delete methods below take a primitive long pageId and always bind a
                // number.
                if (value.pageId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.pageId);
                }
                if (value.paperType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.paperType);
                }
                // The two last timestamps are stored as strings, not numbers. SQLite then compares
                // them as text, so any ordering on them would be lexical rather than numeric.
                if (value.studentLastTimeStamp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.studentLastTimeStamp);
                }
                if (value.teacherLastTimeStamp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.teacherLastTimeStamp);
                }
            }
        };
        // The update adapter binds the same 19 SET values in the same order as the insert, plus
        // the entity id once more at position 20 for the WHERE clause.
        this.__updateAdapterOfPointDataEntity = new EntityDeletionOrUpdateAdapter<PointDataEntity>(__db) {
            
            
            
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception.
                // Inside updatePointData that exception skips setTransactionSuccessful, so every
                // row updated earlier in the same call is rolled back as well.
                return "UPDATE OR ABORT `PointData` SET `id` = ?,`pi` = ?,`pt` = ?,`x` = ?,`y` = ?,`w` = ?,`si` = ?,`ei` = ?,`ts` = ?,`se` = ?,`fc` = ?,`tk` = ?,`sid` = ?,`online` = ?,`userId` = ?,`deviceId` = ?,`sync` = ?,`sync2` = ?,`ignorePageId` = ? WHERE `id` = ?";
            }
            
            public void bind(SupportSQLiteStatement stmt, PointDataEntity value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.pi);
                stmt.bindLong(3, value.pt);
                stmt.bindDouble(4, value.x);
                stmt.bindDouble(5, value.y);
                stmt.bindDouble(6, value.w);
                stmt.bindLong(7, value.si);
                stmt.bindLong(8, value.ei);
                stmt.bindLong(9, value.ts);
                stmt.bindLong(10, value.se);
                stmt.bindLong(11, value.fc);
                stmt.bindLong(12, value.tk);
                if (value.sid == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.sid);
                }
                stmt.bindLong(14, value.online);
                if (value.userId == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.userId);
                }
                if (value.deviceId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.deviceId);
                }
                final int _tmp;
                _tmp = value.sync ? 1 : 0;
                stmt.bindLong(17, _tmp);
                final int _tmp_1;
                _tmp_1 = value.sync2 ? 1 : 0;
                stmt.bindLong(18, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.ignorePageId ? 1 : 0;
                stmt.bindLong(19, _tmp_2);
                // Position 20 feeds WHERE id = ?, so the row is located by the entity's current
                // id. An entity whose id matches no stored row updates nothing and raises no
                // error.
                stmt.bindLong(20, value.id);
            }
        };
        // Delete statement for points on one page and type. The same user id is bound into two
        // placeholders by deletePointData.
        this.__preparedStmtOfDeletePointData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A row is removed when it belongs to the user with sid '1', or when its sid
                // equals the user id itself. It must also match the page, type and sync flag.
                // Example: userId "u7", pi 5, pt 2, sync false removes rows with pi 5, pt 2, sync
                // 0 where either userId is "u7" and sid is '1', or sid is "u7".
                final String _query = "DELETE FROM PointData WHERE ((userId = ? AND sid = '1') OR sid = ?) AND pi = ? AND pt = ? AND sync = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteDownloadTimeStamp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the timestamp row for one user, page and paper type. It matches by
                // equality, so a NULL stored in any of the three columns is never deleted by this
                // statement.
                final String _query = "DELETE FROM QueryTimeStamp WHERE userId = ? AND pageId = ? AND paperType = ?";
                return _query;
            }
        };
    }
    
    // Inserts the whole list in one transaction. Either all non-ignored rows are committed
    // together, or an exception rolls back the entire batch.
    @Override
    public void insertPointData(final List<PointDataEntity> pointData) {
        // Room check that fails fast when this blocking call runs inside a suspending transaction,
        // instead of risking a deadlock.
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes the compiled insert once per element. Because of OR
            // IGNORE, the number of rows written can be smaller than the list size.
            __insertionAdapterOfPointDataEntity.insert(pointData);
            // Marks the transaction for commit. Without this call, endTransaction in the finally
            // block would roll the inserts back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs even when insert throws. In that case the success flag was never set, so
            // endTransaction discards the partial batch.
            __db.endTransaction();
        }
    }
    
    // Saves one download timestamp row, replacing any conflicting row, inside its own transaction.
    @Override
    public void insertQueryTimeStamp(final QueryTimeStampEntity timeStampEntity) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfQueryTimeStampEntity.insert(timeStampEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    // Updates every entity in the list within one transaction. If any row fails, the whole call is
    // rolled back.
    @Override
    public void updatePointData(final List<PointDataEntity> pointData) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per entity and returns the total number of
            // affected rows. That count is dropped here, so callers cannot tell whether any row
            // actually matched.
            __updateAdapterOfPointDataEntity.handleMultiple(pointData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    // Deletes the matching PointData rows and returns how many were removed. The result is 0 when
    // nothing matches.
    @Override
    public int deletePointData(final String userId, final long pi, final int pt,
            final boolean sync) {
        this.__db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It must be handed back through release in the
        // finally block, or later calls cannot reuse the cached instance.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePointData.acquire();
        int _argIndex = 1;
        // userId fills both the owner placeholder and the sid placeholder. With a null userId both
        // become NULL, and because comparisons with NULL are never true in SQL, no row matches and
        // 0 is returned.
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, pi);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, pt);
        _argIndex = 5;
        final int _tmp;
        // The boolean argument is turned into 1 or 0 to match the stored encoding, so sync = ?
        // only selects rows written with the same flag.
        _tmp = sync ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The transaction starts only after binding is done, so a failure while binding leaves no
        // transaction open.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the DELETE removed. That count is
            // returned only after the transaction has been marked successful.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs first to commit or roll back, and only then is the statement
            // released back to the shared holder.
            __db.endTransaction();
            __preparedStmtOfDeletePointData.release(_stmt);
        }
    }
    
    // Deletes the stored timestamp for one user, page and paper type and returns the number of
    // rows removed: 0 or more, depending on how many rows share that key.
    @Override
    public int deleteDownloadTimeStamp(final String userId, final long pageId,
            final String paperType) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadTimeStamp.acquire();
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pageId);
        _argIndex = 3;
        // A null paperType is bound as NULL, which can never satisfy paperType = ?, so nothing is
        // deleted in that case.
        if (paperType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, paperType);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDownloadTimeStamp.release(_stmt);
        }
    }
    
    // Returns the largest se stored for the device, page and type, or 0 when there is no such row.
    // It returns that largest value itself, not the value after it.
    @Override
    public long nextSort(final String deviceId, final long pi, final int pt) {
        // ORDER BY se DESC LIMIT 1 picks the single highest se. Example: stored se values 3, 9 and
        // 4 for the same device, page and type return 9.
        final String _sql = "SELECT se FROM PointData WHERE deviceId = ? AND pi = ? AND pt = ? ORDER BY se DESC LIMIT 1";
        // Takes a pooled query with room for three arguments. The argument count must equal the
        // number of placeholders, and the query is released in finally so it returns to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, pi);
        _argIndex = 3;
        _statement.bindLong(_argIndex, pt);
        this.__db.assertNotSuspendingTransaction();
        // Runs the query without a cancellation signal and without copying the cursor into memory,
        // so the cursor reads straight from the database until it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // moveToFirst is false when no row matches. That is the only path to the 0 result,
            // because a stored se is read as a long.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closes the cursor before releasing the statement, so the pooled query is not reused
            // while its cursor is still open.
            _cursor.close();
            _statement.release();
        }
    }
    
    // Emits the number of points stored for the user, page and type, and emits a new count each
    // time the PointData table is invalidated.
    @Override
    public Flowable<Long> subscribeUpdatePointData(final String userId, final long pi, final int pt) {
        // Unlike the delete and update queries, this count filters on the userId column alone and
        // does not look at sid.
        final String _sql = "SELECT COUNT(*) FROM PointData WHERE userId = ? AND pi = ? AND pt = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, pi);
        _argIndex = 3;
        _statement.bindLong(_argIndex, pt);
        // The table list tells Room which invalidations re-run the Callable. Only writes to
        // PointData trigger a new count, and writes to QueryTimeStamp do not.
        return RxRoom.createFlowable(__db, false, new String[]{"PointData"}, new Callable<Long>() {
            @Override
            @SuppressWarnings("unchecked")
            public Long call() throws Exception {
                Long _result = null;
                // The bound statement is built once, outside the Callable, and reused for every
                // re-run. Because of that it is not released after each query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // A COUNT(*) query without GROUP BY returns exactly one row, so this branch is
                    // always taken and the null fallback does not come into play for a real
                    // result.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
    
            // The pooled statement is returned to the pool only when this Callable object is
            // garbage collected, because each Flowable emission reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    
    // Loads the user's points on one page and type whose id is greater than the given id. It uses
    // the same owner rule as deletePointData, so a caller can fetch only the rows added after the
    // last id it has seen.
    @Override
    public List<PointDataEntity> queryUpdatePointDataById(final String userId, final long pi,
            final int pt, final long id) {
        // Example: passing id 100 returns rows with ids 101 and higher that pass the owner, page
        // and type filters. No ORDER BY is given, so SQL does not guarantee the rows come back in
        // id order.
        final String _sql = "SELECT * FROM PointData WHERE id > ? AND ((userId = ? AND sid = '1') OR sid = ?) AND pi = ? AND pt = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // The id comes first here because id > ? is the first placeholder in the SQL. The bind
        // order follows the placeholders, not the method's parameter order.
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        // As in deletePointData, userId is bound twice. A null userId matches no rows and yields
        // an empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, pi);
        _argIndex = 5;
        _statement.bindLong(_argIndex, pt);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looks up every column index once, before the loop. getColumnIndexOrThrow throws if
            // the SELECT * result lacks a column the entity expects.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
            final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
            final int _cursorIndexOfSi = CursorUtil.getColumnIndexOrThrow(_cursor, "si");
            final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfSe = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
            final int _cursorIndexOfFc = CursorUtil.getColumnIndexOrThrow(_cursor, "fc");
            final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfSync2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync2");
            final int _cursorIndexOfIgnorePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePageId");
            // The list is presized to the cursor's row count. An empty match returns an empty
            // list, never null.
            final List<PointDataEntity> _result = new ArrayList<PointDataEntity>(_cursor.getCount());
            // Builds one new entity per row. The order of the entries follows the cursor's order.
            while(_cursor.moveToNext()) {
                final PointDataEntity _item;
                _item = new PointDataEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.pi = _cursor.getLong(_cursorIndexOfPi);
                _item.pt = _cursor.getInt(_cursorIndexOfPt);
                // x, y and w are read back as floats, matching the float fields that were widened
                // to double when they were written.
                _item.x = _cursor.getFloat(_cursorIndexOfX);
                _item.y = _cursor.getFloat(_cursorIndexOfY);
                _item.w = _cursor.getFloat(_cursorIndexOfW);
                _item.si = _cursor.getInt(_cursorIndexOfSi);
                _item.ei = _cursor.getInt(_cursorIndexOfEi);
                _item.ts = _cursor.getLong(_cursorIndexOfTs);
                _item.se = _cursor.getLong(_cursorIndexOfSe);
                _item.fc = _cursor.getInt(_cursorIndexOfFc);
                _item.tk = _cursor.getInt(_cursorIndexOfTk);
                // Nullable text columns go through isNull, so a stored NULL becomes a Java null
                // instead of being read as a string.
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _item.sid = null;
                } else {
                    _item.sid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.online = _cursor.getInt(_cursorIndexOfOnline);
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync);
                // Any nonzero integer reads back as true. A value other than 0 or 1 written by
                // another path would still map to true.
                _item.sync = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync2);
                _item.sync2 = _tmp_1 != 0;
                final boolean _tmp_2;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIgnorePageId);
                _tmp_2 = _tmp_3 != 0;
                _item.ignorePageId = _tmp_2;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Emits the number of rows with the given sync flag whose si is 1 and ei is 0, and re-emits
    // after every PointData invalidation.
    @Override
    public Flowable<Long> subscribeUploadPointData(final boolean sync) {
        // si and ei are fixed at 1 and 0 in the SQL text rather than bound, so only the sync flag
        // changes between subscriptions.
        final String _sql = "SELECT COUNT(*) FROM PointData WHERE sync = ? AND si = 1 AND ei = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        return RxRoom.createFlowable(__db, false, new String[]{"PointData"}, new Callable<Long>() {
            @Override
            @SuppressWarnings("unchecked")
            public Long call() throws Exception {
                Long _result = null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        final Long _tmp_1;
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(0);
                        }
                        _result = _tmp_1;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
    
            // Releases the pooled statement when the Callable is collected, as with the other
            // Flowable above.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    
    // Returns the userId of one row matching si, ei and the sync flag, or null when no row
    // matches.
    @Override
    public String queryWaitingUploadPointDataUserId(final long si, final long ei,
            final boolean sync) {
        // LIMIT 1 without ORDER BY means that when several users have matching rows, which user is
        // returned is not fixed by SQL.
        final String _sql = "SELECT userId FROM PointData WHERE si = ? AND ei = ? AND sync = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, si);
        _argIndex = 2;
        _statement.bindLong(_argIndex, ei);
        _argIndex = 3;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // A matching row whose userId is NULL also yields null, so the caller cannot tell
                // that case apart from "no matching row".
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Returns one userId among the rows with the given sync flag, ignoring si and ei. It returns
    // null when there is no such row or when the chosen row's userId is NULL.
    @Override
    public String queryWaitingUploadPointDataUserId2(final boolean sync) {
        final String _sql = "SELECT userId FROM PointData WHERE sync = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Works like queryWaitingUploadPointDataUserId, with an extra filter on the online column.
    @Override
    public String queryWaitingUploadPointDataUserIdByOffline(final long si, final long ei,
            final boolean sync, final int online) {
        final String _sql = "SELECT userId FROM PointData WHERE si = ? AND ei = ? AND sync = ? AND online = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, si);
        _argIndex = 2;
        _statement.bindLong(_argIndex, ei);
        _argIndex = 3;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        // online is an int column and is bound exactly as given, with no boolean mapping, so the
        // caller must pass the same integer code that was stored.
        _statement.bindLong(_argIndex, online);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Returns one userId among the rows with the given sync flag and online value, ignoring si and
    // ei, or null as in the methods above.
    @Override
    public String queryWaitingUploadPointDataUserIdByOffline2(final boolean sync,
            final int online) {
        final String _sql = "SELECT userId FROM PointData WHERE sync = ? AND online = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, online);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Fetches up to limit points of one user with the given si, ei and sync flag. Together with
    // queryWaitingUploadPointDataUserId, it lets a caller pick a user and then take that user's
    // rows in batches.
    @Override
    public List<PointDataEntity> queryNextUploadPointData(final String userId, final long si,
            final long ei, final boolean sync, final long limit) {
        // The batch size is a bound parameter. A limit of 0 returns an empty list, and in SQLite a
        // negative limit removes the upper bound. With no ORDER BY, SQL does not fix which rows
        // fill the batch.
        final String _sql = "SELECT * FROM PointData WHERE userId = ? AND si = ? AND ei = ? AND sync = ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null userId matches no rows, because userId = NULL is never true, so the result is an
        // empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, si);
        _argIndex = 3;
        _statement.bindLong(_argIndex, ei);
        _argIndex = 4;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        // limit is bound last because LIMIT ? is the final placeholder in the SQL.
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
            final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
            final int _cursorIndexOfSi = CursorUtil.getColumnIndexOrThrow(_cursor, "si");
            final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfSe = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
            final int _cursorIndexOfFc = CursorUtil.getColumnIndexOrThrow(_cursor, "fc");
            final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfSync2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync2");
            final int _cursorIndexOfIgnorePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePageId");
            // The result is presized from the cursor count, which is at most limit when limit is
            // positive.
            final List<PointDataEntity> _result = new ArrayList<PointDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PointDataEntity _item;
                _item = new PointDataEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.pi = _cursor.getLong(_cursorIndexOfPi);
                _item.pt = _cursor.getInt(_cursorIndexOfPt);
                _item.x = _cursor.getFloat(_cursorIndexOfX);
                _item.y = _cursor.getFloat(_cursorIndexOfY);
                _item.w = _cursor.getFloat(_cursorIndexOfW);
                _item.si = _cursor.getInt(_cursorIndexOfSi);
                _item.ei = _cursor.getInt(_cursorIndexOfEi);
                _item.ts = _cursor.getLong(_cursorIndexOfTs);
                _item.se = _cursor.getLong(_cursorIndexOfSe);
                _item.fc = _cursor.getInt(_cursorIndexOfFc);
                _item.tk = _cursor.getInt(_cursorIndexOfTk);
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _item.sid = null;
                } else {
                    _item.sid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.online = _cursor.getInt(_cursorIndexOfOnline);
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                // sync, sync2 and ignorePageId are decoded with the same nonzero-is-true rule used
                // when reading any of the other list queries.
                _item.sync = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync2);
                _item.sync2 = _tmp_2 != 0;
                final boolean _tmp_3;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIgnorePageId);
                _tmp_3 = _tmp_4 != 0;
                _item.ignorePageId = _tmp_3;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Batch fetch for one user and sync flag with no si or ei filter. It pairs with
    // queryWaitingUploadPointDataUserId2.
    @Override
    public List<PointDataEntity> queryNextUploadPointData2(final String userId, final boolean sync,
            final long limit) {
        // Only userId and sync narrow the rows. LIMIT ? follows the same rules as in
        // queryNextUploadPointData, with 0 returning nothing and a negative value meaning no
        // bound.
        final String _sql = "SELECT * FROM PointData WHERE userId = ? AND sync = ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        // The limit is the third and last placeholder.
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
            final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
            final int _cursorIndexOfSi = CursorUtil.getColumnIndexOrThrow(_cursor, "si");
            final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfSe = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
            final int _cursorIndexOfFc = CursorUtil.getColumnIndexOrThrow(_cursor, "fc");
            final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfSync2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync2");
            final int _cursorIndexOfIgnorePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePageId");
            final List<PointDataEntity> _result = new ArrayList<PointDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PointDataEntity _item;
                _item = new PointDataEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.pi = _cursor.getLong(_cursorIndexOfPi);
                _item.pt = _cursor.getInt(_cursorIndexOfPt);
                _item.x = _cursor.getFloat(_cursorIndexOfX);
                _item.y = _cursor.getFloat(_cursorIndexOfY);
                _item.w = _cursor.getFloat(_cursorIndexOfW);
                _item.si = _cursor.getInt(_cursorIndexOfSi);
                _item.ei = _cursor.getInt(_cursorIndexOfEi);
                _item.ts = _cursor.getLong(_cursorIndexOfTs);
                _item.se = _cursor.getLong(_cursorIndexOfSe);
                _item.fc = _cursor.getInt(_cursorIndexOfFc);
                _item.tk = _cursor.getInt(_cursorIndexOfTk);
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _item.sid = null;
                } else {
                    _item.sid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.online = _cursor.getInt(_cursorIndexOfOnline);
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _item.sync = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync2);
                _item.sync2 = _tmp_2 != 0;
                final boolean _tmp_3;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIgnorePageId);
                _tmp_3 = _tmp_4 != 0;
                _item.ignorePageId = _tmp_3;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Batch fetch like queryNextUploadPointData that also requires an exact online value. It pairs
    // with queryWaitingUploadPointDataUserIdByOffline.
    @Override
    public List<PointDataEntity> queryNextUploadPointDataByOffline(final String userId, final long si,
            final long ei, final boolean sync, final int online, final long limit) {
        // There are six placeholders in SQL order: userId, si, ei, sync, online, limit. The
        // acquire count of 6 must stay in step with them.
        final String _sql = "SELECT * FROM PointData WHERE userId = ? AND si = ? AND ei = ? AND sync = ? AND online = ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, si);
        _argIndex = 3;
        _statement.bindLong(_argIndex, ei);
        _argIndex = 4;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        // online is bound as a plain integer, with no mapping from the argument.
        _statement.bindLong(_argIndex, online);
        _argIndex = 6;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
            final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
            final int _cursorIndexOfSi = CursorUtil.getColumnIndexOrThrow(_cursor, "si");
            final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfSe = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
            final int _cursorIndexOfFc = CursorUtil.getColumnIndexOrThrow(_cursor, "fc");
            final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfSync2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync2");
            final int _cursorIndexOfIgnorePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePageId");
            final List<PointDataEntity> _result = new ArrayList<PointDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PointDataEntity _item;
                _item = new PointDataEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.pi = _cursor.getLong(_cursorIndexOfPi);
                _item.pt = _cursor.getInt(_cursorIndexOfPt);
                _item.x = _cursor.getFloat(_cursorIndexOfX);
                _item.y = _cursor.getFloat(_cursorIndexOfY);
                _item.w = _cursor.getFloat(_cursorIndexOfW);
                _item.si = _cursor.getInt(_cursorIndexOfSi);
                _item.ei = _cursor.getInt(_cursorIndexOfEi);
                _item.ts = _cursor.getLong(_cursorIndexOfTs);
                _item.se = _cursor.getLong(_cursorIndexOfSe);
                _item.fc = _cursor.getInt(_cursorIndexOfFc);
                _item.tk = _cursor.getInt(_cursorIndexOfTk);
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _item.sid = null;
                } else {
                    _item.sid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.online = _cursor.getInt(_cursorIndexOfOnline);
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _item.sync = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync2);
                _item.sync2 = _tmp_2 != 0;
                final boolean _tmp_3;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIgnorePageId);
                _tmp_3 = _tmp_4 != 0;
                _item.ignorePageId = _tmp_3;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Batch fetch by user, sync flag and online value, ignoring si and ei. It pairs with
    // queryWaitingUploadPointDataUserIdByOffline2.
    @Override
    public List<PointDataEntity> queryNextUploadPointDataByOffline2(final String userId,
            final boolean sync, final int online, final long limit) {
        // There are four placeholders in SQL order: userId, sync, online, limit.
        final String _sql = "SELECT * FROM PointData WHERE userId = ? AND sync = ? AND online = ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _statement.bindLong(_argIndex, online);
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
            final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
            final int _cursorIndexOfSi = CursorUtil.getColumnIndexOrThrow(_cursor, "si");
            final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfSe = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
            final int _cursorIndexOfFc = CursorUtil.getColumnIndexOrThrow(_cursor, "fc");
            final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfSync2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync2");
            final int _cursorIndexOfIgnorePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePageId");
            final List<PointDataEntity> _result = new ArrayList<PointDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PointDataEntity _item;
                _item = new PointDataEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.pi = _cursor.getLong(_cursorIndexOfPi);
                _item.pt = _cursor.getInt(_cursorIndexOfPt);
                _item.x = _cursor.getFloat(_cursorIndexOfX);
                _item.y = _cursor.getFloat(_cursorIndexOfY);
                _item.w = _cursor.getFloat(_cursorIndexOfW);
                _item.si = _cursor.getInt(_cursorIndexOfSi);
                _item.ei = _cursor.getInt(_cursorIndexOfEi);
                _item.ts = _cursor.getLong(_cursorIndexOfTs);
                _item.se = _cursor.getLong(_cursorIndexOfSe);
                _item.fc = _cursor.getInt(_cursorIndexOfFc);
                _item.tk = _cursor.getInt(_cursorIndexOfTk);
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _item.sid = null;
                } else {
                    _item.sid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.online = _cursor.getInt(_cursorIndexOfOnline);
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _item.sync = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync2);
                _item.sync2 = _tmp_2 != 0;
                final boolean _tmp_3;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIgnorePageId);
                _tmp_3 = _tmp_4 != 0;
                _item.ignorePageId = _tmp_3;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Loads every point of one user with the given sync flag whose id and ts are both at or below
    // the given bounds. The bounds are inclusive and no row limit is applied.
    @Override
    public List<PointDataEntity> queryUploadPointData(final String userId, final long id,
            final long ts, final boolean sync) {
        // Example: id 500 and ts 1700 return rows with id ≤ 500 and ts ≤ 1700. A row with id 400
        // but ts 1800 is left out, because both conditions must hold.
        final String _sql = "SELECT * FROM PointData WHERE userId = ? AND id <= ? AND ts <= ? AND sync = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, id);
        _argIndex = 3;
        _statement.bindLong(_argIndex, ts);
        _argIndex = 4;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        // The sync flag is the fourth placeholder, encoded as 1 or 0.
        _statement.bindLong(_argIndex, _tmp);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
            final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
            final int _cursorIndexOfSi = CursorUtil.getColumnIndexOrThrow(_cursor, "si");
            final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfSe = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
            final int _cursorIndexOfFc = CursorUtil.getColumnIndexOrThrow(_cursor, "fc");
            final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfSync2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync2");
            final int _cursorIndexOfIgnorePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePageId");
            // The whole match is loaded into memory at once, because unlike the batch queries this
            // one has no LIMIT.
            final List<PointDataEntity> _result = new ArrayList<PointDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PointDataEntity _item;
                _item = new PointDataEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.pi = _cursor.getLong(_cursorIndexOfPi);
                _item.pt = _cursor.getInt(_cursorIndexOfPt);
                _item.x = _cursor.getFloat(_cursorIndexOfX);
                _item.y = _cursor.getFloat(_cursorIndexOfY);
                _item.w = _cursor.getFloat(_cursorIndexOfW);
                _item.si = _cursor.getInt(_cursorIndexOfSi);
                _item.ei = _cursor.getInt(_cursorIndexOfEi);
                _item.ts = _cursor.getLong(_cursorIndexOfTs);
                _item.se = _cursor.getLong(_cursorIndexOfSe);
                _item.fc = _cursor.getInt(_cursorIndexOfFc);
                _item.tk = _cursor.getInt(_cursorIndexOfTk);
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _item.sid = null;
                } else {
                    _item.sid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.online = _cursor.getInt(_cursorIndexOfOnline);
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _item.sync = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync2);
                _item.sync2 = _tmp_2 != 0;
                final boolean _tmp_3;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIgnorePageId);
                _tmp_3 = _tmp_4 != 0;
                _item.ignorePageId = _tmp_3;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Counts all rows with the given sync flag, whatever their user, page or other flags.
    @Override
    public Long queryUnSyncPointData(final boolean sync) {
        final String _sql = "SELECT COUNT(*) FROM PointData WHERE sync = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Boxed result: it is null only if the cursor has no row, which a plain COUNT(*) query
            // does not produce.
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp_1;
                if (_cursor.isNull(0)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(0);
                }
                _result = _tmp_1;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Loads every row with the given sync flag into one list, with no limit and no ordering.
    @Override
    public List<PointDataEntity> queryAllUnSyncPointData(final boolean sync) {
        // Only the sync flag filters here, so rows of every user and page are included.
        final String _sql = "SELECT * FROM PointData WHERE sync = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = sync ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
            final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
            final int _cursorIndexOfSi = CursorUtil.getColumnIndexOrThrow(_cursor, "si");
            final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfSe = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
            final int _cursorIndexOfFc = CursorUtil.getColumnIndexOrThrow(_cursor, "fc");
            final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfSync2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync2");
            final int _cursorIndexOfIgnorePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePageId");
            final List<PointDataEntity> _result = new ArrayList<PointDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PointDataEntity _item;
                _item = new PointDataEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.pi = _cursor.getLong(_cursorIndexOfPi);
                _item.pt = _cursor.getInt(_cursorIndexOfPt);
                _item.x = _cursor.getFloat(_cursorIndexOfX);
                _item.y = _cursor.getFloat(_cursorIndexOfY);
                _item.w = _cursor.getFloat(_cursorIndexOfW);
                _item.si = _cursor.getInt(_cursorIndexOfSi);
                _item.ei = _cursor.getInt(_cursorIndexOfEi);
                _item.ts = _cursor.getLong(_cursorIndexOfTs);
                _item.se = _cursor.getLong(_cursorIndexOfSe);
                _item.fc = _cursor.getInt(_cursorIndexOfFc);
                _item.tk = _cursor.getInt(_cursorIndexOfTk);
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _item.sid = null;
                } else {
                    _item.sid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.online = _cursor.getInt(_cursorIndexOfOnline);
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                // The three boolean columns are decoded the same way as elsewhere: any nonzero
                // integer is true.
                final boolean _tmp_1;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmp_1 = _tmp_2 != 0;
                _item.sync = _tmp_1;
                final boolean _tmp_3;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfSync2);
                _tmp_3 = _tmp_4 != 0;
                _item.sync2 = _tmp_3;
                final boolean _tmp_5;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIgnorePageId);
                _tmp_5 = _tmp_6 != 0;
                _item.ignorePageId = _tmp_5;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Counts every PointData row with no filter. It returns the count as a boxed Long, which holds
    // 0 when the table is empty.
    @Override
    public Long getAllPointDataCount() {
        final String _sql = "SELECT COUNT(*) FROM PointData";
        // The pooled query is acquired with zero arguments, because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Returns the stored download timestamps for one user, page and paper type, or null when no
    // row matches.
    @Override
    public QueryTimeStampEntity queryDownloadTimeStamp(final String userId, final long pageId,
            final String paperType) {
        // Matching is by equality on all three columns, so a null userId or paperType argument
        // never finds a row.
        final String _sql = "SELECT * FROM QueryTimeStamp WHERE userId = ? AND pageId = ? AND paperType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, pageId);
        _argIndex = 3;
        if (paperType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, paperType);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperType");
            final int _cursorIndexOfStudentLastTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "studentLastTimeStamp");
            final int _cursorIndexOfTeacherLastTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherLastTimeStamp");
            final QueryTimeStampEntity _result;
            // Only the first matching row is read. If several rows share the same key, the others
            // are ignored.
            if(_cursor.moveToFirst()) {
                _result = new QueryTimeStampEntity();
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.userId = null;
                } else {
                    _result.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                // pageId is boxed in the entity, so a NULL column becomes null rather than 0.
                if (_cursor.isNull(_cursorIndexOfPageId)) {
                    _result.pageId = null;
                } else {
                    _result.pageId = _cursor.getLong(_cursorIndexOfPageId);
                }
                if (_cursor.isNull(_cursorIndexOfPaperType)) {
                    _result.paperType = null;
                } else {
                    _result.paperType = _cursor.getString(_cursorIndexOfPaperType);
                }
                if (_cursor.isNull(_cursorIndexOfStudentLastTimeStamp)) {
                    _result.studentLastTimeStamp = null;
                } else {
                    _result.studentLastTimeStamp = _cursor.getString(_cursorIndexOfStudentLastTimeStamp);
                }
                if (_cursor.isNull(_cursorIndexOfTeacherLastTimeStamp)) {
                    _result.teacherLastTimeStamp = null;
                } else {
                    _result.teacherLastTimeStamp = _cursor.getString(_cursorIndexOfTeacherLastTimeStamp);
                }
            } else {
                // No row means null, not an empty entity. Callers must check for null before
                // reading the timestamps.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Returns one PointData row for each distinct pi and pt pair the user has. This gives the
    // pages that hold the user's points.
    @Override
    public List<PointDataEntity> queryAllPointDataPageId(final String userId) {
        // GROUP BY pi,pt with SELECT * yields one row per pair. In SQLite the non-grouped columns
        // such as x, y, id and ts come from an arbitrary row of each group, so only pi and pt are
        // meaningful in the result.
        final String _sql = "SELECT * FROM PointData WHERE userId = ? GROUP BY pi,pt";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Filters on userId alone, without the sid owner rule used by the page-scoped queries.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
            final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfW = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
            final int _cursorIndexOfSi = CursorUtil.getColumnIndexOrThrow(_cursor, "si");
            final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfSe = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
            final int _cursorIndexOfFc = CursorUtil.getColumnIndexOrThrow(_cursor, "fc");
            final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfSync2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sync2");
            final int _cursorIndexOfIgnorePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePageId");
            // The result holds one entity per page and type pair. A user with no points gets an
            // empty list.
            final List<PointDataEntity> _result = new ArrayList<PointDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PointDataEntity _item;
                _item = new PointDataEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.pi = _cursor.getLong(_cursorIndexOfPi);
                _item.pt = _cursor.getInt(_cursorIndexOfPt);
                _item.x = _cursor.getFloat(_cursorIndexOfX);
                _item.y = _cursor.getFloat(_cursorIndexOfY);
                _item.w = _cursor.getFloat(_cursorIndexOfW);
                _item.si = _cursor.getInt(_cursorIndexOfSi);
                _item.ei = _cursor.getInt(_cursorIndexOfEi);
                _item.ts = _cursor.getLong(_cursorIndexOfTs);
                _item.se = _cursor.getLong(_cursorIndexOfSe);
                _item.fc = _cursor.getInt(_cursorIndexOfFc);
                _item.tk = _cursor.getInt(_cursorIndexOfTk);
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _item.sid = null;
                } else {
                    _item.sid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.online = _cursor.getInt(_cursorIndexOfOnline);
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final boolean _tmp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _tmp = _tmp_1 != 0;
                _item.sync = _tmp;
                final boolean _tmp_2;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSync2);
                _tmp_2 = _tmp_3 != 0;
                _item.sync2 = _tmp_2;
                final boolean _tmp_4;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIgnorePageId);
                _tmp_4 = _tmp_5 != 0;
                _item.ignorePageId = _tmp_4;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Counts the user's points on one page and type that lie strictly inside an axis-aligned
    // rectangle, using the same owner rule as deletePointData.
    @Override
    public Long queryAllPointDataScopeCount(final String userId, final long pi, final int pt,
            final float topx, final float topy, final float bottomx, final float bottomy) {
        // The inequalities are strict, so points exactly on an edge are not counted. If topx is
        // not smaller than bottomx, or topy not smaller than bottomy, the count is 0.
        final String _sql = "SELECT COUNT(*) FROM PointData WHERE ((userId = ? AND sid = '1') OR sid = ?) AND pi = ? AND pt = ? AND x > ? AND x < ? AND y > ? AND y < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, pi);
        _argIndex = 4;
        _statement.bindLong(_argIndex, pt);
        _argIndex = 5;
        // The bind order does not follow the parameter order. topx goes to x > ?, bottomx to x <
        // ?, topy to y > ?, and bottomy to y < ?. Example: topx 10, bottomx 50, topy 20, bottomy
        // 80 count points with 10 < x < 50 and 20 < y < 80.
        _statement.bindDouble(_argIndex, topx);
        _argIndex = 6;
        _statement.bindDouble(_argIndex, bottomx);
        _argIndex = 7;
        _statement.bindDouble(_argIndex, topy);
        _argIndex = 8;
        // The float bounds widen exactly to double, so they are compared against the same double
        // values that the insert stored.
        _statement.bindDouble(_argIndex, bottomy);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // A COUNT(*) query always returns one non-null row, so the result here is a
                // number, with 0 when no point lies in the rectangle.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Returns an empty list because none of the mappings in this class go through a type
    // converter. Every column is bound and read with the built-in long, double, string and
    // integer-as-boolean handling.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
