/*
 * Keeps a local Device table in step with calls from the rest of the kit. Each static method looks
 * up the shared AppDatabase using the context held by XJAccountManager, then reads or writes
 * through its DbDeviceDao. The update methods follow a read-modify-write pattern: they load the
 * row by iotId, change a few fields on the loaded Device, and write every column back, so an id
 * with no row is skipped. Inserts replace any row with the same device id. Deletes remove either
 * one row by id or the whole table.
 */
package cc.lormerel.lib.iotkit.db;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.DeviceInfo;
import cc.lormerel.lib.iotkit.core.XJAccountManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDatabaseHelper {

    public static void insertOrUpdateDevices(List<Device> devices) {
        // Each method looks the database up again rather than keeping it in a field, passing
        // AppDatabase.getInstance the context held by XJAccountManager.
        AppDatabase db = AppDatabase.getInstance(XJAccountManager.getInstance().getContext());
        // insertDevices replaces rows whose deviceId matches one in the list and adds the rest,
        // all in one transaction.
        db.deviceDao().insertDevices(devices);
    }

    public static void deleteDevices() {
        AppDatabase db = AppDatabase.getInstance(XJAccountManager.getInstance().getContext());
        // Removes every row of the Device table in a single statement.
        db.deviceDao().deleteDevices();
    }

    public static void insertDevice(DeviceInfo deviceInfo) {
        AppDatabase db = AppDatabase.getInstance(XJAccountManager.getInstance().getContext());
        // The insert uses REPLACE, so a device already cached under this id is rewritten whole.
        // Columns that deviceInfo2DbDevice leaves unset, such as room, nickname and attrValue, are
        // stored as whatever a new Device holds.
        db.deviceDao().insert(deviceInfo2DbDevice(deviceInfo));
    }

    // 类型转换
    private static Device deviceInfo2DbDevice(DeviceInfo deviceInfo) {
        // Copies only the id, product icon, product key and product name; every other column keeps
        // the new Device's defaults.
        Device device = new Device();
        device.setDeviceId(deviceInfo.getDeviceId());
        device.setProductIcon(deviceInfo.getProductIcon());
        device.setProductKey(deviceInfo.getProductKey());
        device.setProductName(deviceInfo.getProductName());
        return device;
    }

    public static void updateDeviceStatus(String iotId, String status) {
        AppDatabase db = AppDatabase.getInstance(XJAccountManager.getInstance().getContext());
        // Status is applied only to a row that already exists; an unknown iotId writes nothing.
        Device device = db.deviceDao().queryById(iotId);
        if (device != null) {
            try {
                // status is a JSON object whose onlineStatus.value reads state:time. For example,
                // {"onlineStatus":{"value":"online:1234"}} splits into ["online","1234"], giving
                // online true and lastTime 1234, while "offline:1234" gives online false.
                JSONObject object = new JSONObject(status);
                JSONObject onlineStatus = object.getJSONObject("onlineStatus");
                String value = onlineStatus.getString("value");
                String[] arr = value.split(":");
                // A value without exactly one colon, such as "online", leaves the stored online
                // flag and lastTime as they were.
                if (arr.length == 2) {
                    device.setOnline(arr[0].equals("online"));
                    device.setLastTime(Long.parseLong(arr[1]));

                }
            } catch (JSONException e) {
                // Malformed JSON, or a missing onlineStatus or value key, is only printed, and the
                // lines after the catch still run.
                e.printStackTrace();
            }
            // The raw status string is kept in attrValue whether or not it parsed, and the whole
            // row is then written back.
            device.setAttrValue(status);
            db.deviceDao().update(device);
        }
    }

    public static void delDevice(String iotId) {
        // Deletion matches on deviceId alone, so a Device holding only the id is enough to remove
        // the row; an unknown id deletes nothing.
        Device device = new Device();
        device.setDeviceId(iotId);
        AppDatabase db = AppDatabase.getInstance(XJAccountManager.getInstance().getContext());
        db.deviceDao().delete(device);
    }

    /**
     * Moves a cached device into a room, or out of every room when both are null. An unknown iotId
     * does nothing.
     */
    public static void updateDeviceRoom(String iotId, String roomId, String roomName) {
        AppDatabase db = AppDatabase.getInstance(XJAccountManager.getInstance().getContext());
        Device device = db.deviceDao().queryById(iotId);
        if (device != null) {
            device.setRoomId(roomId);
            device.setRoomName(roomName);
            // update writes every column back, so the fields loaded above are kept alongside the
            // new room.
            db.deviceDao().update(device);
        }
    }

    /**
     * Renames a cached device. An unknown iotId does nothing.
     */
    public static void updateDeviceNickname(String iotId, String nickname) {
        AppDatabase db = AppDatabase.getInstance(XJAccountManager.getInstance().getContext());
        Device device = db.deviceDao().queryById(iotId);
        if (device != null) {
            device.setDeviceNickname(nickname);
            db.deviceDao().update(device);
        }
    }

    public static Device queryDevice(String iotId) {
        AppDatabase db = AppDatabase.getInstance(XJAccountManager.getInstance().getContext());
        // Returns null when no row has this id.
        return db.deviceDao().queryById(iotId);
    }

    public static List<Device> queryAllDevice() {
        AppDatabase db = AppDatabase.getInstance(XJAccountManager.getInstance().getContext());
        // Returns an empty list, not null, when the table has no rows.
        return db.deviceDao().queryAll();
    }



}
