/*
 * Declares the Device table operations that DbDeviceDao_Impl carries out: reading one row by id or
 * every row, inserts that replace rows with the same deviceId, and deletes and updates matched on
 * deviceId.
 */
package cc.lormerel.lib.iotkit.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import cc.lormerel.lib.iotkit.bean.http.Device;

import java.util.List;

@Dao
public interface DbDeviceDao {
    @Query("SELECT * FROM Device")
    List<Device> queryAll();

    /**
     * Yields null when no row matches.
     */
    @Query("SELECT * FROM Device WHERE deviceId = :deviceId LIMIT 1")
    Device queryById(final String deviceId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Device device);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevices(List<Device> devices);


    @Delete
    void delete(Device device);

    @Update
    void update(Device device);

    @Update
    void update(List<Device> devices);

    @Query("DELETE FROM Device")
    void deleteDevices();
}
