/*
 * Process-wide singleton that maps placement names to BannerListener instances and forwards
 * Unity-side banner events to them.
 */
package app.ads.banner;

import android.text.TextUtils;

import com.ms.sdk.unity.AdBannerManager;
import com.ms.sdk.unity.UnityCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BannerManager extends AdBannerManager {
  
  private static volatile BannerManager instance;
  
  /**
   * Double-checked locking on the volatile field creates only one instance, even when several
   * threads call this at once.
   */
  public static BannerManager getInstance() {
    if (instance == null) {
      synchronized (BannerManager.class) {
        if (instance == null) {
          instance = new BannerManager();
        }
      }
    }
    
    return instance;
  }
  
  private Map <String, BannerListener> adsByPlacement = new ConcurrentHashMap<String, BannerListener>(2);

  private UnityCallback unityCallback = new UnityCallback() {
    @Override
    public void onEvent(String event, String info, String placement) {
      try {
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(placement)) return;
        // Events with an empty name, or for a placement that has no listener, are dropped. Only
        // "banner_didshow" and "banner_didclick" reach a listener; other event names are ignored.
        if (!adsByPlacement.containsKey(placement)) return;

        BannerListener listener = adsByPlacement.get(placement);
        if (null == listener) return;

        if ("banner_didshow".equals(event)) {
          listener.onShown();
        } else if ("banner_didclick".equals(event)) {
          listener.onClicked();
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  };
}
