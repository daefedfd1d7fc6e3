package net.pelvevik.android.core.database;

import androidx.room.RoomDatabase;

import app.storage.BeaconDao;
import app.storage.ConfigDao;
import storage.LandmarkDao;
import app.storage.SightingDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract BeaconDao getBeaconDao();

    public abstract ConfigDao getConfigDao();

    public abstract SightingDao getSightingDao();

    public abstract LandmarkDao getLandmarkDao();

}
