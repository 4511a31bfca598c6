/*
 * A Glide bitmap transformation that copies the source image into a pooled bitmap of the same size
 * and paints one fixed colour over all of it. Equality, the hash code and the disk cache key all
 * come from that colour together with a constant id. As a result, two overlays of the same colour
 * count as one transformation for Glide's caches, and different colours never share a cache entry.
 */
package app.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Draws one ARGB colour over the whole image, e.g. a translucent black to darken it under text.
 */
public class ColorOverlay extends BitmapTransformation {
    private static final String ID = "app.transformation.ColorOverlay";

    private final int color;

    public ColorOverlay(int color) {
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // getConfig() can return null, so ARGB_8888 is used in that case to give the pool a real
        // config.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The result keeps the source width and height and ignores outWidth and outHeight, so the
        // overlay never resizes.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        // drawColor blends over the image, so the colour's alpha sets how much of the image shows
        // through; for example, 0x80000000 is half-opaque black.
        canvas.drawColor(color);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorOverlay && ((ColorOverlay) o).color == color;
    }

    @Override
    public int hashCode() {
        // This agrees with equals: overlays of equal colour give equal hashes.
        return ID.hashCode() + color;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The colour goes into the key as four big-endian bytes after the id.
        messageDigest.update(ByteBuffer.allocate(4).putInt(color).array());
    }
}
