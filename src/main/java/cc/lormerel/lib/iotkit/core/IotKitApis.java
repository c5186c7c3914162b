/*
 * Declares the HTTP endpoints of the IoT service as a Retrofit interface. Each method maps to a
 * relative path under the base URL of the Retrofit instance that implements it, and returns a Call
 * that sends nothing until execute or enqueue is called. Writes are POSTs whose body object is
 * serialized by the Retrofit converter, and reads are GETs whose arguments become query
 * parameters. Every response is wrapped in BaseCallModel, whose getData gives the typed payload.
 * developToken is the call IotkitInterceptor makes synchronously to get a fresh api-token after a
 * 401.
 */
package cc.lormerel.lib.iotkit.core;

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
import cc.lormerel.lib.iotkit.bean.http.DevelopTokenBody;
import cc.lormerel.lib.iotkit.bean.http.DevelopTokenRes;
import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindBody;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceBindUsers;
import cc.lormerel.lib.iotkit.bean.http.DeviceIdRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceIdbody;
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
import cc.lormerel.lib.iotkit.bean.http.UserSecretBody;
import cc.lormerel.lib.iotkit.bean.http.UserSecretRes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A Call runs only once, so calling a method again gives a new Call for a new request rather than
 * reusing the old one.
 */
public interface IotKitApis {
    /**
     * homeAdd, homeDel, homeEdit and homeRename each post one body bean and get back their own
     * result type; the fields each body must carry are set by those bean classes.
     */
    @POST("home/add")
    Call<BaseCallModel<HomeAddRes>> homeAdd(@Body HomeAddBody body);

    @POST("home/del")
    Call<BaseCallModel<HomeDelRes>> homeDel(@Body HomeDelBody body);

    @POST("home/edit")
    Call<BaseCallModel<HomeEditRes>> homeEdit(@Body HomeEditBody body);

    /**
     * Homes are listed per user; Retrofit leaves a null query value out, so a null userId sends
     * the GET with no parameter at all.
     */
    @GET("home/list")
    Call<BaseCallModel<List<Home>>> homeList(@Query("userId") String userId);

    @POST("home/rename")
    Call<BaseCallModel<HomeRenameRes>> homeRename(@Body HomeRenameBody body);

    @POST("room/add")
    Call<BaseCallModel<RoomAddRes>> roomAdd(@Body RoomAddBody body);

    @POST("room/addDevice")
    Call<BaseCallModel<RoomAddDeviceRes>> roomAddDevice(@Body RoomAddDeviceBody body);

    @POST("room/del")
    Call<BaseCallModel<RoomDelRes>> roomDel(@Body RoomDelBody body);

    @POST("room/delDevice")
    Call<BaseCallModel<RoomDelDeviceRes>> roomDelDevice(@Body RoomDelDeviceBody body);

    @POST("room/edit")
    Call<BaseCallModel<RoomEditRes>> roomEdit(@Body RoomEditBody body);

    /**
     * Both homeId and userId go in the query, so rooms are listed per home for a given user.
     */
    @GET("room/list")
    Call<BaseCallModel<List<Room>>> roomList(@Query("homeId") String homeId, @Query("userId") String userId);

    @POST("scene/add")
    Call<BaseCallModel<SceneAddRes>> sceneAdd(@Body SceneAddBody body);

    @POST("scene/addDevice")
    Call<BaseCallModel<SceneAddDeviceRes>> sceneAddDevice(@Body SceneAddDeviceBody body);

    @POST("scene/del")
    Call<BaseCallModel<SceneDelRes>> sceneDel(@Body SceneDelBody body);

    @POST("scene/delDevice")
    Call<BaseCallModel<SceneDelDeviceRes>> sceneDelDevice(@Body SceneDelDeviceBody body);

    /**
     * Though it takes a single scene id, the payload is a list of SceneDetail rather than one
     * object.
     */
    @GET("scene/detail")
    Call<BaseCallModel<List<SceneDetail>>> sceneDetail(@Query("id") String id, @Query("userId") String userId);

    @POST("scene/edit")
    Call<BaseCallModel<SceneEditRes>> sceneEdit(@Body SceneEditBody body);

    @POST("scene/editDevice")
    Call<BaseCallModel<SceneEditDeviceRes>> sceneEditDevice(@Body SceneEditDeviceBody body);

    /**
     * needDetail is a primitive int, so it is always sent; passing 0 still adds needDetail=0 to
     * the query.
     */
    @GET("scene/list")
    Call<BaseCallModel<List<Scene>>> sceneList(@Query("needDetail") int needDetail, @Query("userId") String userId);

    @GET("device/list")
    Call<BaseCallModel<List<Device>>> deviceList(@Query("userId") String userId);

    /**
     * productList, categoryList and problemTypeList take no arguments and send bare GETs.
     */
    @GET("product/list")
    Call<BaseCallModel<List<Product>>> productList();

    /**
     * Looks up one product by its productKey query parameter; manualList takes the same parameter.
     */
    @GET("product/info")
    Call<BaseCallModel<ProductInfo>> productInfo(@Query("productKey") String productKey);

