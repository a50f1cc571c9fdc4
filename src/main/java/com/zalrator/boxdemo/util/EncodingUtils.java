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

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * QR codes as bitmaps (the invitation link, a course voucher's verification code). The encoder
 * is the QrCode class below: byte mode (UTF-8), versions 1 to 40, Reed–Solomon error correction
 * and the mask with the lowest penalty, as the QR code standard (ISO/IEC 18004) lays them down.
 */
public class EncodingUtils {
    /**
     * Light modules around the symbol, as the standard asks for.
     */
    private static final int QUIET_ZONE = 4;

    /**
     * A black-on-white QR code of the text, centred in a width x height bitmap, with a quiet zone
     * of 4 modules. Without a logo the code uses error-correction level M (15% of the code may be
     * lost); with a logo level H (30%), and the logo is drawn in the middle on a white rounded
     * square, at a fifth of the code's width. Null for empty text, a size of 0 or text too long
     * for any QR code version (more than 2331 UTF-8 bytes without a logo, 1273 with one).
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        byte[] data = content.getBytes(Charset.forName("UTF-8"));
        boolean[][] modules = QrCode.encode(data, logo == null ? QrCode.ECC_M : QrCode.ECC_H);
        if (modules == null) {
            return null;
        }
        int size = modules.length;
        int total = size + 2 * QUIET_ZONE;
        int side = Math.min(width, height);
        // Whole pixels per module where the bitmap is big enough, so every module has the same size.
        int codeSide = side >= total ? side / total * total : side;
        int offsetX = (width - codeSide) / 2;
        int offsetY = (height - codeSide) / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int my = y - offsetY < 0 ? -1 : (y - offsetY) * total / codeSide - QUIET_ZONE;
            for (int x = 0; x < width; x++) {
                int mx = x - offsetX < 0 ? -1 : (x - offsetX) * total / codeSide - QUIET_ZONE;
                boolean dark = mx >= 0 && mx < size && my >= 0 && my < size && modules[my][mx];
                pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            addLogo(bitmap, logo, codeSide * size / total);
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

    /**
     * A QR code symbol in byte mode. It uses no Android class, so it can be checked on a plain JVM.
     */
    public static final class QrCode {
        static final int ECC_L = 0;
        static final int ECC_M = 1;
        static final int ECC_Q = 2;
        static final int ECC_H = 3;

        /** The two format-information bits of each level: L 01, M 00, Q 11, H 10. */
        private static final int[] LEVEL_BITS = {1, 0, 3, 2};

        /** Error-correction codewords in each block, by level and version (index 0 unused). */
        private static final int[][] ECC_PER_BLOCK = {
                {0, 7, 10, 15, 20, 26, 18, 20, 24, 30, 18, 20, 24, 26, 30, 22, 24, 28, 30, 28, 28,
                        28, 28, 30, 30, 26, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
                {0, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26,
                        26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28},
                {0, 13, 22, 18, 26, 18, 24, 18, 22, 20, 24, 28, 26, 24, 20, 30, 24, 28, 28, 26, 30,
                        28, 30, 30, 30, 30, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
                {0, 17, 28, 22, 16, 22, 28, 26, 26, 24, 28, 24, 28, 22, 24, 24, 30, 28, 28, 26, 28,
                        30, 24, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
        };

        /** Error-correction blocks, by level and version (index 0 unused). */
        private static final int[][] BLOCKS = {
                {0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 4, 4, 4, 4, 4, 6, 6, 6, 6, 7, 8,
                        8, 9, 9, 10, 12, 12, 12, 13, 14, 15, 16, 17, 18, 19, 19, 20, 21, 22, 24, 25},
                {0, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16,
                        17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49},
                {0, 1, 1, 2, 2, 4, 4, 6, 6, 8, 8, 8, 10, 12, 16, 12, 17, 16, 18, 21, 20,
                        23, 23, 25, 27, 29, 34, 34, 35, 38, 40, 43, 45, 48, 51, 53, 56, 59, 62, 65, 68},
                {0, 1, 1, 2, 4, 4, 4, 5, 6, 8, 8, 11, 11, 16, 16, 18, 16, 19, 21, 25, 25,
                        25, 34, 30, 32, 35, 37, 40, 42, 45, 48, 51, 54, 57, 60, 63, 66, 70, 74, 77, 81},
        };

        private static final int[] EXP = new int[512];
        private static final int[] LOG = new int[256];

        static {
            // GF(256) with the field polynomial x^8 + x^4 + x^3 + x^2 + 1 (0x11D).
            int x = 1;
            for (int i = 0; i < 255; i++) {
                EXP[i] = x;
                LOG[x] = i;
                x <<= 1;
                if (x >= 256) {
                    x ^= 0x11D;
                }
            }
            for (int i = 255; i < 512; i++) {
                EXP[i] = EXP[i - 255];
            }
        }

        private final int version;
        private final int level;
        private final int size;
        /** [row][column], true = dark. */
        private final boolean[][] dark;
        /** Modules of the finder, timing, alignment, format and version patterns. */
        private final boolean[][] function;

        /**
         * The modules ([row][column], true = dark) of the smallest QR code that holds the bytes at
         * the given level, without quiet zone; null when they do not fit in version 40.
         */
        static boolean[][] encode(byte[] data, int level) {
            for (int version = 1; version <= 40; version++) {
                int countBits = version < 10 ? 8 : 16;
                if (data.length >= (1 << countBits)) {
                    continue;
                }
                int capacityBits = dataCodewords(version, level) * 8;
                if (4 + countBits + data.length * 8 <= capacityBits) {
                    QrCode qr = new QrCode(version, level);
                    qr.drawCodewords(qr.addErrorCorrection(qr.dataCodewords(data, countBits)));
                    qr.chooseMask();
                    return qr.dark;
                }
            }
            return null;
        }

        private QrCode(int version, int level) {
            this.version = version;
            this.level = level;
            this.size = 17 + 4 * version;
            this.dark = new boolean[size][size];
            this.function = new boolean[size][size];
            drawFunctionPatterns();
        }

        /** Modules left for data and error correction, after all function patterns. */
        public static int rawDataModules(int version) {
            int result = (16 * version + 128) * version + 64;
            if (version >= 2) {
                int align = version / 7 + 2;
                result -= (25 * align - 10) * align - 55;
                if (version >= 7) {
                    result -= 36;
                }
            }
            return result;
        }

        private static int dataCodewords(int version, int level) {
            return rawDataModules(version) / 8 - ECC_PER_BLOCK[level][version] * BLOCKS[level][version];
        }

        /** Mode indicator, character count, the bytes, terminator and pad codewords. */
        private byte[] dataCodewords(byte[] data, int countBits) {
            byte[] out = new byte[dataCodewords(version, level)];
            int capacityBits = out.length * 8;
            int[] len = {0};
            appendBits(out, len, 0x4, 4);
            appendBits(out, len, data.length, countBits);
            for (byte b : data) {
                appendBits(out, len, b & 0xFF, 8);
            }
            int bits = Math.min(len[0] + 4, capacityBits);
            bits = (bits + 7) / 8 * 8;
            for (int i = bits / 8, pad = 0; i < out.length; i++, pad++) {
                out[i] = (byte) (pad % 2 == 0 ? 0xEC : 0x11);
            }
            return out;
        }

        private static void appendBits(byte[] out, int[] len, int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                if (((value >>> i) & 1) != 0) {
                    out[len[0] >>> 3] |= (byte) (0x80 >>> (len[0] & 7));
                }
                len[0]++;
            }
        }

        /**
         * Splits the data into blocks, adds each block's Reed–Solomon codewords and interleaves
         * them: data codewords column by column over the blocks, then the error-correction ones.
         */
        private byte[] addErrorCorrection(byte[] data) {
            int blocks = BLOCKS[level][version];
            int eccLen = ECC_PER_BLOCK[level][version];
            int raw = rawDataModules(version) / 8;
            int shortBlocks = blocks - raw % blocks;
            int shortDataLen = raw / blocks - eccLen;
            int[] generator = generator(eccLen);
            byte[][] dataBlocks = new byte[blocks][];
            byte[][] eccBlocks = new byte[blocks][];
            for (int i = 0, k = 0; i < blocks; i++) {
                int len = shortDataLen + (i < shortBlocks ? 0 : 1);
                dataBlocks[i] = Arrays.copyOfRange(data, k, k + len);
                eccBlocks[i] = remainder(dataBlocks[i], generator);
                k += len;
            }
            byte[] out = new byte[raw];
            int n = 0;
            for (int i = 0; i <= shortDataLen; i++) {
                for (int j = 0; j < blocks; j++) {
                    if (i < dataBlocks[j].length) {
                        out[n++] = dataBlocks[j][i];
                    }
                }
            }
            for (int i = 0; i < eccLen; i++) {
                for (int j = 0; j < blocks; j++) {
                    out[n++] = eccBlocks[j][i];
                }
            }
            return out;
        }

        private static int multiply(int a, int b) {
            return a == 0 || b == 0 ? 0 : EXP[LOG[a] + LOG[b]];
        }

        /** (x - a^0)(x - a^1)...(x - a^(degree-1)), coefficients from the highest power down. */
        private static int[] generator(int degree) {
            int[] poly = {1};
            for (int i = 0; i < degree; i++) {
                int root = EXP[i];
                int[] next = new int[poly.length + 1];
                next[0] = poly[0];
                for (int j = 1; j < poly.length; j++) {
                    next[j] = poly[j] ^ multiply(poly[j - 1], root);
                }
                next[poly.length] = multiply(poly[poly.length - 1], root);
                poly = next;
            }
            return poly;
        }

        /** The remainder of data(x) * x^degree divided by the generator. */
        private static byte[] remainder(byte[] data, int[] generator) {
            int degree = generator.length - 1;
            int[] rem = new int[degree];
            for (byte b : data) {
                int factor = (b & 0xFF) ^ rem[0];
                System.arraycopy(rem, 1, rem, 0, degree - 1);
                rem[degree - 1] = 0;
                for (int i = 0; i < degree; i++) {
                    rem[i] ^= multiply(generator[i + 1], factor);
                }
            }
            byte[] out = new byte[degree];
            for (int i = 0; i < degree; i++) {
                out[i] = (byte) rem[i];
            }
            return out;
        }

        private void setFunction(int x, int y, boolean isDark) {
            dark[y][x] = isDark;
            function[y][x] = true;
        }

        private void drawFunctionPatterns() {
            for (int i = 0; i < size; i++) {
                setFunction(6, i, i % 2 == 0);
                setFunction(i, 6, i % 2 == 0);
            }
            drawFinder(3, 3);
            drawFinder(size - 4, 3);
            drawFinder(3, size - 4);
            int[] positions = alignmentPositions();
            int last = positions.length - 1;
            for (int i = 0; i <= last; i++) {
                for (int j = 0; j <= last; j++) {
                    boolean nearFinder = (i == 0 && j == 0) || (i == 0 && j == last) || (i == last && j == 0);
                    if (!nearFinder) {
                        drawAlignment(positions[i], positions[j]);
                    }
                }
            }
            drawFormat(0);
            drawVersion();
        }

        /** A 7x7 finder pattern with its light separator, centred on (cx, cy). */
        private void drawFinder(int cx, int cy) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = cx + dx;
                    int y = cy + dy;
                    if (x >= 0 && x < size && y >= 0 && y < size) {
                        int dist = Math.max(Math.abs(dx), Math.abs(dy));
                        setFunction(x, y, dist != 2 && dist != 4);
                    }
                }
            }
        }

        private void drawAlignment(int cx, int cy) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) {
                    setFunction(cx + dx, cy + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }

        /** Centre rows/columns of the alignment patterns: 6, then evenly spaced up to size - 7. */
        private int[] alignmentPositions() {
            if (version == 1) {
                return new int[0];
            }
            int count = version / 7 + 2;
            int step = version == 32 ? 26 : (size - 13 + count * 2 - 3) / (count * 2 - 2) * 2;
            int[] result = new int[count];
            result[0] = 6;
            for (int i = count - 1, pos = size - 7; i >= 1; i--, pos -= step) {
                result[i] = pos;
            }
            return result;
        }

        /** The 15 format bits of a level and mask: BCH-protected and masked. */
        public static int formatBits(int level, int mask) {
            int data = LEVEL_BITS[level] << 3 | mask;
            int rem = data;
            for (int i = 0; i < 10; i++) {
                rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            }
            return (data << 10 | rem) ^ 0x5412;
        }

        /** Error-correction codewords in each block of a level and version. */
        public static int eccPerBlock(int level, int version) {
            return ECC_PER_BLOCK[level][version];
        }

        /** Error-correction blocks of a level and version. */
        public static int blocks(int level, int version) {
            return BLOCKS[level][version];
        }

        /**
         * The function modules ([row][column]) of a symbol of the version: finders with
         * separators, timing, alignment patterns, format and version areas.
         */
        public static boolean[][] functionModules(int version) {
            return new QrCode(version, ECC_L).function;
        }

        /** The level and mask, BCH-protected, in both copies, and the dark module. */
        private void drawFormat(int mask) {
            int bits = formatBits(level, mask);
            for (int i = 0; i <= 5; i++) {
                setFunction(8, i, bit(bits, i));
            }
            setFunction(8, 7, bit(bits, 6));
            setFunction(8, 8, bit(bits, 7));
            setFunction(7, 8, bit(bits, 8));
            for (int i = 9; i < 15; i++) {
                setFunction(14 - i, 8, bit(bits, i));
            }
            for (int i = 0; i < 8; i++) {
                setFunction(size - 1 - i, 8, bit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                setFunction(8, size - 15 + i, bit(bits, i));
            }
            setFunction(8, size - 8, true);
        }

        /** From version 7: the version number, BCH-protected, in two 6x3 blocks. */
        private void drawVersion() {
            if (version < 7) {
                return;
            }
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean b = bit(bits, i);
                int a = size - 11 + i % 3;
                int c = i / 3;
                setFunction(a, c, b);
                setFunction(c, a, b);
            }
        }

        private static boolean bit(int value, int i) {
            return ((value >>> i) & 1) != 0;
        }

        /**
         * Places the codewords' bits in the zigzag order: two-module columns from the right,
         * upwards and downwards in turn, skipping the vertical timing column and function modules.
         */
        private void drawCodewords(byte[] codewords) {
            int i = 0;
            int totalBits = codewords.length * 8;
            for (int right = size - 1; right >= 1; right -= 2) {
                if (right == 6) {
                    right = 5;
                }
                boolean upward = ((right + 1) & 2) == 0;
                for (int vert = 0; vert < size; vert++) {
                    int y = upward ? size - 1 - vert : vert;
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        if (!function[y][x] && i < totalBits) {
                            dark[y][x] = ((codewords[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
                            i++;
                        }
                    }
                }
            }
        }

        public static boolean maskBit(int mask, int x, int y) {
            switch (mask) {
                case 0:
                    return (x + y) % 2 == 0;
                case 1:
                    return y % 2 == 0;
                case 2:
                    return x % 3 == 0;
                case 3:
                    return (x + y) % 3 == 0;
                case 4:
                    return (x / 3 + y / 2) % 2 == 0;
                case 5:
                    return x * y % 2 + x * y % 3 == 0;
                case 6:
                    return (x * y % 2 + x * y % 3) % 2 == 0;
                default:
                    return ((x + y) % 2 + x * y % 3) % 2 == 0;
            }
        }

        /** Flips the data modules the mask selects; applying it twice undoes it. */
        private void applyMask(int mask) {
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (!function[y][x] && maskBit(mask, x, y)) {
                        dark[y][x] = !dark[y][x];
                    }
                }
            }
        }

        /** Tries the eight masks and keeps the one with the lowest penalty. */
        private void chooseMask() {
            int best = 0;
            int bestPenalty = Integer.MAX_VALUE;
            for (int mask = 0; mask < 8; mask++) {
                applyMask(mask);
                drawFormat(mask);
                int penalty = penalty();
                if (penalty < bestPenalty) {
                    best = mask;
                    bestPenalty = penalty;
                }
                applyMask(mask);
            }
            applyMask(best);
            drawFormat(best);
        }

        /**
         * The standard's penalty: runs of 5 or more same-coloured modules in a row or column
         * (3 + length - 5 each), 2x2 blocks of one colour (3 each), finder-like 1:1:3:1:1
         * patterns with 4 light modules on one side (40 each) and 10 for every 5% the share of
         * dark modules is away from half.
         */
        private int penalty() {
            int result = 0;
            for (int line = 0; line < size; line++) {
                result += linePenalty(line, true) + linePenalty(line, false);
            }
            int darkCount = 0;
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (dark[y][x]) {
                        darkCount++;
                    }
                    if (x < size - 1 && y < size - 1) {
                        boolean c = dark[y][x];
                        if (c == dark[y][x + 1] && c == dark[y + 1][x] && c == dark[y + 1][x + 1]) {
                            result += 3;
                        }
                    }
                }
            }
            int total = size * size;
            result += Math.abs(darkCount * 20 - total * 10) / total * 10;
            return result;
        }

        private boolean at(int line, int i, boolean row) {
            if (i < 0 || i >= size) {
                return false;
            }
            return row ? dark[line][i] : dark[i][line];
        }

        private int linePenalty(int line, boolean row) {
            int result = 0;
            int run = 1;
            for (int i = 1; i <= size; i++) {
                if (i < size && at(line, i, row) == at(line, i - 1, row)) {
                    run++;
                } else {
                    if (run >= 5) {
                        result += 3 + run - 5;
                    }
                    run = 1;
                }
            }
            for (int i = 0; i + 7 <= size; i++) {
                boolean finderLike = at(line, i, row) && !at(line, i + 1, row) && at(line, i + 2, row)
                        && at(line, i + 3, row) && at(line, i + 4, row) && !at(line, i + 5, row)
                        && at(line, i + 6, row);
                if (finderLike) {
                    boolean lightBefore = true;
                    boolean lightAfter = true;
                    for (int k = 1; k <= 4; k++) {
                        lightBefore &= !at(line, i - k, row);
                        lightAfter &= !at(line, i + 6 + k, row);
                    }
                    if (lightBefore || lightAfter) {
                        result += 40;
                    }
                }
            }
            return result;
        }
    }
}
