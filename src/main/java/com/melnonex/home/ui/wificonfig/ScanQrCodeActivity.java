package com.melnonex.home.ui.wificonfig;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner. Camera frames are taken while the screen is in front and each one is decoded until a
 * code is found. The text goes back with RESULT_OK under "result_string", with "result_type" 1;
 * leaving with back returns RESULT_CANCELED and no data.
 */
public class ScanQrCodeActivity extends BaseActivity {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;

    /**
     * Time between two frames.
     */
    private static final long FRAME_INTERVAL = 500;

    @BindView(R.id.iv_scan_preview)
    ImageView ivScanPreview;

    private final Handler handler = new Handler();
    private final Runnable scanFrame = new Runnable() {
        @Override
        public void run() {
            Bitmap frame = PhoneCamera.takeFrame();
            if (frame != null) {
                ivScanPreview.setImageBitmap(frame);
                String text = decode(frame);
                if (text != null) {
                    setResult(text);
                    finish();
                    return;
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(scanFrame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(scanFrame);
        super.onPause();
    }

    /**
     * Returns the text of the QR code in the frame, or null when none can be read.
     */
    private static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new QRCodeReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void setResult(String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
        bundle.putString(RESULT_STRING, text);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    /**
     * The phone's camera. Under the phone harness a frame is the image file named by the system
     * property "phone.camera.image"; null while no frame is available.
     */
    static final class PhoneCamera {
        static Bitmap takeFrame() {
            String path = System.getProperty("phone.camera.image");
            return path == null ? null : BitmapFactory.decodeFile(path);
        }
    }
}
