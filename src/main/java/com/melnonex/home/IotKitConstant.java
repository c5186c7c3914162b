/*
 * Source-only string annotation that limits annotated parameters, as in IotKitTransmitter.sendCmd,
 * to six attribute names for the device; lint flags other literals, and nothing is checked at run
 * time.
 */
package com.melnonex.home;

import android.support.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attribute keys the app writes to a water purifier through IotKitTransmitter.
 */
@StringDef({IotKitConstant.SWITCH, IotKitConstant.WASHING_SWITCH,
        IotKitConstant.FILTER_LIFE_TIME_TOTAL_HOUR_1, IotKitConstant.FILTER_LIFE_TIME_TOTAL_HOUR_2,
        IotKitConstant.FILTER_LIFE_TIME_TOTAL_HOUR_3, IotKitConstant.FILTER_LIFE_TIME_TOTAL_HOUR_4})
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.SOURCE)
public @interface IotKitConstant {
    // 设备开关
    String SWITCH = "Switch";
    // 洗漱开关
    String WASHING_SWITCH = "WashingSwitch";
    // 1-4级滤芯总寿命
    String FILTER_LIFE_TIME_TOTAL_HOUR_1 = "FilterLifeTimeTotalHour1";
    // The filter-life keys differ only by stage number; a new stage needs a constant here and an
    // entry in the StringDef list above.
    String FILTER_LIFE_TIME_TOTAL_HOUR_2 = "FilterLifeTimeTotalHour2";
    String FILTER_LIFE_TIME_TOTAL_HOUR_3 = "FilterLifeTimeTotalHour3";
    String FILTER_LIFE_TIME_TOTAL_HOUR_4 = "FilterLifeTimeTotalHour4";
}
