/*
 * Runs the control screen for one device taken from the launching intent. onCreate hands that
 * device to DeviceControlViewModel and then subscribes to the view model's LiveData streams, each
 * of which drives one part of the screen: power state, water TDS, centre status text, five status
 * tabs and four filter rings. Button clicks go back to the view model, and the screen changes only
 * when a stream emits. The options menu opens DeviceBuyFilterActivity for the same device, and the
 * feedback button opens a malfunction list dialog.
 */
package com.melnonex.home.ui.home.control;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.Device;

import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.widget.RingProgressBar;
import com.melnonex.home.widget.WorkStatusTabItem;

public class DeviceControlActivity extends MyDaggerActivity {
    /**
     * Fragment-manager tag for the malfunction list dialog shown from onViewClicked.
     */
    private static final String DIALOG_MALFUNCTION_LIST = "dialog_malfunction_list";
    /**
     * Intent key for the Device; actionStart writes it and onCreate reads it back.
     */
    public static final String EXTRA_DEVICE = "extra_device";

    /**
     * The centre-text observer compares incoming text to these constants with equals, so
     * highlighted text must match one of them exactly. EXPIRING, WILL_STOP, STOPPED and
     * NETWORK_NOT_AVAILABLE are drawn in the primary colour; any other text is drawn in black.
     */
    public static final String TEXT_NETWORK_NOT_AVAILABLE = "手机网络不可用";
    public static final String TEXT_NORMAL = "设备正常工作";
    public static final String TEXT_MALFUNCTION = "设备需要检修";
    public static final String TEXT_NOT_TURNED_ON = "设备未开启";
    public static final String TEXT_WILL_STOP = "滤芯到期，请点击购买，设备将停机";
    public static final String TEXT_EXPIRING = "滤芯将到期，请点击购买。";
    public static final String TEXT_STOPPED = "请点击购买更换滤芯，设备已停机";

    @BindView(R.id.tv_water_tds_value)
    TextView mTvWaterTdsValue;
    @BindView(R.id.tv_device_center_text)
    TextView mTvDeviceCenterText;
    @BindView(R.id.ring_progress_1)
    RingProgressBar mRingProgress1;
    @BindView(R.id.ring_progress_2)
    RingProgressBar mRingProgress2;
    @BindView(R.id.ring_progress_3)
    RingProgressBar mRingProgress3;
    @BindView(R.id.ring_progress_4)
    RingProgressBar mRingProgress4;
    @BindView(R.id.btn_device_switch)
    MaterialButton mBtnDeviceSwitch;
    @BindView(R.id.tv_filter_remain_time_1)
    TextView mTvFilterRemainTime1;
    @BindView(R.id.tv_filter_remain_time_2)
    TextView mTvFilterRemainTime2;
    @BindView(R.id.tv_filter_remain_time_3)
    TextView mTvFilterRemainTime3;
    @BindView(R.id.tv_filter_remain_time_4)
    TextView mTvFilterRemainTime4;
    @BindView(R.id.workStatusTabItem1)
    WorkStatusTabItem mWorkStatusTabItem1;
    @BindView(R.id.workStatusTabItem2)
    WorkStatusTabItem workStatusTabItem2;
    @BindView(R.id.workStatusTabItem3)
    WorkStatusTabItem mWorkStatusTabItem3;
    @BindView(R.id.workStatusTabItem4)
    WorkStatusTabItem mWorkStatusTabItem4;
    @BindView(R.id.workStatusTabItem5)
    WorkStatusTabItem mWorkStatusTabItem5;
    @BindView(R.id.btn_one_button_flush)
    MaterialButton mBtnOneButtonFlush;
    private Device mDevice;
    private DeviceControlViewModel mControlViewModel;
    private int time = 0;

    /**
     * Puts the device into the intent under EXTRA_DEVICE, which is the extra that onCreate
     * expects.
     */
    public static void actionStart(Context context, Device device) {
        context.startActivity(new Intent(context, DeviceControlActivity.class).putExtra(EXTRA_DEVICE, device));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the EXTRA_DEVICE extra; the title and the view model both depend on this device.
        mDevice = getIntent().getParcelableExtra(EXTRA_DEVICE);
        setTitle(mDevice.getDeviceNickname());
        mControlViewModel = viewModelProvider(DeviceControlViewModel.class);
        // The view model is given the device before any observer is attached, and LiveData
        // delivers its current value to each observer once the activity is active.
        mControlViewModel.initDevice(mDevice);
        observeData();
    }

