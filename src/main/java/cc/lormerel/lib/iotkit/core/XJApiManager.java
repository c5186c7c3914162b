/*
 * Singleton that turns each device, home, room, scene, support and after-sales request into a
 * Retrofit call and queues it. Most request bodies and queries are stamped with the current user
 * id, read from XJAccountManager at the moment of each call. Results reach the caller through the
 * ApiCallback it passes, which most methods hand straight to enqueue. Bind, unbind and
 * share-accept wrap that callback so that, after the caller's onSuccess, they also keep MQTT
 * subscriptions, the local database and the MQTT listener in step. The instance holds no state of
 * its own; the shared state lives in the other singletons it calls.
 */
package cc.lormerel.lib.iotkit.core;

import android.os.Message;

import cc.lormerel.lib.iotkit.bean.http.AdviseAddBody;
import cc.lormerel.lib.iotkit.bean.http.AdviseAddRes;
import cc.lormerel.lib.iotkit.bean.http.AfterSaleOrderBody;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesLogisticsBody;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrder;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderDetailRes;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderRes;
import cc.lormerel.lib.iotkit.bean.http.BaseCallModel;
import cc.lormerel.lib.iotkit.bean.http.Category;
import cc.lormerel.lib.iotkit.bean.http.CategoryProduct;
import cc.lormerel.lib.iotkit.bean.http.DeleteAfterSalesOrderBody;
import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindBody;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindUsers;
import cc.lormerel.lib.iotkit.bean.http.DeviceInfo;
import cc.lormerel.lib.iotkit.bean.http.DeviceNickRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceNickbody;
import cc.lormerel.lib.iotkit.bean.http.DeviceShareAcceptBody;
import cc.lormerel.lib.iotkit.bean.http.DeviceShareAcceptRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceShareSendBody;
import cc.lormerel.lib.iotkit.bean.http.DeviceShareSendRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceUnbindBody;
import cc.lormerel.lib.iotkit.bean.http.DeviceUnbindRes;
import cc.lormerel.lib.iotkit.bean.http.EvaluateAfterSalesOrderBody;
import cc.lormerel.lib.iotkit.bean.http.FeedbackAddBody;
import cc.lormerel.lib.iotkit.bean.http.FeedbackAddRes;
import cc.lormerel.lib.iotkit.bean.http.Home;
import cc.lormerel.lib.iotkit.bean.http.HomeAddBody;
import cc.lormerel.lib.iotkit.bean.http.HomeAddRes;
import cc.lormerel.lib.iotkit.bean.http.HomeDelBody;
import cc.lormerel.lib.iotkit.bean.http.HomeDelRes;
import cc.lormerel.lib.iotkit.bean.http.HomeEditBody;
import cc.lormerel.lib.iotkit.bean.http.HomeEditRes;
import cc.lormerel.lib.iotkit.bean.http.HomeRenameBody;
import cc.lormerel.lib.iotkit.bean.http.HomeRenameRes;
import cc.lormerel.lib.iotkit.bean.http.Manual;
import cc.lormerel.lib.iotkit.bean.http.Problem;
import cc.lormerel.lib.iotkit.bean.http.ProblemType;
import cc.lormerel.lib.iotkit.bean.http.Product;
import cc.lormerel.lib.iotkit.bean.http.ProductInfo;
import cc.lormerel.lib.iotkit.bean.http.Room;
import cc.lormerel.lib.iotkit.bean.http.RoomAddBody;
import cc.lormerel.lib.iotkit.bean.http.RoomAddDeviceBody;
import cc.lormerel.lib.iotkit.bean.http.RoomAddDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.RoomAddRes;
import cc.lormerel.lib.iotkit.bean.http.RoomDelBody;
import cc.lormerel.lib.iotkit.bean.http.RoomDelDeviceBody;
import cc.lormerel.lib.iotkit.bean.http.RoomDelDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.RoomDelRes;
import cc.lormerel.lib.iotkit.bean.http.RoomEditBody;
import cc.lormerel.lib.iotkit.bean.http.RoomEditRes;
import cc.lormerel.lib.iotkit.bean.http.Scene;
import cc.lormerel.lib.iotkit.bean.http.SceneAddBody;
import cc.lormerel.lib.iotkit.bean.http.SceneAddDeviceBody;
import cc.lormerel.lib.iotkit.bean.http.SceneAddDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.SceneAddRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDelBody;
import cc.lormerel.lib.iotkit.bean.http.SceneDelDeviceBody;
import cc.lormerel.lib.iotkit.bean.http.SceneDelDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDelRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDetail;
import cc.lormerel.lib.iotkit.bean.http.SceneEditBody;
import cc.lormerel.lib.iotkit.bean.http.SceneEditDeviceBody;
import cc.lormerel.lib.iotkit.bean.http.SceneEditDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.SceneEditRes;
import cc.lormerel.lib.iotkit.bean.http.SelectProduct;
import cc.lormerel.lib.iotkit.db.AppDatabaseHelper;
import cc.lormerel.lib.iotkit.util.Logger;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * Built eagerly with a private constructor, so getInstance never returns null and needs no
 * locking; the JVM's class initialisation guarantees a single instance across threads.
 */
