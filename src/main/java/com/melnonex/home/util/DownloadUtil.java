/*
 * Downloads a URL into a file with OkHttp and reports progress, success or failure through
 * OnDownloadListener. get() lazily creates one instance, and every caller shares its single
 * OkHttpClient. download() finishes at once when the target file exists. Otherwise the request
 * runs asynchronously, and the callbacks arrive on an OkHttp worker thread, not on the caller's
 * thread.
 */
package com.melnonex.home.util;

import cc.lormerel.lib.iotkit.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp下载封装，支持下载进度监听
 */
public class DownloadUtil {

  private static DownloadUtil downloadUtil;
  private final OkHttpClient okHttpClient;

  public static DownloadUtil get() {
    if (downloadUtil == null) {
      downloadUtil = new DownloadUtil();
    }
    return downloadUtil;
  }

  private DownloadUtil() {
    okHttpClient = new OkHttpClient();
  }

  public void download(final String url, final String destFileDir, final String destFileName,
      final OnDownloadListener listener) {
    File file = new File(destFileDir, destFileName);
    // Only existence is checked, so any file already at that path counts as a success and no
    // request is made. In that case the callback runs on the calling thread.
    if (file.exists()) {
      Logger.d("文件已存在无需下载");
      listener.onDownloadSuccess(file);
      return;
    }
    Logger.d("开始下载文件");
    Request request = new Request.Builder().url(url).build();
    okHttpClient.newCall(request).enqueue(new Callback() {

      @Override
      public void onFailure(Call call, IOException e) {
        listener.onDownloadFailed(e);
      }

      @Override
      public void onResponse(Call call, Response response) {
        int len;
        // Data is copied through a 30 KB buffer, so each read returns at most 30720 bytes and
        // progress is reported once per read.
        byte[] buf = new byte[1024 * 30];
        File dir = new File(destFileDir);
        if (!dir.exists()) {
          dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        FileOutputStream fos = null;
        InputStream is = null;
        try {
          // An error status is a failure, and its body is not saved as the file.
          if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
          }
          is = response.body().byteStream();
          long total = response.body().contentLength();
          fos = new FileOutputStream(file);
          long sum = 0;
          while ((len = is.read(buf)) != -1) {
            fos.write(buf, 0, len);
            sum += len;
            // Percentage of bytes received so far. For example, 15360 of 30720 bytes gives 50.
            // Without a known length (-1) no progress is reported.
            if (total > 0) {
              // The float division keeps the percentage from truncating to 0 before the multiply,
              // and the cast then truncates the result. For example, 29999 of 30000 bytes gives
              // 99.997, which reports 99.
              int progress = (int) (sum * 1.0f / total * 100);
              listener.onDownloading(progress);
            }
          }
          fos.flush();
          listener.onDownloadSuccess(file);
        } catch (Exception e) {
          // A partial file would later count as already downloaded.
          file.delete();
          listener.onDownloadFailed(e);
        } finally {
          try {
            if (is != null) {
              is.close();
            }
          } catch (IOException e) {
          }
          try {
            if (fos != null) {
              fos.close();
            }
          } catch (IOException e) {
          }
        }
      }
    });
  }

  /**
   * Callbacks for one download. onDownloading receives a percentage from 0 to 100, and only when
   * the response declares a content length.
   */
  public interface OnDownloadListener {

    void onDownloadSuccess(File file);

    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
  }

}
