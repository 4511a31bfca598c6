/*
 * An immutable value describing a popup: its content view, a width and height that PopupKt
 * converts from dp (0 means wrap content), and x and y offsets passed straight to showAsDropDown.
 * Equality, hashing and toString cover all five fields.
 */
package app.common;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PopupInfo {
    private final View view;
    private final int width;

    private final int height;
    public final View getView() {
        return this.view;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }
    private final int x;
    private final int y;

    public PopupInfo(View v, int width, int height, int x, int y) {
        // The view is required, so a null view fails here rather than when the popup is built.
        Intrinsics.checkNotNullParameter(v, "v");
        this.view = v;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopupInfo)) {
            return false;
        }
        PopupInfo other = (PopupInfo) o;
        if (!Intrinsics.areEqual(this.view, other.view)) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        if (this.x != other.x) {
            return false;
        }
        return this.y == other.y;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31, in the same order that equals
        // compares them.
        return (((this.view.hashCode() * 31 + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height)) * 31
                + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y);
    }

    @Override
    public String toString() {
        return "PopupInfo(v=" + this.view + ", width=" + this.width + ", height=" + this.height + ", x=" + this.x
                + ", y=" + this.y + ")";
    }
}
