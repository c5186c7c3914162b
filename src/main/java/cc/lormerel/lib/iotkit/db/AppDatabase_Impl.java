/*
 * Implements AppDatabase on Room's open-helper machinery for a single Device table.
 * createOpenHelper wires a RoomOpenHelper delegate at schema version 3. That delegate creates the
 * table on a fresh database and drops it when asked. After a migration it checks that the table on
 * disk has exactly the expected shape, and throws otherwise. onOpen hands the opened database to
 * the base class and starts invalidation tracking for the Device table registered in
 * createInvalidationTracker. deviceDao lazily builds one DbDeviceDao_Impl bound to this database
 * and shares it among callers.
 */
package cc.lormerel.lib.iotkit.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that a DAO assigned inside the lock in deviceDao is seen fully built by a thread
   * reading it outside the lock.
   */
  private volatile DbDeviceDao _dbDeviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the stored database against the version number and the two hash
    // strings given at the end of this call; they have to stay in step with the table SQL and
    // column list below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // deviceId is the NOT NULL primary key; isOnline and lastTime are NOT NULL integers, with
        // isOnline holding the 1 or 0 that the DAO binds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`homeName` TEXT, `isAdmin` TEXT, `productKey` TEXT, `deviceId` TEXT NOT NULL, `productName` TEXT, `roomId` TEXT, `roomName` TEXT, `productIcon` TEXT, `homeId` TEXT, `deviceNickname` TEXT, `isOnline` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `attrValue` TEXT, PRIMARY KEY(`deviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema hash in the master table so that a later open can compare against it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d78e87c2c51d8abcaed821a5981872d6\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Device is dropped; this method does not touch room_master_table.
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null, hence the check before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database for the base class first, then sets up invalidation tracking,
        // then runs callbacks, so callbacks see a database that is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, not-null flag and primary-key position; deviceId
        // alone has position 1, and every other column has 0.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(13);
        _columnsDevice.put("homeName", new TableInfo.Column("homeName", "TEXT", false, 0));
        _columnsDevice.put("isAdmin", new TableInfo.Column("isAdmin", "TEXT", false, 0));
        _columnsDevice.put("productKey", new TableInfo.Column("productKey", "TEXT", false, 0));
        _columnsDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1));
        _columnsDevice.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
        _columnsDevice.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0));
        _columnsDevice.put("roomName", new TableInfo.Column("roomName", "TEXT", false, 0));
        _columnsDevice.put("productIcon", new TableInfo.Column("productIcon", "TEXT", false, 0));
        _columnsDevice.put("homeId", new TableInfo.Column("homeId", "TEXT", false, 0));
        _columnsDevice.put("deviceNickname", new TableInfo.Column("deviceNickname", "TEXT", false, 0));
        _columnsDevice.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0));
        _columnsDevice.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0));
        _columnsDevice.put("attrValue", new TableInfo.Column("attrValue", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        // Any difference in columns, types, nullability, keys, foreign keys or indices throws, so
        // a migration that leaves the table in another shape stops the open instead of running on
        // it.
        if (! _infoDevice.equals(_existingDevice)) {
          throw new IllegalStateException("Migration didn't properly handle Device(cc.lormerel.lib.iotkit.bean.http.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
      }
    }, "d78e87c2c51d8abcaed821a5981872d6", "88b1a91bf2f0531206b21498853f7083");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper comes from the factory in the configuration and uses the configured name
    // and the callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Device");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted inside a transaction; the table itself stays.
      _db.execSQL("DELETE FROM `Device`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after this transaction ends. VACUUM is skipped
      // while an outer transaction is still open, because SQLite does not allow VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DbDeviceDao deviceDao() {
    // Fast path without locking. The second null check inside the lock ensures only one
    // DbDeviceDao_Impl is created for this database even when two threads arrive together.
    if (_dbDeviceDao != null) {
      return _dbDeviceDao;
    } else {
      synchronized(this) {
        if(_dbDeviceDao == null) {
          _dbDeviceDao = new DbDeviceDao_Impl(this);
        }
        return _dbDeviceDao;
      }
    }
  }
}
