/*
 * Converts in both directions between six fixed totals (180, 240, 360, 540, 720, 1620) and their
 * indices 0 to 5.
 */
package com.melnonex.home.util;

public class IotKitUtils {

  /**
   * Any other value maps to 0, the same index as 180, so 500 gives 0.
   */
  public static int getTotalFilterEnumByTime(int totalUseTime) {
    int totalFilterEnum;
    switch (totalUseTime) {
      case 180:
        totalFilterEnum = 0;
        break;
      case 240:
        totalFilterEnum = 1;
        break;
      case 360:
        totalFilterEnum = 2;
        break;
      case 540:
        totalFilterEnum = 3;
        break;
      case 720:
        totalFilterEnum = 4;
        break;
      case 1620:
        totalFilterEnum = 5;
        break;
      default:
        totalFilterEnum = 0;
    }
    return totalFilterEnum;
  }

  /**
   * An index outside 0 to 5 yields 0, a value that no valid index produces.
   */
  public static int getTotalTimeByEnum(int totalUseTimeEnum) {
    int totalTime = 0;
    switch (totalUseTimeEnum) {
      case 0:
        totalTime = 180;
        break;
      case 1:
        totalTime = 240;
        break;
      case 2:
        totalTime = 360;
        break;
      case 3:
        totalTime = 540;
        break;
      case 4:
        totalTime = 720;
        break;
      case 5:
        totalTime = 1620;
        break;
    }
    return totalTime;
  }
}
