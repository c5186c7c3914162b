/*
 * Maps a scene icon name to its drawable, with different fallbacks for null and for unknown names.
 */
package com.melnonex.home.util;

import com.melnonex.home.R;

public class SceneUtils {

  public static int getSceneIcon(String icon) {
    int resId = R.drawable.scene_0;
    // A null name gives scene_0, but a non-null name outside scene_0 to scene_7 gives 0, which is
    // not a valid resource id, so callers must check for it.
    if (icon == null) {
      return R.drawable.scene_0;
    }
    switch (icon) {
      case "scene_0":
        break;
      case "scene_1":
        resId = R.drawable.scene_1;
        break;
      case "scene_2":
        resId = R.drawable.scene_2;
        break;
      case "scene_3":
        resId = R.drawable.scene_3;
        break;
      case "scene_4":
        resId = R.drawable.scene_4;
        break;
      case "scene_5":
        resId = R.drawable.scene_5;
        break;
      case "scene_6":
        resId = R.drawable.scene_6;
        break;
      case "scene_7":
        resId = R.drawable.scene_7;
        break;
      default:
        resId = 0;
        break;
    }
    return resId;
  }

}
