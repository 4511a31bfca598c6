package app.dialog;

/**
 * Resource id constant.
 */
public final class DialogTheme {

  /**
   * Fixed resource id; it must stay in step with the generated resources.
   */
  public static final int dialogThemeRes = 2131886269;
}
