/*
 * Process-wide singleton that shows banners through the inherited MRECviewManager showMrec and
 * routes banner events to listeners by key. getInstance builds the single instance under
 * double-checked locking on the volatile field. bannerCallback looks up the listener stored for an
 * event's key and calls onShown or onClicked for the two known event types.
 */
package ads.mrec;

import android.text.TextUtils;

import com.ms.sdk.unity.MrecViewManager;
import com.ms.sdk.unity.UnityCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BannerAds extends MrecViewManager {

    // banner listeners by key
    private Map listeners = new ConcurrentHashMap(2);

    private UnityCallback bannerCallback = new UnityCallback() {
        @Override
        public void onEvent(String type, String data, String key) {
            try {
                // Events with an empty type or key, or a key that has no listener, are dropped.
                if (TextUtils.isEmpty(type) || TextUtils.isEmpty(key) || !listeners.containsKey(key)) {
                    return;
                }
                AdListener listener = (AdListener) listeners.get(key);
                if (listener == null) {
                    return;
                }
                // Any other event type is ignored. Errors inside a listener are caught and
                // printed, so they never reach the caller of onEvent.
                if ("banner_didshow".equals(type)) {
                    listener.onShown();
                } else if ("banner_didclick".equals(type)) {
                    listener.onClicked();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    };
    private volatile static BannerAds instance;

    public static BannerAds getInstance() {
        if (instance == null) {
            synchronized (BannerAds.class) {
                if (instance == null) {
                    instance = new BannerAds();
                }
            }
        }
        return instance;
    }

    /**
     * The position and size arguments are passed unchanged to showMrec.
     */
    public void showBanner(String key, int x, int y, int w, int h) {
        showMrec(key, x, y, w, h);
    }
}