    /**
     * Every observer skips null values. Each integer flag counts as on only when it equals 1, so
     * any other value is shown as off. For example, deviceSwitch 0 hides the TDS text and turns
     * the switch button to the off style.
     */
    private void observeData() {
        mControlViewModel.getDeviceSwitch().observe(this, deviceSwitch -> {
            if (deviceSwitch != null) {
                // INVISIBLE rather than GONE, so the TDS text keeps its place in the layout while
                // the device is off.
                mTvWaterTdsValue.setVisibility(deviceSwitch == 1 ? View.VISIBLE : View.INVISIBLE);
                setSwitchButtonView(deviceSwitch == 1);
            }
        });
        mControlViewModel.getFinishedWaterTDS().observe(this, finishedWaterTDS -> {
            if (finishedWaterTDS != null) {
                mTvWaterTdsValue.setText(getString(R.string.device_format_water_tds, finishedWaterTDS));
            }
        });
        mControlViewModel.getCenterShowText().observe(this, text -> {
            if (text != null) {
                mTvDeviceCenterText.setText(text);
                // Warning messages are highlighted in the primary color
                if (TEXT_EXPIRING.equals(text) || TEXT_WILL_STOP.equals(text) || TEXT_STOPPED.equals(text) || TEXT_NETWORK_NOT_AVAILABLE.equals(text)) {
                    mTvDeviceCenterText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                } else {
                    mTvDeviceCenterText.setTextColor(Color.BLACK);
                }
            }
        });
        mControlViewModel.getWashingSwitch().observe(this, washingSwitch -> {
            if (washingSwitch != null) {
                // One washing flag drives both the second status tab and the activated state of
                // the flush button.
                workStatusTabItem2.setSelected(washingSwitch == 1);
                mBtnOneButtonFlush.setActivated(washingSwitch == 1);
            }
        });
        mControlViewModel.getWaterStatus().observe(this, waterStatus -> {
            if (waterStatus != null) {
                mWorkStatusTabItem3.setSelected(waterStatus == 1);
            }
        });
        mControlViewModel.getPureState().observe(this, pureState -> {
            if (pureState != null) {
                mWorkStatusTabItem1.setSelected(pureState == 1);
            }
        });
        mControlViewModel.getWaterShortage().observe(this, waterShortage -> {
            if (waterShortage != null) {
                mWorkStatusTabItem4.setSelected(waterShortage == 1);
            }
        });
        mControlViewModel.getPreserveUpperSwitch().observe(this, preserveValve -> {
            if (preserveValve != null) {
                mWorkStatusTabItem5.setSelected(preserveValve == 1);
            }
        });
        // The ring receives the raw remaining time, but the label is clamped with Math.max. For
        // example, remind -5 with total 180 shows 0 in the text while the ring still gets -5. The
        // same pattern repeats for filters 2 to 4.
        mControlViewModel.getFilterTime1().observe(this, filterRemainTime -> {
            if (filterRemainTime != null) {
                mRingProgress1.setFilterProgress(filterRemainTime.getRemindTime(), filterRemainTime.getTotalTime());
                mTvFilterRemainTime1.setText(getString(R.string.device_format_filter_time, Math.max(0, filterRemainTime.getRemindTime())));
            }
        });
        mControlViewModel.getFilterTime2().observe(this, filterRemainTime -> {
            if (filterRemainTime != null) {
                mRingProgress2.setFilterProgress(filterRemainTime.getRemindTime(), filterRemainTime.getTotalTime());
                mTvFilterRemainTime2.setText(getString(R.string.device_format_filter_time, Math.max(0, filterRemainTime.getRemindTime())));
            }
        });
        mControlViewModel.getFilterTime3().observe(this, filterRemainTime -> {
            if (filterRemainTime != null) {
                mRingProgress3.setFilterProgress(filterRemainTime.getRemindTime(), filterRemainTime.getTotalTime());
                mTvFilterRemainTime3.setText(getString(R.string.device_format_filter_time, Math.max(0, filterRemainTime.getRemindTime())));
            }
        });
        mControlViewModel.getFilterTime4().observe(this, filterRemainTime -> {
            if (filterRemainTime != null) {
                mRingProgress4.setFilterProgress(filterRemainTime.getRemindTime(), filterRemainTime.getTotalTime());
                mTvFilterRemainTime4.setText(getString(R.string.device_format_filter_time, Math.max(0, filterRemainTime.getRemindTime())));
            }
        });
    }

    /**
     * On means a primary tint and the shut-down label; off means the tab_unselected tint and the
     * open label. The label names the action that the next click will request.
     */
    private void setSwitchButtonView(boolean isOn) {
        mBtnDeviceSwitch.setBackgroundTintList(ContextCompat.getColorStateList(this, isOn ? R.color.colorPrimary : R.color.tab_unselected));
        mBtnDeviceSwitch.setText(isOn ? R.string.device_switch_shut_down : R.string.device_switch_open);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_control;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the buy action before the superclass handles the menu.
        getMenuInflater().inflate(R.menu.menu_device_buy, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_buy) {
            // Opens the filter purchase screen for the same device. The superclass result is still
            // returned, including when this item was handled.
            DeviceBuyFilterActivity.actionStart(this, mDevice);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The switch and flush clicks only notify the view model, which toggles nothing locally; the
     * button appearance follows the next LiveData update.
     */
    @OnClick({R.id.btn_device_switch, R.id.btn_malfunction_feedback, R.id.btn_one_button_flush})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_device_switch:
                mControlViewModel.clickDeviceSwitch();
                break;
            case R.id.btn_one_button_flush:
                mControlViewModel.clickWashingSwitch();
                break;
            case R.id.btn_malfunction_feedback:
                new MalfunctionListDialogFragment().show(getSupportFragmentManager(), DIALOG_MALFUNCTION_LIST);
                break;
        }
    }
}
