/*
 * Declares the Room database type that exposes the point-data DAO. Its RoomDatabase overrides here
 * return null or do nothing, and PointDatabase_Impl overrides each one to build the open helper,
 * the invalidation tracker and the table wipe.
 */
package com.telveria.smartpen.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class PointDatabase extends RoomDatabase {
    public abstract PointDataDao pointDataDao();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    public void clearAllTables() {

    }


}
