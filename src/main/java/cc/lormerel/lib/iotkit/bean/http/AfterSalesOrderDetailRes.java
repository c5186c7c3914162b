/*
 * Full work order detail, including its list of evaluations, that can travel through an Android
 * Parcel. writeToParcel writes every field in a fixed order, and the protected Parcel constructor
 * reads them back in that same order. CREATOR is the entry point the framework calls to rebuild an
 * instance. Getters replace null strings with "" and a null evaluation list with a new empty list.
 * Apart from the constructors, only setCustomerLogistics changes state after creation.
 */
package cc.lormerel.lib.iotkit.bean.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AfterSalesOrderDetailRes implements Parcelable {

    /**
     * id
     */
    private int id;
    /**
     * userId
     */
    private String userId;
    /**
     * developerId
     */
    private String developerId;
    /**
     * 工单类型  -1-全部, 0-售后, 1-入驻共赢, 2-退换货
     */
    private int type;
    /**
     * 联系姓名
     */
    private String linkname;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 用户地址，格式为 “广东省广州市海珠区”，使用地址函数进行解析
     */
    private String address;
    /**
     * 预约上门服务时间
     */
    private long appointTime;
    /**
     * 产品分类，例如电热毯、电暖器、智能开关等等，必填，由系统备选提示
     */
    private String deviceType;
    /**
     * sn码
     */
    private String sn;
    /**
     * 购买渠道
     */
    private String buyChannel;
    /**
     * 购买时间
     */
    private long buyTime;
    /**
     * 产品型号
     */
    private String deviceModel;
    /**
     * 设备信息情况，1-设备正常；2-设备配件丢失；3-设备有外观损坏；不填的划为设备正常
     */
    private int deviceStatus;
    /**
     * 产生问题的引导图和实拍图，多张需要以逗号分隔
     */
    private String liveImg;
    /**
     * 店铺售后说及后台记录补充详细说明
     */
    private String liveDescribe;
    /**
     * 是否继续保修
     */
    private int continueProtect;
    /**
     * 工单处理状态，0-待审核(用户已经填写有效基本信息即提交待审核)；1-待上门服务(厂商审核通过)；2-待厂商回寄(厂商审核不通过后的工单终态)；3-待用户返厂；4-待客户收货(厂商已经发货)；5-完成工单(用户已经收货)；6-取消工单(取消之后的工单终态)
     */
    private int status;
    /**
     * 审核失败原因
     */
    private String examineContent;
    /**
     * 商家回寄物流信息
     */
    private String customerLogistics;
    /**
     * 用户返厂物流信息
     */
    private String sendBackLogistics;
    /**
     * 已经寄回厂商信息
     */
    private String returnFactoryInfo;
    /**
     * 将废弃=>取消工单的原因
     */
    private String note;
    /**
     * 0-删除;1-展示
     */
    private int isDeleted;
    /**
     * pageNum
     */
    private String pageNum;
    /**
     * pageSize
     */
    private String pageSize;
    /**
     * createdAt
     */
    private long createdAt;
    /**
     * updatedAt
     */
    private long updatedAt;
    /**
     * deletedAt
     */
    private String deletedAt;

    /**
     * Elements are EvaluationListBean, which is Serializable so the list can be written with
     * Parcel.writeList in writeToParcel.
     */
    private List<EvaluationListBean> evaluationList;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getDeveloperId() {
        return developerId == null ? "" : developerId;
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

    public String getAddress() {
        return address == null ? "" : address;
    }

    public long getAppointTime() {
        return appointTime;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getBuyChannel() {
        return buyChannel == null ? "" : buyChannel;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public int getDeviceStatus() {
        // Returns the raw int without defaulting, so a value that was never assigned reads 0,
        // which is not one of the documented status codes.
        return deviceStatus;
    }

    public String getLiveImg() {
        return liveImg == null ? "" : liveImg;
    }

    public String getLiveDescribe() {
        return liveDescribe == null ? "" : liveDescribe;
    }

    public int getContinueProtect() {
        return continueProtect;
    }

    public int getStatus() {
        return status;
    }

    public String getExamineContent() {
        return examineContent == null ? "" : examineContent;
    }

    public String getCustomerLogistics() {
        return customerLogistics == null ? "" : customerLogistics;
    }

    public String getSendBackLogistics() {
        return sendBackLogistics == null ? "" : sendBackLogistics;
    }

    public String getReturnFactoryInfo() {
        return returnFactoryInfo == null ? "" : returnFactoryInfo;
    }

    public String getNote() {
        return note == null ? "" : note;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    /**
     * pageNum and pageSize are Strings, so a missing value reads "" rather than 0.
     */
    public String getPageNum() {
        return pageNum == null ? "" : pageNum;
    }

    public String getPageSize() {
        return pageSize == null ? "" : pageSize;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt == null ? "" : deletedAt;
    }

    public List<EvaluationListBean> getEvaluationList() {
        // The empty list made for a null field is not stored back, so items added to it are lost
        // and each call returns a new list.
        return evaluationList == null ? new ArrayList<>() : evaluationList;
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor; this one leaves every field at its default.
     */
    public AfterSalesOrderDetailRes() {
    }

    /**
     * The only setter, letting a caller replace the merchant return-shipping text on an existing
     * instance.
     */
    public void setCustomerLogistics(String customerLogistics) {
        this.customerLogistics = customerLogistics;
    }

    /**
     * Serializable, not Parcelable, so each element is written inside the parcel through Java
     * serialization when the outer list is flattened.
     */
    public static class EvaluationListBean implements Serializable {
        /**
         * 评价id
         */

        private int id;
        /**
         * 工单id
         */
        private int orderId;
        /**
         * 用户指定id
         */
        private String UserId;
        /**
         * 1-非常满意，2-满意，3-一般，4-不满意，5-很不满意
         */
        private int level;
        /**
         * 评价内容
         */
        private String content;
        /**
         * 用户上传的图片
         */
        private String image;
        /**
         * 回复内容
         */
        private String replyContent;
        /**
         * 创建时间
         */
        private long createdAt;
        /**
         * 修改时间
         */
        private long updatedAt;

        public String getImage() {
            return image == null ? "" : image;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getLevel() {
            return level;
        }

        /**
         * The backing field is named UserId with a capital U; the getter still returns "" when it
         * is null.
         */
        public String getUserId() {
            return UserId == null ? "" : UserId;
        }

        public int getId() {
            return id;
        }

        public String getReplyContent() {
            return replyContent == null ? "" : replyContent;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }
    }

    /**
     * 写入接口
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a read at the same position in AfterSalesOrderDetailRes(Parcel): id
        // first as an int, then userId as a string, and so on. A new field must be added at the
        // same spot in both lists, or each later read picks up bytes meant for another field.
        dest.writeInt(this.id);
        // writeString accepts null and readString gives null back, so null strings survive the
        // round trip and the getters still default them.
        dest.writeString(this.userId);
        dest.writeString(this.developerId);
        dest.writeInt(this.type);
        dest.writeString(this.linkname);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeLong(this.appointTime);
        dest.writeString(this.deviceType);
        dest.writeString(this.sn);
        dest.writeString(this.buyChannel);
        dest.writeLong(this.buyTime);
        dest.writeString(this.deviceModel);
        dest.writeInt(this.deviceStatus);
        dest.writeString(this.liveImg);
        dest.writeString(this.liveDescribe);
        dest.writeInt(this.continueProtect);
        dest.writeInt(this.status);
        dest.writeString(this.examineContent);
        dest.writeString(this.customerLogistics);
        dest.writeString(this.sendBackLogistics);
        dest.writeString(this.returnFactoryInfo);
        dest.writeString(this.note);
        dest.writeInt(this.isDeleted);
        dest.writeString(this.pageNum);
        dest.writeString(this.pageSize);
        // Times are written as longs and must be read with readLong; reading them as ints would
        // shift every following field.
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeString(this.deletedAt);
        // Written last, after deletedAt, matching the final readList in the constructor.
        dest.writeList(this.evaluationList);
    }

    /**
     * 解析接口
     *
     * @param in
     */
    protected AfterSalesOrderDetailRes(Parcel in) {
        // Reads must mirror writeToParcel exactly in order and type; for example, the sequence
        // int, string, string, int for id, userId, developerId, type.
        this.id = in.readInt();
        this.userId = in.readString();
        this.developerId = in.readString();
        this.type = in.readInt();
        this.linkname = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.appointTime = in.readLong();
        this.deviceType = in.readString();
        this.sn = in.readString();
        this.buyChannel = in.readString();
        this.buyTime = in.readLong();
        this.deviceModel = in.readString();
        this.deviceStatus = in.readInt();
        this.liveImg = in.readString();
        this.liveDescribe = in.readString();
        this.continueProtect = in.readInt();
        this.status = in.readInt();
        this.examineContent = in.readString();
        this.customerLogistics = in.readString();
        this.sendBackLogistics = in.readString();
        this.returnFactoryInfo = in.readString();
        this.note = in.readString();
        this.isDeleted = in.readInt();
        this.pageNum = in.readString();
        this.pageSize = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.deletedAt = in.readString();
        // A fresh list is created before readList fills it, so after unparceling evaluationList is
        // never null.
        this.evaluationList = new ArrayList<>();
        // The bean's class loader is passed so that deserialized elements can resolve
        // EvaluationListBean.
        in.readList(this.evaluationList, EvaluationListBean.class.getClassLoader());
    }

    /**
     * Parcelable requires a public static field named CREATOR; the framework uses it to rebuild
     * instances and arrays.
     */
    public static final Creator<AfterSalesOrderDetailRes> CREATOR = new Creator<AfterSalesOrderDetailRes>() {
        @Override
        public AfterSalesOrderDetailRes createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the parcel fields in write
            // order.
            return new AfterSalesOrderDetailRes(source);
        }

        @Override
        public AfterSalesOrderDetailRes[] newArray(int size) {
            // Only allocates the array; its slots stay null until the caller fills them.
            return new AfterSalesOrderDetailRes[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
