/*
 * Declares int identifier constants for drawable resources under readable names, so other code can
 * refer to these ids by name instead of by number. Every field except abc_vector_test is
 * initialised where it is declared.
 */
package app.res.drawable;

public final class DrawableIds {
  /**
   * This is a blank final assigned in the static block below. Unlike its neighbours it is
   * therefore not a constant expression, so it cannot serve as a switch case label.
   */
  public static final int abc_vector_test;

  public static final int notification_action_background = 2131230862;

  public static final int notification_bg = 2131230863;

  public static final int notification_bg_low = 2131230864;

  public static final int notification_bg_low_normal = 2131230865;

  public static final int notification_bg_low_pressed = 2131230866;

  public static final int notification_bg_normal = 2131230867;

  public static final int notification_bg_normal_pressed = 2131230868;

  public static final int notification_icon_background = 2131230869;

  public static final int notification_template_icon_bg = 2131230870;

  public static final int notification_template_icon_low_bg = 2131230871;

  public static final int notification_tile_bg = 2131230872;

  public static final int notify_panel_notification_icon_bg = 2131230873;

  static {
    abc_vector_test = 2131230811;
  }
}
