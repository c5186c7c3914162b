/*
 * Declares the platform's HTTP operations. They cover device and product lookup, binding,
 * unbinding, nicknames and sharing, categories and filtered product lists, problems, manuals and
 * feedback, after-sales orders, and home, room and scene management. Every method returns void and
 * takes an ApiCallback typed to the payload it expects. Results therefore arrive only through that
 * callback, as onSuccess with the unwrapped data or onError with an XJApiManager error code. List
 * endpoints are typed ApiCallback<List<...>>, so a success delivers the whole list in one call.
 * The method comments match those of the path constants in HttpUrls, for example deviceNickAdmin
 * and device/allNick.
 */
package cc.lormerel.lib.iotkit.core;

import cc.lormerel.lib.iotkit.bean.http.AdviseAddRes;
import cc.lormerel.lib.iotkit.bean.http.AfterSaleOrderBody;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrder;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderDetailRes;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderRes;
import cc.lormerel.lib.iotkit.bean.http.Category;
import cc.lormerel.lib.iotkit.bean.http.CategoryProduct;
import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindUsers;
import cc.lormerel.lib.iotkit.bean.http.DeviceInfo;
import cc.lormerel.lib.iotkit.bean.http.DeviceNickRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceShareAcceptRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceShareSendRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceUnbindRes;
import cc.lormerel.lib.iotkit.bean.http.FeedbackAddRes;
import cc.lormerel.lib.iotkit.bean.http.Home;
import cc.lormerel.lib.iotkit.bean.http.HomeAddRes;
import cc.lormerel.lib.iotkit.bean.http.HomeDelRes;
import cc.lormerel.lib.iotkit.bean.http.HomeEditRes;
import cc.lormerel.lib.iotkit.bean.http.HomeRenameRes;
import cc.lormerel.lib.iotkit.bean.http.Manual;
import cc.lormerel.lib.iotkit.bean.http.Problem;
import cc.lormerel.lib.iotkit.bean.http.ProblemType;
import cc.lormerel.lib.iotkit.bean.http.Product;
import cc.lormerel.lib.iotkit.bean.http.ProductInfo;
import cc.lormerel.lib.iotkit.bean.http.Room;
import cc.lormerel.lib.iotkit.bean.http.RoomAddDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.RoomAddRes;
import cc.lormerel.lib.iotkit.bean.http.RoomDelDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.RoomDelRes;
import cc.lormerel.lib.iotkit.bean.http.RoomEditRes;
import cc.lormerel.lib.iotkit.bean.http.Scene;
import cc.lormerel.lib.iotkit.bean.http.SceneAddDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.SceneAddRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDelDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDelRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDetail;
import cc.lormerel.lib.iotkit.bean.http.SceneEditDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.SceneEditRes;
import cc.lormerel.lib.iotkit.bean.http.SelectProduct;

import java.util.List;

/**
 * Package-private, so only classes in this package can implement it or call through this type.
 * Identifiers are Strings except categoryId, which is a long, and the after-sales order id, which
 * is an int. sceneList takes an int needDetail, and sceneAddDevice and sceneEditDevice take a cmd
 * string with an int status. Submitting and editing an after-sales order both take a whole
 * AfterSaleOrderBody rather than separate fields.
 */
interface IXJApiManager {

    //获取设备信息
    void deviceInfo(String deviceId, ApiCallback<DeviceInfo> callback);

    //获取产品信息
    void productInfo(String productKey, ApiCallback<ProductInfo> callback);

    //获取产品列表
    void productList(ApiCallback<List<Product>> callback);

    //设备绑定
    void deviceBind(String productKey, String deviceId, ApiCallback<DeviceBindRes> callback);

    /**
     * Same as the two-argument bind, but also sends deviceNick as the nickname; the shorter
     * overload sends null.
     */
    void deviceBind(String productKey, String deviceId, String deviceNick, ApiCallback<DeviceBindRes> callback);

    //解绑设备
    void deviceUnbind(String productKey, String deviceId, ApiCallback<DeviceUnbindRes> callback);

    //获取设备列表
    void deviceList(ApiCallback<List<Device>> callback);

    //获取设备绑定用户列表
    void deviceBindUsers(String deviceId, ApiCallback<DeviceBindUsers> callback);

    //修改设备备注名(非管理员)
    void deviceNick(String deviceId, String nickname, ApiCallback<DeviceNickRes> callback);

