/*
 * Room database whose only DAO accessor returns a TaiciDao.
 */
package com.valtaza.teleprompter.lib.db;

import androidx.annotation.Keep;
import androidx.room.RoomDatabase;

@Keep
public abstract class TaiciDatabase extends RoomDatabase {
    public abstract TaiciDao taiciDao();
}