public class XJApiManager implements IXJApiManager {
    /**
     * Kept as strings because response codes are compared with String.equals, as the "1000" check
     * in onDeviceAdd does.
     */
    public static final String CODE_BOUND = "1111";
    public static final String CODE_NO_AUTH = "1011";
    /**
     * Listed by name, not by value: the values run 1 to 7 with no gaps or repeats, so each number
     * identifies exactly one error kind.
     */
    public static final int ERROR_BOUND_BY_OTHER_USER = 7;
    public static final int ERROR_EXCEPTION = 6;
    public static final int ERROR_NULL_RESPONSE_BODY = 1;
    public static final int ERROR_REQUEST_FAILED = 2;
    public static final int ERROR_SERVER = 4;
    public static final int ERROR_UNAUTHORISED = 3;
    public static final int ERROR_UNKNOWN = 5;
    private static final XJApiManager ourInstance = new XJApiManager();

    public static XJApiManager getInstance() {
        return ourInstance;
    }

    private XJApiManager() {
    }

    /**
     * The body carries the device id, the new nickname and the user id fetched now. The callback
     * gets the server's DeviceNickRes or its error unchanged, and nothing local is updated.
     */
    @Override
    public void deviceNick(String deviceId, String nickname, ApiCallback<DeviceNickRes> callback) {
        DeviceNickbody deviceNickbody = new DeviceNickbody();
        deviceNickbody.setDeviceId(deviceId);
        deviceNickbody.setNickname(nickname);
        deviceNickbody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().deviceNick(deviceNickbody).enqueue(callback);
    }

    /**
     * Builds exactly the same body as deviceNick and differs only in the service endpoint, so a
     * change to the nickname body's fields must be made in both methods.
     */
    @Override
    public void deviceNickAdmin(String deviceId, String nickname, ApiCallback<DeviceNickRes> callback) {
        DeviceNickbody deviceNickbody = new DeviceNickbody();
        deviceNickbody.setDeviceId(deviceId);
        deviceNickbody.setNickname(nickname);
        deviceNickbody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().deviceNickAdmin(deviceNickbody).enqueue(callback);
    }

    /**
     * productKey is not sent to the server; it is used only to name the MQTT topics to drop. On
     * success the caller's onSuccess runs first, so if it throws, the unsubscribes and the
     * MSG_DEVICE_DEL post are skipped. On error only the caller is told, and the subscriptions
     * stay as they were.
     */
    @Override
    public void deviceUnbind(String productKey, String deviceId, ApiCallback<DeviceUnbindRes> callBack) {
        DeviceUnbindBody deviceUnbindBody = new DeviceUnbindBody();
        deviceUnbindBody.setDeviceId(deviceId);
        deviceUnbindBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().deviceUnbind(deviceUnbindBody)
                .enqueue(new ApiCallback<DeviceUnbindRes>() {
                    @Override
                    public void onSuccess(DeviceUnbindRes data) {
                        callBack.onSuccess(data);
                        // Both unbind topics are dropped before the listener hears of the removal.
                        // This is the reverse of onDeviceAdd, which notifies first and subscribes
                        // afterwards.
                        IotkitConnection.getInstance().unSubscribe(Topics.getUnbindTopicGet(productKey, deviceId));
                        IotkitConnection.getInstance().unSubscribe(Topics.getUnbindTopicDel(productKey, deviceId));
                        deviceDel(productKey, deviceId);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        callBack.onError(errorCode, msg);
                    }
                });
    }

