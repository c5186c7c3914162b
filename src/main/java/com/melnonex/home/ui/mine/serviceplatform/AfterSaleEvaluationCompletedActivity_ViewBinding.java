/*
 * Binds the two text views of AfterSaleEvaluationCompletedActivity into its fields and clears them
 * again in unbind. There are no click listeners, so unbind only drops the field references and the
 * target. The one-argument constructor searches the window's decor view.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class AfterSaleEvaluationCompletedActivity_ViewBinding implements Unbinder {
    private AfterSaleEvaluationCompletedActivity target;

    @UiThread
    public AfterSaleEvaluationCompletedActivity_ViewBinding(AfterSaleEvaluationCompletedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleEvaluationCompletedActivity_ViewBinding(AfterSaleEvaluationCompletedActivity target, View source) {
        this.target = target;

        target.mTvEvaluateLevel = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_level, "field 'mTvEvaluateLevel'", TextView.class);
        target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleEvaluationCompletedActivity target = this.target;
        // Calling unbind a second time throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEvaluateLevel = null;
        target.mTvEvaluateContent = null;
    }
}
