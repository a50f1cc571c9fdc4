package com.zalrator.boxdemo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes as bitmaps (the invitation link, a course voucher's verification code), encoded by
 * zxing's QR code writer.
 */
public class EncodingUtils {
    /**
     * A black-on-white QR code of the text (UTF-8), centred in a width x height bitmap with a quiet
     * zone of 4 modules, encoded by zxing. Without a logo the code uses error-correction level M
     * (15% of the code may be lost); with a logo level H (30%), and the logo is drawn in the middle
     * on a white rounded square, at a fifth of the code's width. Null for empty text, a size of 0
     * or text too long for any QR code version.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 4);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        int[] symbol = matrix.getEnclosingRectangle();
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0 && symbol != null) {
            addLogo(bitmap, logo, symbol[2]);
        }
        return bitmap;
    }

    /**
     * Draws the logo in the middle of the code, fitted into a fifth of the code's side and set on
     * a white rounded square a little larger than it.
     */
    private static void addLogo(Bitmap qr, Bitmap logo, int symbolSide) {
        int box = symbolSide / 5;
        if (box <= 0) {
            return;
        }
        float scale = Math.min((float) box / logo.getWidth(), (float) box / logo.getHeight());
        int logoW = Math.max(1, Math.round(logo.getWidth() * scale));
        int logoH = Math.max(1, Math.round(logo.getHeight() * scale));
        int cx = qr.getWidth() / 2;
        int cy = qr.getHeight() / 2;
        int pad = Math.max(2, box / 10);
        Canvas canvas = new Canvas(qr);
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        RectF back = new RectF(cx - logoW / 2f - pad, cy - logoH / 2f - pad, cx + logoW / 2f + pad, cy + logoH / 2f + pad);
        canvas.drawRoundRect(back, pad, pad, white);
        Rect dst = new Rect(cx - logoW / 2, cy - logoH / 2, cx - logoW / 2 + logoW, cy - logoH / 2 + logoH);
        canvas.drawBitmap(logo, null, dst, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * The image of a drawable or mipmap resource as a bitmap (for the logo in a QR code); a
     * resource that is not a bitmap file (a shape or vector) is drawn at its own size.
     */
    public static Bitmap getBitmap(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 96;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 96;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
