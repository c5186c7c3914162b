/*
 * Connects AfterSaleEvaluationActivity to its layout. The constructor looks up required views
 * under the source view, writes them into the activity's fields and gives the three rating rows
 * and the submit button debouncing click listeners. Each listener forwards to the activity's
 * onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class AfterSaleEvaluationActivity_ViewBinding implements Unbinder {
    private AfterSaleEvaluationActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View viewGood;
    private View viewGeneral;
    private View viewNotSatisfied;
    private View viewSubmitReview;

    @UiThread
    public AfterSaleEvaluationActivity_ViewBinding(AfterSaleEvaluationActivity target) {
        // Searches the window's decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleEvaluationActivity_ViewBinding(final AfterSaleEvaluationActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception when the id is missing from the layout, rather
        // than leaving the field null.
        target.mEtAfterSaleEvaluateContent = Utils.findRequiredViewAsType(source, R.id.et_after_sale_evaluate_content, "field 'mEtAfterSaleEvaluateContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_after_sale_evaluate_good, "method 'onViewClicked'");
        viewGood = view;
        // The debouncing listener ignores rapid repeat clicks, which keeps a quick double tap from
        // reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_after_sale_evaluate_general, "method 'onViewClicked'");
        viewGeneral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_after_sale_evaluate_not_satisfied, "method 'onViewClicked'");
        viewNotSatisfied = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_after_sale_submit_review, "method 'onViewClicked'");
        viewSubmitReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list order set here fixes what each index in the activity means: good, general, not
        // satisfied.
        target.mAfterSaleEvaluateViews = Utils.listOf(
                Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_after_sale_evaluate_good, "field 'mAfterSaleEvaluateViews'", ImageView.class),
                Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_after_sale_evaluate_general, "field 'mAfterSaleEvaluateViews'", ImageView.class),
                Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_after_sale_evaluate_not_satisfied, "field 'mAfterSaleEvaluateViews'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleEvaluationActivity target = this.target;
        // A second unbind on the same binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so the null check above catches any later call.
        this.target = null;

        // Nulling the activity's fields drops its references to views of a layout that is no
        // longer bound.
        target.mEtAfterSaleEvaluateContent = null;
        target.mAfterSaleEvaluateViews = null;

        viewGood.setOnClickListener(null);
        viewGood = null;
        viewGeneral.setOnClickListener(null);
        viewGeneral = null;
        viewNotSatisfied.setOnClickListener(null);
        viewNotSatisfied = null;
        viewSubmitReview.setOnClickListener(null);
        viewSubmitReview = null;
    }
}
