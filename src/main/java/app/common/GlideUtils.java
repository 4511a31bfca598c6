/*
 * Returns Glide's request manager for a context, cast to the GlideRequests type.
 */
package app.common;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideUtils {
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
