/*
 * Shows the rating and text of an after-sales order that has already been evaluated. onCreate
 * reads the order id and requests the order's detail. On success the first evaluation's level,
 * turned into a label by getLevel, and its content are written into two text views.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderDetailRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;

import java.util.List;

/**
 * 评价完成界面
 */
public class AfterSaleEvaluationCompletedActivity extends BaseActivity {
    @BindView(R.id.tv_evaluate_level)
    TextView mTvEvaluateLevel;
    @BindView(R.id.tv_evaluate_content)
    TextView mTvEvaluateContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the intent has no "id" extra.
        int id = getIntent().getIntExtra("id", 0);
        XJApiManager.getInstance().afterSalesOrderDetail(id, new ApiCallback<AfterSalesOrderDetailRes>() {
            @Override
            public void onSuccess(AfterSalesOrderDetailRes data) {
                List<AfterSalesOrderDetailRes.EvaluationListBean> evaluationList = data.getEvaluationList();
                // Only the first evaluation is shown. With an empty list the text views keep
                // whatever the layout gives them.
                if (evaluationList.size() > 0) {
                    AfterSalesOrderDetailRes.EvaluationListBean listBean = evaluationList.get(0);
                    String content = listBean.getContent();
                    int level = listBean.getLevel();
                    mTvEvaluateLevel.setText(getLevel(level));
                    mTvEvaluateContent.setText(content);
                }
            }

            // On error the screen stays unfilled and shows the message.
            @Override
            public void onError(int errorCode, String errorMsg) {
                showMessage(errorMsg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_evaluation_completed;
    }

    /**
     * Level 1 gives the satisfied label and level 2 the general one. Every other value gives the
     * not-satisfied label, both 3 as sent by the evaluation screen and unexpected values such as
     * 0.
     */
    private String getLevel(int level) {
        if (level == 1) {
            return "满意";
        } else if (level == 2) {
            return "一般";
        } else {
            return "不满意";
        }
    }
}