    /**
     * Posts from a short-lived thread. sendMessage only queues the message, so the listener
     * handles it later on the Handler's own looper thread, not on this one.
     */
    private void deviceDel(final String productKey, final String deviceId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // notify the MQTT listener that the device was removed
                Message message = new Message();
                // Kept distinct from the MSG_DEVICE_ADD that onDeviceAdd sends for an added
                // device; obj carries the plain device id string.
                message.what = MqttCallbackListener.MSG_DEVICE_DEL;
                message.obj = deviceId;
                // The listener and its Handler are looked up when the thread runs. If either is
                // null at that point, the call throws on the worker thread and no removal is
                // announced.
                IotkitConnection.getInstance().getmMqttCallbackListener().getHandler().sendMessage(message);
            }
        }).start();
    }

    /**
     * Overload without a nickname: it delegates with a null deviceNick, so the body's nickname
     * field is left null.
     */
    @Override
    public void deviceBind(String productKey, String deviceId, ApiCallback<DeviceBindRes> callback) {
        deviceBind(productKey, deviceId, null, callback);
    }

    /**
     * On success the caller's onSuccess runs before onDeviceAdd starts. The caller therefore sees
     * success before the device is stored locally or any topic is subscribed; that work follows
     * asynchronously, and its failures are only logged, never reported to callBack. On error
     * nothing is stored.
     */
    @Override
    public void deviceBind(final String productKey, final String deviceId, String deviceNick,
                           final ApiCallback<DeviceBindRes> callBack) {
        DeviceBindBody deviceBindBody = new DeviceBindBody();
        deviceBindBody.setProductKey(productKey);
        deviceBindBody.setDeviceId(deviceId);
        deviceBindBody.setNickName(deviceNick);
        deviceBindBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().deviceBind(deviceBindBody)
                .enqueue(new ApiCallback<DeviceBindRes>() {
                    @Override
                    public void onSuccess(DeviceBindRes data) {
                        callBack.onSuccess(data);
                        onDeviceAdd(deviceId, productKey);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        callBack.onError(errorCode, msg);
                    }
                });
    }

    /**
     * The user id is passed as a plain argument to the service method rather than in a body.
     */
    @Override
    public void deviceList(ApiCallback<List<Device>> callback) {
        XJRetrofitHelp.getInstance().service().deviceList(XJAccountManager.getInstance().getXJUserId()).enqueue(callback);
    }

    /**
     * This is the same request onDeviceAdd issues synchronously. Here it is queued instead, and
     * the result goes straight to callback with nothing written to the database.
     */
    @Override
    public void deviceInfo(String deviceId, ApiCallback<DeviceInfo> callback) {
        XJRetrofitHelp.getInstance().service().deviceInfo(deviceId, XJAccountManager.getInstance().getXJUserId()).enqueue(callback);
    }

    /**
     * Catalogue lookups such as this one, productInfo, categoryList, categoryProductList,
     * productSelectList, problemTypeList, problemCustomList and manualList send no user id.
     */
    @Override
    public void productList(ApiCallback<List<Product>> callback) {
        XJRetrofitHelp.getInstance().service().productList().enqueue(callback);
    }

    @Override
    public void productInfo(String productKey, ApiCallback<ProductInfo> callback) {
        XJRetrofitHelp.getInstance().service().productInfo(productKey).enqueue(callback);
    }

    /**
     * Only the device id is sent; the current user id is not included.
     */
    @Override
    public void deviceBindUsers(String deviceId, ApiCallback<DeviceBindUsers> callBack) {
        XJRetrofitHelp.getInstance().service().deviceBindUsers(deviceId).enqueue(callBack);
    }

    /**
     * The response is passed through untouched. The sender's MQTT subscriptions and database do
     * not change.
     */
    @Override
    public void deviceShareSend(String productKey, String deviceId, ApiCallback<DeviceShareSendRes> callback) {
        DeviceShareSendBody deviceShareSendBody = new DeviceShareSendBody();
        deviceShareSendBody.setProductKey(productKey);
        deviceShareSendBody.setDeviceId(deviceId);
        deviceShareSendBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().deviceShareSend(deviceShareSendBody).enqueue(callback);
    }

    /**
     * Accepts a share by its qrcode. On success the caller is told first, and then the share topic
     * is subscribed. Unlike deviceBind, no device info is fetched, nothing is inserted into the
     * database and no MSG_DEVICE_ADD is posted.
     */
    @Override
    public void deviceShareAccept(String qrcode, ApiCallback<DeviceShareAcceptRes> callBack) {
        DeviceShareAcceptBody deviceShareAcceptBody = new DeviceShareAcceptBody();
        deviceShareAcceptBody.setQrcode(qrcode);
        deviceShareAcceptBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().deviceShareAccept(deviceShareAcceptBody)
                .enqueue(new ApiCallback<DeviceShareAcceptRes>() {
                    @Override
                    public void onSuccess(DeviceShareAcceptRes data) {
                        callBack.onSuccess(data);
                        // The product key and device id come from the response, not from any
                        // argument. data must be non-null here, or this throws after the caller
                        // has already been told of success.
                        IotkitConnection.getInstance().subscribe(Topics.getShareTopic(data.getProductKey()
                                , data.getDeviceId()));
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        callBack.onError(errorCode, msg);
                    }
                });
    }

    /**
     * Runs on its own thread because execute() blocks on the network, which Android forbids on the
     * main thread where queued Retrofit callbacks arrive by default. Success needs all three
     * conditions: an HTTP 2xx status, a non-null body and a body code of "1000". For example, a
     * 200 response with code "1111" falls to the else branch, which logs an error and inserts
     * nothing, posts nothing and subscribes to nothing.
     */
    private void onDeviceAdd(final String deviceId, final String productKey) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<BaseCallModel<DeviceInfo>> callModelResponse = XJRetrofitHelp.getInstance().service()
                            .deviceInfo(deviceId, XJAccountManager.getInstance().getXJUserId()).execute();
                    // body() returns the same parsed object on each call, so the null check here
                    // also guards the getCode() and getData() calls that follow.
                    if (callModelResponse.isSuccessful() && callModelResponse.body() != null
                            && "1000".equals(callModelResponse.body().getCode())) {
                        // The row is written before the broadcast, so whatever the MSG_DEVICE_ADD
                        // message triggers runs after insertDevice has returned.
                        AppDatabaseHelper.insertDevice(callModelResponse.body().getData());
                        // notify the MQTT listener that a device was added
                        Message message = new Message();
                        message.what = MqttCallbackListener.MSG_DEVICE_ADD;
                        message.obj = deviceId;
                        IotkitConnection.getInstance().getmMqttCallbackListener().getHandler().sendMessage(message);
                        // Subscribed last, as connectComplete does for the devices cached at
                        // connect. If the fetch fails or returns a code other than "1000", this
                        // method never subscribes to the device's topics.
                        IotkitConnection.getInstance().subscribe(Topics.getBindTopic(productKey, deviceId));
                        IotkitConnection.getInstance().subscribe(Topics.getUnbindTopicGet(productKey, deviceId));
                        IotkitConnection.getInstance().subscribe(Topics.getUnbindTopicDel(productKey, deviceId));
                    } else {
                        // HTTP failures and any server code other than "1000" share this one
                        // message; neither the status nor the code is logged. The caller of
                        // deviceBind is not told.
                        Logger.e("device add error!");
                    }
                } catch (IOException e) {
                    // A network or conversion IOException ends the thread with only a stack trace:
                    // there is no retry and nothing is posted. Runtime exceptions are not caught
                    // here and end the thread as well.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * This and the other home, room and scene edits below are plain pass-throughs. Each builds a
     * body from its arguments plus the current user id and queues it, with no local caching or
     * MQTT work.
     */
    @Override
    public void homeAdd(String homeName, ApiCallback<HomeAddRes> callback) {
        HomeAddBody homeAddBody = new HomeAddBody();
        homeAddBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        homeAddBody.setHomeName(homeName);
        XJRetrofitHelp.getInstance().service().homeAdd(homeAddBody).enqueue(callback);
    }

    /**
     * Deletes the home by its id; rooms and devices are not touched locally.
     */
    @Override
    public void homeDel(String id, ApiCallback<HomeDelRes> callback) {
        HomeDelBody homeDelBody = new HomeDelBody();
        homeDelBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        homeDelBody.setId(id);
        XJRetrofitHelp.getInstance().service().homeDel(homeDelBody).enqueue(callback);
    }

    /**
     * Changes only the name, whereas homeEdit sends the name, icon, address and info together.
     */
    @Override
    public void homeRename(String id, String homeName, ApiCallback<HomeRenameRes> callback) {
        HomeRenameBody homeRenameBody = new HomeRenameBody();
        homeRenameBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        homeRenameBody.setId(id);
        homeRenameBody.setHomeName(homeName);
        XJRetrofitHelp.getInstance().service().homeRename(homeRenameBody).enqueue(callback);
    }

    /**
     * Every editable home field is sent at once, each copied straight from its argument with no
     * defaulting, so a null argument is set on the body as null.
     */
    @Override
    public void homeEdit(String id, String homeName, String homeIcon, String address, String homeInfo, ApiCallback<HomeEditRes> callback) {
        HomeEditBody homeEditBody = new HomeEditBody();
        homeEditBody.setId(id);
        homeEditBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        homeEditBody.setHomeName(homeName);
        homeEditBody.setIcon(homeIcon);
        homeEditBody.setInfo(homeInfo);
        homeEditBody.setAddress(address);
        XJRetrofitHelp.getInstance().service().homeEdit(homeEditBody).enqueue(callback);
    }

    /**
     * The user id alone scopes the list, so the result covers every home of the current account.
     */
    @Override
    public void homeList(ApiCallback<List<Home>> callback) {
        XJRetrofitHelp.getInstance().service().homeList(XJAccountManager.getInstance().getXJUserId()).enqueue(callback);
    }

    /**
     * homeId selects the parent home. Icon and info go through setIcon and setInfo here, whereas
     * roomEdit's body names the same values roomIcon and roomInfo.
     */
    @Override
    public void roomAdd(String homeId, String roomName, String roomIcon, String roomInfo, ApiCallback<RoomAddRes> callback) {
        RoomAddBody roomAddBody = new RoomAddBody();
        roomAddBody.setHomeId(homeId);
        roomAddBody.setRoomName(roomName);
        roomAddBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        roomAddBody.setIcon(roomIcon);
        roomAddBody.setInfo(roomInfo);
        XJRetrofitHelp.getInstance().service().roomAdd(roomAddBody).enqueue(callback);
    }

    /**
     * Deletes the room by its id alone. No home id is sent.
     */
    @Override
    public void roomDel(String id, ApiCallback<RoomDelRes> callback) {
        RoomDelBody roomDelBody = new RoomDelBody();
        roomDelBody.setId(id);
        roomDelBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().roomDel(roomDelBody).enqueue(callback);
    }

    /**
     * The room is identified by its id alone. Its home is neither sent nor changed here.
     */
    @Override
    public void roomEdit(String id, String roomName, String roomIcon, String roomInfo, ApiCallback<RoomEditRes> callback) {
        RoomEditBody roomEditBody = new RoomEditBody();
        roomEditBody.setId(id);
        roomEditBody.setRoomName(roomName);
        roomEditBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        roomEditBody.setRoomIcon(roomIcon);
        roomEditBody.setRoomInfo(roomInfo);
        XJRetrofitHelp.getInstance().service().roomEdit(roomEditBody).enqueue(callback);
    }

    /**
     * Rooms are listed per home, with the user id sent alongside the home id.
     */
    @Override
    public void roomList(String homeId, ApiCallback<List<Room>> callback) {
        XJRetrofitHelp.getInstance().service().roomList(homeId, XJAccountManager.getInstance().getXJUserId()).enqueue(callback);
    }

    /**
     * Assigns a device to a room; roomDelDevice sends the same three values to undo it. Neither
     * method changes local state or subscriptions.
     */
    @Override
    public void roomAddDevice(String roomId, String deviceId, ApiCallback<RoomAddDeviceRes> callback) {
        RoomAddDeviceBody roomAddDeviceBody = new RoomAddDeviceBody();
        roomAddDeviceBody.setRoomId(roomId);
        roomAddDeviceBody.setDeviceId(deviceId);
        roomAddDeviceBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().roomAddDevice(roomAddDeviceBody).enqueue(callback);
    }

    @Override
    public void roomDelDevice(String roomId, String deviceId, ApiCallback<RoomDelDeviceRes> callback) {
        RoomDelDeviceBody roomDelDeviceBody = new RoomDelDeviceBody();
        roomDelDeviceBody.setRoomId(roomId);
        roomDelDeviceBody.setDeviceId(deviceId);
        roomDelDeviceBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().roomDelDevice(roomDelDeviceBody).enqueue(callback);
    }

    /**
     * Scenes are created per user, with no home or room id. Icon and info are sent as given.
     */
    @Override
    public void sceneAdd(String sceneName, String icon, String info, ApiCallback<SceneAddRes> callback) {
        SceneAddBody sceneAddBody = new SceneAddBody();
        sceneAddBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        sceneAddBody.setSceneName(sceneName);
        sceneAddBody.setInfo(info);
        sceneAddBody.setIcon(icon);
        XJRetrofitHelp.getInstance().service().sceneAdd(sceneAddBody).enqueue(callback);
    }

    /**
     * Deletes the scene by its id; the devices attached to it are not touched locally.
     */
    @Override
    public void sceneDel(String id, ApiCallback<SceneDelRes> callback) {
        SceneDelBody sceneDelBody = new SceneDelBody();
        sceneDelBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        sceneDelBody.setId(id);
        XJRetrofitHelp.getInstance().service().sceneDel(sceneDelBody).enqueue(callback);
    }

    /**
     * Sends name, icon and info together, as homeEdit does, each copied from its argument.
     */
    @Override
    public void sceneEdit(String id, String sceneName, String icon, String info, ApiCallback<SceneEditRes> callback) {
        SceneEditBody sceneEditBody = new SceneEditBody();
        sceneEditBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        sceneEditBody.setId(id);
        sceneEditBody.setIcon(icon);
        sceneEditBody.setSceneName(sceneName);
        sceneEditBody.setInfo(info);
        XJRetrofitHelp.getInstance().service().sceneEdit(sceneEditBody).enqueue(callback);
    }

    /**
     * needDetail is an int flag, sent as the needDetail query parameter.
     */
    @Override
    public void sceneList(int needDetail, ApiCallback<List<Scene>> callback) {
        XJRetrofitHelp.getInstance().service().sceneList(needDetail, XJAccountManager.getInstance().getXJUserId()).enqueue(callback);
    }

    /**
     * Returns a list of SceneDetail for the single scene id, not one object, and the user id is
     * sent with it.
     */
    @Override
    public void sceneDetail(String sceneId, ApiCallback<List<SceneDetail>> callback) {
        XJRetrofitHelp.getInstance().service().sceneDetail(sceneId, XJAccountManager.getInstance().getXJUserId()).enqueue(callback);
    }

    /**
     * cmd is a string and status an int, both set exactly as passed. sceneEditDevice sends the
     * same four values plus the user id to a different endpoint.
     */
    @Override
    public void sceneAddDevice(String sceneId, String deviceId, String cmd, int status, ApiCallback<SceneAddDeviceRes> callback) {
        SceneAddDeviceBody sceneAddDeviceBody = new SceneAddDeviceBody();
        sceneAddDeviceBody.setSceneId(sceneId);
        sceneAddDeviceBody.setDeviceId(deviceId);
        sceneAddDeviceBody.setCmd(cmd);
        sceneAddDeviceBody.setStatus(status);
        sceneAddDeviceBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().sceneAddDevice(sceneAddDeviceBody).enqueue(callback);
    }

    /**
     * Needs only the scene and device ids plus the user id to remove a device from a scene; no cmd
     * or status is sent.
     */
    @Override
    public void sceneDelDevice(String sceneId, String deviceId, ApiCallback<SceneDelDeviceRes> callback) {
        SceneDelDeviceBody sceneDelDeviceBody = new SceneDelDeviceBody();
        sceneDelDeviceBody.setSceneId(sceneId);
        sceneDelDeviceBody.setDeviceId(deviceId);
        sceneDelDeviceBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().sceneDelDevice(sceneDelDeviceBody).enqueue(callback);
    }

    @Override
    public void sceneEditDevice(String sceneId, String deviceId, String cmd, int status, ApiCallback<SceneEditDeviceRes> callback) {
        SceneEditDeviceBody sceneEditDeviceBody = new SceneEditDeviceBody();
        sceneEditDeviceBody.setSceneId(sceneId);
        sceneEditDeviceBody.setDeviceId(deviceId);
        sceneEditDeviceBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        sceneEditDeviceBody.setCmd(cmd);
        sceneEditDeviceBody.setStatus(status);
        XJRetrofitHelp.getInstance().service().sceneEditDevice(sceneEditDeviceBody).enqueue(callback);
    }

    /**
     * Sends four contact and content fields, while adviseAdd takes a single contact string and the
     * content.
     */
    @Override
    public void feedbackAdd(String linkman, String phoneNum, String email, String content, ApiCallback<FeedbackAddRes> callback) {
        FeedbackAddBody feedbackAddBody = new FeedbackAddBody();
        feedbackAddBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        feedbackAddBody.setLinkman(linkman);
        feedbackAddBody.setPhoneNum(phoneNum);
        feedbackAddBody.setEmail(email);
        feedbackAddBody.setContent(content);
        XJRetrofitHelp.getInstance().service().feedbackAdd(feedbackAddBody).enqueue(callback);
    }

    @Override
    public void adviseAdd(String contact, String content, ApiCallback<AdviseAddRes> callback) {
        AdviseAddBody adviseAddBody = new AdviseAddBody();
        adviseAddBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        adviseAddBody.setContact(contact);
        adviseAddBody.setContent(content);
        XJRetrofitHelp.getInstance().service().adviseAdd(adviseAddBody).enqueue(callback);
    }

    @Override
    public void categoryList(ApiCallback<List<Category>> callback) {
        XJRetrofitHelp.getInstance().service().categoryList().enqueue(callback);
    }

    /**
     * categoryId is a long here, while the after-sales ids below are ints; the keyword in
     * productSelectList is passed as is.
     */
    @Override
    public void categoryProductList(long categoryId, ApiCallback<List<CategoryProduct>> callback) {
        XJRetrofitHelp.getInstance().service().categoryProductList(categoryId).enqueue(callback);
    }

    @Override
    public void productSelectList(long categoryId, String keyword, ApiCallback<List<SelectProduct>> callback) {
        XJRetrofitHelp.getInstance().service().productSelectList(categoryId, keyword).enqueue(callback);
    }

    /**
     * Unlike problemCustomList and problemTypeList, this list is scoped by the current user id.
     */
    @Override
    public void problemList(ApiCallback<List<Problem>> callback) {
        XJRetrofitHelp.getInstance().service().problemList(XJAccountManager.getInstance().getXJUserId()).enqueue(callback);
    }

    @Override
    public void problemTypeList(ApiCallback<List<ProblemType>> callback) {
        XJRetrofitHelp.getInstance().service().problemTypeList().enqueue(callback);
    }

    @Override
    public void problemCustomList(String typeId, ApiCallback<List<Problem>> callback) {
        XJRetrofitHelp.getInstance().service().problemCustomList(typeId).enqueue(callback);
    }

    @Override
    public void manualList(String productKey, ApiCallback<List<Manual>> callback) {
        XJRetrofitHelp.getInstance().service().manualList(productKey).enqueue(callback);
    }

    /**
     * Sets userId on the caller's own body object before queuing, overwriting any user id already
     * in it. editAfterSalesOrder does the same, so a body reused across calls always carries the
     * latest user id.
     */
    @Override
    public void addAfterSalesOrder(AfterSaleOrderBody body, ApiCallback<AfterSalesOrderRes> callback) {
        body.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().addAfterSalesOrder(body).enqueue(callback);
    }

    @Override
    public void editAfterSalesOrder(AfterSaleOrderBody body, ApiCallback<AfterSalesOrderRes> callback) {
        body.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().editAfterSalesOrder(body).enqueue(callback);
    }

    /**
     * id is the after-sales order's int id, and the logistics text is stored through
     * setCustomerLogistics.
     */
    @Override
    public void afterSalesLogistics(int id, String logistics, ApiCallback<AfterSalesOrderRes> callback) {
        AfterSalesLogisticsBody body = new AfterSalesLogisticsBody();
        body.setId(id);
        body.setUserId(XJAccountManager.getInstance().getXJUserId());
        body.setCustomerLogistics(logistics);
        XJRetrofitHelp.getInstance().service().afterSalesLogistics(body).enqueue(callback);
    }

    /**
     * Lists only the current user's orders; the user id is the only argument.
     */
    @Override
    public void afterSalesOrderList(ApiCallback<List<AfterSalesOrder>> callback) {
        XJRetrofitHelp.getInstance().service().afterSalesOrderList(XJAccountManager.getInstance().getXJUserId()).enqueue(callback);
    }

    /**
     * Deleting sends both the order id and the user id in the body.
     */
    @Override
    public void deleteAfterSalesOrder(int id, ApiCallback<AfterSalesOrderRes> callback) {
        DeleteAfterSalesOrderBody body = new DeleteAfterSalesOrderBody();
        body.setId(id);
        body.setUserId(XJAccountManager.getInstance().getXJUserId());
        XJRetrofitHelp.getInstance().service().deleteAfterSalesOrder(body).enqueue(callback);
    }

    /**
     * Arguments go in the order user id, then order id. This is the reverse of calls such as
     * deviceInfo(deviceId, userId) above, so keep the order when editing the service method.
     */
    @Override
    public void afterSalesOrderDetail(int id, ApiCallback<AfterSalesOrderDetailRes> callback) {
        XJRetrofitHelp.getInstance().service().afterSalesOrderDetail(XJAccountManager.getInstance().getXJUserId(),id).enqueue(callback);
    }

    /**
     * level is an int and image a string, both sent as given. The result arrives as the same
     * AfterSalesOrderRes type the other order writes use.
     */
    @Override
    public void evaluateAfterSalesOrder(int orderId, int level, String content, String image, ApiCallback<AfterSalesOrderRes> callback) {
        EvaluateAfterSalesOrderBody evaluateAfterSalesOrderBody = new EvaluateAfterSalesOrderBody();
        evaluateAfterSalesOrderBody.setUserId(XJAccountManager.getInstance().getXJUserId());
        evaluateAfterSalesOrderBody.setOrderId(orderId);
        evaluateAfterSalesOrderBody.setLevel(level);
        evaluateAfterSalesOrderBody.setContent(content);
        evaluateAfterSalesOrderBody.setImage(image);
        XJRetrofitHelp.getInstance().service().evaluateAfterSalesOrder(evaluateAfterSalesOrderBody).enqueue(callback);
    }
}
