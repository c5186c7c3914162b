/*
 * Screen measurement helpers that read display metrics and system dimension resources through the
 * App instance captured when the class loads. App.getInstance() must therefore already return the
 * app before the first use.
 */
package com.melnonex.home.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.melnonex.home.App;

public final class ScreenUtils {

  private static App app = App.getInstance();

  private ScreenUtils() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  /**
   * The cast truncates rather than rounds: 5 dp at density 2.625 is 13.125 px, which gives 13.
   */
  public static int dp2px(int dp) {
    return (int) (dp * app.getResources().getDisplayMetrics().density);
  }

  public static int getScreenHeight() {
    WindowManager wm = (WindowManager) app.getSystemService("window");
    if (wm == null) {
      return app.getResources().getDisplayMetrics().heightPixels;
    } else {
      Point point = new Point();
      // From API 17 the real size includes system decorations such as the navigation bar, while
      // older versions report only the usable size.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        wm.getDefaultDisplay().getRealSize(point);
      } else {
        wm.getDefaultDisplay().getSize(point);
      }

      return point.y;
    }
  }

  public static int getStatusHeight() {
    int statusHeight = 0;

    int resourceId = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusHeight = app.getResources().getDimensionPixelSize(resourceId);
    }
    return statusHeight;
  }

  public static int getToolBarHeight() {
    // -1 marks a missing resource, and 48 dp is used in its place.
    int toolbarHeight = -1;
    Resources resources = app.getResources();
    int resourceId = resources.getIdentifier("action_bar_size", "dimen", "android");
    if (resourceId > 0) {
      toolbarHeight = resources.getDimensionPixelSize(resourceId);
    }
    return toolbarHeight >= 0 ? toolbarHeight : ScreenUtils.dp2px(48);
  }
}
