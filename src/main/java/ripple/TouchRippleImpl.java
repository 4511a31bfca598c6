/*
 * A RippleDrawable subclass, which needs API 21, hence TargetApi. It fulfils most of TouchRipple
 * through inherited RippleDrawable and Drawable methods. It adds only the mode, background and
 * hovered values it stores.
 */
package ripple;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

@TargetApi(value=21)
public class TouchRippleImpl
extends RippleDrawable
implements TouchRipple {
    private final ColorStateList tint;
    private final Drawable background;
    private RippleMode mode;
    private boolean hovered;

    public TouchRippleImpl(ColorStateList tint, Drawable background, RippleMode mode) {
        // Borderless gets no mask, and create passes it no content, so RippleDrawable draws the
        // ripple unbounded. Other modes get an opaque white mask whose alpha confines the ripple
        // to the bounds.
        super(tint, background, mode == RippleMode.Borderless ? null : new ColorDrawable(Color.WHITE));
        this.mode = mode;
        this.tint = tint;
        this.background = background;
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return background;
    }

    @Override
    public void setHovered(boolean hovered) {
        this.hovered = hovered;
    }

    @Override
    public RippleMode getMode() {
        return mode;
    }
}
