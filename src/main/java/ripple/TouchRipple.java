/*
 * Wraps a ripple drawable behind an interface whose static create builds a TouchRippleImpl and
 * attaches it to a container view. Most of the remaining methods share Drawable's signatures, so
 * the implementation can inherit them. RippleMode decides which layers the implementation
 * receives.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface TouchRipple extends androidx.core.graphics.drawable.c_2 {
    public static enum RippleMode {
        Over,
        Background,
        Borderless;
    }

    /**
     * Only Background passes container.getBackground() as the content layer. For example, Over
     * gets null content and, in TouchRippleImpl, a white mask. The container then becomes the
     * drawable callback before the hovered flag and hotspot radius are applied.
     */
    static TouchRipple create(ColorStateList colors, RippleMode mode, View container, boolean hovered, int hotspotRadius) {
        TouchRipple ripple = new TouchRippleImpl(colors,
                (mode == RippleMode.Background ? container.getBackground() : null),
                mode);
        ripple.setCallback(container);
        ripple.setHovered(hovered);
        ripple.setRadius(hotspotRadius);

        return ripple;
    }

    void setHovered(boolean hovered);

    RippleMode getMode();

    void setCallback(Drawable.Callback callback);

    void setHotspot(float x, float y);

    void setRadius(int radius);

    void setBounds(int left, int top, int right, int bottom);

    Drawable getBackgroundDrawable();

    void draw(Canvas canvas);

    boolean setState(int[] stateSet);
}
