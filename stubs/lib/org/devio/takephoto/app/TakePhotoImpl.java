// Stand-in for TakePhoto 4.x (org.devio.takephoto.app.TakePhotoImpl): takes a photo with the
// phone's camera (ACTION_IMAGE_CAPTURE into the Uri the app passes) or picks one from its gallery
// (ACTION_PICK), crops it here when asked (centre crop to the aspect, scaled to the output size),
// compresses it by the CompressConfig and hands the file back in a TResult.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the TakePhoto library, which can open its own album and crop screens and show a dialog
 * while it compresses, this stub works only through the system camera and gallery apps and shows
 * no screen of its own; the crop and the compression both run inside onActivityResult before the
 * listener is told.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 0x3001;
    private static final int REQUEST_PICK = 0x3002;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The camera app may have pushed this activity out of memory; the pending take survives.
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("takephoto_out_uri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_crop");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto_compress");
            limit = savedInstanceState.getInt("takephoto_limit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_out_uri", outPutUri);
        outState.putSerializable("takephoto_crop", cropOptions);
        outState.putSerializable("takephoto_compress", compressConfig);
        outState.putInt("takephoto_limit", limit);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        startCapture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        startCapture(outPutUri, options);
    }

    @Override
    public void onPickFromGallery() {
        startPick(null, null, 1);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        startPick(outPutUri, options, 1);
    }

    /**
     * The library opens its own album screen for a multiple pick, which holds the user to the
     * limit while choosing; this stub only asks the system gallery to allow several items and
     * afterwards keeps at most limit of them in pickedUris.
     */
    @Override
    public void onPickMultiple(int limit) {
        startPick(null, null, limit);
    }

    private void startCapture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File parent = new File(outPutUri.getPath()).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraUri = outPutUri;
        // From Android 7 a file Uri cannot be handed to the camera app; when the app declares a
        // FileProvider under <package>.fileprovider the same file goes out as a content Uri.
        String authority = activity.getPackageName() + ".fileprovider";
        if (Build.VERSION.SDK_INT >= 24 && "file".equals(outPutUri.getScheme())
                && activity.getPackageManager().resolveContentProvider(authority, 0) != null) {
            cameraUri = FileProvider.getUriForFile(activity, authority, new File(outPutUri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        start(intent, REQUEST_CAPTURE);
    }

    private void startPick(Uri outPutUri, CropOptions options, int limit) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, REQUEST_PICK);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.empty(), "没有可用的相机或相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeFail(TResult.empty(), "获取图片失败");
            return;
        }
        try {
            List<File> files = new ArrayList<>();
            if (requestCode == REQUEST_CAPTURE) {
                File photo = new File(outPutUri.getPath());
                if (!photo.isFile() || photo.length() == 0) {
                    listener.takeFail(TResult.empty(), "拍照失败");
                    return;
                }
                files.add(photo);
            } else {
                for (Uri uri : pickedUris(data)) {
                    files.add(toFile(uri));
                }
                if (files.isEmpty()) {
                    listener.takeFail(TResult.empty(), "没有选择图片");
                    return;
                }
            }
            // The crop is done here with no crop screen for the user, and only on the first file,
            // written to outPutUri; the library instead lets the user adjust the crop on a screen.
            if (cropOptions != null) {
                File cropped = new File(outPutUri.getPath());
                crop(files.get(0), cropped, cropOptions);
                files.set(0, cropped);
            }
            List<TImage> images = new ArrayList<>();
            for (File file : files) {
                images.add(new TImage(compress(file).getAbsolutePath()));
            }
            listener.takeSuccess(TResult.of(images));
        } catch (IOException e) {
            listener.takeFail(TResult.empty(), e.getMessage());
        }
    }

    private List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (limit > 1 && clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && uris.size() < limit; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * A file Uri is used in place; a content Uri is copied into the cache.
     */
    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = newCacheFile("pick");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取图片");
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }

    private File newCacheFile(String prefix) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return File.createTempFile(prefix + "_", ".jpg", dir);
    }

    private static Bitmap decode(File file, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("图片解析失败");
        }
        return bitmap;
    }

    private static int[] bounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    private static void write(Bitmap bitmap, int quality, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    private static void crop(File source, File target, CropOptions options) throws IOException {
        int[] size = bounds(source);
        int sample = 1;
        if (options.getOutputX() > 0 && options.getOutputY() > 0) {
            while (size[0] / (sample * 2) >= options.getOutputX() && size[1] / (sample * 2) >= options.getOutputY()) {
                sample *= 2;
            }
        }
        Bitmap bitmap = decode(source, sample);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (options.getAspectX() > 0 && options.getAspectY() > 0) {
            if ((long) width * options.getAspectY() > (long) height * options.getAspectX()) {
                cropWidth = height * options.getAspectX() / options.getAspectY();
            } else {
                cropHeight = width * options.getAspectY() / options.getAspectX();
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(cropWidth, 1), Math.max(cropHeight, 1));
        if (options.getOutputX() > 0 && options.getOutputY() > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, options.getOutputX(), options.getOutputY(), true);
        }
        write(cropped, 95, target);
    }

    /**
     * Returns the file itself when no compression is set or it already meets the limits.
     */
    private File compress(File file) throws IOException {
        CompressConfig config = compressConfig;
        if (config == null) {
            return file;
        }
        int[] size = bounds(file);
        int longest = Math.max(size[0], size[1]);
        boolean tooLarge = config.isEnablePixelCompress() && longest > config.getMaxPixel();
        boolean tooBig = config.isEnableQualityCompress() && file.length() > config.getMaxSize();
        if (!tooLarge && !tooBig) {
            return file;
        }
        int sample = 1;
        if (tooLarge) {
            while (longest / (sample * 2) >= config.getMaxPixel()) {
                sample *= 2;
            }
        }
        Bitmap bitmap = decode(file, sample);
        int decodedLongest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (tooLarge && decodedLongest > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / decodedLongest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (config.isEnableQualityCompress() && out.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File target = config.isEnableReserveRaw() ? newCacheFile("compress") : file;
        try (OutputStream fileOut = new FileOutputStream(target)) {
            out.writeTo(fileOut);
        }
        return target;
    }
}
