package com.midenix.android.web;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    /** 长边超过此值时按比例缩小 */
    private static final int MAX_SIDE = 1280;

    private static final BitmapUtils instance = new BitmapUtils();

    private BitmapUtils() {
    }

    public static BitmapUtils getInstance() {
        return instance;
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned, not a copy, so recycling the result also recycles
        // the drawable's bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable without an intrinsic size reports -1. Clamping to 1 avoids createBitmap
        // rejecting a size of zero or less.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** 按比例缩小到长边不超过 MAX_SIDE；本来就小的原样返回 */
    public Bitmap comp(Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int side = Math.max(w, h);
        if (side <= MAX_SIDE) {
            return image;
        }
        // One factor keeps the aspect ratio: 2560x1440 becomes 1280x720. The max(1, ...) keeps a
        // very thin side at least 1 px.
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }
}
