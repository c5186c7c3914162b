/*
 * Static helpers that send content to a ShareSDK platform chosen by name. Both methods build a
 * fresh ShareParams, set the caller's listener on the platform, and then start the share. The
 * outcome reaches the caller only through that listener.
 */
package com.melnonex.home.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.melnonex.home.App;
import com.melnonex.home.R;

public class ShareUtils {

    //分享网页
    public static void shareWebPager(String platformName, String title, String url, String text, PlatformActionListener
            listener) {
        // The listener is set on the platform object before share(), so the result callbacks for
        // this share go to the caller's listener.
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);//分享标题
        shareParams.setUrl(url);//分享链接地址
        shareParams.setText(text);//分享内容
        Resources res = App.getInstance().getResources();
        // The app launcher icon is decoded again on every call and sent as the web page's image,
        // whatever page is shared.
        Bitmap bitmap = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
        shareParams.setImageData(bitmap);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(listener);
        platform.share(shareParams);
    }

    //分享图片
    public static void shareImage(String platformName, Bitmap bitmap, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Only the image data and share type are set here; there is no title, text or URL.
        shareParams.setImageData(bitmap);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        platform.setPlatformActionListener(listener);
        platform.share(shareParams);
    }
}
