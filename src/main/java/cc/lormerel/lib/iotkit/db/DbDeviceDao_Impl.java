/*
 * Carries out every DbDeviceDao operation on the Device table through the given RoomDatabase. The
 * constructor prepares four statement holders once: insert-or-replace, delete by deviceId, update
 * by deviceId, and delete-all. The first three bind a Device's fields to SQL placeholders, and
 * every write method runs its holder inside a transaction on __db. The two query methods acquire a
 * pooled RoomSQLiteQuery, map cursor rows back onto new Device objects column by column, and close
 * and release both in finally. In each bind, placeholder order must match the column list in the
 * SQL text beside it.
 */
package cc.lormerel.lib.iotkit.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cc.lormerel.lib.iotkit.bean.http.Device;

import java.util.ArrayList;
import java.util.List;

public class DbDeviceDao_Impl implements DbDeviceDao {
  /**
   * Database whose transactions and queries every method here runs through.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 13 columns for INSERT OR REPLACE; both insert and insertDevices use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDevice;

  /**
   * Binds only deviceId, the primary key, for DELETE.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDevice;

  /**
   * Binds all 13 columns, then deviceId again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDevice;

  /**
   * Shared DELETE FROM Device statement, acquired and released around each deleteDevices call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevices;

  /**
   * The adapters hold their SQL text and are built once per DAO, and AppDatabase_Impl.deviceDao
   * creates one DAO per database.
   */
  public DbDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row with the same deviceId is deleted and the new one inserted, so
        // columns the new Device leaves null overwrite the old values.
        return "INSERT OR REPLACE INTO `Device`(`homeName`,`isAdmin`,`productKey`,`deviceId`,`productName`,`roomId`,`roomName`,`productIcon`,`homeId`,`deviceNickname`,`isOnline`,`lastTime`,`attrValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // Placeholder indices are 1-based and follow the column list, from homeName at 1 to
        // attrValue at 13; a null string binds NULL instead.
        if (value.getHomeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHomeName());
        }
        if (value.getIsAdmin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsAdmin());
        }
        if (value.getProductKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductKey());
        }
        // deviceId is NOT NULL in the table, so a Device with a null id is rejected by the insert.
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductName());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoomId());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoomName());
        }
        if (value.getProductIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductIcon());
        }
        if (value.getHomeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHomeId());
        }
        if (value.getDeviceNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceNickname());
        }
        final int _tmp;
        // Stores 1 for online and 0 otherwise; the query methods read any non-zero value as
        // online.
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // lastTime is bound as a number with no null case, matching its NOT NULL column.
        stmt.bindLong(12, value.getLastTime());
        if (value.getAttrValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttrValue());
        }
      }
    };
    this.__deletionAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used, so the other fields of the passed Device make no difference.
        return "DELETE FROM `Device` WHERE `deviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
      }
    };
    this.__updateAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT cancels the statement on a constraint conflict. deviceId is both set and
        // matched with the same value, so the row keeps its key.
        return "UPDATE OR ABORT `Device` SET `homeName` = ?,`isAdmin` = ?,`productKey` = ?,`deviceId` = ?,`productName` = ?,`roomId` = ?,`roomName` = ?,`productIcon` = ?,`homeId` = ?,`deviceNickname` = ?,`isOnline` = ?,`lastTime` = ?,`attrValue` = ? WHERE `deviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // Bindings 1 to 13 use the same column order as the insert adapter, which lines them up
        // with the SET list in the UPDATE text.
        if (value.getHomeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHomeName());
        }
        if (value.getIsAdmin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsAdmin());
        }
        if (value.getProductKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductKey());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductName());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoomId());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoomName());
        }
        if (value.getProductIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductIcon());
        }
        if (value.getHomeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHomeId());
        }
        if (value.getDeviceNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceNickname());
        }
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getLastTime());
        if (value.getAttrValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttrValue());
        }
        // Index 14 fills the WHERE deviceId placeholder; a Device whose id has no row updates
        // nothing.
        if (value.getDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfDeleteDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no parameters, so one prepared statement can be shared across calls.
        final String _query = "DELETE FROM Device";
        return _query;
      }
    };
  }

  @Override
  public void insert(Device device) {
    // Each write wraps its adapter call in a transaction. If an exception skips
    // setTransactionSuccessful, endTransaction rolls the change back and the table is left
    // unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevice.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDevices(List<Device> devices) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through rolls back the
      // rows already inserted from it.
      __insertionAdapterOfDevice.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Device device) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here.
      __deletionAdapterOfDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Device> devices) {
    __db.beginTransaction();
    try {
      // Every device in the list is updated in one transaction; ids with no row are passed over
      // without error.
      __updateAdapterOfDevice.handleMultiple(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Device device) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one device; the count of changed rows is not passed to callers.
      __updateAdapterOfDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDevices() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to its holder even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevices.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is returned here but discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevices.release(_stmt);
    }
  }

  @Override
  public List<Device> queryAll() {
    final String _sql = "SELECT * FROM Device";
    // No arguments to bind; the query object comes from a pool and goes back through release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfHomeName = _cursor.getColumnIndexOrThrow("homeName");
      final int _cursorIndexOfIsAdmin = _cursor.getColumnIndexOrThrow("isAdmin");
      final int _cursorIndexOfProductKey = _cursor.getColumnIndexOrThrow("productKey");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfRoomName = _cursor.getColumnIndexOrThrow("roomName");
      final int _cursorIndexOfProductIcon = _cursor.getColumnIndexOrThrow("productIcon");
      final int _cursorIndexOfHomeId = _cursor.getColumnIndexOrThrow("homeId");
      final int _cursorIndexOfDeviceNickname = _cursor.getColumnIndexOrThrow("deviceNickname");
      final int _cursorIndexOfIsOnline = _cursor.getColumnIndexOrThrow("isOnline");
      final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
      final int _cursorIndexOfAttrValue = _cursor.getColumnIndexOrThrow("attrValue");
      // Sized from the row count, so an empty table gives an empty list, not null.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once; without ORDER
      // BY, the row order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final Device _item;
        _item = new Device();
        final String _tmpHomeName;
        // getString returns null for a NULL column, so unset text fields come back as null.
        _tmpHomeName = _cursor.getString(_cursorIndexOfHomeName);
        _item.setHomeName(_tmpHomeName);
        final String _tmpIsAdmin;
        _tmpIsAdmin = _cursor.getString(_cursorIndexOfIsAdmin);
        _item.setIsAdmin(_tmpIsAdmin);
        final String _tmpProductKey;
        _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
        _item.setProductKey(_tmpProductKey);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final String _tmpRoomName;
        _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
        _item.setRoomName(_tmpRoomName);
        final String _tmpProductIcon;
        _tmpProductIcon = _cursor.getString(_cursorIndexOfProductIcon);
        _item.setProductIcon(_tmpProductIcon);
        final String _tmpHomeId;
        _tmpHomeId = _cursor.getString(_cursorIndexOfHomeId);
        _item.setHomeId(_tmpHomeId);
        final String _tmpDeviceNickname;
        _tmpDeviceNickname = _cursor.getString(_cursorIndexOfDeviceNickname);
        _item.setDeviceNickname(_tmpDeviceNickname);
        final boolean _tmpIsOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
        // Any non-zero integer reads as online, mirroring the 1 or 0 written by the adapters.
        _tmpIsOnline = _tmp != 0;
        _item.setOnline(_tmpIsOnline);
        final long _tmpLastTime;
        _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
        // lastTime is read back as a long from its NOT NULL column.
        _item.setLastTime(_tmpLastTime);
        final String _tmpAttrValue;
        _tmpAttrValue = _cursor.getString(_cursorIndexOfAttrValue);
        _item.setAttrValue(_tmpAttrValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Device queryById(String deviceId) {
    final String _sql = "SELECT * FROM Device WHERE deviceId = ? LIMIT 1";
    // One argument slot, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and deviceId = NULL matches no row in SQL, so queryById(null) returns
    // null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHomeName = _cursor.getColumnIndexOrThrow("homeName");
      final int _cursorIndexOfIsAdmin = _cursor.getColumnIndexOrThrow("isAdmin");
      final int _cursorIndexOfProductKey = _cursor.getColumnIndexOrThrow("productKey");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfRoomName = _cursor.getColumnIndexOrThrow("roomName");
      final int _cursorIndexOfProductIcon = _cursor.getColumnIndexOrThrow("productIcon");
      final int _cursorIndexOfHomeId = _cursor.getColumnIndexOrThrow("homeId");
      final int _cursorIndexOfDeviceNickname = _cursor.getColumnIndexOrThrow("deviceNickname");
      final int _cursorIndexOfIsOnline = _cursor.getColumnIndexOrThrow("isOnline");
      final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
      final int _cursorIndexOfAttrValue = _cursor.getColumnIndexOrThrow("attrValue");
      final Device _result;
      // The key and LIMIT 1 allow at most one row; when moveToFirst fails there is no match, and
      // null is returned.
      if(_cursor.moveToFirst()) {
        _result = new Device();
        final String _tmpHomeName;
        _tmpHomeName = _cursor.getString(_cursorIndexOfHomeName);
        _result.setHomeName(_tmpHomeName);
        final String _tmpIsAdmin;
        _tmpIsAdmin = _cursor.getString(_cursorIndexOfIsAdmin);
        _result.setIsAdmin(_tmpIsAdmin);
        final String _tmpProductKey;
        _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
        _result.setProductKey(_tmpProductKey);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _result.setProductName(_tmpProductName);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpRoomName;
        _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
        _result.setRoomName(_tmpRoomName);
        final String _tmpProductIcon;
        _tmpProductIcon = _cursor.getString(_cursorIndexOfProductIcon);
        _result.setProductIcon(_tmpProductIcon);
        final String _tmpHomeId;
        _tmpHomeId = _cursor.getString(_cursorIndexOfHomeId);
        _result.setHomeId(_tmpHomeId);
        final String _tmpDeviceNickname;
        _tmpDeviceNickname = _cursor.getString(_cursorIndexOfDeviceNickname);
        _result.setDeviceNickname(_tmpDeviceNickname);
        final boolean _tmpIsOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmpIsOnline = _tmp != 0;
        _result.setOnline(_tmpIsOnline);
        final long _tmpLastTime;
        _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
        _result.setLastTime(_tmpLastTime);
        final String _tmpAttrValue;
        _tmpAttrValue = _cursor.getString(_cursorIndexOfAttrValue);
        _result.setAttrValue(_tmpAttrValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
