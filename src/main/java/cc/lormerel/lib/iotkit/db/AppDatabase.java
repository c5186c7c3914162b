package cc.lormerel.lib.iotkit.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import cc.lormerel.lib.iotkit.bean.http.Device;

/**
 * Local cache of the user's devices. Main-thread queries are allowed because the MQTT callbacks
 * and several screens read it on the main thread. The table is only a cache of device/list, so an
 * older schema is dropped instead of migrated.
 */
@Database(entities = {Device.class}, version = 3)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "xj_iot.db";

    private static volatile AppDatabase sInstance;

    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract DbDeviceDao deviceDao();
}
