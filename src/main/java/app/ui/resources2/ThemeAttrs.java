package app.ui.resources2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import e.a_2;

/** Common theme attribute resolution tools. */
public class ThemeAttrs {

  /**
   * Get color state list for tintable drawable color.
   *
   * @param context is the context
   * @param a is the TypedArray holding the resource
   * @param index is the theme attribute
   * @return color state list for tintable drawable color
   */
  public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
    // A nonzero resource id is tried through a_2.a first. If there is no id or that yields null,
    // the array's own color state list is returned.
    if (a.hasValue(index)) {
      int resourceId = a.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = a_2.a(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return a.getColorStateList(index);
  }

  /**
   * Get color state list for tintable drawable color.
   *
   * @param context is the context
   * @param a is the TypedArray holding the resource
   * @param index is the theme attribute
   * @return color state list for tintable drawable color
   * @see #getColorStateList(Context, TypedArray, int)
   */
  public static ColorStateList getColorStateListCompat(
      Context context, TintTypedArray a, int index) {
    // Same resolution order as getColorStateList, on a TintTypedArray.
    if (a.s(index)) {
      int resourceId = a.n(index, 0);
      if (resourceId != 0) {
        ColorStateList value = a_2.a(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return a.c(index);
  }

  /**
   * Get a dimension by resolving the first indirection, if it exists. This allows a theme attribute
   * to point to a dimensionAttr resource that contains a value for the dimension. If the theme
   * attribute itself contains a value for the dimension, it will be used.
   *
   * @param context the Context object to use.
   * @param attributeSet the set of attributes in which to look for dimensionAttr
   * @param index the index of a value in attributeSet
   * @param defaultValue the default value of the dimension if index cannot be found in
   *     attributeSet, or if it refers to a resource that does not exist
   * @return a dimension value if index can be found in attributeSet and it refers to a resource;
   *     otherwise, returns defaultValue
   */
  public static int getDimensionPixelSizeOrDefault(
      Context context, TypedArray attributeSet, int index, int defaultValue) {
    TypedValue typedValue = new TypedValue();
    // TYPE_ATTRIBUTE means the value points to another theme attribute, which is resolved one
    // level against the current theme. A direct dimension takes the last line instead.
    if (attributeSet.getValue(index, typedValue)
            && (typedValue.type == TypedValue.TYPE_ATTRIBUTE)) {
      TypedArray styledAttributes =
          context.getTheme().obtainStyledAttributes(new int[] {typedValue.data});
      int dimension = styledAttributes.getDimensionPixelSize(0, defaultValue);
      // Recycled before returning so the styled array goes back to the pool.
      styledAttributes.recycle();
      return dimension;
    }
    return attributeSet.getDimensionPixelSize(index, defaultValue);
  }

  public static Drawable getDrawable(Context context, TypedArray a, int index) {
    // Same resolution order as getColorStateList, using a_2.b for drawables.
    if (a.hasValue(index)) {
      int resourceId = a.getResourceId(index, 0);
      if (resourceId != 0) {
        Drawable value = a_2.b(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return a.getDrawable(index);
  }

  /**
   * Returns index if the array has a value there, otherwise fallbackIndex.
   */
  static int getValueIndex(TypedArray a, int index, int fallbackIndex) {
    boolean value = a.hasValue(index);
    return value ? index : fallbackIndex;
  }

  /** Get a {@link ThemedContext} for the resource at the given index, or null if there is none. */
  public static ThemedContext getTextAppearance(
      Context context, TypedArray a, int themeAttributeId) {
    if (a.hasValue(themeAttributeId)) {
      int resourceId = a.getResourceId(themeAttributeId, 0);
      // Resource id 0 means no resource, so null is returned instead of a context built on it.
      if (resourceId != 0) {
        return new ThemedContext(context, resourceId);
      }
    }
    return null;
  }

  public static boolean isLargeFontScale(Context context) {
    // A scale of 1.3 or more counts as large; for example 1.3 does, 1.15 does not.
    return context.getResources().getConfiguration().fontScale >= 1.3f;
  }

  public static boolean isExtraLargeFontScale(Context context) {
    // A scale of 2.0 or more counts as extra large, so every such scale is also large.
    return context.getResources().getConfiguration().fontScale >= 2.0f;
  }
}
