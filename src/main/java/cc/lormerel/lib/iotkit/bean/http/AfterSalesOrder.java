/*
 * Read-only work order record: the class declares no setters or constructors, so nothing inside it
 * ever assigns a field, and values arrive from outside the class, such as by reflective mapping.
 * Getters return "" in place of null strings and pass numbers through unchanged, so absent numeric
 * fields read as 0. hasEvaluation is the one field that is converted, turning its 0/1 flag into a
 * boolean.
 */
package cc.lormerel.lib.iotkit.bean.http;

public class AfterSalesOrder {

    private int id;
    private String userId;
    private String developerId;
    private int type;
    private String linkname;
    private String mobile;
    private String buyChannel;
    private long buyTime;
    /**
     * Unlike AfterSaleOrderBody there is no deviceModel field here, so this record cannot expose a
     * model value.
     */
    private String deviceType;
    private String address;
    private long appointTime;
    private String sn;
    /**
     * Primitive int, so a missing device status reads 0 here rather than the -1 that
     * AfterSaleOrderBody reports.
     */
    private int deviceStatus;
    private String liveImg;
    private String liveDescribe;
    private int continueProtect;
    private int status;

    private String sendBackLogistics; // 用户返厂物流信息
    private String customerLogistics; //商家回寄物流信息
    private String returnFactoryInfo; // 已经寄回厂商信息
    private String examineContent; // 审核失败原因
    private String note; //将废弃=>取消工单的原因;

    private int isDeleted;
    private long createdAt;
    private long updatedAt;
    /**
     * Kept as a String while createdAt and updatedAt are longs; getDeletedAt turns null into "".
     */
    private String deletedAt;
    private int hasEvaluation; // int ,是否已满意评价 0-表示未评价 1-表示已评价

    public String getNote() {
        return note == null ? "" : note;
    }

    /**
     * True only for exactly 1: a flag of 0 gives false, and so does any other number such as 2 or
     * -1.
     */
    public boolean getHasEvaluation() {
        return hasEvaluation == 1;
    }

    public String getSendBackLogistics() {
        return sendBackLogistics == null ? "" : sendBackLogistics;
    }

    public String getBuyChannel() {
        return buyChannel == null ? "" : buyChannel;
    }

    public int getType() {
        return type;
    }

    public String getLiveImg() {
        return liveImg == null ? "" : liveImg;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }


    public String getCustomerLogistics() {
        return customerLogistics == null ? "" : customerLogistics;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDeveloperId() {
        return developerId == null ? "" : developerId;
    }


    /**
     * Returns the raw flag with no conversion, unlike getHasEvaluation.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public long getAppointTime() {
        return appointTime;
    }

    public String getReturnFactoryInfo() {
        return returnFactoryInfo == null ? "" : returnFactoryInfo;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getExamineContent() {
        return examineContent == null ? "" : examineContent;
    }

    public String getDeletedAt() {
        return deletedAt == null ? "" : deletedAt;
    }

    public String getLiveDescribe() {
        return liveDescribe == null ? "" : liveDescribe;
    }

    public String getLinkname() {
        return linkname == null ? "" : linkname;
    }

    public int getContinueProtect() {
        return continueProtect;
    }

    public int getStatus() {
        return status;
    }
}
