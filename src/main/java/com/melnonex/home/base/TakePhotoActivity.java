/*
 * Base activity for screens that get a picture from the camera or gallery through the TakePhoto
 * library. One TakePhoto instance, created lazily and wrapped by a permission-checking proxy,
 * receives the activity's create, save-state, activity-result and permission-result callbacks, so
 * it can resume a pick after the camera, gallery or a permission prompt returns. Subclasses decide
 * what the camera and gallery choices do and receive finished images in takePhotoSuccess; failures
 * and cancels are only logged. showPicturePicker offers the two choices in a bottom sheet.
 */
package com.melnonex.home.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.melnonex.home.R;
import com.melnonex.home.util.TakePhotoUtils;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public abstract class TakePhotoActivity extends BaseActivity
        implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Created lazily by getTakePhoto and kept for the activity's lifetime.
     */
    private TakePhoto takePhoto;
    /**
     * Call whose permission check returned WAIT, held until the permission result arrives.
     */
    private InvokeParam invokeParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the library restore its pending state from the saved bundle, if there is one.
        getTakePhoto().onCreate(savedInstanceState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes each TakePhoto call through invoke below for a permission check;
            // this activity serves as both the context and the result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new
                    TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera, gallery and crop results so the library can finish the pick and call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the call saved in invoke to resume or drop the pick according to the permissions
        // granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Crops to a 1:1 square of 352 by 352 pixels.
        builder.setOutputX(352).setOutputY(352).setAspectX(1).setAspectY(1);
        return builder.create();
    }

    protected void showPicturePicker() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_avatar_picker_bottom_view, null);
        dialog.setContentView(contentView);
        // Each choice hands off to the subclass and then dismisses the sheet.
        contentView.findViewById(R.id.tv_user_set_avatar_picker_camera).setOnClickListener(v -> {
            clickFromCapture();
            dialog.dismiss();
        });
        contentView.findViewById(R.id.tv_user_set_avatar_picker_album).setOnClickListener(v -> {
            clickFromGallery();
            dialog.dismiss();
        });
        contentView.findViewById(R.id.tv_user_set_avatar_picker_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    protected void onPickFromCaptureWithCrop(boolean imageCropEnable) {
        CompressConfig config = getCompressConfig();
        // Compression is switched on before each pick, with the limits from getCompressConfig.
        takePhoto.onEnableCompress(config, true);
        if (imageCropEnable) {
            getTakePhoto().onPickFromCaptureWithCrop(TakePhotoUtils.uri(), getCropOptions());
        } else {
            getTakePhoto().onPickFromCapture(TakePhotoUtils.uri());
        }
    }

    private CompressConfig getCompressConfig() {
        // Aims for 300 * 1024 = 307200 bytes by lowering quality only, since pixel compression is
        // off.
        return new CompressConfig.Builder()
                .setMaxPixel(1024)//绘制像素最大
                .setMaxSize(300 * 1024)//压缩大小300K
                .enablePixelCompress(false)//尺寸压缩
                .enableQualityCompress(true)//质量压缩
                .enableReserveRaw(true)//保存原图路径
                .create();
    }

    // imageCropEnable  type=1：单选，其他：多选
    protected void onPickFromGalleryWithCrop(boolean imageCropEnable, int type) {
        CompressConfig config = getCompressConfig();
        takePhoto.onEnableCompress(config, true);
        // Cropping yields a single image; without it, type 1 picks one picture and any other value
        // is passed as the limit for multiple selection.
        if (imageCropEnable) {
            getTakePhoto().onPickFromGalleryWithCrop(TakePhotoUtils.uri(), getCropOptions());
        } else {
            if (type == 1) {
                getTakePhoto().onPickFromGallery();
            } else {
                getTakePhoto().onPickMultiple(type);
            }
        }
    }

    //拍照
    protected abstract void clickFromCapture();

    //相册
    protected abstract void clickFromGallery();

    @Override
    public void takeSuccess(TResult result) {
        // Passes the library's result to the subclass unchanged.
        takePhotoSuccess(result);
    }

    protected abstract void takePhotoSuccess(TResult result);

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.e("take photo fail");
    }

    @Override
    public void takeCancel() {
        Logger.i("take photo cancel");
    }
}
