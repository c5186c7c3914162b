/*
 * Applies the app's refresh spinner colours to a SwipeRefreshLayout; the colours are read as an
 * int array from resources through the application context.
 */
package com.melnonex.home.util;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.melnonex.home.App;
import com.melnonex.home.R;

public class ViewUtils {

    public static void setSwipeRefreshLayout(SwipeRefreshLayout refreshLayout) {
        Context context = App.getInstance();
        int[] colors = context.getResources().getIntArray(R.array.swipe_refresh);
        refreshLayout.setColorSchemeColors(colors);
    }
}
