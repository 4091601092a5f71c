package com.midenix.android.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 简单的盒式模糊
 */
public class FuzzyFilter {

    private static final int RADIUS = 10;

    /** 源图为空时返回 null */
    public static Drawable BoxBlurFilter(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Two full int copies of the pixels: 8 bytes per pixel on top of the bitmap itself.
        int[] in = new int[width * height];
        int[] tmp = new int[width * height];
        bitmap.getPixels(in, 0, width, 0, 0, width, height);
        // 每次水平模糊并转置，做两次即水平 + 垂直
        blur(in, tmp, width, height, RADIUS);
        blur(tmp, in, height, width, RADIUS);
        // After the second transpose, in holds the result in the original width x height layout.
        Bitmap out = Bitmap.createBitmap(in, width, height, Bitmap.Config.ARGB_8888);
        return new BitmapDrawable(context.getResources(), out);
    }

    /**
     * Blurs each row horizontally and writes the result transposed, so out is height x width and
     * the next call blurs the columns.
     */
    private static void blur(int[] in, int[] out, int width, int height, int radius) {
        // With RADIUS 10, each output pixel averages 21 pixels.
        int div = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Edges are clamped: positions left of 0 repeat the first pixel, and positions
                // past the end repeat the last.
                int c = in[row + Math.min(Math.max(i, 0), width - 1)];
                // Unsigned shift keeps alpha in 0..255 even when the top bit is set.
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            int outIndex = y;
            for (int x = 0; x < width; x++) {
                // Integer division truncates each channel.
                out[outIndex] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                // Sliding window: add the pixel entering on the right and drop the one leaving on
                // the left, so each row costs O(width) whatever the radius.
                int c1 = in[row + Math.min(x + radius + 1, width - 1)];
                int c2 = in[row + Math.max(x - radius, 0)];
                a += (c1 >>> 24) - (c2 >>> 24);
                r += ((c1 >> 16) & 0xff) - ((c2 >> 16) & 0xff);
                g += ((c1 >> 8) & 0xff) - ((c2 >> 8) & 0xff);
                b += (c1 & 0xff) - (c2 & 0xff);
                outIndex += height;
            }
        }
    }
}
