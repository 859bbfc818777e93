package app.ui;

import com.google.android.exoplayer2.Format;

/**
 * Builds user facing track name strings.
 */
public interface TrackNameProvider {

  /**
   * Returns the name of the given {@link Format}.
   *
   * @param format The {@link Format} whose name will be returned.
   * @return The name of the format.
   */
  String getTrackName(Format format);
  
}
