/*
 * Integer resource identifiers for three SDK styles, held as static fields.
 */
package com.ms.sdk;

public final class R$style {
  public static int Theme_NendAd_Interstitial 		= 2132017909;

  public static int UpAlertDialogStyle 		= 2132018027;

  public static int UpDialogStyle 		= 2132018028;

  private R$style() {}
}