    //修改设备备注名(管理员)
    void deviceNickAdmin(String deviceId, String nickname, ApiCallback<DeviceNickRes> callback);

    //设备分享
    void deviceShareSend(String productKey, String deviceId, ApiCallback<DeviceShareSendRes> callback);

    //接受分享
    void deviceShareAccept(String qrcode, ApiCallback<DeviceShareAcceptRes> callback);

    //获取分类
    void categoryList(ApiCallback<List<Category>> callback);

    //获取分类下产品列表
    void categoryProductList(long categoryId, ApiCallback<List<CategoryProduct>> callback);

    //获取通讯领域产品筛选
    void productSelectList(long categoryId, String communication, ApiCallback<List<SelectProduct>> callback);

    //获取问题列表
    void problemList(ApiCallback<List<Problem>> callback);


    //获取内置问题列表
    void problemCustomList(String typeId, ApiCallback<List<Problem>> callback);

    //获取内问题类型列表
    void problemTypeList(ApiCallback<List<ProblemType>> callback);

    //产品说明书
    void manualList(String productKey, ApiCallback<List<Manual>> callback);

    //意见反馈
    void feedbackAdd(String linkman, String phoneNum, String email, String content, ApiCallback<FeedbackAddRes> callback);

    //建议反馈新增
    void adviseAdd(String contact, String content, ApiCallback<AdviseAddRes> callback);

    //提交售后单
    void addAfterSalesOrder(AfterSaleOrderBody body, ApiCallback<AfterSalesOrderRes> callback);

    //售后单列表
    void afterSalesOrderList(ApiCallback<List<AfterSalesOrder>> callback);

    //编辑售后单
    void editAfterSalesOrder(AfterSaleOrderBody body, ApiCallback<AfterSalesOrderRes> callback);

    //删除售后单
    void deleteAfterSalesOrder(int id, ApiCallback<AfterSalesOrderRes> callback);

    //评价售后单
    void evaluateAfterSalesOrder(int id, int star, String evaluate, String images, ApiCallback<AfterSalesOrderRes> callback);

    //修改售后单物流信息
    void afterSalesLogistics(int id, String logisticsSn, ApiCallback<AfterSalesOrderRes> callback);

    //售后单明细
    void afterSalesOrderDetail(int id, ApiCallback<AfterSalesOrderDetailRes> callback);

    //获取xj homelist
    void homeList(ApiCallback<List<Home>> callback);

    //home add
    void homeAdd(String name, ApiCallback<HomeAddRes> callback);

    //home del
    void homeDel(String homeId, ApiCallback<HomeDelRes> callback);

    //home edit
    void homeEdit(String homeId, String name, String iconCode, String address, String homeInfo, ApiCallback<HomeEditRes> callback);

    //home rename
    void homeRename(String homeId, String name, ApiCallback<HomeRenameRes> callback);

    //roomlist
    void roomList(String homeId, ApiCallback<List<Room>> callback);

    //room add
    void roomAdd(String homeId, String name, String icon, String desc, ApiCallback<RoomAddRes> callback);

    //room del
    void roomDel(String roomId, ApiCallback<RoomDelRes> callback);

    //room edit
    void roomEdit(String roomId, String name, String icon, String desc, ApiCallback<RoomEditRes> callback);

    //room Adddevice
    void roomAddDevice(String roomId, String deviceId, ApiCallback<RoomAddDeviceRes> callback);

    //room del device
    void roomDelDevice(String roomId, String deviceId, ApiCallback<RoomDelDeviceRes> callback);

    //scene list
    void sceneList(int needDetail, ApiCallback<List<Scene>> callback);

    //sence add
    void sceneAdd(String name, String icon, String des, ApiCallback<SceneAddRes> callback);

    //scene del
    void sceneDel(String sceneId, ApiCallback<SceneDelRes> callback);

    //scene edit
    void sceneEdit(String sceneId, String name, String icon, String des, ApiCallback<SceneEditRes> callback);

    //scene add device
    void sceneAddDevice(String sceneId, String deviceId, String cmd, int status, ApiCallback<SceneAddDeviceRes> callback);

    //scene detail
    void sceneDetail(String sceneId, ApiCallback<List<SceneDetail>> callback);

    //scene edit device
    void sceneEditDevice(String sceneId, String deviceId, String cmd, int status, ApiCallback<SceneEditDeviceRes> callback);

    //scene del device
    void sceneDelDevice(String sceneId, String deviceId, ApiCallback<SceneDelDeviceRes> callback);
}
