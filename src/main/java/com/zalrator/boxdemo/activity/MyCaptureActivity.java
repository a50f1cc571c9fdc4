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

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.util.EncodingUtils.QrCode;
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
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Scans a QR code with the camera, or reads one from a picture of the album (the title bar's
 * right text). A web address opens in the browser; any other text is shown.
 */
public class MyCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final int REQUEST_ALBUM = 0x401;

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tv_title_activity_baseperson;
    @BindView(R.id.tv_small_title_layout_head)
    TextView tv_small_title_layout_head;

    private Camera camera;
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
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.getPermission(mContext, true, Manifest.permission.CAMERA);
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
            Matisse.from(this).choose(MimeType.allOf()).countable(false).maxSelectable(1)
                    .imageEngine(new GlideV4ImageEngine()).forResult(REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        Bitmap bitmap = null;
        if (!paths.isEmpty()) {
            try (InputStream in = new FileInputStream(paths.get(0))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
        }
        String text = null;
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            boolean[] dark = new boolean[w * h];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                dark[i] = (p >>> 24) >= 128 && ((p >> 16 & 0xFF) + (p >> 8 & 0xFF) + (p & 0xFF)) / 3 < 128;
            }
            text = QrReader.read(dark, w, h);
        }
        if (text == null) {
            ToastUtils.makeText("未识别到二维码");
        } else {
            onResult(text);
        }
    }

    private void onResult(String text) {
        handled = true;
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
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            ToastUtils.makeText("无法打开相机，可从相册选择二维码");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /** Each preview frame (NV21: its first width x height bytes are the luminance). */
    @Override
    public void onPreviewFrame(byte[] frame, Camera cam) {
        if (handled || frame == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        boolean[] dark = new boolean[size.width * size.height];
        for (int i = 0; i < dark.length && i < frame.length; i++) {
            dark[i] = (frame[i] & 0xFF) < 128;
        }
        String text = QrReader.read(dark, size.width, size.height);
        if (text != null) {
            releaseCamera();
            onResult(text);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    /**
     * Reads a QR code (versions 1-40, byte mode) from a picture of it that is square to the
     * picture's edges, in any of the four turns, with light around it. Error correction is not
     * applied: a code that doesn't read cleanly gives null.
     */
    static final class QrReader {
        static String read(boolean[] dark, int width, int height) {
            int top = -1, bottom = -1, left = width, right = -1;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (dark[y * width + x]) {
                        if (top < 0) top = y;
                        bottom = y;
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                    }
                }
            }
            if (top < 0) {
                return null;
            }
            // The finder pattern in the top-left or top-right corner starts with 7 dark modules.
            int run = 0;
            int start = dark[top * width + left] ? left : right;
            int step = start == left ? 1 : -1;
            for (int x = start; x >= 0 && x < width && dark[top * width + x]; x += step) {
                run++;
            }
            int size = Math.round((right - left + 1) / (run / 7f));
            int version = (size - 17) / 4;
            if (version < 1 || version > 40 || size != 17 + 4 * version || bottom - top + 1 < (right - left + 1) * 9 / 10) {
                return null;
            }
            float module = (right - left + 1) / (float) size;
            float moduleY = (bottom - top + 1) / (float) size;
            boolean[][] grid = new boolean[size][size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    int px = Math.min(width - 1, (int) (left + (x + 0.5f) * module));
                    int py = Math.min(height - 1, (int) (top + (y + 0.5f) * moduleY));
                    grid[y][x] = dark[py * width + px];
                }
            }
            for (int turn = 0; turn < 4; turn++) {
                if (finder(grid, 0, 0) && finder(grid, size - 7, 0) && finder(grid, 0, size - 7)) {
                    return decode(grid, version);
                }
                grid = turn(grid);
            }
            return null;
        }

        private static boolean[][] turn(boolean[][] grid) {
            int n = grid.length;
            boolean[][] out = new boolean[n][n];
            for (int y = 0; y < n; y++) {
                for (int x = 0; x < n; x++) {
                    out[x][n - 1 - y] = grid[y][x];
                }
            }
            return out;
        }

        private static boolean finder(boolean[][] grid, int x0, int y0) {
            for (int dy = 0; dy < 7; dy++) {
                for (int dx = 0; dx < 7; dx++) {
                    int dist = Math.max(Math.abs(dx - 3), Math.abs(dy - 3));
                    if (grid[y0 + dy][x0 + dx] != (dist != 2)) {
                        return false;
                    }
                }
            }
            return true;
        }

        private static String decode(boolean[][] grid, int version) {
            int size = grid.length;
            // Format: the level and mask whose BCH code is nearest to the first copy.
            int read = 0;
            for (int i = 0; i <= 5; i++) read |= (grid[i][8] ? 1 : 0) << i;
            read |= (grid[7][8] ? 1 : 0) << 6;
            read |= (grid[8][8] ? 1 : 0) << 7;
            read |= (grid[8][7] ? 1 : 0) << 8;
            for (int i = 9; i < 15; i++) read |= (grid[8][14 - i] ? 1 : 0) << i;
            int level = -1, mask = -1, best = 16;
            for (int l = 0; l < 4; l++) {
                for (int m = 0; m < 8; m++) {
                    int distance = Integer.bitCount(QrCode.formatBits(l, m) ^ read);
                    if (distance < best) {
                        best = distance;
                        level = l;
                        mask = m;
                    }
                }
            }
            if (best > 3) {
                return null;
            }
            boolean[][] function = QrCode.functionModules(version);
            int raw = QrCode.rawDataModules(version) / 8;
            byte[] codewords = new byte[raw];
            int bit = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                if (right == 6) {
                    right = 5;
                }
                boolean upward = ((right + 1) & 2) == 0;
                for (int vert = 0; vert < size; vert++) {
                    int y = upward ? size - 1 - vert : vert;
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        if (!function[y][x] && bit < raw * 8) {
                            if (grid[y][x] ^ QrCode.maskBit(mask, x, y)) {
                                codewords[bit >>> 3] |= (byte) (0x80 >>> (bit & 7));
                            }
                            bit++;
                        }
                    }
                }
            }
            // The data codewords of the blocks, which were interleaved one codeword at a time.
            int blocks = QrCode.blocks(level, version);
            int ecc = QrCode.eccPerBlock(level, version);
            int shortBlocks = blocks - raw % blocks;
            int shortData = raw / blocks - ecc;
            byte[] data = new byte[raw - ecc * blocks];
            int[] offsets = new int[blocks];
            for (int b = 1; b < blocks; b++) {
                offsets[b] = offsets[b - 1] + shortData + (b - 1 < shortBlocks ? 0 : 1);
            }
            int k = 0;
            for (int i = 0; i <= shortData; i++) {
                for (int b = 0; b < blocks; b++) {
                    if (i < shortData || b >= shortBlocks) {
                        data[offsets[b] + i] = codewords[k++];
                    }
                }
            }
            // Byte mode: 0100, the count (8 bits up to version 9, else 16), the bytes.
            int[] pos = {0};
            if (bits(data, pos, 4) != 4) {
                return null;
            }
            int count = bits(data, pos, version < 10 ? 8 : 16);
            if (count < 0 || pos[0] + count * 8 > data.length * 8) {
                return null;
            }
            byte[] text = new byte[count];
            for (int i = 0; i < count; i++) {
                text[i] = (byte) bits(data, pos, 8);
            }
            return new String(text, StandardCharsets.UTF_8);
        }

        private static int bits(byte[] data, int[] pos, int count) {
            int value = 0;
            for (int i = 0; i < count; i++, pos[0]++) {
                value = value << 1 | ((data[pos[0] >>> 3] >>> (7 - (pos[0] & 7))) & 1);
            }
            return value;
        }
    }
}
