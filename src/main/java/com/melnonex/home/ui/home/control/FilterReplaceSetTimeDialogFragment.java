/*
 * Dialog that lets the user pick one of six replacement-time options for one filter and sends that
 * choice to the device. It must be hosted by FilterSettingOptionActivity: onViewCreated casts the
 * activity and reads its current total time to preselect an option. The reset button sends the
 * chosen option index through the activity's setFilterTotalTime, under the key of the filter given
 * to newInstance. The radio listener keeps checkedSetFilterTime in step with the checked button.
 * The dialog closes on reset only when the command reports success.
 */
package com.melnonex.home.ui.home.control;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.core.ActionCallback;

import com.melnonex.home.R;
import com.melnonex.home.util.IotKitUtils;
import com.melnonex.home.widget.CustomDimDialogFragment;

public class FilterReplaceSetTimeDialogFragment extends CustomDimDialogFragment
        implements RadioGroup.OnCheckedChangeListener {
    public static final String BUNDLE_FILTER_TITLE_POSITION = "bundle_filter_title_position";
    /**
     * Host activity, cast in onViewCreated; any other host throws ClassCastException there.
     */
    private FilterSettingOptionActivity mFilterSettingOptionActivity;
    @BindView(R.id.tv_filter_set_time_title)
    TextView mTvFilterSetTimeTitle;
    @BindView(R.id.rg_filter_set_time_option)
    RadioGroup mRgFilterSetTimeOption;

    private int titlePosition;
    /**
     * Option index 0 to 5, sent as the command value; set only by onCheckedChanged.
     */
    private int checkedSetFilterTime;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_filter_replace_set_time;
    }

    public static FilterReplaceSetTimeDialogFragment newInstance(int filterTitlePosition) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_FILTER_TITLE_POSITION, filterTitlePosition);
        FilterReplaceSetTimeDialogFragment fragment = new FilterReplaceSetTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            titlePosition = getArguments().getInt(BUNDLE_FILTER_TITLE_POSITION);
            String[] deviceFilterTitle = getResources().getStringArray(R.array.device_filter_titles);
            mTvFilterSetTimeTitle.setText(deviceFilterTitle[titlePosition]);
        }

        mFilterSettingOptionActivity = (FilterSettingOptionActivity) getActivity();

        // The listener is attached before the checks below so that each check updates
        // checkedSetFilterTime.
        mRgFilterSetTimeOption.setOnCheckedChangeListener(this);
        // Checks the fourth option as a default, which sets checkedSetFilterTime to 3.
        mRgFilterSetTimeOption.check(R.id.rb_filter_time4);

        // 选中当前设置的滤芯更换时间
        int totalTimeEnum = IotKitUtils.getTotalFilterEnumByTime(mFilterSettingOptionActivity.getSelectFilterTotalTime());
        RadioButton rb = (RadioButton) mRgFilterSetTimeOption.getChildAt(totalTimeEnum);
        rb.setChecked(true);
    }

    @OnClick({R.id.btn_filter_time_reset, R.id.btn_filter_time_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_filter_time_reset:
                sendFilterTotalTimeCmd();
                break;
            case R.id.btn_filter_time_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void sendFilterTotalTimeCmd() {
        String key = "";
        // Filter index 0 to 3 selects the total-hour attribute of filter 1 to 4.
        switch (titlePosition) {
            case 0:
                key = "FilterLifeTimeTotalHour1";
                break;
            case 1:
                key = "FilterLifeTimeTotalHour2";
                break;
            case 2:
                key = "FilterLifeTimeTotalHour3";
                break;
            case 3:
                key = "FilterLifeTimeTotalHour4";
                break;
            default:
                break;
        }
        // On success the dialog closes. On failure it stays open with the choice unchanged, so the
        // user can retry or cancel.
        mFilterSettingOptionActivity.setFilterTotalTime(key, String.valueOf(checkedSetFilterTime), new ActionCallback() {
            @Override
            public void onSuccess() {
                dismiss();
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each of the six buttons to index 0 to 5; an unknown id keeps the previous index.
        switch (checkedId) {
            case R.id.rb_filter_time1:
                checkedSetFilterTime = 0;
                break;
            case R.id.rb_filter_time2:
                checkedSetFilterTime = 1;
                break;
            case R.id.rb_filter_time3:
                checkedSetFilterTime = 2;
                break;
            case R.id.rb_filter_time4:
                checkedSetFilterTime = 3;
                break;
            case R.id.rb_filter_time5:
                checkedSetFilterTime = 4;
                break;
            case R.id.rb_filter_time6:
                checkedSetFilterTime = 5;
                break;
            default:
                break;
        }
    }
}
