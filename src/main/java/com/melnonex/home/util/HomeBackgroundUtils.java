/*
 * Maps home background icon names ("home_0" to "home_3") to drawable resources and back, and gives
 * each drawable's position in a fixed list of four. An unknown name falls back to home_0 in every
 * lookup.
 */
package com.melnonex.home.util;

import android.util.ArrayMap;

import com.melnonex.home.R;

import java.util.ArrayList;
import java.util.List;

public class HomeBackgroundUtils {

  /**
   * The order here sets the indices returned by getHomeBackgroundIndex, so it must stay in step
   * with ID_ICON_MAP and getDrawableIcon.
   */
  private static final ArrayList<Integer> HOME_BACKGROUND_LIST = new ArrayList<Integer>();
  private static final ArrayMap<String, Integer> ID_ICON_MAP = new ArrayMap<>();

  static {
    HOME_BACKGROUND_LIST.add(R.drawable.home_0);
    HOME_BACKGROUND_LIST.add(R.drawable.home_1);
    HOME_BACKGROUND_LIST.add(R.drawable.home_2);
    HOME_BACKGROUND_LIST.add(R.drawable.home_3);
    ID_ICON_MAP.put("home_0", R.drawable.home_0);
    ID_ICON_MAP.put("home_1", R.drawable.home_1);
    ID_ICON_MAP.put("home_2", R.drawable.home_2);
    ID_ICON_MAP.put("home_3", R.drawable.home_3);
  }

  /**
   * Returns the shared static list itself, so a caller that changes it changes every later index
   * lookup.
   */
  public static List<Integer> getHomeBackgroundList() {
    return HOME_BACKGROUND_LIST;
  }

  /**
   * Never yields -1, because unknown names become home_0: "home_2" gives 2 and "foo" gives 0.
   */
  public static int getHomeBackgroundIndex(String icon) {
    return HOME_BACKGROUND_LIST.indexOf(getDrawableById(icon));
  }

  public static Integer getDrawableById(String icon) {
    Integer iconDrawable = ID_ICON_MAP.get(icon);
    if (iconDrawable == null) {
      iconDrawable = R.drawable.home_0;
    }
    return iconDrawable;
  }

  public static String getDrawableIcon(int resId) {
    switch (resId) {
      case R.drawable.home_1:
        return "home_1";
      case R.drawable.home_2:
        return "home_2";
      case R.drawable.home_3:
        return "home_3";
      case R.drawable.home_0:
      default:
        return "home_0";
    }
  }
}
