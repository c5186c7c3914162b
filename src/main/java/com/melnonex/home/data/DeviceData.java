/*
 * Holds one device's reported properties as Gson parses them, each read from its JSON key as an
 * object with a string value, and converts them to ints or a boolean for callers. Every getter
 * returns -1 when its property was absent from the JSON, so callers can tell a missing field from
 * a reported 0. The plain getters parse the string as a decimal int. The total-hour getters map a
 * protocol code to hours through getTotalTimeValue. The online status is a prefix test on the
 * string.
 */
package com.melnonex.home.data;

import com.google.gson.annotations.SerializedName;

public class DeviceData {
    @SerializedName("Switch")
    private StatusBean deviceSwitch;

    @SerializedName("DeviceAbnormalState")
    private StatusBean deviceAbnormalState;

    @SerializedName("FinishedWaterTDS")
    private StatusBean finishedWaterTDS;

    @SerializedName("WashingSwitch")
    private StatusBean washingSwitch;

    /**
     * Unlike the other fields this has no SerializedName, so Gson reads it from the JSON key
     * onlineStatus.
     */
    private StatusBean onlineStatus;

    @SerializedName("WaterStatus")
    private StatusBean waterStatus;

    @SerializedName("PureState")
    private StatusBean pureState;

    @SerializedName("WaterShortage")
    private StatusBean waterShortage;

    @SerializedName("PreserveUpperSwitch")
    private StatusBean preserveUpperSwitch;

    @SerializedName("FilterLifeTimeTotalHour1")
    private StatusBean filterLifeTimeTotalHour1;

    @SerializedName("FilterLifeTimeTotalHour2")
    private StatusBean filterLifeTimeTotalHour2;

    @SerializedName("FilterLifeTimeTotalHour3")
    private StatusBean filterLifeTimeTotalHour3;

    @SerializedName("FilterLifeTimeTotalHour4")
    private StatusBean filterLifeTimeTotalHour4;

    @SerializedName("FilterLifeTimeDays_1")
    private StatusBean filterLifeTimeDay1;

    @SerializedName("FilterLifeTimeDays_2")
    private StatusBean filterLifeTimeDay2;

    @SerializedName("FilterLifeTimeDays_3")
    private StatusBean filterLifeTimeDay3;

    @SerializedName("FilterLifeTimeDays_4")
    private StatusBean filterLifeTimeDay4;

    public int getSwitch() {
        // Integer.valueOf gives a boxed Integer that is unboxed into the int; a value that is not
        // a decimal number throws NumberFormatException instead of giving -1.
        return deviceSwitch == null ? -1 : Integer.valueOf(deviceSwitch.value);
    }

    public int getDeviceAbnormalState() {
        return deviceAbnormalState == null ? -1 : Integer.valueOf(deviceAbnormalState.value);
    }

    public int getFinishedWaterTDS() {
        return finishedWaterTDS == null ? -1 : Integer.valueOf(finishedWaterTDS.value);
    }

    public int getWashingSwitch() {
        return washingSwitch == null ? -1 : Integer.parseInt(washingSwitch.value);
    }

    public boolean getOnlineStatus() {
        // True only when the property is present and its value starts with "online"; an absent
        // property gives false.
        return onlineStatus != null && onlineStatus.value.startsWith("online");
    }

    public int getWaterStatus() {
        return waterStatus == null ? -1 : Integer.parseInt(waterStatus.value);
    }

    public int getPureState() {
        return pureState == null ? -1 : Integer.parseInt(pureState.value);
    }

    public int getWaterShortage() {
        return waterShortage == null ? -1 : Integer.parseInt(waterShortage.value);
    }

    public int getPreserveUpperSwitch() {
        return preserveUpperSwitch == null ? -1 : Integer.parseInt(preserveUpperSwitch.value);
    }

    public int getFilterLifeTimeTotalHour1() {
        // Returns hours, not the raw code; for example a value of "3" becomes 540.
        return filterLifeTimeTotalHour1 == null ? -1 : getTotalTimeValue(filterLifeTimeTotalHour1);
    }

    public int getFilterLifeTimeTotalHour2() {
        return filterLifeTimeTotalHour2 == null ? -1 : getTotalTimeValue(filterLifeTimeTotalHour2);
    }

    public int getFilterLifeTimeTotalHour3() {
        return filterLifeTimeTotalHour3 == null ? -1 : getTotalTimeValue(filterLifeTimeTotalHour3);
    }

    public int getFilterLifeTimeTotalHour4() {
        return filterLifeTimeTotalHour4 == null ? -1 : getTotalTimeValue(filterLifeTimeTotalHour4);
    }

    /**
     * 属性名称: FilterLifeTimeTotalHour_X 操作：描述：滤芯总时间检测 协议值 enum, 0:180; 1:240;
     * 2:360; 3:540; 4:720; 5:1620; 当前时间有0，1，2，3，4，5，分别代表180，240，360，540，720，1620
     */
    private int getTotalTimeValue(StatusBean status) {
        // A non-numeric value throws here. A numeric code outside 0 to 5, such as "6", reaches
        // default and yields -1, the same result as a missing field.
        int value = Integer.parseInt(status.value);
        switch (value) {
            case 0:
                return 180;
            case 1:
                return 240;
            case 2:
                return 360;
            case 3:
                return 540;
            case 4:
                return 720;
            case 5:
                return 1620;
            default:
                break;
        }
        return -1;
    }


    public int getFilterLifeTimeDay1() {
        // Day counts are returned as parsed, with no code table.
        return filterLifeTimeDay1 == null ? -1 : Integer.parseInt(filterLifeTimeDay1.value);
    }

    public int getFilterLifeTimeDay2() {
        return filterLifeTimeDay2 == null ? -1 : Integer.parseInt(filterLifeTimeDay2.value);
    }

    public int getFilterLifeTimeDay3() {
        return filterLifeTimeDay3 == null ? -1 : Integer.parseInt(filterLifeTimeDay3.value);
    }

    public int getFilterLifeTimeDay4() {
        return filterLifeTimeDay4 == null ? -1 : Integer.parseInt(filterLifeTimeDay4.value);
    }

    /**
     * Only value is read from each property object; Gson ignores any other keys inside it.
     */
    private static class StatusBean {
        private String value;
    }
}
