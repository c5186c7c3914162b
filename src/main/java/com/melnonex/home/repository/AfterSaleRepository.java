/*
 * Wraps the after-sales order calls of the API manager in LiveData holding a Resource. Each method
 * first sets a loading value, then starts the asynchronous request, and its callback replaces that
 * value with success or an error. Add/edit and logistics write into a LiveData the caller passes
 * in, so one observer can follow several submissions. List, detail and delete create a fresh
 * LiveData per call. Error text is derived from the numeric code by XjError, and the server's
 * message string is not used.
 */
package com.melnonex.home.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import cc.lormerel.lib.iotkit.bean.http.AfterSaleOrderBody;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrder;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderDetailRes;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.XjError;
import com.melnonex.home.data.http.bean.ResNoData;

import java.util.List;

import javax.inject.Inject;

public class AfterSaleRepository {
    private final XJApiManager mXjApiManager;

    @Inject
    public AfterSaleRepository(XJApiManager xjApiManager) {
        this.mXjApiManager = xjApiManager;
    }

    /**
     * Submits an order and reports through the caller's LiveData. Values are set with setValue, so
     * this method must be called on the main thread.
     */
    public void addOrEditAfterSaleOrder(AfterSaleOrderBody afterSaleOrderBody, MutableLiveData<Resource<ResNoData>> data) {
        data.setValue(Resource.loading());

        ApiCallback<AfterSalesOrderRes> callback = new ApiCallback<AfterSalesOrderRes>() {
            @Override
            public void onSuccess(AfterSalesOrderRes afterSalesOrderRes) {
                // The response body is discarded, and success carries only an empty ResNoData
                // marker.
                data.setValue(Resource.success(new ResNoData()));
            }

            @Override
            public void onError(int code, String msg) {
                // The shown text is derived from the code alone, and msg is ignored.
                data.setValue(Resource.error(XjError.getErrorMsg(code)));
            }
        };
        // An id of 0 means the order has not been stored yet, so it is created. Any other id, such
        // as 42, edits that existing order.
        if (afterSaleOrderBody.getId() == 0) {
            mXjApiManager.addAfterSalesOrder(afterSaleOrderBody, callback);
        } else {
            mXjApiManager.editAfterSalesOrder(afterSaleOrderBody, callback);
        }
    }

    /**
     * Records the return tracking number for an order. The outcome reaches data in the same
     * loading, then success or error, sequence as addOrEditAfterSaleOrder.
     */
    public void submitLogistic(int orderId, String trackingNumber, MutableLiveData<Resource<ResNoData>> data) {
        data.setValue(Resource.loading());
        mXjApiManager.afterSalesLogistics(orderId, trackingNumber, new ApiCallback<AfterSalesOrderRes>() {
            @Override
            public void onSuccess(AfterSalesOrderRes afterSalesOrderRes) {
                data.setValue(Resource.success(new ResNoData()));
            }

            @Override
            public void onError(int code, String msg) {
                data.setValue(Resource.error(XjError.getErrorMsg(code)));
            }
        });
    }

    /**
     * Returns a new LiveData on each call, so every call issues its own request. An observer
     * holding an older LiveData won't see later refreshes.
     */
    public LiveData<Resource<List<AfterSalesOrder>>> afterSaleOrderList() {
        MutableLiveData<Resource<List<AfterSalesOrder>>> data = new MutableLiveData<>();
        data.setValue(Resource.loading());
        mXjApiManager.afterSalesOrderList(new ApiCallback<List<AfterSalesOrder>>() {
            @Override
            public void onSuccess(List<AfterSalesOrder> afterSalesOrders) {
                data.setValue(Resource.success(afterSalesOrders));
            }

            @Override
            public void onError(int code, String msg) {
                data.setValue(Resource.error(XjError.getErrorMsg(code)));
            }
        });
        return data;
    }

    /**
     * Fetches one order's detail, and the response object itself becomes the success data.
     */
    public LiveData<Resource<AfterSalesOrderDetailRes>> afterSaleDetail(int orderId) {
        MutableLiveData<Resource<AfterSalesOrderDetailRes>> data = new MutableLiveData<>();
        data.setValue(Resource.loading());
        mXjApiManager.afterSalesOrderDetail(orderId, new ApiCallback<AfterSalesOrderDetailRes>() {
            @Override
            public void onSuccess(AfterSalesOrderDetailRes afterSalesOrderDetailRes) {
                data.setValue(Resource.success(afterSalesOrderDetailRes));
            }

            @Override
            public void onError(int code, String msg) {
                data.setValue(Resource.error(XjError.getErrorMsg(code)));
            }
        });
        return data;
    }

    /**
     * Deletes an order, and the caller observes the returned LiveData to learn when the request
     * finished.
     */
    public LiveData<Resource<ResNoData>> deleteSaleOrder(int orderId) {
        MutableLiveData<Resource<ResNoData>> data = new MutableLiveData<>();
        data.setValue(Resource.loading());
        mXjApiManager.deleteAfterSalesOrder(orderId, new ApiCallback<AfterSalesOrderRes>() {
            @Override
            public void onSuccess(AfterSalesOrderRes afterSalesOrderRes) {
                data.setValue(Resource.success(new ResNoData()));
            }

            @Override
            public void onError(int code, String msg) {
                data.setValue(Resource.error(XjError.getErrorMsg(code)));
            }
        });
        return data;
    }

}
