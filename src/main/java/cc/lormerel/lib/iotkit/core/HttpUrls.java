/*
 * Holds the HTTP API's two base URLs and its relative endpoint paths as string constants. The
 * paths are grouped by area: developer token and user secret, devices and products, categories,
 * help and feedback, after-sales orders, homes, rooms and scenes, and crontab linkage. No path has
 * a leading slash. Standard relative URL resolution therefore keeps the base's /api/ segment, so
 * device/info against either base resolves to /api/device/info on that host. A leading slash would
 * drop that segment.
 */
package cc.lormerel.lib.iotkit.core;

/**
 * Default (package) access limits these public constants to classes in
 * cc.lormerel.lib.iotkit.core; code in other packages cannot reference HttpUrls at all.
 */
final class HttpUrls {

    //HOST
    public static final String HOST_TEST = "https://platform.iotvendor.example/api/";
    /**
     * Both hosts end in /api/, so the two bases differ only in host name and every path below
     * works against either one. Nothing in this class chooses between them.
     */
    public static final String HOST = "https://user.iotvendor.example/api/";

    //开发者token获取
    public static final String DEVELOP_TOKEN = "develop/token";
    //开发者用户凭证获取
    public static final String USER_SECRET = "user/secret";
    //设备创建,获取设备id
    public static final String DEVICE_ID = "device/obtain";
    //获取设备信息
    public static final String DEVICE_INFO = "device/info";
    //蓝牙升级检查
    public static final String BLE_UPDATE_CHECK = "blue/upgrade";
    //获取产品信息
    public static final String PRODUCT_INFO = "product/info";
    //获取产品列表
    public static final String PRODUCT_LIST = "product/list";
    //设备绑定
    public static final String DEVICE_BIND = "device/bind";
    //设备解绑
    public static final String DEVICE_UNBIND = "device/unbind";
    //获取设备列表
    public static final String DEVICE_LIST = "device/list";
    //获取设备绑定用户列表
    public static final String DEVICE_BIND_USERS = "device/binders";
    //设置设备备注名
    public static final String DEVICE_NICK = "device/nick";
    //管理员设置设备备注名
    public static final String DEVICE_NICK_ADMIN = "device/allNick";
    //分享
    public static final String DEVICE_SHARE_SEND = "device/share/qrcode";
    //接受分享
    public static final String DEVICE_SHARE_ACCEPT = "device/share";
    //获取通讯领域产品筛选
    public static final String PRODUCT_SELECT_LIST = "product/select/list";

    //获取分类
    public static final String CATEGORY_LIST = "category/list";
    //获取分类下面的产品
    public static final String CATEGORY_PRODUCT_LIST = " category/product/list";

    //获取动态配置问题
    public static final String PROBLEM_LIST = "problem/list";
    //获取自定义问题
    public static final String PROBLEM_CUSTOM_LIST = "problem/custom/list";
    //获取自定义问题类型
    public static final String CUSTOM_TYPE_LIST = "custom/type/list";
    //产品说明书
    public static final String MANUAL_LIST = "manual/list";
    //意见反馈
    public static final String FEEDBACK_ADD = "feedback/add";
    //获取意见反馈
    public static final String FEEDBACK_LIST = "feedback/list";
    //建议反馈新增
    public static final String ADVISE_ADD = "advise/add";
    //建议反馈列表
    public static final String ADBISE_LIST = "advise/list";

    //提交售后单
    public static final String ADD_AFTER_SALES_ORDER = "service/add";
    //售后单列表
    public static final String AFTER_SALES_ORDER_LIST = "service/list";
    //编辑售后单
    public static final String EDIT_AFTER_SALES_ORDER = "service/edit";
    //删除售后单
    public static final String DELETE_AFTER_SALES_ORDER = "service/del";
    //评价售后单
    public static final String EVALUATE_AFTER_SALES_ORDER = "service/evaluate";
    //修改售后单物流信息
    public static final String AFTER_SALES_LOGISTICS = "service/logistics";
    //售后单明细
    public static final String AFTER_SALES_ORDER_DETAIL = "service/detail";


    //获取xj homelist
    public static final String HOME_LIST = "home/list";
    //home add create
    public static final String HOME_ADD = "home/add";
    //home del
    public static final String HOME_DEL = "home/del";
    //home edit
    public static final String HOME_EDIT = "home/edit";
    //home rename
    public static final String HOME_RENAME = "home/rename";
    //roomlist 获取房间列表
    public static final String ROOM_LIST = "room/list";
    //创建房间
    public static final String ROOM_ADD = "room/add";
    //移除房间
    public static final String ROOM_DEL = "room/del";
    //编辑房间
    public static final String ROOM_EDIT = "room/edit";
    //添加设备
    public static final String ROOM_ADD_DEVICE = "room/addDevice";
    //room del device
    public static final String ROOM_DEL_DEVICE = "room/delDevice";
    //获取场景列表
    public static final String SCENE_LIST = "scene/list";
    //添加场景
    public static final String SCENE_ADD = "scene/add";
    //delete scene
    public static final String SCENE_DEL = "scene/del";
    //edit scene
    public static final String SCENE_EDIT = "scene/edit";
    //添加场景设备
    public static final String SCENE_ADD_DEVICE = "scene/addDevice";
    //获取场景依赖设备
    public static final String SCENE_DETAIL = "scene/detail";
    //修改场景关联设备的状态参数
    public static final String SCENE_EDIT_DEVICE = "scene/editDevice";
    //删除场景设备
    public static final String SCENE_DEL_DEVICE = "scene/delDevice";

    //获取联动列表
    public static final String CRONTAB_LISTS = "crontab/lists";
    //添加联动
    public static final String CRONTAB_ADD = "crontab/add";
    //删除联动
    public static final String CRONTAB_DELETE = "crontab/del";
    //联动控制
    public static final String CRONTAB_STATUS = "crontab/status";
    //编辑联动
    public static final String CRONTAB_EDIT = "crontab/edit";

    /**
     * The private constructor blocks instantiation and final blocks subclassing, so HttpUrls is
     * used only through its static fields.
     */
    private HttpUrls() {}
}
