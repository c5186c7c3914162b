/*
 * Binds one after-sales order to each row of item_service_progress. convert fills the type and
 * status labels through the two switch lookups, then the product name, the creation time and an
 * evaluation label, and registers three child views for click handling. An unknown type or status
 * code gives an empty label instead of failing.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.Nullable;

import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of after-sale orders: type, status, product and the time the order was made. The row body,
 * the delete label and the evaluation label all reach the activity's setOnItemChildClickListener.
 */
public class ServiceProgressAdapter extends BaseQuickAdapter<AfterSalesOrder, BaseViewHolder> {

    /**
     * A single formatter, built once per adapter with the device locale, serves every row that
     * convert binds.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * data may be null, and the adapter then starts with no rows.
     */
    public ServiceProgressAdapter(@Nullable List<AfterSalesOrder> data) {
        super(R.layout.item_service_progress, data);
    }

    /**
     * The evaluation label reads 查看评价 when hasEvaluation is true and 评价 otherwise, and setVisible
     * keeps the label's space when it is hidden. The three ids passed to addOnClickListener go to
     * the adapter's child-click listener, which tells them apart by view id.
     */
    @Override
    protected void convert(BaseViewHolder helper, AfterSalesOrder item) {
        // createdAt is in epoch milliseconds, like the order's other times. Only a finished order
        // can be evaluated, so the evaluation label shows for those alone.
        helper.setText(R.id.tv_service_progress_type, getTypeName(item.getType()))
                .setText(R.id.tv_service_progress_status, getStatusName(item.getStatus()))
                .setText(R.id.tv_service_progress_product, item.getDeviceType())
                .setText(R.id.tv_service_progress_time, sdf.format(new Date(item.getCreatedAt())))
                .setText(R.id.tv_service_progress_evaluate, item.getHasEvaluation() ? "查看评价" : "评价")
                .setVisible(R.id.tv_service_progress_evaluate,
                        item.getStatus() == AfterSaleViewModel.STATUS_AFTER_SALES_COMPLETE)
                .addOnClickListener(R.id.cl_service_progress)
                .addOnClickListener(R.id.tv_service_progress_delete)
                .addOnClickListener(R.id.tv_service_progress_evaluate);
    }

    /**
     * Maps an order type to its label: installation, repair, return, exchange or warranty renewal.
     * Any other code gives an empty string.
     */
    private String getTypeName(int type) {
        switch (type) {
            case AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_INSTALLATION:
                return "安装";
            case AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_REPAIR:
                return "报修";
            case AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_RETURN:
                return "退货";
            case AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_EXCHANGE:
                return "换货";
            case AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_WARRANTY:
                return "续保";
            default:
                return "";
        }
    }

    /**
     * Maps a status code to its label: in review, agreed, refused, complete, awaiting return or
     * awaiting a home visit. Unknown codes give an empty string, and only the complete status also
     * shows the evaluation label in convert.
     */
    private String getStatusName(int status) {
        switch (status) {
            case AfterSaleViewModel.STATUS_AFTER_SALES_REVIEW:
                return "审核中";
            case AfterSaleViewModel.STATUS_AFTER_SALES_AGREE:
                return "同意";
            case AfterSaleViewModel.STATUS_AFTER_SALES_REFUSE:
                return "拒绝";
            case AfterSaleViewModel.STATUS_AFTER_SALES_COMPLETE:
                return "完成";
            case AfterSaleViewModel.STATUS_AFTER_SALES_RETURN:
                return "待退货";
            case AfterSaleViewModel.STATUS_AFTER_SALES_HOME:
                return "待上门";
            default:
                return "";
        }
    }
}
