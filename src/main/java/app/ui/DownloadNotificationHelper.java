package app.ui;

import util.Platform;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.DoNotInline;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.core.R;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.scheduler.Requirements;

import java.util.List;

/** Helper for creating download status notifications. */
public final class DownloadNotificationHelper {

  /**
   * The same builder is reused for every notification. Each setter in buildNotification must
   * therefore run on every call to clear the previous call's values.
   */
  private final NotificationCompat.Builder builder;

  /**
   * @param context A {@link Context}.
   * @param notificationChannelId The id of the notification channel to use.
   */
  public DownloadNotificationHelper(Context context, String notificationChannelId) {
    // The application context keeps the long-lived builder from holding on to an activity.
    builder = new NotificationCompat.Builder(context.getApplicationContext(), notificationChannelId);
  }

  /**
   * Returns a progress notification for the given downloads.
   *
   * @param context A {@link Context}.
   * @param smallIcon A small icon for the notification.
   * @param contentIntent An optional content intent to start when the notification is clicked.
   * @param message An optional message to display on the notification.
   * @param downloads The downloads.
   * @param notMetRequirements For downloads that are waiting for requirements to be met, this
   *     argument indicates which requirements are not met. If there are no such downloads then
   *     this argument should be 0.
   * @return The notification.
   */
  public Notification buildProgressNotification(
      Context context,
      int smallIcon,
      PendingIntent contentIntent,
      String message,
      List downloads,
      int notMetRequirements) {

    float totalPercentage = 0;
    int downloadTaskCount = 0;
    
    boolean allDownloadPercentagesUnknown = true;
    boolean haveDownloadedBytes = false;
    boolean haveDownloadTasks = false;
    boolean haveRemovingDownloads = false;
    boolean haveQueuedDownloads = false;

    // Only downloading and restarting downloads feed the average. Stopped, completed and failed
    // downloads affect nothing.
    for (int i = 0; i < downloads.size(); i++) {
      
      Download download = (Download) downloads.get(i);
      
      switch (download.state) {
        case Download.STATE_DOWNLOADING:
        case Download.STATE_RESTARTING:
          
          haveDownloadTasks = true;
          
          float downloadPercentage = download.getPercentDownloaded();
          // A download with an unknown percentage adds nothing to the sum but is still counted.
          // For example, 80% plus one unknown averages to 40.
          if (downloadPercentage != C.PERCENTAGE_UNSET) {
            totalPercentage += downloadPercentage;
            allDownloadPercentagesUnknown = false;
          }
          
          if (download.getBytesDownloaded() > 0) {
            haveDownloadedBytes = true;
          }
          
          downloadTaskCount++;
          break;

        case Download.STATE_REMOVING:
          haveRemovingDownloads = true;
          break;

        case Download.STATE_QUEUED:
          haveQueuedDownloads = true;
          break;

        case Download.STATE_STOPPED:
        case Download.STATE_COMPLETED:
        case Download.STATE_FAILED:
        default:
          break;
        
      }
    }

    int titleStringId = 0;
    boolean showProgress = false;
    
    // Precedence: active downloads first, then queued downloads blocked by requirements, then
    // removal or idle. Unmetered is tested before network, so the wifi message wins when both bits
    // are set.
    if (haveDownloadTasks) {
      titleStringId = R.string.exo_download_downloading;
      showProgress = true;
    } else if (haveQueuedDownloads && notMetRequirements != 0) {
      if ((notMetRequirements & Requirements.NETWORK_UNMETERED) != 0) {
        titleStringId = R.string.exo_download_paused_for_wifi;
      } else if ((notMetRequirements & Requirements.NETWORK) != 0) {
        titleStringId = R.string.exo_download_paused_for_network;
      } else {
        titleStringId = R.string.exo_download_paused;
      }
    } else {
      // Without active downloads an indeterminate progress is shown.
      if (haveRemovingDownloads) {
        titleStringId = R.string.exo_download_removing;
      }
      // Title stays 0 here unless something is being removed, which leaves the notification
      // untitled with an indeterminate bar.
      showProgress = true;
    }

    int progress = 0;
    int maxProgress = 0;
    
    boolean indeterminate = false;
    
    if (showProgress) {
      
      maxProgress = 100;
      
      if (haveDownloadTasks) {
        // downloadTaskCount is at least 1 in this branch, so there is no division by zero. The
        // result is truncated toward zero.
        progress = (int)(totalPercentage / downloadTaskCount);
        // The bar is indeterminate only when no percentage is known but bytes have arrived. With
        // no bytes at all, it shows 0 of 100.
        indeterminate = allDownloadPercentagesUnknown && haveDownloadedBytes;
      } else {
        indeterminate = true;
      }
    }

    return buildNotification(
        context,
        smallIcon,
        contentIntent,
        message,
        titleStringId,
        maxProgress,
        progress,
        indeterminate,
        /* ongoing= */ true,
        /* showWhen= */ false);
  }

  private Notification buildNotification(
      Context context,
      int smallIcon,
      PendingIntent contentIntent,
      String message,
      int titleStringId,
      int maxProgress,
      int progress,
      boolean indeterminate,
      boolean ongoing,
      boolean showWhen) {
    
    builder.setSmallIcon(smallIcon);
    // A title id of 0 clears the title instead of looking up a resource.
    builder.setContentTitle(titleStringId == 0 ? null : context.getResources().getString(titleStringId));
    builder.setContentIntent(contentIntent);
    
    // A null style clears a big-text style left over from a previous call.
    builder.setStyle(message != null ? new NotificationCompat.BigTextStyle().bigText(message) : null);
    
    builder.setProgress(maxProgress, progress, indeterminate);
    
    builder.setOngoing(ongoing);
    builder.setShowWhen(showWhen);
    
    // The immediate foreground-service behavior exists only from API 31. Keeping the call in a
    // non-inlined nested class isolates it from older releases.
    if (Platform.SDK_INT >= 31) {
      Api31.applyForegroundServiceBehavior(builder);
    }
    
    return builder.build();
  }

  private abstract static class Api31 {
    @SuppressLint("WrongConstant")
    @DoNotInline
    public static void applyForegroundServiceBehavior(NotificationCompat.Builder builder) {
      builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
    }
  }
}
