/*
 * Lets the user pick one of three satisfaction ratings, type a review and submit both for an
 * after-sales order. All clicks arrive in onViewClicked. A rating tap goes to setEvaluateView,
 * which shows only the chosen option's marker image and stores its index in mIndex. The submit tap
 * runs evaluate, which needs a chosen rating and non-empty text before it calls XJApiManager with
 * the order id read in onCreate. On success it shows a toast and closes the screen; on failure it
 * shows a message looked up from the error code.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.data.http.XjError;
import com.melnonex.home.util.ToastUtils;

import java.util.List;

/**
 * 评价售后
 */
public class AfterSaleEvaluationActivity extends BaseActivity {

    @BindView(R.id.et_after_sale_evaluate_content)
    EditText mEtAfterSaleEvaluateContent;
    /**
     * List order gives the index meaning used by setEvaluateView: 0 good, 1 general, 2 not
     * satisfied.
     */
    @BindViews({R.id.iv_after_sale_evaluate_good, R.id.iv_after_sale_evaluate_general,
            R.id.iv_after_sale_evaluate_not_satisfied})
    List<ImageView> mAfterSaleEvaluateViews;

    /**
     * Order id taken from the intent extra "id", or 0 when the extra is absent.
     */
    private int mId;
    /**
     * Index of the chosen rating in mAfterSaleEvaluateViews; -1 means nothing is chosen yet, and
     * evaluate refuses to submit in that state.
     */
    private int mIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_evaluation;
    }

    @OnClick({R.id.ll_after_sale_evaluate_good, R.id.ll_after_sale_evaluate_general,
            R.id.ll_after_sale_evaluate_not_satisfied, R.id.btn_after_sale_submit_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_after_sale_evaluate_good:
                setEvaluateView(0);
                break;
            case R.id.ll_after_sale_evaluate_general:
                setEvaluateView(1);
                break;
            case R.id.ll_after_sale_evaluate_not_satisfied:
                setEvaluateView(2);
                break;
            case R.id.btn_after_sale_submit_review:
                evaluate();
                break;
        }
    }

    private void evaluate() {
        if (mIndex == -1) {
            ToastUtils.showShort("请先评价后提交");
            return;
        }
        // Trimmed, so text made only of spaces counts as empty and is rejected.
        String content = mEtAfterSaleEvaluateContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("评价内容不能为空");
            return;
        }
        // Levels go out as 1 to 3: choosing "general" (index 1) sends 2, which the completed
        // screen's getLevel maps back to the same label.
        XJApiManager.getInstance().evaluateAfterSalesOrder(mId, mIndex + 1, content, null,
                new ApiCallback<AfterSalesOrderRes>() {
                    @Override
                    public void onSuccess(AfterSalesOrderRes data) {
                        ToastUtils.showShort("评价成功");
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The message comes from XjError by code; the errorMsg argument is not
                        // shown.
                        ToastUtils.showShort(XjError.getErrorMsg(errorCode));
                    }
                });
    }

    private void setEvaluateView(int index) {
        // Tapping the option already chosen changes nothing. Otherwise the old marker is hidden
        // first, a step skipped while mIndex is -1 because get(-1) would throw.
        if (mIndex == index) return;
        if (mIndex != -1) {
            mAfterSaleEvaluateViews.get(mIndex).setVisibility(View.INVISIBLE);
        }
        mAfterSaleEvaluateViews.get(index).setVisibility(View.VISIBLE);
        mIndex = index;
    }
}