    /**
     * categoryId is a long, so it is always sent, unlike the String userId.
     */
    @GET("product/select/list")
    Call<BaseCallModel<List<SelectProduct>>> productSelectList(@Query("categoryId") long categoryId, @Query("userId") String userId);

    @GET("category/list")
    Call<BaseCallModel<List<Category>>> categoryList();

    @GET(" category/product/list")
    Call<BaseCallModel<List<CategoryProduct>>> categoryProductList(@Query("categoryId") long categoryId);

    @POST("user/secret")
    Call<BaseCallModel<UserSecretRes>> userSecret(@Body UserSecretBody body);

    @POST("device/bind")
    Call<BaseCallModel<DeviceBindRes>> deviceBind(@Body DeviceBindBody body);

    /**
     * The path is device/binders and the payload is a single DeviceBindUsers object, not a list.
     */
    @GET("device/binders")
    Call<BaseCallModel<DeviceBindUsers>> deviceBindUsers(@Query("deviceId") String deviceId);

    /**
     * The method is named deviceId but posts to device/obtain and returns a DeviceIdRes.
     */
    @POST("device/obtain")
    Call<BaseCallModel<DeviceIdRes>> deviceId(@Body DeviceIdbody body);

    @GET("device/info")
    Call<BaseCallModel<DeviceInfo>> deviceInfo(@Query("deviceId") String deviceId, @Query("userId") String userId);

    @GET("custom/type/list")
    Call<BaseCallModel<List<ProblemType>>> problemTypeList();

    /**
     * Filters problems by a typeId sent as a String, while problemList below filters by user
     * instead.
     */
    @GET("problem/custom/list")
    Call<BaseCallModel<List<Problem>>> problemCustomList(@Query("typeId") String typeId);

    @GET("problem/list")
    Call<BaseCallModel<List<Problem>>> problemList(@Query("userId") String userId);

    @POST("advise/add")
    Call<BaseCallModel<AdviseAddRes>> adviseAdd(@Body AdviseAddBody body);

    @POST("device/nick")
    Call<BaseCallModel<DeviceNickRes>> deviceNick(@Body DeviceNickbody body);

    /**
     * Same body and result types as deviceNick; the two differ here only in posting to
     * device/allNick.
     */
    @POST("device/allNick")
    Call<BaseCallModel<DeviceNickRes>> deviceNickAdmin(@Body DeviceNickbody body);

    @POST("device/unbind")
    Call<BaseCallModel<DeviceUnbindRes>> deviceUnbind(@Body DeviceUnbindBody body);

    /**
     * The send and accept sides of sharing post to device/share/qrcode and device/share, each with
     * its own body and result type.
     */
    @POST("device/share/qrcode")
    Call<BaseCallModel<DeviceShareSendRes>> deviceShareSend(@Body DeviceShareSendBody body);

    @POST("device/share")
    Call<BaseCallModel<DeviceShareAcceptRes>> deviceShareAccept(@Body DeviceShareAcceptBody body);

    @GET("manual/list")
    Call<BaseCallModel<List<Manual>>> manualList(@Query("productKey") String productKey);

    /**
     * Add and edit post the same AfterSaleOrderBody to service/add and service/edit; every
     * after-sales write here, including delete, evaluate and logistics, gets back
     * AfterSalesOrderRes.
     */
    @POST("service/add")
    Call<BaseCallModel<AfterSalesOrderRes>> addAfterSalesOrder(@Body AfterSaleOrderBody body);

    @POST("service/del")
    Call<BaseCallModel<AfterSalesOrderRes>> deleteAfterSalesOrder(@Body DeleteAfterSalesOrderBody body);

    /**
     * id is a primitive int, so it is always sent, while a null userId is left out of the query.
     */
    @GET("service/detail")
    Call<BaseCallModel<AfterSalesOrderDetailRes>> afterSalesOrderDetail(@Query("userId") String userId, @Query("id") int id);

    @GET("service/list")
    Call<BaseCallModel<List<AfterSalesOrder>>> afterSalesOrderList(@Query("userId") String userId);

    @POST("service/edit")
    Call<BaseCallModel<AfterSalesOrderRes>> editAfterSalesOrder(@Body AfterSaleOrderBody body);

    @POST("service/evaluate")
    Call<BaseCallModel<AfterSalesOrderRes>> evaluateAfterSalesOrder(@Body EvaluateAfterSalesOrderBody body);

    @POST("feedback/add")
    Call<BaseCallModel<FeedbackAddRes>> feedbackAdd(@Body FeedbackAddBody body);

    @POST("service/logistics")
    Call<BaseCallModel<AfterSalesOrderRes>> afterSalesLogistics(@Body AfterSalesLogisticsBody body);

    /**
     * IotkitInterceptor.refreshToken calls this with execute(), on the thread of the request that
     * got the 401, and reads the new token from getData().getAccess_token().
     */
    @POST("develop/token")
    Call<BaseCallModel<DevelopTokenRes>> developToken(@Body DevelopTokenBody body);
}
