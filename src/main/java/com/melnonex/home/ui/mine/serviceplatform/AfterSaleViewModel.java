/*
 * Validates and submits after-sale orders, uploads their site photos first when needed, and
 * submits return logistics. addAfterSaleOrder runs checkParams, which copies only the accepted
 * fields into a fresh body and posts the first validation error to afterSaleResult. For repair,
 * return and exchange orders that have photos, observeUpdatePicture uploads them. It then merges
 * the returned URLs into liveImg and submits the order. Validation errors, upload progress and the
 * repository's submit result all reach the UI through the same afterSaleResult. Logistics uses its
 * own logisticResult, while list, detail and delete calls return the repository's LiveData
 * directly.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cc.lormerel.lib.iotkit.bean.http.AfterSaleOrderBody;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrder;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderDetailRes;

import com.google.gson.Gson;
import com.melnonex.home.data.http.LogisticsBean;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.bean.ResNoData;
import com.melnonex.home.repository.AfterSaleRepository;
import com.melnonex.home.repository.QiNiuRepository;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class AfterSaleViewModel extends ViewModel {

    // 类型 1-安装 2-报修 3-退货 4-换货 5-续保
    // 状态 1-审核中 2-同意 3-拒绝 4-完成 5-待退货 6-待上门

    /**
     * 类型 1-安装
     */
    public static final int TYPE_AFTER_SALES_EXTENDED_INSTALLATION = 1;
    /**
     * 类型 2-报修
     */
    public static final int TYPE_AFTER_SALES_EXTENDED_REPAIR = 2;
    /**
     * 类型 3-退货
     */
    public static final int TYPE_AFTER_SALES_EXTENDED_RETURN = 3;
    /**
     * 类型 4-换货
     */
    public static final int TYPE_AFTER_SALES_EXTENDED_EXCHANGE = 4;
    /**
     * 类型 5-续保
     */
    public static final int TYPE_AFTER_SALES_EXTENDED_WARRANTY = 5;

    /**
     * Status codes 1 to 6 follow the status list in the Chinese comment above.
     */
    public static final int STATUS_AFTER_SALES_REVIEW = 1;
    public static final int STATUS_AFTER_SALES_AGREE = 2;
    public static final int STATUS_AFTER_SALES_REFUSE = 3;
    public static final int STATUS_AFTER_SALES_COMPLETE = 4;
    public static final int STATUS_AFTER_SALES_RETURN = 5;
    public static final int STATUS_AFTER_SALES_HOME = 6;

    private final AfterSaleRepository mAfterSaleRepository;
    private final QiNiuRepository mQiNiuRepository;
    /**
     * Written by the validation checks, the photo-upload observer and the repository submit call,
     * so observers see a single stream for one submission.
     */
    private MediatorLiveData<Resource<ResNoData>> afterSaleResult = new MediatorLiveData<>();
    private MediatorLiveData<Resource<ResNoData>> logisticResult = new MediatorLiveData<>();

    @Inject
    public AfterSaleViewModel(AfterSaleRepository afterSaleRepository, QiNiuRepository qiNiuRepository) {
        this.mAfterSaleRepository = afterSaleRepository;
        this.mQiNiuRepository = qiNiuRepository;
    }

    /**
     * Validation writes into newBody, never into the caller's body, so only checked fields are
     * sent. For example, a type 2 order with two files uploads them and then submits. A type 1
     * order, or a type 3 order with an empty list, submits immediately. A failed check posts its
     * error and returns without any request.
     */
    public void addAfterSaleOrder(final AfterSaleOrderBody body, final List<File> uploadPictures) {
        final AfterSaleOrderBody newBody = new AfterSaleOrderBody();
        if (checkParams(body, newBody)) {
            //检查参数合格
            //判断是否需要上传图片
            if (needFillOutLiveInformation(newBody.getType())) {
                if (uploadPictures == null || uploadPictures.size() == 0) {
                    //如果没有照片直接提交订单
                    mAfterSaleRepository.addOrEditAfterSaleOrder(newBody, afterSaleResult);
                } else {
                    observeUpdatePicture(newBody, uploadPictures);
                }
            } else {
                mAfterSaleRepository.addOrEditAfterSaleOrder(newBody, afterSaleResult);
            }
        }
    }

    /**
     * 上传图片
     */
    private void observeUpdatePicture(final AfterSaleOrderBody body, List<File> pictureFiles) {
        //如果有图片，先上传图片
        LiveData<Resource<List<String>>> resourceLiveData = mQiNiuRepository.uploadMultiQiNiuFile(pictureFiles);
        // The upload LiveData is attached as a source of afterSaleResult, so its LOADING, SUCCESS
        // and ERROR updates are translated into the same result stream the form already observes.
        afterSaleResult.addSource(resourceLiveData, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<String>> listResource) {
                if (listResource == null) {
                    return;
                }
                switch (listResource.status) {
                    case LOADING:
                        afterSaleResult.setValue(Resource.loading());
                        break;
                    case SUCCESS:
                        // A finished upload is detached, so a retry does not leave it attached.
                        afterSaleResult.removeSource(resourceLiveData);
                        // When the upload succeeds but carries no URL list, nothing is submitted.
                        if (listResource.data != null) {
                            // Keeps photos already on the order. For example, an existing liveImg
                            // of "a.jpg" plus uploads ["b.jpg","c.jpg"] becomes
                            // "a.jpg,b.jpg,c.jpg".
                            if (!TextUtils.isEmpty(body.getLiveImg())) {
                                body.setLiveImg(body.getLiveImg() + "," + spliceListT2String(listResource.data));
                            } else {
                                body.setLiveImg(spliceListT2String(listResource.data));
                            }
                            mAfterSaleRepository.addOrEditAfterSaleOrder(body, afterSaleResult);
                        }
                        break;
                    case ERROR:
                        afterSaleResult.removeSource(resourceLiveData);
                        afterSaleResult.setValue(Resource.error(listResource.message));
                        break;
                }
            }
        });
    }

    /**
     * The company is checked before the tracking number, so only the first missing value is
     * reported. The optional note is omitted when empty, and the bean is sent to the repository as
     * a JSON string.
     */
    public void submitLogistics(int orderId, String logisticsCompany, String logisticsNo, String content) {
        if (TextUtils.isEmpty(logisticsCompany)) {
            logisticResult.setValue(Resource.error("请输入物流公司"));
            return;
        }
        if (TextUtils.isEmpty(logisticsNo)) {
            logisticResult.setValue(Resource.error("请输入运单号"));
            return;
        }
        LogisticsBean logisticsBean = new LogisticsBean();
        logisticsBean.setLogistics(logisticsCompany);
        logisticsBean.setNo(logisticsNo);
        if (!TextUtils.isEmpty(content)) {
            logisticsBean.setContent(content);
        }
        mAfterSaleRepository.submitLogistic(orderId, new Gson().toJson(logisticsBean), logisticResult);
    }

    /**
     * Joins with commas by appending "," after every item and deleting the last character. For
     * example, ["x","y"] becomes "x,y,", then "x,y". A null or empty list returns "" before the
     * delete, so the deletion never runs on an empty builder.
     */
    public static String spliceListT2String(List<String> pictureUrl) {
        if (pictureUrl == null || pictureUrl.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : pictureUrl) {
            stringBuilder.append(s).append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Returns the repository's LiveData as is, so delete results do not pass through
     * afterSaleResult.
     */
    public LiveData<Resource<ResNoData>> deleteOrder(int orderId) {
        return mAfterSaleRepository.deleteSaleOrder(orderId);
    }

    public LiveData<Resource<ResNoData>> getAfterSaleResult() {
        return afterSaleResult;
    }

    public LiveData<Resource<ResNoData>> getLogisticResult() {
        return logisticResult;
    }

    public LiveData<Resource<List<AfterSalesOrder>>> getAfterSalesOrderList() {
        return mAfterSaleRepository.afterSaleOrderList();
    }

    public LiveData<Resource<AfterSalesOrderDetailRes>> getAfterSalesOrderDetail(int orderId) {
        return mAfterSaleRepository.afterSaleDetail(orderId);
    }

    /**
     * Checks run in a fixed order: type, contact, phone, buy channel, time or address, product
     * type, model, status, then fault description. Each accepted value is copied into newBody as
     * it passes, and the first failure posts its message and returns false. As a result, a failed
     * call can leave newBody partly filled.
     */
    private boolean checkParams(AfterSaleOrderBody body, AfterSaleOrderBody newBody) {
        int type = body.getType();
        // An id of 0 is not copied, leaving newBody's own id, so the same path serves both new and
        // edited orders.
        if (body.getId() != 0) {
            newBody.setId(body.getId());
        }
        // -1 marks an unselected type.
        if (type == -1) {
            afterSaleResult.setValue(Resource.error("请输入退换货类型"));
            return false;
        }
        newBody.setType(type);
        if (TextUtils.isEmpty(body.getLinkname())) {
            afterSaleResult.setValue(Resource.error("请输入联系人"));
            return false;
        }
        newBody.setLinkname(body.getLinkname());
        if (TextUtils.isEmpty(body.getMobile())) {
            afterSaleResult.setValue(Resource.error("请输入联系电话"));
            return false;
        }
        newBody.setMobile(body.getMobile());
        // A purchase channel is required, and copied, only for installation (1) and warranty (5).
        boolean hasBuyChannel = type == TYPE_AFTER_SALES_EXTENDED_INSTALLATION
                || type == TYPE_AFTER_SALES_EXTENDED_WARRANTY;
        if (hasBuyChannel && TextUtils.isEmpty(body.getBuyChannel())) {
            afterSaleResult.setValue(Resource.error("请输入购买渠道"));
            return false;
        }
        if (hasBuyChannel) {
            newBody.setBuyChannel(body.getBuyChannel());
        }

        // Warranty orders need a purchase time instead of an appointment time and address. Returns
        // and exchanges skip the appointment time but still need an address.
        if (type != TYPE_AFTER_SALES_EXTENDED_WARRANTY) {
            //退货、换货以外必须有期望时间
            if (type == TYPE_AFTER_SALES_EXTENDED_RETURN
                    || type == TYPE_AFTER_SALES_EXTENDED_EXCHANGE) {
            } else {
                // 0L counts as no time chosen.
                if (body.getAppointTime() == 0L) {
                    afterSaleResult.setValue(Resource.error("请选择期望服务时间"));
                    return false;
                }
                newBody.setAppointTime(body.getAppointTime());
            }
            if (TextUtils.isEmpty(body.getAddress())) {
                afterSaleResult.setValue(Resource.error("请输入详细地址"));
                return false;
            }
            newBody.setAddress(body.getAddress());
        } else {
            if (body.getBuyTime() == 0L) {
                afterSaleResult.setValue(Resource.error("购买时间不能为空"));
                return false;
            }
            newBody.setBuyTime(body.getBuyTime());
            if (!TextUtils.isEmpty(body.getSn())) {
                newBody.setSn(body.getSn());
            }
            // Every warranty order is sent with continueProtect set to 1.
            newBody.setContinueProtect(1);
        }

        if (TextUtils.isEmpty(body.getDeviceType())) {
            afterSaleResult.setValue(Resource.error("请输入产品类型"));
            return false;
        }
        newBody.setDeviceType(body.getDeviceType());
        // The model may be empty only for installation orders. In that case it is still copied as
        // given.
        if (type != TYPE_AFTER_SALES_EXTENDED_INSTALLATION
                && TextUtils.isEmpty(body.getDeviceModel())) {
            afterSaleResult.setValue(Resource.error("请输入产品型号"));
            return false;
        } else {
            newBody.setDeviceModel(body.getDeviceModel());
        }

        // Device status is required and copied only for installation. -1 means not selected.
        boolean needDevice = type == TYPE_AFTER_SALES_EXTENDED_INSTALLATION;
        if (needDevice && body.getDeviceStatus() == -1) {
            afterSaleResult.setValue(Resource.error("请输入产品状态"));
            return false;
        }
        if (needDevice) {
            newBody.setDeviceStatus(body.getDeviceStatus());
        }

        //判断是否需要填现场信息
        if (needFillOutLiveInformation(type)) {
            // An existing liveImg is carried over, so photos uploaded later are appended to it
            // rather than replacing it.
            if (body.getLiveImg() != null) {
                newBody.setLiveImg(body.getLiveImg());
            }
            if (TextUtils.isEmpty(body.getLiveDescribe())) {
                afterSaleResult.setValue(Resource.error("请输入故障描述"));
                return false;
            }
            newBody.setLiveDescribe(body.getLiveDescribe());
        }

        return true;
    }

    /**
     * Repair (2), return (3) and exchange (4) require the fault description and may have site
     * photos to upload.
     */
    private boolean needFillOutLiveInformation(int type) {
        return type == TYPE_AFTER_SALES_EXTENDED_REPAIR
                || type == TYPE_AFTER_SALES_EXTENDED_RETURN
                || type == TYPE_AFTER_SALES_EXTENDED_EXCHANGE;
    }
}
