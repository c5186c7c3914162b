/*
 * Lists the user's after-sale orders, leaving out registration records of the extended-warranty
 * type. The list is requested in onCreate and again in every onResume, and only successful results
 * replace the rows. Taps on a row's child views either delete the order, open its service details,
 * or open the matching evaluation screen. The delete observer finds the order again by identity
 * before removing it.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrder;

import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.data.http.Status;

import java.util.ArrayList;
import java.util.List;

public class ServiceProgressActivity extends MyDaggerActivity {
    @BindView(R.id.rv_service_progress)
    RecyclerView mRvServiceProgress;
    private ServiceProgressAdapter mServiceProgressAdapter;
    private AfterSaleViewModel mAfterSaleViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        // The adapter has to exist before any list result can arrive, so initView runs before the
        // list is requested.
        initView();
        mAfterSaleViewModel = viewModelProvider(AfterSaleViewModel.class);
        afterSalesList();
    }

    private void afterSalesList() {
        // Loading and error states are ignored, so the rows already shown stay in place until a
        // successful result replaces them.
        mAfterSaleViewModel.getAfterSalesOrderList().observe(this, resource -> {
            if (resource != null && resource.status == Status.SUCCESS) {
                mServiceProgressAdapter.setNewData(filterListByType(resource.data));
            }
        });
    }

    /**
     * Builds a new list instead of editing the result. A null input gives an empty list, which
     * clears the rows. For example, four orders of which one is extended-warranty become three
     * rows.
     */
    private List<AfterSalesOrder> filterListByType(List<AfterSalesOrder> afterSalesOrders) {
        List<AfterSalesOrder> list = new ArrayList<>();
        if (afterSalesOrders != null) {
            for (AfterSalesOrder afterSalesOrder : afterSalesOrders) {
                //过滤掉产品登记类型的记录
                if (afterSalesOrder.getType() != AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_WARRANTY) {
                    list.add(afterSalesOrder);
                }
            }
        }
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting again on resume lets the list show changes made in the screens this one
        // opens.
        afterSalesList();
    }

    private void initView() {
        mRvServiceProgress.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data and is filled by the first successful result.
        mServiceProgressAdapter = new ServiceProgressAdapter(null);
        mRvServiceProgress.setAdapter(mServiceProgressAdapter);
        mServiceProgressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AfterSalesOrder salesOrder = mServiceProgressAdapter.getItem(position);
            if (salesOrder == null) {
                return;
            }
            if (view.getId() == R.id.tv_service_progress_delete) {
                deleteOrder(salesOrder);
            } else if (view.getId() == R.id.cl_service_progress) {
                AfterSaleServiceActivity.actionStart(this, salesOrder.getId());
            } else {
                Intent intent;
                if (salesOrder.getHasEvaluation()) {
                    intent = new Intent(this, AfterSaleEvaluationCompletedActivity.class);
                } else {
                    intent = new Intent(this, AfterSaleEvaluationActivity.class);
                }
                intent.putExtra("id", salesOrder.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The row is removed only when the response carries data. It is looked up again then, since an
     * earlier removal may have moved it from the clicked position.
     */
    private void deleteOrder(AfterSalesOrder salesOrder) {
        mAfterSaleViewModel.deleteOrder(salesOrder.getId()).observe(this, resource -> {
            int index = mServiceProgressAdapter.getData().indexOf(salesOrder);
            if (resource != null && resource.data != null && index >= 0) {
                mServiceProgressAdapter.remove(index);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_progress;
    }
}
