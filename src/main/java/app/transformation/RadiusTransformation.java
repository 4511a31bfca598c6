/*
 * A Glide bitmap transformation that rounds an image's corners. It turns its dp radius into pixels
 * each time it runs, using the system display density. The dp value, not the pixel radius, is what
 * equals, the hash code and the disk cache key are built on, together with a constant id.
 */
package app.transformation;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the image's corners with a radius given in dp.
 */
public class RadiusTransformation extends BitmapTransformation {
    private static final String ID = "app.transformation.RadiusTransformation";

    private final int radiusDp;

    public RadiusTransformation(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 8 dp at density 2.75 gives Math.round(22.0) = 22 px.
        int radiusPx = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
        // The radius is clamped to at least 1 px, so a radius of 0 dp or a negative one still
        // hands a positive radius to roundedCorners.
        return TransformationUtils.roundedCorners(pool, toTransform, Math.max(radiusPx, 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RadiusTransformation && ((RadiusTransformation) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        // This agrees with equals, which compares only radiusDp.
        return ID.hashCode() + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The key holds the dp value, so the same dp on screens of different density gives the
        // same key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}
