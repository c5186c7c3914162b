package com.melnonex.home.util;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 拍照、裁剪图片的保存位置
 */
public class TakePhotoUtils {

    /**
     * A new file under temp/ on external storage for each call, so one result never overwrites
     * another. The folder is created if missing.
     */
    public static Uri uri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }
}
