/*
 * Picks the name shown for a device: its nickname when set, otherwise its product name, and an
 * empty string for a null device.
 */
package com.melnonex.home.util;

import android.text.TextUtils;

import cc.lormerel.lib.iotkit.bean.http.Device;

public class DeviceUtil {

  public static String getDisplayName(Device device) {
    if (device == null) {
      return "";
    }
    if (!TextUtils.isEmpty(device.getDeviceNickname())) {
      return device.getDeviceNickname();
    } else {
      return device.getProductName();
    }
  }

}
