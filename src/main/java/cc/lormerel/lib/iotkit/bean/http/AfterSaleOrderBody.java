/*
 * Mutable body for an after-sales work order: callers fill it through setters, and the getters
 * read it back with defaults in place of missing values. Reference fields that were never set come
 * back as "" for strings, 0 for id, and -1 for deviceStatus and continueProtect. The primitive
 * fields type, buyTime and appointTime simply read 0 when untouched. Setters do no validation, so
 * the ranges given in the field table are not enforced here.
 */
package cc.lormerel.lib.iotkit.bean.http;

public class AfterSaleOrderBody {

    /**
     * userId	String	是	用户id
     * type	int	是	工单类型（0-售后, 1-入驻共赢, 2-退换货）
     * linkname	String	是	姓名
     * mobile	String	是	手机号
     * buyChannel	String	是	购买渠道
     * buyTime	long	是	购买时间
     * deviceType	String	是	设备类型
     * deviceModel	String	是	设备型号
     * address	String	是	地址-省市区，格式为：广东省广州市海珠区
     * appointTime	long	是	预约时间
     * sn	String	否	SN 码
     * deviceStatus	Integer	是	设备情况：1-设备正常；2-设备配件丢失；3-设备有外观损坏
     * liveImg	String	是	4 张图片，地址通过英文”,”分开，
     * 格式：http://xxxxx.jpg,http://xxxxxx.jpg,http://xxxx.jpg
     * liveDescribe	String	是	详细描述
     * continueProtect	Integer	是	是否成功继续保护：0-不同意，1-同意
     */

    private Integer id; // int 是 工单id
    private String userId;
    private int type;
    private String linkname;
    private String mobile;
    private String buyChannel;
    /**
     * Primitive long, so an unset purchase time and a real value of 0 both read back as 0.
     */
    private long buyTime;
    private String deviceType;
    private String deviceModel;
    private String address;
    private long appointTime;
    private String sn;
    /**
     * Boxed so that "never set" (null) stays distinct from every real status code; see
     * getDeviceStatus.
     */
    private Integer deviceStatus;
    private String liveImg;
    private String liveDescribe;
    private Integer continueProtect;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Takes a primitive and autoboxes it, so once this is called no setter can return id to null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBuyChannel(String buyChannel) {
        this.buyChannel = buyChannel;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppointTime(long appointTime) {
        this.appointTime = appointTime;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setLiveImg(String liveImg) {
        this.liveImg = liveImg;
    }

    public void setLiveDescribe(String liveDescribe) {
        this.liveDescribe = liveDescribe;
    }

    public void setContinueProtect(int continueProtect) {
        this.continueProtect = continueProtect;
    }

    public int getId() {
        // The null check is needed because unboxing a null Integer throws NullPointerException; an
        // unset id reads as 0.
        return id == null ? 0 : id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public int getType() {
        return type;
    }

    public String getLinkname() {
        return linkname == null ? "" : linkname;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getBuyChannel() {
        return buyChannel == null ? "" : buyChannel;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public long getAppointTime() {
        return appointTime;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public int getDeviceStatus() {
        // Returns -1 when unset, a value outside the documented 1 to 3 codes, so callers can tell
        // a missing status from a chosen one.
        return deviceStatus == null ? -1 : deviceStatus;
    }

    public String getLiveImg() {
        return liveImg == null ? "" : liveImg;
    }

    public String getLiveDescribe() {
        return liveDescribe == null ? "" : liveDescribe;
    }

    public int getContinueProtect() {
        // Same pattern: -1 when unset, which lies outside the documented 0 and 1 choices.
        return continueProtect == null ? -1 : continueProtect;
    }
}
