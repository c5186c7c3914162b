/*
 * Holds the observable state of one water purifier for the control screen and sends its switch and
 * filter commands. initDevice must run first: it sets the device id and command transmitter,
 * parses the cached attribute JSON into DeviceData, and starts a timer that republishes the status
 * text every three seconds. Later JSON pushes from XJDataManager arrive in onDeviceStatusChange,
 * are matched on device id and go through the same parseData path. That path updates each LiveData
 * only when its value changes. The status text depends on the filter LiveData, so the filters are
 * set before the text is chosen.
 */
package com.melnonex.home.ui.home.control;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.core.ActionCallback;
import cc.lormerel.lib.iotkit.core.DeviceChangeListener;
import cc.lormerel.lib.iotkit.core.XJDataManager;

import com.google.gson.Gson;
import com.melnonex.home.IotKitConstant;
import com.melnonex.home.IotKitTransmitter;
import com.melnonex.home.data.DeviceData;
import com.melnonex.home.data.DeviceFilterValue;
import com.melnonex.home.util.AppUtils;
import com.melnonex.home.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class DeviceControlViewModel extends ViewModel implements DeviceChangeListener {

    /**
     * Filter states are ranked by remaining days (remindTime). Above 50, or no value, is NORMAL; 1
     * to 50 is EXPIRING; 0 down to -29 is WILL_STOP; -30 or less is STOPPED. See setFilterExpired.
     */
    private static final int FILTER_NORMAL = 0;
    private static final int FILTER_EXPIRING = 1;
    private static final int FILTER_WILL_STOP = 2;
    private static final int FILTER_STOPPED = 3;

    private Gson gson = new Gson();

    /**
     * Set by initDevice. Pushes for any other device id are ignored, and the click methods use
     * mTransmitter, which is null until initDevice runs.
     */
    private String mDeviceId;
    private IotKitTransmitter mTransmitter;
    /**
     * Background timer that republishes the status text; it is replaced on each initDevice and
     * cancelled in onCleared.
     */
    private Timer timer;

    // 设备开关 0:关机；1：开机
    private MutableLiveData<Integer> deviceSwitch = new MutableLiveData<>();
    // 设备洗漱开关 0:关机；1：开机
    private MutableLiveData<Integer> washingSwitch = new MutableLiveData<>();
    // 成品水TDS
    private MutableLiveData<Integer> finishedWaterTDS = new MutableLiveData<>();
    // 工作状态
    private MutableLiveData<Integer> waterStatus = new MutableLiveData<>();
    // 净水状态
    private MutableLiveData<Integer> pureState = new MutableLiveData<>();
    // 水箱缺水状态
    private MutableLiveData<Integer> waterShortage = new MutableLiveData<>();
    // 预储开关
    private MutableLiveData<Integer> preserveUpperSwitch = new MutableLiveData<>();
    // 中间状态
    private MutableLiveData<String> centerShowText = new MutableLiveData<>();

    // 1-4级滤芯剩余寿命
    private MutableLiveData<DeviceFilterValue> filterTime1 = new MutableLiveData<>();
    private MutableLiveData<DeviceFilterValue> filterTime2 = new MutableLiveData<>();
    private MutableLiveData<DeviceFilterValue> filterTime3 = new MutableLiveData<>();
    private MutableLiveData<DeviceFilterValue> filterTime4 = new MutableLiveData<>();

    /**
     * Recomputed from all four filter values on every parse by judgeFilterStatus.
     */
    private int filterStatus = FILTER_NORMAL;
    /**
     * Last status text chosen by setDeviceCenterText; the timer thread posts it on every tick
     * where the network check passes.
     */
    private String centerText = "";

    @Inject
    public DeviceControlViewModel() {
        // Registers for pushes for as long as this ViewModel lives; onCleared is the matching
        // removal.
        XJDataManager.getInstance().addDeviceChangeListener(this);
    }

    public void initDevice(Device device) {
        mDeviceId = device.getDeviceId();
        mTransmitter = new IotKitTransmitter(device);

        // Seeds the state from the manager's cached attributes so the screen has values before the
        // first push arrives.
        String attrValues = XJDataManager.getInstance().getAttrValues(mDeviceId);
        LogUtil.d(attrValues);

        // JSON that fails to parse is only printed; the LiveData keep their previous values and
        // the timer still starts.
        try {
            parseData(gson.fromJson(attrValues, DeviceData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancels a timer from an earlier initDevice so that only one timer keeps posting.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Runs off the main thread, hence postValue. The first tick is immediate, then one every
        // 3000 ms. When the ping check fails, the shown text becomes a network-unavailable message
        // until a later tick succeeds.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (AppUtils.isAvailableByPing()) {
                    centerShowText.postValue(centerText);
                } else {
                    centerShowText.postValue("手机网络不可用");
                }
            }
        }, 0, 3000);
    }

    public LiveData<Integer> getDeviceSwitch() {
        return deviceSwitch;
    }

    public LiveData<Integer> getFinishedWaterTDS() {
        return finishedWaterTDS;
    }

    public LiveData<String> getCenterShowText() {
        return centerShowText;
    }

    public LiveData<DeviceFilterValue> getFilterTime1() {
        return filterTime1;
    }

    public LiveData<DeviceFilterValue> getFilterTime2() {
        return filterTime2;
    }

    public LiveData<DeviceFilterValue> getFilterTime3() {
        return filterTime3;
    }

    public LiveData<DeviceFilterValue> getFilterTime4() {
        return filterTime4;
    }

    public LiveData<Integer> getWaterStatus() {
        return waterStatus;
    }

    public LiveData<Integer> getPureState() {
        return pureState;
    }

    public LiveData<Integer> getWaterShortage() {
        return waterShortage;
    }

    public LiveData<Integer> getWashingSwitch() {
        return washingSwitch;
    }

    public LiveData<Integer> getPreserveUpperSwitch() {
        return preserveUpperSwitch;
    }

    /**
     * Toggles from the last reported state, as clickWashingSwitch does.
     */
    public void clickDeviceSwitch() {
        Integer value = deviceSwitch.getValue();
        // A null value (no status received yet) counts as off, so the first press sends 1 (on).
        mTransmitter.sendCmd("Switch", value == null || value == 0 ? "1" : "0");
    }

    public void clickWashingSwitch() {
        Integer value = washingSwitch.getValue();
        if (value == null || value == 0) {
            mTransmitter.sendCmd("WashingSwitch", "1");
        } else {
            mTransmitter.sendCmd("WashingSwitch", "0");
        }
    }

    /**
     * Passes the key, value and callback straight to the transmitter, so initDevice must have run.
     */
    public void setFilterTotalTime(@IotKitConstant String key, String value, ActionCallback callback) {
        mTransmitter.sendCmd(key, value, callback);
    }

    @Override
    protected void onCleared() {
        // Stops push delivery and the timer so that neither touches this ViewModel after it is
        // cleared.
        XJDataManager.getInstance().removeDeviceChangeListener(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Uses setValue throughout, which LiveData allows only on the main thread, so every caller
     * must be on that thread.
     */
    private void parseData(DeviceData data) {
        if (data == null) {
            return;
        }

        setValue(deviceSwitch, data.getSwitch());
        setValue(waterStatus, data.getWaterStatus());
        setValue(washingSwitch, data.getWashingSwitch());
        setValue(pureState, data.getPureState());
        setValue(waterShortage, data.getWaterShortage());
        setValue(preserveUpperSwitch, data.getPreserveUpperSwitch());

        // Filters are updated before setDeviceCenterText because judgeFilterStatus reads them back
        // from these LiveData.
        setFilterValue(filterTime1, data.getFilterLifeTimeDay1(), data.getFilterLifeTimeTotalHour1());
        setFilterValue(filterTime2, data.getFilterLifeTimeDay2(), data.getFilterLifeTimeTotalHour2());
        setFilterValue(filterTime3, data.getFilterLifeTimeDay3(), data.getFilterLifeTimeTotalHour3());
        setFilterValue(filterTime4, data.getFilterLifeTimeDay4(), data.getFilterLifeTimeTotalHour4());

        setDeviceCenterText(data);

        // 执行完设备开关中间圈文字判断后再进行成品水TDS设置
        if (data.getSwitch() == 1) {
            setValue(finishedWaterTDS, data.getFinishedWaterTDS());
        }
    }

    /**
     * Negative values are ignored and leave the old value. An equal value is skipped so observers
     * fire only on change. Example: current 1, incoming 1 gives no emit; incoming -1 is ignored;
     * incoming 0 emits 0.
     */
    private void setValue(MutableLiveData<Integer> data, int value) {
        if (value < 0) {
            return;
        }
        if (data.getValue() == null || data.getValue() != value) {
            data.setValue(value);
        }
    }

    /**
     * Stores remaining = total - used. Example: total 365 and used 300 give remindTime 65 and
     * totalTime 365. If either input is negative the update is skipped. A new DeviceFilterValue is
     * set only when the remaining or total value differs from the current one.
     */
    private void setFilterValue(MutableLiveData<DeviceFilterValue> data, int usedTime, int totalTime) {
        if (usedTime < 0 || totalTime < 0) {
            return;
        }
        DeviceFilterValue value = data.getValue();
        int remindDays = totalTime - usedTime;
        if (value == null || value.getRemindTime() != remindDays || value.getTotalTime() != totalTime) {
            data.setValue(new DeviceFilterValue(remindDays, totalTime));
        }
    }

    /**
     * Checks in priority order: off, then abnormal state 1, then filter status. A switch value
     * other than 0 or 1 leaves the text empty. The LiveData and centerText change only when the
     * text differs, and the timer keeps posting centerText.
     */
    private void setDeviceCenterText(DeviceData data) {

        judgeFilterStatus();

        String text = "";
        // 设备开关 0:关机；1：开机
        if (data.getSwitch() == 0) {
            text = "设备未开启";
        } else if (data.getSwitch() == 1) {
            // 故障状态时
            if (data.getDeviceAbnormalState() == 1) {
                text = "设备需要检修";
            } else if (filterStatus == FILTER_EXPIRING) {
                text = "滤芯将到期，请点击购买。";
            } else if (filterStatus == FILTER_WILL_STOP) {
                text = "滤芯到期，请点击购买，设备将停机";
            } else if (filterStatus == FILTER_STOPPED) {
                text = "请点击购买更换滤芯，设备已停机";
            } else {
                text = "设备正常工作";
            }

        }

        if (this.centerShowText.getValue() == null || !this.centerShowText.getValue().equals(text)) {
            this.centerShowText.setValue(text);
            this.centerText = text;
        }
    }

    private void judgeFilterStatus() {
        DeviceFilterValue value1 = filterTime1.getValue();
        DeviceFilterValue value2 = filterTime2.getValue();
        DeviceFilterValue value3 = filterTime3.getValue();
        DeviceFilterValue value4 = filterTime4.getValue();

        // Reset first so the status reflects only the current values; a filter with no value yet
        // counts as normal.
        filterStatus = FILTER_NORMAL;

        setFilterExpired(value1);
        setFilterExpired(value2);
        setFilterExpired(value3);
        setFilterExpired(value4);
    }

    private void setFilterExpired(DeviceFilterValue filterValue) {
        if (filterValue != null) {
            // Remaining days above 50 match no branch, so that filter leaves filterStatus as it
            // was.
            if (filterValue.getRemindTime() <= 50 && filterValue.getRemindTime() > 0) {
                filterStatus = FILTER_EXPIRING;
            } else if (filterValue.getRemindTime() <= 0 && filterValue.getRemindTime() > -30) {
                filterStatus = FILTER_WILL_STOP;
            } else if (filterValue.getRemindTime() <= -30) {
                filterStatus = FILTER_STOPPED;
            }
        }
    }

    @Override
    public void onDeviceStatusChange(Device device) {
        // Only pushes matching mDeviceId are parsed. Before initDevice, mDeviceId is null and
        // nothing matches.
        if (device != null && device.getDeviceId().equals(mDeviceId)) {
            try {
                parseData(gson.fromJson(device.getAttrValue(), DeviceData.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Device add and remove events are ignored on this screen.
     */
    @Override
    public void onDeviceAdd(Device device) {

    }

    @Override
    public void onDeviceDel(Device device) {

    }
}
