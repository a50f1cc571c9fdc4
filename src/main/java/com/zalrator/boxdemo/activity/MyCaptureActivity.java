/*
 * Reads a QR code in two ways: from the camera preview, or from a picked album picture. The
 * surface callbacks open and release the camera. Each preview frame is decoded through the shared
 * decode helper, and so is the album picture in onActivityResult. The first text found goes to
 * onResult, which sets handled so later frames are ignored and onResume does not reopen the
 * camera. releaseCamera is called from several places and does nothing when no camera is open.
 */
package com.zalrator.boxdemo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.GlideV4ImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Scans a QR code with the camera, or reads one from a picture of the album (the title bar's
 * right text). A web address opens in the browser; any other text is shown.
 */
public class MyCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * The same code must come back in onActivityResult for the picked picture to be read.
     */
    private static final int REQUEST_ALBUM = 0x401;

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tv_title_activity_baseperson;
    @BindView(R.id.tv_small_title_layout_head)
    TextView tv_small_title_layout_head;

    private Camera camera;
    /**
     * Set by the first result; after that preview frames are dropped and the camera is not
     * reopened.
     */
    private boolean handled;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_capture);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title_activity_baseperson.setText("扫一扫");
        tv_small_title_layout_head.setText("相册");
        ((SurfaceView) findViewById(R.id.sv_capture)).getHolder().addCallback(this);
        // Only asks for the permission; surfaceCreated checks it again and stays closed until it
        // is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.getPermission(mContext, true, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.sv_capture)).getHolder();
        // If the surface was already valid when the permission arrived, surfaceCreated is not
        // called again, so it is called here. The null check keeps a second camera from being
        // opened.
        if (camera == null && !handled && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick({R.id.tv_small_title_layout_head, R.id.iv_back_activity_basepersoninfo})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back_activity_basepersoninfo) {
            finish();
        } else {
            // One item can be picked, and the result comes back under REQUEST_ALBUM.
            Matisse.from(this).choose(MimeType.allOf()).countable(false).maxSelectable(1)
                    .imageEngine(new GlideV4ImageEngine()).forResult(REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancelled pick, is ignored.
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        Bitmap bitmap = null;
        // An empty pick leaves bitmap null, which ends in the "no QR code" toast.
        if (!paths.isEmpty()) {
            try (InputStream in = new FileInputStream(paths.get(0))) {
                // A full-size photo and its pixel array can outgrow the app's memory, so the picture
                // is read at a power-of-two fraction of its size, under 2048 pixels a side.
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the width and height, without pixel memory.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(paths.get(0), options);
                // Example: a 4000x3000 photo gives 4000/1024 = 3, whose highest one bit is 2, so
                // it is decoded at 2000x1500. Anything up to 2047 wide gives 1, the full size.
                options.inSampleSize = Integer.highestOneBit(Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024));
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                // A read failure is treated like a picture without a code.
                bitmap = null;
            }
        }
        String text = null;
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // One ARGB int per pixel, as RGBLuminanceSource expects.
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            text = decode(new RGBLuminanceSource(w, h, pixels));
        }
        if (text == null) {
            ToastUtils.makeText("未识别到二维码");
        } else {
            onResult(text);
        }
    }

    private void onResult(String text) {
        handled = true;
        // Only http and https texts open the browser and close the screen; the dialog for other
        // text leaves the screen open.
        if (text.startsWith("http://") || text.startsWith("https://")) {
            UIUtils.openWebUrl(mContext, text);
            finish();
        } else {
            new AlertDialog.Builder(mContext).setTitle("扫描结果").setMessage(text)
                    .setPositiveButton("确定", null).show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without the permission nothing opens; onResume retries once it is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Frames arrive in onPreviewFrame from this point on.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure, including Camera.open finding no camera, releases whatever opened and
            // points the user to the album.
            releaseCamera();
            ToastUtils.makeText("无法打开相机，可从相册选择二维码");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is freed whenever its surface goes, and onResume can open it again later.
        releaseCamera();
    }

    /** Each preview frame (NV21: its first width x height bytes are the luminance). */
    @Override
    public void onPreviewFrame(byte[] frame, Camera cam) {
        // Frames that arrive after a result are dropped.
        if (handled || frame == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(new PlanarYUVLuminanceSource(frame, size.width, size.height, 0, 0,
                size.width, size.height, false));
        if (text != null) {
            // Released before onResult, so no further frame is decoded while the result is shown.
            releaseCamera();
            onResult(text);
        }
    }

    /** The text of the QR code in the picture, read by zxing; null when none reads. */
    private static String decode(LuminanceSource source) {
        try {
            // The binarizer turns luminance into black and white; a failed read throws a
            // ReaderException, which maps to null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first, so no frame reaches a camera that is being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Cleared so repeated calls do nothing and onResume can reopen.
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Covers a camera still open when the activity ends.
        releaseCamera();
        super.onDestroy();
    }
}
