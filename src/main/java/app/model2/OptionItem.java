/*
 * Value pairing a display text with a colour, compared and hashed by both fields. It carries no
 * JSON mapping, and the no-arg constructor uses empty strings.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class OptionItem {
    private String text;
    private String color;

    public OptionItem() {
        this("", "");
    }

    public OptionItem(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public final String getColor() { return color; }

    public final String getText() { return text; }

    /**
     * Equality goes through Intrinsics.areEqual, which treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OptionItem)) return false;
        OptionItem other = (OptionItem) obj;
        if (!Intrinsics.areEqual(this.text, other.text)) return false;
        if (!Intrinsics.areEqual(this.color, other.color)) return false;
        return true;
    }

    /**
     * Computed as text hash times 31 plus colour hash. Both fields must be non-null here, since
     * hashCode is called on each directly.
     */
    public int hashCode() {
        return (this.text.hashCode() * 31) + this.color.hashCode();
    }

    public String toString() {
        return "OptionItem(text=" + this.text + ", color=" + this.color + ")";
    }
}
