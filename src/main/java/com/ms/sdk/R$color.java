/*
 * Integer resource identifiers for the SDK's colors, one public static field per color name; the
 * fields are not final.
 */
package com.ms.sdk;

public final class R$color {
  public static int ad_bg_color_green 		= 2131099675;

  public static int ad_inner_color_gray_dark 		= 2131099676;

  public static int ad_inner_color_gray_light 		= 2131099677;

  public static int ad_inner_color_line 		= 2131099678;

  public static int debug_color_gray 		= 2131099774;

  public static int debug_color_green 		= 2131099775;

  public static int debug_text_color_blue 		= 2131099784;

  public static int debug_text_color_dark 		= 2131099785;

  public static int debug_text_color_gray 		= 2131099786;

  public static int debug_text_color_light 		= 2131099787;

  public static int debug_text_color_white 		= 2131099788;

  /**
   * The private constructor keeps the class from being instantiated elsewhere, so only its static
   * fields are used.
   */
  private R$color() {}
}
