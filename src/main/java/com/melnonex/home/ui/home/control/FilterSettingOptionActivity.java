/*
 * Shows the four filter options of one device, each with its total time, and opens the
 * replace-password dialog for the option the user taps. onCreate reads the Device extra that
 * actionStart put in the intent and hands it to a DeviceControlViewModel. It then subscribes to
 * that model's four filter-time LiveData, which fill the right-hand text of the four rows. A tap
 * stores the tapped option's current total time in mSelectFilterTotalTime and opens
 * FilterReplacePwdDialogFragment with the option's zero-based id. getSelectFilterTotalTime exposes
 * that stored time, and setFilterTotalTime forwards a key/value write with its callback to the
 * same view model.
 */
package com.melnonex.home.ui.home.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.core.ActionCallback;

import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.data.DeviceFilterValue;
import com.melnonex.home.widget.ItemView;

public class FilterSettingOptionActivity extends MyDaggerActivity {

    /**
     * One fragment tag is shared by the password dialogs of all four options.
     */
    private static final String DIALOG_FILTER_SET_PWD = "dialog_filter_set_pwd";
    @BindView(R.id.item_filter_option_1)
    ItemView mItemFilterOption1;
    @BindView(R.id.item_filter_option_2)
    ItemView mItemFilterOption2;
    @BindView(R.id.item_filter_option_3)
    ItemView mItemFilterOption3;
    @BindView(R.id.item_filter_option_4)
    ItemView mItemFilterOption4;

    private DeviceControlViewModel mControlViewModel;
    /**
     * Total time of the most recently tapped option. It is 0 until the first tap, and 0 again
     * after a tap on an option whose value is still null.
     */
    private int mSelectFilterTotalTime = 0;

    /**
     * The extra key must match the one onCreate reads back; the Device travels inside the intent
     * as a Parcelable.
     */
    public static void actionStart(Context context, Device device) {
        context.startActivity(new Intent(context, FilterSettingOptionActivity.class)
                .putExtra("extra_device", device));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_setting_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Device device = getIntent().getParcelableExtra("extra_device");
        // The view model gets its device before observeData subscribes to any of its LiveData.
        mControlViewModel = viewModelProvider(DeviceControlViewModel.class);
        mControlViewModel.initDevice(device);
        observeData();
    }

    private void observeData() {
        // Each observer is tied to this activity's lifecycle, so it runs only while the screen is
        // active and is removed on destroy. A null value is skipped and the row keeps its current
        // text. For example, a value whose getTotalTime() is 300 puts device_format_filter_time,
        // formatted with 300, into row one.
        mControlViewModel.getFilterTime1().observe(this, value -> {
            if (value != null) {
                mItemFilterOption1.setRightMessage(
                        getString(R.string.device_format_filter_time, value.getTotalTime()));
            }
        });
        mControlViewModel.getFilterTime2().observe(this, value -> {
            if (value != null) {
                mItemFilterOption2.setRightMessage(
                        getString(R.string.device_format_filter_time, value.getTotalTime()));
            }
        });
        mControlViewModel.getFilterTime3().observe(this, value -> {
            if (value != null) {
                mItemFilterOption3.setRightMessage(
                        getString(R.string.device_format_filter_time, value.getTotalTime()));
            }
        });
        mControlViewModel.getFilterTime4().observe(this, value -> {
            if (value != null) {
                mItemFilterOption4.setRightMessage(
                        getString(R.string.device_format_filter_time, value.getTotalTime()));
            }
        });
    }

    /**
     * Ids other than the four rows fall through the switch and do nothing.
     */
    @OnClick({R.id.item_filter_option_1, R.id.item_filter_option_2, R.id.item_filter_option_3,
            R.id.item_filter_option_4})
    public void onViewClicked(View view) {
        // Each LiveData's current value is read at click time, so a click before the first
        // emission leaves no time selected (0). Dialog ids are zero-based: option 1 maps to 0,
        // option 4 to 3.
        switch (view.getId()) {
            case R.id.item_filter_option_1:
                setSelectFilterTotalTime(mControlViewModel.getFilterTime1().getValue());
                showPwdDialog(0);
                break;
            case R.id.item_filter_option_2:
                setSelectFilterTotalTime(mControlViewModel.getFilterTime2().getValue());
                showPwdDialog(1);
                break;
            case R.id.item_filter_option_3:
                setSelectFilterTotalTime(mControlViewModel.getFilterTime3().getValue());
                showPwdDialog(2);
                break;
            case R.id.item_filter_option_4:
                setSelectFilterTotalTime(mControlViewModel.getFilterTime4().getValue());
                showPwdDialog(3);
                break;
        }
    }

    public int getSelectFilterTotalTime() {
        return mSelectFilterTotalTime;
    }

    /**
     * This only forwards to the view model, so the outcome arrives through callback rather than a
     * return value.
     */
    public void setFilterTotalTime(String key, String value, ActionCallback callback) {
        mControlViewModel.setFilterTotalTime(key, value, callback);
    }

    private void showPwdDialog(int filterId) {
        FilterReplacePwdDialogFragment.newInstance(filterId)
                .show(getSupportFragmentManager(), DIALOG_FILTER_SET_PWD);
    }

    private void setSelectFilterTotalTime(DeviceFilterValue deviceFilterValue) {
        // A filter whose time has not arrived yet goes back to 0, not the last filter's time.
        mSelectFilterTotalTime = deviceFilterValue != null ? deviceFilterValue.getTotalTime() : 0;
    }
}
