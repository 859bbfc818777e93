package app.ui;

import util.Platform;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager.CaptionStyle;

/** Represents a compatibility caption style object. */
public final class CaptionStyleCompat {

  /** Default caption style. */
  public static final CaptionStyleCompat DEFAULT =
      new CaptionStyleCompat(
          Color.WHITE,
          /* backgroundColor= */ Color.BLACK,
          /* windowColor= */ Color.TRANSPARENT,
          CaptionStyle.EDGE_TYPE_NONE,
          /* edgeColor= */ Color.WHITE,
          /* typeface= */ null);

  /** The caption text color. */
  public final int foregroundColor;

  /** The caption background color. */
  public final int backgroundColor;

  /** The caption window color. */
  public final int windowColor;

  /** The caption edge type, one of {@link CaptionStyle#EDGE_TYPE_UNSPECIFIED}, {@link
   * CaptionStyle#EDGE_TYPE_NONE}, {@link CaptionStyle#EDGE_TYPE_OUTLINE}, {@link
   * CaptionStyle#EDGE_TYPE_DROP_SHADOW}, {@link CaptionStyle#EDGE_TYPE_RAISED}, and {@link
   * CaptionStyle#EDGE_TYPE_DEPRESSED}.
   */
  public final int edgeType;

  /** The caption edge color. */
  public final int edgeColor;

  /** The caption typeface as an instance of {@link Typeface} or {@code null}. */
  public final Typeface typeface;

  /**
   * Stores the values as given with no range or null checks, so typeface may be null.
   */
  public CaptionStyleCompat(
      int foregroundColor,
      int backgroundColor,
      int windowColor,
      int edgeType,
      int edgeColor,
      Typeface typeface) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.windowColor = windowColor;
    this.edgeType = edgeType;
    this.edgeColor = edgeColor;
    this.typeface = typeface;
  }

  /** Creates a CaptionStyleCompat instance from a {@link CaptionStyle} instance. */
  public static CaptionStyleCompat createFromCaptionStyle(CaptionStyle captionStyle) {
    // CaptionStyle only reports which attributes are set from API 21 on. Older releases copy the
    // fields directly.
    return Platform.SDK_INT >= 21
        ? createFromCaptionStyleApi21(captionStyle)
        : createLegacyFromCaptionStyle(captionStyle);
  }

  /**
   * Window color is always transparent on this path. The other fields are taken exactly as the
   * platform reports them.
   */
  private static CaptionStyleCompat createLegacyFromCaptionStyle(CaptionStyle captionStyle) {
    return new CaptionStyleCompat(
        captionStyle.foregroundColor,
        captionStyle.backgroundColor,
        Color.TRANSPARENT,
        captionStyle.edgeType,
        captionStyle.edgeColor,
        captionStyle.getTypeface());
  }

  /**
   * Each attribute the user has not set falls back to DEFAULT. For example, an unset background
   * gives black. Typeface is passed through and may be null.
   */
  private static CaptionStyleCompat createFromCaptionStyleApi21(CaptionStyle captionStyle) {
    return new CaptionStyleCompat(
        captionStyle.hasForegroundColor() ? captionStyle.foregroundColor : DEFAULT.foregroundColor,
        captionStyle.hasBackgroundColor() ? captionStyle.backgroundColor : DEFAULT.backgroundColor,
        captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor,
        captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
        captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
        captionStyle.getTypeface());
  }
}
