package ripple;

/**
 * Lets an object expose and replace its associated TouchRipple.
 */
public interface RippleDrawableOwner {
    TouchRipple getRippleDrawable();

    void setRippleDrawable(TouchRipple rippleDrawable);
}
