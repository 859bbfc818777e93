package app.model;

import app.media.BundleKeys;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/** Holds a resolution with an optional rotation and pixel aspect ratio. */
public final class FrameSize implements Bundleable {

  /**
   * Zero width and height with no rotation and a pixel ratio of 1; equal to what fromBundle builds
   * from an empty bundle.
   */
  public static final FrameSize DEFAULT = new FrameSize(0, 0);

  private static final String FIELD_WIDTH = BundleKeys.fieldKey(0);

  private static final String FIELD_HEIGHT = BundleKeys.fieldKey(1);

  private static final String FIELD_ROTATION = BundleKeys.fieldKey(2);

  private static final String FIELD_PIXEL_RATIO = BundleKeys.fieldKey(3);

  public final int width;

  public final int height;

  public final int rotationDegrees;

  public final float pixelRatio;

  /**
   * Creates an instance with no rotation and a pixel ratio of 1.
   *
   * @param width The width of the frame in pixels.
   * @param height The height of the frame in pixels.
   */
  public FrameSize(int width, int height) {
    this(/* width= */ width, /* height= */ height, /* rotationDegrees= */ 0, /* pixelRatio= */ 1);
  }

  /**
   * Creates an instance.
   *
   * @param width The width of the frame in pixels.
   * @param height The height of the frame in pixels.
   * @param rotationDegrees The rotation of the frame in degrees.
   * @param pixelRatio The width to height ratio of each pixel.
   */
  public FrameSize(int width, int height, int rotationDegrees, float pixelRatio) {
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.pixelRatio = pixelRatio;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof FrameSize) {
      FrameSize other = (FrameSize) obj;
      // Pixel ratios are compared with ==, so a NaN ratio never equals itself and -0 equals 0.
      return width == other.width
          && height == other.height
          && rotationDegrees == other.rotationDegrees
          && pixelRatio == other.pixelRatio;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotationDegrees;
    // Raw float bits are mixed in, so the ratio affects the hash by its exact bit pattern, not
    // only by its numeric value.
    result = 31 * result + Float.floatToRawIntBits(pixelRatio);
    return result;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(FIELD_WIDTH, width);
    bundle.putInt(FIELD_HEIGHT, height);
    bundle.putInt(FIELD_ROTATION, rotationDegrees);
    bundle.putFloat(FIELD_PIXEL_RATIO, pixelRatio);
    return bundle;
  }

  public static final Bundleable.Creator FROM_BUNDLE = FrameSize::fromBundle;

  /**
   * Missing keys fall back to 0 for size and rotation and to 1 for the ratio, matching the
   * two-argument constructor's defaults.
   */
  private static FrameSize fromBundle(Bundle bundle) {
    int width = bundle.getInt(FIELD_WIDTH, 0);
    int height = bundle.getInt(FIELD_HEIGHT, 0);
    int rotationDegrees = bundle.getInt(FIELD_ROTATION, 0);
    float pixelRatio = bundle.getFloat(FIELD_PIXEL_RATIO, 1);
    return new FrameSize(width, height, rotationDegrees, pixelRatio);
  }
}
