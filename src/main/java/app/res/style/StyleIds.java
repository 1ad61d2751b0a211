/*
 * Declares int identifier constants for style resources by name. Every field except
 * Widget_Support_CoordinatorLayout is initialised where it is declared.
 */
package app.res.style;

public final class StyleIds {
  public static final int TextAppearance_Compat_Notification = 2131820898;

  public static final int TextAppearance_Compat_Notification_Info = 2131820899;

  public static final int TextAppearance_Compat_Notification_Line2 = 2131820900;

  public static final int TextAppearance_Compat_Notification_Time = 2131820901;

  public static final int TextAppearance_Compat_Notification_Title = 2131820902;

  public static final int Widget_Compat_NotificationActionContainer = 2131821132;

  public static final int Widget_Compat_NotificationActionText = 2131821133;

  /**
   * This is a blank final set in the static block. It is not a constant expression, so it cannot
   * be used where Java requires one, such as a case label.
   */
  public static final int Widget_Support_CoordinatorLayout;

  static {
    Widget_Support_CoordinatorLayout = 2131821241;
  }
}
