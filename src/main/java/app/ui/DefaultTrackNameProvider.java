/*
 * Turns a media Format into a short, localized track label for display. getTrackName first works
 * out the track type from the sample MIME type, then the codecs, then dimensions or audio fields.
 * It then joins the parts that apply: role flags, resolution and bitrate for video; language or
 * label, channel layout and bitrate for audio; and language or label alone for anything else. Each
 * part is empty when its data is missing, and joinNonEmpty drops empty parts.
 */
package app.ui;

import util.Checks;
import util.MimeTypeUtil;
import util.Platform;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.R;

import java.util.Locale;

/** Default implementation of {@link TrackNameProvider}. */
public class DefaultTrackNameProvider implements TrackNameProvider {

  private final Resources resources;

  /** Creates an instance. */
  public DefaultTrackNameProvider(Resources resources) {
    // Supplies every label string and the list format used to join the parts.
    this.resources = Checks.checkNotNull(resources);
  }

  @Override
  public String getTrackName(Format format) {
    
    String trackName;
    int trackType = getTrackType(format);
    if (trackType == C.TRACK_TYPE_VIDEO) {
      trackName =
          joinNonEmpty(
              getRoleFlagsName(format),
              getResolutionName(format),
              getBitrateName(format));
    } else if (trackType == C.TRACK_TYPE_AUDIO) {
      trackName =
          joinNonEmpty(
              getLanguageOrLabelName(format), 
              getChannelName(format), 
              getBitrateName(format));
    } else {
      trackName = getLanguageOrLabelName(format);
    }
    
    // An empty result, for example a video format with no role flags, no dimensions and no
    // bitrate, gives the unknown-track string.
    return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
  }

  // Track name construction.
  
  private static int getTrackType(Format format) {
    
    // Order matters: an explicit MIME type wins over codec strings, which in turn win over the
    // presence of dimensions or audio fields.
    int trackType = MimeTypeUtil.getTrackType(format.sampleMimeType);
    if (trackType != C.TRACK_TYPE_UNKNOWN) {
      return trackType;
    }
    
    if (MimeTypeUtil.getVideoMimeType(format.codecs) != null) {
      return C.TRACK_TYPE_VIDEO;
    }
    
    if (MimeTypeUtil.getAudioMimeType(format.codecs) != null) {
      return C.TRACK_TYPE_AUDIO;
    }
    
    // One known dimension is enough to treat the format as video.
    if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
      return C.TRACK_TYPE_VIDEO;
    }
    
    if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
      return C.TRACK_TYPE_AUDIO;
    }
    
    return C.TRACK_TYPE_UNKNOWN;
  }

  private String getRoleFlagsName(Format format) {
    
    String result = "";
    
    // Each set flag adds its label. CAPTION and DESCRIBES_MUSIC_AND_SOUND share one
    // closed-captions label, so a format with both flags gets it once.
    if ((format.roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
      result = joinNonEmpty(result, resources.getString(R.string.exo_track_role_alternate));
    }
    
    if ((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
      result = joinNonEmpty(result, resources.getString(R.string.exo_track_role_supplementary));
    }
    
    if ((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
      result = joinNonEmpty(result, resources.getString(R.string.exo_track_role_commentary));
    }
    
    if ((format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
      result = joinNonEmpty(result, resources.getString(R.string.exo_track_role_closed_captions));
    }
    
    return result;
  }
  
  private String getLanguageOrLabelName(Format format) {
    
    String languageName = getLanguageName(format);
    String roleFlagName = getRoleFlagsName(format);
    
    String languageOrLabel = joinNonEmpty(languageName, roleFlagName);
    // The label is used only when both the language name and the role name are empty.
    return TextUtils.isEmpty(languageOrLabel) ? getLabelName(format) : languageOrLabel;
  }

  private String getLanguageName(Format format) {
    
    String language = format.language;
    
    if (TextUtils.isEmpty(language) || C.LANGUAGE_UNDETERMINED.equals(language)) {
      return "";
    }
    
    // Before API 21 the tag is passed to the Locale constructor as a bare language, so region and
    // script subtags are not parsed.
    Locale languageLocale = Platform.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
    Locale displayLocale = Platform.getDefaultLocale();
    String languageName = languageLocale.getDisplayName(displayLocale);
    
    if (TextUtils.isEmpty(languageName)) {
      return "";
    }
    
    // Capitalize first letter. Note: The first visual character may be encoded as multiple chars.
    try {
      // offsetByCodePoints gives the char length of the first code point, which is 2 for a
      // surrogate pair, so uppercasing never splits a pair.
      int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
      languageName =
          languageName.substring(0, firstCodePointLen).toUpperCase(displayLocale)
              + languageName.substring(firstCodePointLen);
    } catch (IndexOutOfBoundsException e) {
      // This shouldn't ever happen but if it does then fall through and return the
      // un-capitalized laguage name.
    }
    return languageName;
  
  }

  private String getLabelName(Format format) {
    return TextUtils.isEmpty(format.label) ? "" : format.label;
  }
  
  private String getChannelName(Format format) {
    
    int channelCount = format.channelCount;
    // NO_VALUE and any count below 1 give no channel name.
    if (channelCount == Format.NO_VALUE || channelCount < 1) {
      return "";
    }
    
    switch (channelCount) {
      case 1:
        return resources.getString(R.string.exo_track_mono);
      case 2:
        return resources.getString(R.string.exo_track_stereo);
      // Both 6 and 7 channels are labelled 5.1, and 8 is 7.1. Any other count above 2, such as 3
      // or 5, gets the generic surround label.
      case 6:
      case 7:
        return resources.getString(R.string.exo_track_surround_5_point_1);
      case 8:
        return resources.getString(R.string.exo_track_surround_7_point_1);
      default:
        return resources.getString(R.string.exo_track_surround);
    }
  }
  
  private String getResolutionName(Format format) {
    
    int width = format.width;
    int height = format.height;
    return (width == Format.NO_VALUE || height == Format.NO_VALUE)
        ? ""
        : resources.getString(R.string.exo_track_resolution, width, height);
  }
  
  private String getBitrateName(Format format) {
    
    int bitrate = format.bitrate;
    // The bitrate is shown in megabits: 2,500,000 becomes 2.5 before the resource string formats
    // it.
    return bitrate == Format.NO_VALUE
        ? ""
        : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
  }


  /**
   * Folds the items left to right through the list-item format. For "English", "" and "Stereo" the
   * empty middle item is skipped and the pair is formatted once. Items must not be null, because
   * length() is called on each one.
   */
  private String joinNonEmpty(String... items) {
    
    String result = "";
    
    for (String item : items) {
      if (item.length() > 0) {
        result =
            TextUtils.isEmpty(result) 
                ? item 
                : resources.getString(R.string.exo_item_list, result, item);
      }
    }
    
    return result;
  }
  
}
