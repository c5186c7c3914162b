/*
 * Looks up the user-info screen's views in a given root, stores five of them in the activity's
 * fields, and routes clicks on four of them to the activity's single onViewClicked handler. The
 * constructor does all of the binding at once. Later, unbind clears both the activity fields and
 * the click listeners, and it can succeed only once per binding.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private UserInfoActivity target;

    /**
     * Kept so unbind can detach the click listeners it set on these views.
     */
    private View view2131296596;
    private View view2131296571;
    private View view2131296636;
    private View view2131296357;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.item_sex, "field 'mItemSex' and method 'onViewClicked'");
        target.mItemSex = Utils.castView(view, R.id.item_sex, "field 'mItemSex'", ItemView.class);
        view2131296596 = view;
        // The debouncing listener ignores clicks that arrive before the re-enable posted by the
        // previous click has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mItemMobile = Utils.findRequiredViewAsType(source, R.id.item_mobile, "field 'mItemMobile'", ItemView.class);
        view = Utils.findRequiredView(source, R.id.item_location, "field 'mItemLocation' and method 'onViewClicked'");
        target.mItemLocation = Utils.castView(view, R.id.item_location, "field 'mItemLocation'", ItemView.class);
        view2131296571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The avatar row and the logout button get a listener but no field, so the activity can
        // tell them apart only by view id in onViewClicked.
        view = Utils.findRequiredView(source, R.id.llAvatar, "method 'onViewClicked'");
        view2131296636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_logout, "method 'onViewClicked'");
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind fails here rather than calling setOnClickListener on views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mEtNickname = null;
        target.mItemSex = null;
        target.mItemMobile = null;
        target.mItemLocation = null;

        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
        view2131296636.setOnClickListener(null);
        view2131296636 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
    }
}
