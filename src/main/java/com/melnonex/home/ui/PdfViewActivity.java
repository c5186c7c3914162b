/*
 * Shows a PDF in a PDFView after fetching it from a URL passed in the launch intent. onCreate
 * keeps the url and title and asks the permissions dispatcher for storage access. Once access is
 * granted, needLocationPermission downloads the file under external storage and loads it into the
 * view on success. The rationale, denied and never-ask-again callbacks handle the other outcomes
 * of the request.
 */
package com.melnonex.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.DownloadUtil;
import com.melnonex.home.util.LogUtil;
import com.melnonex.home.util.ToastUtils;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PdfViewActivity extends BaseActivity {

    /**
     * Kept in a field because the download may start later, after the permission dialog returns.
     */
    private String url;

    @BindView(R.id.pdf_view)
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        setTitle(title);
        // Downloads at once if storage access is already granted; otherwise the result arrives
        // through onShowRationale or onRequestPermissionsResult.
        PdfViewActivityPermissionsDispatcher.needLocationPermissionWithPermissionCheck(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    private void downloadPdf(String url) {
        // Files go to a fixed folder under the external storage root, which is why both storage
        // permissions are requested before this runs.
        String pdfFileRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/znc";
        String fileName = url.replace("/", "");
        DownloadUtil.get().download(url, pdfFileRootPath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                pdfView.fromFile(file).load();
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                LogUtil.d(e.toString());
                // A failure is only logged and shown as a message, and the view stays empty.
                showMessage("下载说明书失败");
            }
        });
    }

    /**
     * Reached only from the dispatcher, once both storage permissions are held.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needLocationPermission() {
        downloadPdf(url);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher, which picks the download, denied or
        // never-ask-again path.
        PdfViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(final PermissionRequest request) {
        // The dialog cannot be dismissed by tapping outside. Agree re-requests the permissions,
        // and refuse goes to onPermissionDenied.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setPositiveButton("同意", (dialog, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, which) -> request.cancel())
                .setCancelable(false)
                .setMessage("请同意打开存储的权限")
                .show();
    }


    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        ToastUtils.showLong(getString(R.string.storage_permission_tip));
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        // Reached when the user has turned off further prompts, so the toast points to the app's
        // permission settings instead.
        ToastUtils.showLong("请在APP权限中打开存储权限后再试");
    }

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void actionStart(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, PdfViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
