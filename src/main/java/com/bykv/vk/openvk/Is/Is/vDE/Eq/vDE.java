/*
 * Adapts an Android MediaPlayer to the inherited player interface. Each overridden method drives
 * the single player created in the constructor, and a nested listener forwards every MediaPlayer
 * callback back to the inherited hook methods. A private lock guards creation, release and display
 * changes, and a volatile released flag makes release run once and blocks later display changes.
 * The wrapper owns a custom media data source, closed on reset and release, and the last Surface
 * handed in, released on replacement, on release and in finalize. Reset and release both end by
 * calling the inherited no-argument Is() and registering the listener again.
 */
package com.bykv.vk.openvk.Is.Is.vDE.Eq;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.Is.Is.Is.vDE_2;
import com.bykv.vk.openvk.Is.Is.vDE.Is.Is_2;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class vDE extends com.bykv.vk.openvk.Is.Is.vDE.Eq.Is {
   /**
    * The one player every method drives; assigned once in the constructor while holding the lock.
    */
   private final MediaPlayer vDE;
   /**
    * Data source opened by the source-taking Is overload; YWK closes and clears it on reset or
    * release.
    */
   private Is_2 EM;
   /**
    * Set right after the player is released; read under the lock so a second release does nothing
    * and later display changes are ignored.
    */
   private volatile boolean bTR;
   /**
    * Single listener instance that uQ registers for all seven MediaPlayer callbacks.
    */
   private final vDE.Is Eq_4;
   /**
    * Lock shared by construction, release and display setting.
    */
   private final Object rJU = new Object();
   /**
    * Surface last passed to Is(Surface); ID releases it when it is replaced, on release and in
    * finalize.
    */
   private Surface eV;

   /**
    * Order matters: create the player, install the subtitle hook on it, request the stream type
    * while ignoring failures, then build the listener and register it.
    */
   public vDE() {
      synchronized(this.rJU) {
         this.vDE = new MediaPlayer();
      }

      this.Is(this.vDE);
      try {
         this.vDE.setAudioStreamType(3);
      } catch (Throwable ignored) {
      }

      this.Eq_4 = new vDE.Is(this);
      this.uQ();
   }

   /**
    * Releases the held Surface and clears the field, swallowing any error, so a repeat call finds
    * null and does nothing.
    */
   private void ID() {
      try {
         if (this.eV != null) {
            this.eV.release();
            this.eV = null;
         }
      } catch (Throwable ignored) {
      }

   }

   // Below API 28, installs a SubtitleController anchor with a fresh Handler via reflection.
   private void Is(MediaPlayer mediaPlayer) {
      if (Build.VERSION.SDK_INT < 28) {
         try {
            Class timeProviderClass = Class.forName("android.media.MediaTimeProvider");
            Class controllerClass = Class.forName("android.media.SubtitleController");
            Class anchorClass = Class.forName("android.media.SubtitleController$Anchor");
            Class listenerClass = Class.forName("android.media.SubtitleController$Listener");
            Constructor constructor = controllerClass.getConstructor(Context.class, timeProviderClass, listenerClass);
            // The controller gets the Context returned by Eq_2.Is() and null for both the time
            // provider and the listener.
            Object controller = constructor.newInstance(com.bykv.vk.openvk.Is.Is.Is.Eq_2.Is(), null, null);
            Field handlerField = controllerClass.getDeclaredField("mHandler");
            handlerField.setAccessible(true);

            // If assigning the handler fails, accessibility is restored and the method returns
            // without installing the anchor; any other reflective failure falls to the outer catch
            // and is ignored.
            try {
               handlerField.set(controller, new Handler());
            } catch (Throwable ignored) {
               handlerField.setAccessible(false);
               return;
            }

            handlerField.setAccessible(false);
            mediaPlayer.getClass().getMethod("setSubtitleAnchor", controllerClass, anchorClass).invoke(mediaPlayer, controller, null);
         } catch (Throwable ignored) {
         }

      }
   }

   /**
    * Closes the data source if one is open, ignoring errors, and clears the field so it is closed
    * at most once.
    */
   private void YWK() {
      if (this.EM != null) {
         try {
            this.EM.close();
         } catch (Throwable ignored) {
         }

         this.EM = null;
      }

   }

   /**
    * Registers the one listener for every callback type; runs in the constructor and again at the
    * end of reset and release.
    */
   private void uQ() {
      this.vDE.setOnPreparedListener(this.Eq_4);
      this.vDE.setOnBufferingUpdateListener(this.Eq_4);
      this.vDE.setOnCompletionListener(this.Eq_4);
      this.vDE.setOnSeekCompleteListener(this.Eq_4);
      this.vDE.setOnVideoSizeChangedListener(this.Eq_4);
      this.vDE.setOnErrorListener(this.Eq_4);
      this.vDE.setOnInfoListener(this.Eq_4);
   }

   /**
    * Both size getters return 0 when the player field is null.
    */
   @Override
   public int Bm() {
      return this.vDE != null ? this.vDE.getVideoWidth() : 0;
   }

   @Override
   public void Da() throws Throwable {
      this.vDE.pause();
   }

   /**
    * Muted sets both channels to 0.0 and unmuted to 1.0; no other volume level is kept.
    */
   @Override
   public void EM(boolean muted) throws Throwable {
      if (this.vDE != null) {
         if (muted) {
            this.vDE.setVolume(0.0F, 0.0F);
         } else {
            this.vDE.setVolume(1.0F, 1.0F);
         }

      }
   }

   @Override
   public void Eq(boolean looping) throws Throwable {
      this.vDE.setLooping(looping);
   }

   /**
    * Duration and position return the player's int milliseconds widened to long, or 0 whenever the
    * player call throws.
    */
   @Override
   public long PLq() {
      try {
         return (long)this.vDE.getDuration();
      } catch (Throwable ignored) {
         return 0L;
      }
   }

   /**
    * Preparation is asynchronous; its end arrives through onPrepared in the nested listener.
    */
   @Override
   public void VH() {
      if (this.vDE != null) {
         this.vDE.prepareAsync();
      }
   }

   @Override
   public void bTR() throws Throwable {
      this.vDE.stop();
   }

   /**
    * Because the flag is set right after the player is released, any later call returns early even
    * if a following cleanup step throws.
    */
   @Override
   public void eAq() throws Throwable {
      synchronized(this.rJU) {
         if (this.bTR) {
            return;
         }

         this.vDE.release();
         this.bTR = true;
         this.ID();
         this.YWK();
         this.Is();
         this.uQ();
      }

   }

   @Override
   public PlaybackParams eV() throws IllegalStateException {
      return this.vDE.getPlaybackParams();
   }

   /**
    * Releases the held Surface if the wrapper is collected while still holding one.
    */
   @Override
   protected void finalize() throws Throwable {
      super.finalize();
      this.ID();
   }

   @Override
   public long nO() {
      try {
         return (long)this.vDE.getCurrentPosition();
      } catch (Throwable ignored) {
         return 0L;
      }
   }

   @Override
   public void rJU() throws Throwable {
      this.vDE.start();
   }

   @Override
   public int sWS() {
      return this.vDE != null ? this.vDE.getVideoHeight() : 0;
   }

   @Override
   public void vDE(boolean screenOn) throws Throwable {
      this.vDE.setScreenOnWhilePlaying(screenOn);
   }

   /**
    * Reset errors are ignored so the data source is still closed and the listener re-registered;
    * unlike release, the held Surface is kept.
    */
   @Override
   public void vZ() throws Throwable {
      try {
         this.vDE.reset();
      } catch (Throwable ignored) {
      }

      this.YWK();
      this.Is();
      this.uQ();
   }

   /**
    * Returns quietly when released, when the holder or its surface is null, or when the inherited
    * Is flag is false; errors from setDisplay are swallowed.
    */
   @Override
   public void Is(SurfaceHolder holder) throws Throwable {
      synchronized(this.rJU) {
         try {
            if (this.bTR || holder == null || holder.getSurface() == null || !this.Is) {
               return;
            }

            this.vDE.setDisplay(holder);
         } catch (Throwable ignored) {
         }

      }
   }

   /**
    * The previous Surface is released before the new one is stored and installed; passing null
    * clears both the field and the player's surface.
    */
   @TargetApi(14)
   @Override
   public void Is(Surface newSurface) {
      this.ID();
      this.eV = newSurface;
      this.vDE.setSurface(newSurface);
   }

   /**
    * Reads the current playback params and changes only the speed, so the other settings carry
    * over; needs API 23.
    */
   @RequiresApi(
      api = 23
   )
   @Override
   public void Is(vDE_2 speed) throws Throwable {
      PlaybackParams params = this.vDE.getPlaybackParams().setSpeed(speed.Is());
      this.vDE.setPlaybackParams(params);
   }

   @Override
   public void Is(String path) throws Throwable {
      Uri uri = Uri.parse(path);
      String scheme = uri.getScheme();
      if (!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase("file")) {
         this.vDE.setDataSource(uri.getPath());
         return;
      }

      this.vDE.setDataSource(path);
   }

   @Override
   public void Is(FileDescriptor descriptor) throws Throwable {
      this.vDE.setDataSource(descriptor);
   }

   /**
    * Synchronized on this, not on the lock: opens the data source for the given source, passes the
    * source to another component, then sets the data source on the player.
    */
   @RequiresApi(
      api = 23
   )
   @Override
   public synchronized void Is(com.bykv.vk.openvk.Is.Is.Is.Eq.Eq source) {
      this.EM = Is_2.Is(com.bykv.vk.openvk.Is.Is.Is.Eq_2.Is(), source);
      com.bykv.vk.openvk.Is.Is.vDE.Is.vDE.Eq.Is(source);
      this.vDE.setDataSource(this.EM);
   }

   /**
    * On API 26 and above, modes 0 to 3 are passed through as the platform seek mode and any other
    * value uses the plain seek; below 26 the mode is ignored. The position is narrowed to int
    * milliseconds, so it must fit in int range.
    */
   @Override
   public void Is(long position, int mode) throws Throwable {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         switch(mode) {
         case 0:
            this.vDE.seekTo((int)position, 0);
            break;
         case 1:
            this.vDE.seekTo((int)position, 1);
            break;
         case 2:
            this.vDE.seekTo((int)position, 2);
            break;
         case 3:
            this.vDE.seekTo((int)position, 3);
            break;
         default:
            this.vDE.seekTo((int)position);
         }
      } else {
         this.vDE.seekTo((int)position);
      }

   }

   /**
    * Holds the wrapper weakly so the player's references to this listener do not keep the wrapper
    * reachable; each callback drops the event once the wrapper is collected and swallows errors
    * thrown by the hook.
    */
   private static class Is implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
         MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
         MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
      private final WeakReference<vDE> Is;

      public Is(vDE outer) {
         this.Is = new WeakReference<>(outer);
      }

      @Override
      public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
         try {
            com.bykv.vk.openvk.Is.Is.vDE.Eq.Is target = (vDE)this.Is.get();
            if (target != null) {
               target.Is(percent);
            }
         } catch (Throwable ignored) {
         }

      }

      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
         try {
            com.bykv.vk.openvk.Is.Is.vDE.Eq.Is target = (vDE)this.Is.get();
            if (target != null) {
               target.Eq();
            }
         } catch (Throwable ignored) {
         }

      }

      /**
       * Reports handled only when the wrapper exists and its hook returns true; per the
       * MediaPlayer contract, returning false from onError also leads to onCompletion being
       * called.
       */
      @Override
      public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
         boolean handled = false;

         try {
            com.bykv.vk.openvk.Is.Is.vDE.Eq.Is target = (vDE)this.Is.get();
            if (target != null) {
               handled = target.Is(what, extra);
            }
         } catch (Throwable ignored) {
            handled = false;
         }

         return handled;
      }

      @Override
      public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
         boolean handled = false;

         try {
            com.bykv.vk.openvk.Is.Is.vDE.Eq.Is target = (vDE)this.Is.get();
            if (target != null) {
               handled = target.vDE(what, extra);
            }
         } catch (Throwable ignored) {
            handled = false;
         }

         return handled;
      }

      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {
         try {
            com.bykv.vk.openvk.Is.Is.vDE.Eq.Is target = (vDE)this.Is.get();
            if (target != null) {
               target.vDE();
            }
         } catch (Throwable ignored) {
         }

      }

      @Override
      public void onSeekComplete(MediaPlayer mediaPlayer) {
         try {
            com.bykv.vk.openvk.Is.Is.vDE.Eq.Is target = (vDE)this.Is.get();
            if (target != null) {
               target.EM();
            }
         } catch (Throwable ignored) {
         }

      }

      /**
       * Width and height are forwarded with the fixed values 1 and 1 as the last two arguments.
       */
      @Override
      public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
         try {
            com.bykv.vk.openvk.Is.Is.vDE.Eq.Is target = (vDE)this.Is.get();
            if (target != null) {
               target.Is(width, height, 1, 1);
            }
         } catch (Throwable ignored) {
         }

      }
   }
}
