/*
 * ButterKnife binding for the comment screen. The constructor sets both EditText fields and
 * attaches a click listener to the submit button. unbind() clears the fields, detaches that
 * listener and drops both references, which is why the button view is stored.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

/**
 * Binds the two inputs and sends clicks on the submit button to onViewClicked.
 */
public class UserCommentsActivity_ViewBinding implements Unbinder {
  private UserCommentsActivity target;

  private View btnUserCommentsSubmitView;

  @UiThread
  public UserCommentsActivity_ViewBinding(UserCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCommentsActivity_ViewBinding(final UserCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUserCommentsContact = Utils.findRequiredViewAsType(source, R.id.et_user_comments_contact, "field 'mEtUserCommentsContact'", EditText.class);
    target.mEtUserCommentsContent = Utils.findRequiredViewAsType(source, R.id.et_user_comments_content, "field 'mEtUserCommentsContent'", EditText.class);
    // The button has no field. It is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_user_comments_submit, "method 'onViewClicked'");
    btnUserCommentsSubmitView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap sends one advise/add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserCommentsContact = null;
    target.mEtUserCommentsContent = null;

    // Removing the listener stops the button from calling back into a cleared activity.
    btnUserCommentsSubmitView.setOnClickListener(null);
    btnUserCommentsSubmitView = null;
  }
}
