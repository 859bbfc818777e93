package app.ui;

import android.view.View;

/** Provides information about an ad and an overlay view shown above the player. */
public final class AdOverlayInfo {

  /** The overlay view. */
  public final View view;

  /** The purpose of the overlay view. */
  public final int purpose;

  /** An optional, detailed reason that the overlay view is needed. */
  public final String detailedReason;

  /**
   * Construction an instance.
   *
   * @param view The overlay view.
   * @param purpose The purpose of the view.
   */
  public AdOverlayInfo(View view, int purpose) {
    // Delegates with no detailed reason, so detailedReason is null for instances built this way.
    this(view, purpose, /* detailedReason= */ null);
  }
  
  /**
   * Stores the arguments as given; detailedReason may be null.
   */
  public AdOverlayInfo(View view, int purpose, String detailedReason) {
    this.view = view;
    this.purpose = purpose;
    this.detailedReason = detailedReason;
  }
}
