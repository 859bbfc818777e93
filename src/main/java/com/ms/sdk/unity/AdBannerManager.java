/*
 * Shows banner ads in two floating windows, one at the top of the screen (position 0) and one at
 * the bottom (position 1), each a FrameLayout added through the WindowManager. showBanner records
 * the placement, creates a BannerWrapper once per placement id and makes sure the container window
 * exists. A loaded banner is attached either right away or later from the wrapper's listener, but
 * only while its placement id matches the container's tag. Hide, show and remove requests set the
 * shared topHidden/bottomHidden flags and post view changes to the UI thread. Repositioning waits
 * while isActive is false and runs again from onVisibilityChanged(true).
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ads.AdConfig;

import banner.BannerCallback;
import banner.BaseBanner;

import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;

import debug.DebugLogger;
import debug.DebugSwitch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses must call setActivity before anything can be shown; most methods return early while
 * the activity reference is missing or cleared.
 */
public abstract class AdBannerManager {
    /**
     * Static, so every manager instance shares it; the delayed layout runners check it and leave
     * their pending flags set while it is false.
     */
    protected static boolean isActive = false;
    /**
     * Placement id to BannerWrapper; a concurrent map because it is read from posted UI-thread
     * runnables as well as from callers.
     */
    private final Map banners = new ConcurrentHashMap(2);
    /**
     * Y offset of the top window; updateTopLayout resets it on each run from the orientation.
     */
    private int topPadding = 0;
    /**
     * Placement id to the position (0 or 1) it was last shown at; used by hideBannerById to find
     * the container.
     */
    Map placements = new HashMap();
    /**
     * Receives the displayed, clicked, removed, hidden and invisible events; every use checks it
     * for null, so events are dropped until setCallback runs.
     */
    private ProxyCallback callback;
    /**
     * Weak, so this manager does not keep the activity alive; a cleared reference turns the show
     * and layout methods into no-ops.
     */
    private WeakReference activityRef;


    /**
     * Changes to the padding are stored only when the device, brand and model strings all match
     * the one device tested here; elsewhere the call only logs the value already held.
     */
    protected void setTopPadding(int padding) {
        if (topPadding != padding) {
            if (Build.DEVICE.equals("HWEML") && Build.BRAND.equals("HUAWEI") && Build.MODEL.equals("EML-AL00")) {
                topPadding = padding;
            }
            MsPolyProxy.unityLogi("banner ====>", "mTopPadding:" + topPadding);
        }
    }


    /**
     * A true flag hides the banner at the placement's recorded position and a false flag shows it
     * there again, both forced; unknown ids are only logged.
     */
    public void hideBannerById(final String placeid, boolean active) {
        MsPolyProxy.unityLogi("banner ====>", "call hideBanner(" + placeid + ") ");
        // -1 means the placement was never passed to showBanner or has since been removed.
        int position = -1;
        if (this.placements != null && this.placements.containsKey(placeid)) {
            position = (int) this.placements.get(placeid);
        }
        if (position < 0)
            MsPolyProxy.unityLogi("banner ====>", "(" + placeid + ") is not");
        else if (active)
            makeViewInvisible(position, true);
        else {
            makeViewVisible(position, true);
        }
    }


    /**
     * Forced hide of the container at this position, whatever placement it holds.
     */
    public void hideBanner(int position) {
        MsPolyProxy.unityLogi("banner ====>", "call hideBanner(" + position + ") ");
        makeViewInvisible(position, true);
    }

    /**
     * Clears the previous weak reference before replacing it.
     */
    protected void setActivity(Activity activity) {
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = new WeakReference(activity);
    }

    protected void setCallback(ProxyCallback proxycallback) {
        callback = proxycallback;
    }

    /**
     * Sets the shared active flag; all the remaining work runs only when the host becomes active.
     */
    protected void onVisibilityChanged(boolean active) {
        AdBannerManager.isActive = active;
        if (active) {
            // Layout updates that were scheduled while inactive are run again, but only for
            // containers that still exist and are not marked hidden.
            if (bottomUpdatePending) {
                bottomUpdatePending = false;
                if ((bottomView != null) && (!bottomHidden))
                    scheduleBottomUpdate(bottomView, 81);
            }
            if (topUpdatePending) {
                topUpdatePending = false;
                if ((topView != null) && (!topHidden)) {
                    scheduleTopUpdate(topView, 81);
                }
            }

            MsPolyProxy.unityLogi("banner ====>", "topFrameLayout    is hide:" + topHidden + ", visibility: " + (topView == null ? -10000 : topView.getVisibility()));
            MsPolyProxy.unityLogi("banner ====>", "bottomFrameLayout is hide:" + bottomHidden + ", visibility: " + (bottomView == null ? -10000 : bottomView.getVisibility()));

            // A container marked hidden may have become visible again while inactive, so it is
            // hidden once more here.
            if ((topHidden) && (topView != null)) {
                boolean visible = isViewVisible(topView);
                int sdk = Build.VERSION.SDK_INT;
                MsPolyProxy.unityLogi("banner ====>", "topFrameLayout visible: " + visible + ", SDK_INT: " + sdk);
                // On API 26 and later nothing is done unless something in the tree is visible;
                // then a container with children is set VISIBLE first and a forced hide follows,
                // so the whole hide path in hideAdView runs.
                if (sdk >= 26) {
                    if (visible) {
                        if ((topView.getChildCount() > 0) && (topView.getVisibility() != View.VISIBLE)) {
                            topView.setVisibility(View.VISIBLE);
                        }
                        makeViewInvisible(0, true);
                    }
                } else {
                    // Below API 26 the hide is always requested, and it is forced only when
                    // something in the tree is visible.
                    makeViewInvisible(0, visible);
                }
            }


            // Same re-hide logic as above, for the bottom container.
            if ((bottomHidden) && (bottomView != null)) {
                boolean visible = isViewVisible(bottomView);
                int sdk = Build.VERSION.SDK_INT;
                MsPolyProxy.unityLogi("banner ====>", "bottomFrameLayout visible: " + visible + ", SDK_INT: " + sdk);
                if (sdk >= 26) {
                    if (visible) {
                        if ((bottomView.getChildCount() > 0) && (bottomView.getVisibility() != View.VISIBLE)) {
                            bottomView.setVisibility(View.VISIBLE);
                        }
                        makeViewInvisible(1, true);
                    }
                } else {
                    makeViewInvisible(1, visible);
                }
            }
        }

    }

    /**
     * Posts the teardown to the main thread, destroys the wrapper and removes its whole container
     * window, then reports BANNER_REMOVED with a success or failure message.
     */
    protected void removeBanner(String placeid) {
        if (banners == null) {
            if (callback != null) {
                callback.onEvent(AdConfig.BANNER_REMOVED, AdConfig.BANNER_REMOVE_FAILED_MESSAGE + placeid, placeid);
            }
            return;
        }
        BaseHelper.runOnMainThread(new RunWrapper("removeBanner") {
            public void run() {
                showLog();
                BannerWrapper bannerwrapper = null;
                // containsKey and remove both run on the main thread, so a removal that has
                // already run leaves the wrapper null and reports failure.
                if (banners.containsKey(placeid)) {
                    bannerwrapper = (BannerWrapper) banners.remove(placeid);
                    MsPolyProxy.unityLogi("banner ====>", "did removeBanner :" + (bannerwrapper != null));
                }
                if (bannerwrapper != null) {
                    bannerwrapper.destroy();
                    // The whole container window is removed and its field set to null in
                    // removeAdView, so a later showBanner at this position builds a new window.
                    int i = bannerwrapper.position;
                    if (i == 0) {
                        topHidden = true;
                        removeAdView(topView);
                    } else if (i == 1) {
                        bottomHidden = true;
                        removeAdView(bottomView);
                    }

                    if (callback != null) {
                        callback.onEvent(AdConfig.BANNER_REMOVED, AdConfig.BANNER_REMOVED_MESSAGE + placeid, placeid);
                    }

                    if (DebugSwitch.isEnabled()) {
                        DebugLogger.logEvent(placeid, null, "removeBanner() success");
                    }

                } else {


                    if (callback != null) {
                        callback.onEvent(AdConfig.BANNER_REMOVED, AdConfig.BANNER_REMOVE_FAILED_MESSAGE + placeid, placeid);
                    }

                    if (DebugSwitch.isEnabled()) {

                        DebugLogger.logEvent(placeid, null, "removeBanner() fail, bannerWrapper is null.");
                    }

                }
            }
        });
        // This runs right away, before the posted removal, and drops only the removed placement.
        if (placements != null) placements.remove(placeid);
    }


    /**
     * Entry point for showing a placement at position 0 (top) or 1 (bottom); without a live
     * activity the call returns before anything is recorded.
     */
    protected void showBanner(String placeid, int position) {
        MsPolyProxy.unityLogi("banner ====>", "call showBanner(" + position + ") ");
        if ((activityRef == null) || (activityRef.get() == null)) {
            return;
        }
        // The latest position wins if the same id is shown at another position.
        if (placements != null)
            placements.put(placeid, position);
        BannerWrapper wrapper = null;
        // A wrapper is created once per placement id and reused on later calls; its position is
        // fixed when it is created.
        if (banners.containsKey(placeid)) {
            wrapper = (BannerWrapper) banners.get(placeid);
        }
        if (wrapper == null) {
            wrapper = new BannerWrapper((Activity) activityRef.get(), placeid);
            wrapper.placeId = placeid;
            wrapper.position = position;
            wrapper.listener = bannerListener;
            banners.put(placeid, wrapper);
        }
        // Creation of the container is passed to runOnUiThread, so when this is called off the UI
        // thread the container may still be null in the steps below.
        ensureContainer(position, placeid);

        // The container's tag holds the placement id whose view it currently shows.
        Object tag = null;
        if ((position == 0) && (topView != null)) {
            tag = topView.getTag();
        } else if ((position == 1) && (bottomView != null)) {
            tag = bottomView.getTag();
        }

        // When the container belongs to another placement and this wrapper is not already waiting,
        // the container is claimed for this id and the already loaded view, if any, is marked to
        // be attached below.
        if ((tag != null)
                && ((tag instanceof String))
                && (!((String) tag).equals(placeid)) && (!wrapper.pendingDisplay)) {
            if (position == 0)
                topView.setTag(placeid);
            else
                bottomView.setTag(placeid);
            // With no view loaded yet, the flag stays false and onBannerDisplayed attaches the
            // view once it loads, because the tag now matches.
            wrapper.pendingDisplay = (wrapper.getView() != null);
        }

        // pendingDisplay means a loaded view waits to be attached; it is cleared before attaching
        // so onBannerDisplayed does not attach the same view again. Without its container yet,
        // the view stays pending.
        if (wrapper.pendingDisplay && (wrapper.position == 0 ? topView : bottomView) != null) {
            wrapper.pendingDisplay = false;
            int i = wrapper.position;
            if (i == 0) {
                topHidden = false;
                addAdView(topView, wrapper.getView(), 0, placeid);
                scheduleTopUpdate(topView, 49);
            } else if (i == 1) {
                bottomHidden = false;
                addAdView(bottomView, wrapper.getView(), 1, placeid);
                scheduleBottomUpdate(bottomView, 81);
            }

        } else {
            // Nothing new to attach, so the container's current content is only shown, with force
            // set.
            makeViewVisible(position, true);
        }
    }

    /**
     * Set when a bottom layout update is scheduled and cleared once it runs while active; still
     * true afterwards means onVisibilityChanged must schedule it again.
     */
    private boolean bottomUpdatePending;
    /**
     * Same role as bottomUpdatePending, for the top window.
     */
    private boolean topUpdatePending;
    /**
     * True while the top banner should stay hidden; set by hides and removal, cleared by shows and
     * attaches.
     */
    private boolean topHidden;
    /**
     * Same role as topHidden, for the bottom container.
     */
    private boolean bottomHidden;
    /**
     * One listener shared by every wrapper; it works on this manager's containers and flags.
     */
    private BannerWrapper.BannerListener bannerListener = new BannerWrapper.BannerListener() {
        // Used by the wrapper before it reports a load, so a placement that was removed from
        // banners is not shown.
        public boolean isPlaceIdExists(String cpPlaceId) {
            boolean isexist = (banners != null) && (cpPlaceId != null) && (banners.get(cpPlaceId) != null);
            MsPolyProxy.unityLogi("banner ====>", "exist " + "cpPlaceId:" + cpPlaceId + "," + "exist: " + isexist);
            return isexist;
        }

        // Attaches a freshly loaded view only if it is still pending, its container exists, the
        // container is not marked hidden and the container's tag equals this placement id.
        public void onBannerDisplayed(final AdBannerManager.BannerWrapper bannerWrapper) {
            if (bannerWrapper.pendingDisplay) {
                if ((bannerWrapper.position == 0) && (topView != null)) {
                    // A hidden container keeps the view pending and is forced hidden again if
                    // anything in it shows; a later showBanner attaches it.
                    if (topHidden) {
                        if (isViewVisible(topView))
                            makeViewInvisible(0, true);
                        MsPolyProxy.unityLogi("banner ====>", "top banner is hidden, don't to show it, cpid:" + bannerWrapper.placeId);
                        return;
                    } else {
                        // A tag held by another placement means that placement owns the container
                        // now, so this view stays pending and is not attached.
                        Object ob = topView.getTag();
                        if ((ob == null) || (!(ob instanceof String))) {
                            MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed not exist tag value at cpid:" + bannerWrapper.placeId);
                            return;
                        } else if (!ob.equals(bannerWrapper.placeId)) {
                            MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed don't addAdView tagid" + ob + " unequals " + " cpid:" + bannerWrapper.placeId);
                            return;
                        }
                        // Cleared before the attach, so showBanner does not attach the same view
                        // again.
                        bannerWrapper.pendingDisplay = false;
                        addAdView(topView, bannerWrapper.getView(), 0, bannerWrapper.placeId);
                        scheduleTopUpdate(topView, 49);
                    }
                } else if ((bannerWrapper.position == 1) && (bottomView != null)) {
                    if (bottomHidden) {
                        if (isViewVisible(bottomView))
                            makeViewInvisible(1, true);
                        MsPolyProxy.unityLogi("banner ====>", "bottom banner is hidden, don't to show it, cpid:" + bannerWrapper.placeId);
                        return;
                    } else {
                        Object ob = bottomView.getTag();
                        if ((ob == null) || (!(ob instanceof String))) {
                            MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed not exist tag value at cpid:" + bannerWrapper.placeId);
                            return;
                        } else if (!ob.equals(bannerWrapper.placeId)) {
                            MsPolyProxy.unityLogi("banner ====>", "onBannerDisplayed don't addAdView tagid" + ob + " unequals " + " cpid:" + bannerWrapper.placeId);
                            return;
                        }
                        bannerWrapper.pendingDisplay = false;
                        addAdView(bottomView, bannerWrapper.getView(), 1, bannerWrapper.placeId);
                        scheduleBottomUpdate(bottomView, 81);
                    }
                }
                // BANNER_DISPLAYED fires only when the view was attached; any early return above,
                // or a missing container, sends no event.
                if ((callback != null) && (!bannerWrapper.pendingDisplay))
                    callback.onEvent(AdConfig.BANNER_DISPLAYED, AdConfig.BANNER_DISPLAYED_MESSAGE + bannerWrapper.placeId, bannerWrapper.placeId);
            }
        }


        // Forwards the wrapper's click as BANNER_CLICKED with its placement id.
        public void onBannerClicked(BannerWrapper bannerWrapper) {
            if (callback != null)
                callback.onEvent(AdConfig.BANNER_CLICKED, AdConfig.BANNER_CLICKED_MESSAGE + bannerWrapper.placeId, bannerWrapper.placeId);
        }

    };

    /**
     * Replaces whatever the container shows with adedView and tags the container with placeId, on
     * the UI thread.
     */
    private void addAdView(final ViewGroup viewgroup, final View adedView, final int adViewgroupType, final String placeId) {
        if ((activityRef == null) || (activityRef.get() == null)) {
            return;
        }
        // Skips the work when the container already holds this exact view under the same tag, or
        // holds it at all when placeId is null.
        if ((adedView != null) && (viewgroup != null)) {
            Object tag = viewgroup.getTag();
            if ((tag instanceof String)) {
                String tagId = (String) tag;
                if ((placeId == null) || (tagId.equals(placeId))) {
                    int childcount = viewgroup.getChildCount();
                    for (int i = 0; i < childcount; i++) {
                        if (viewgroup.getChildAt(i) == adedView) return;
                    }
                }
            }
        }


        final Activity mActivity = (Activity) activityRef.get();
        if ((viewgroup == null) || (adedView == null) || (activityRef == null))
            return;
        // -2 is WRAP_CONTENT for width and height, and gravity 1 is CENTER_HORIZONTAL inside the
        // container.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        lp.gravity = 1;
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // The tag is set before the views change, so tag checks that run after this
                    // see the new owner.
                    viewgroup.setTag(placeId);
                    // A container holds one banner at a time, so the previous placement's view is
                    // dropped here.
                    viewgroup.removeAllViews();
                    if ((viewgroup.getVisibility() == View.INVISIBLE) || (viewgroup.getVisibility() == View.GONE))
                        viewgroup.setVisibility(View.VISIBLE);
                    viewgroup.addView(adedView, lp);
                    viewgroup.requestLayout();
                    viewgroup.postInvalidate();
                    MsPolyProxy.unityLogi("banner ====>", "addAdView into groupView type:" + adViewgroupType);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Empties the container, takes its window off the WindowManager and clears the matching field,
     * all on the UI thread.
     */
    private void removeAdView(final ViewGroup viewgroup) {
        if ((viewgroup == null) || (activityRef == null))
            return;

        final Activity mActivity = (Activity) activityRef.get();
        if (mActivity == null) return;

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    MsPolyProxy.unityLogi("banner ====>", "removeAdViewFrom getChildCount:" + viewgroup.getChildCount());
                    viewgroup.clearAnimation();
                    viewgroup.setBackground(null);
                    viewgroup.removeAllViews();
                    viewgroup.requestLayout();
                    WindowManager wm = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE));
                    // removeView throws if the view is not attached to the window manager; the
                    // catch below only prints it.
                    wm.removeView(viewgroup);
                    // Nulling the field lets ensureContainer create a new window on the next
                    // showBanner for this position.
                    if (viewgroup == bottomView) bottomView = null;
                    if (viewgroup == topView) topView = null;
                    MsPolyProxy.unityLogi("banner ====>", "removeAdViewFrom did setVisibility(GONE) ");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Records the hide in topHidden or bottomHidden even when no container exists yet, so a later
     * load is not attached.
     */
    private void makeViewInvisible(final int position, final boolean force) {
        if ((position == 0) && (topView != null)) {
            // Without force, a container that is not VISIBLE is left alone.
            topHidden = true;
            if ((topView.getVisibility() == View.VISIBLE) || (force))
                hideAdView(topView, force);
        } else if ((position == 1) && (bottomView != null)) {
            bottomHidden = true;
            if ((bottomView.getVisibility() == View.VISIBLE) || (force))
                hideAdView(bottomView, force);
        } else {
            // With no container there is no view to hide, so the request is only reported as
            // TOP_BANNER_INVISIBLE or BOTTOM_BANNER_INVISIBLE; positions other than 0 and 1 change
            // nothing.
            if (position == 1) {
                bottomHidden = true;
                if (callback != null) {
                    callback.onEvent(AdConfig.BOTTOM_BANNER_INVISIBLE, "BottomBanner will be invisible", "");
                }
            } else if (position == 0) {
                topHidden = true;
                if (callback != null) {
                    callback.onEvent(AdConfig.TOP_BANNER_INVISIBLE, "TopBanner will be invisible", "");
                }

            }
            return;
        }
    }

    /**
     * Clears the hidden flag and asks showAdView to reveal the container; with no container only
     * the flag changes.
     */
    private void makeViewVisible(final int position, final boolean force) {
        if ((position == 0) && (topView != null)) {
            topHidden = false;
            boolean visible = topView.getVisibility() == View.VISIBLE;
            MsPolyProxy.unityLogi("banner ====>", "show top Banner, view is shown: " + visible + ", force: " + force);
            // force makes the call go through even when the container already reports VISIBLE, but
            // showAdView itself acts only on INVISIBLE or GONE containers.
            if (!visible || force) {
                showAdView(topView);
            }
        } else if ((position == 1) && (bottomView != null)) {
            bottomHidden = false;
            boolean visible = bottomView.getVisibility() == View.VISIBLE;
            MsPolyProxy.unityLogi("banner ====>", "show bottom Banner, view is shown: " + visible + ", force: " + force);
            if ((!visible) || (force)) {
                showAdView(bottomView);
            }
        } else {
            if (position == 1) {
                bottomHidden = false;
            } else if (position == 0) {
                topHidden = false;
            }
            MsPolyProxy.unityLogi("banner ====>", "showBanner do nothing, maybe the parent view is null.");
        }
    }

    /**
     * Marks the tagged placement's wrapper as not hidden at once, then on the UI thread makes the
     * container and its first child VISIBLE.
     */
    private void showAdView(final ViewGroup viewGroup) {
        if ((activityRef == null) || (activityRef.get() == null)) {
            return;
        }

        Object tag = viewGroup.getTag();
        if ((tag instanceof String)) {
            String placeId = (String) tag;
            BannerWrapper bannerWrapper = (BannerWrapper) banners.get(placeId);
            if (bannerWrapper != null)
                bannerWrapper.setHidden(false);
        }

        final Activity mActivity = (Activity) activityRef.get();

        if (activityRef == null) return;

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Only the first child is made visible again; a container already VISIBLE is left
                // as it is.
                if ((viewGroup.getVisibility() == View.INVISIBLE) || (viewGroup.getVisibility() == View.GONE)) {
                    viewGroup.setVisibility(View.VISIBLE);
                    if (viewGroup.getChildCount() > 0) {
                        View mView = viewGroup.getChildAt(0);
                        mView.setVisibility(View.VISIBLE);
                    }
                    MsPolyProxy.unityLogi("banner ====>", "showBannerView is call invisible:" + viewGroup.getVisibility());
                }
            }
        });

    }


    /**
     * Marks the tagged wrapper hidden and calls dismiss on it, then on the UI thread hides the
     * first child at once and the container 50 ms later.
     */
    private void hideAdView(final ViewGroup viewgroup, final boolean hidden) {

        if ((activityRef == null) || (activityRef.get() == null)) {
            return;
        }


        Object tag = viewgroup.getTag();
        if ((tag instanceof String)) {
            String placeId = (String) tag;
            BannerWrapper bannerWrapper = (BannerWrapper) banners.get(placeId);
            if (bannerWrapper != null) {
                bannerWrapper.setHidden(true);
                bannerWrapper.dismiss();
            }
        }

        final Activity mActivity = (Activity) activityRef.get();

        if (mActivity == null) return;
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // hidden acts as force: without it, a container that is not VISIBLE is skipped and
                // no hidden event is sent.
                if ((viewgroup.getVisibility() == View.VISIBLE) || (hidden)) {
                    viewgroup.clearAnimation();
                    if (viewgroup.getChildCount() > 0) {
                        View mView = viewgroup.getChildAt(0);
                        if (mView.getVisibility() == View.VISIBLE) {
                            mView.clearAnimation();
                            mView.setVisibility(View.GONE);
                        }
                    }
                    viewgroup.requestLayout();
                    // The container is set to GONE 50 ms after the child, through a separate post
                    // to the main thread.
                    RunWrapper runwrapper = new RunWrapper("hideBannerView") {
                        public void run() {
                            showLog();
                            viewgroup.setVisibility(View.GONE);
                        }
                    };
                    BaseHelper.runOnMainThread(runwrapper, 50);
                    MsPolyProxy.unityLogi("banner ====>", "hideBannerView() did set view GONE, force: " + hidden);
                    // Any container other than topView is reported as the bottom banner.
                    if (callback != null) {
                        if (viewgroup == topView) {
                            callback.onEvent(AdConfig.TOP_BANNER_HIDDEN, AdConfig.TOP_BANNER_HIDDEN_MESSAGE, "");
                        } else {
                            callback.onEvent(AdConfig.BOTTOM_BANNER_HIDDEN, AdConfig.BOTTOM_BANNER_HIDDEN_MESSAGE, "");
                        }
                    }
                }
            }
        });
    }


    /**
     * Returns 0 on devices that report a permanent menu key or a hardware back key; otherwise it
     * reads the platform's navigation bar dimension for the current orientation.
     */
    private int getNavigationBarSize(Context context) {
        boolean hasNavigationMenu = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (hasNavigationMenu || deviceHasKey) {
            return 0;
        }
        Resources res = context.getResources();
        int value = 0;
        int orientation = res.getConfiguration().orientation;
        // In landscape, large screens use navigation_bar_height_landscape and other screens use
        // navigation_bar_width; portrait uses navigation_bar_height on both.
        if (isLargeScreen(context)) {
            value = res.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
        } else {
            value = res.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");
        }
        // getIdentifier returns 0 when the resource name does not exist, which yields 0 here.
        if (value > 0) {
            return res.getDimensionPixelSize(value);
        }
        return 0;
    }

    private boolean isLargeScreen(Context context) {
        // 0xF keeps the screen size bits of screenLayout, so both large and xlarge layouts count.
        return (0xF & context.getResources().getConfiguration().screenLayout) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // Looks for a visible group or a visible child down the view tree.
    private boolean isViewVisible(ViewGroup viewGroup) {
        // A VISIBLE group returns at once, before its children are checked.
        if (viewGroup == null) {
            return false;
        }
        if (viewGroup.getVisibility() == View.VISIBLE) {
            MsPolyProxy.unityLogi("banner ====>", "viewGroup isvisible ");
            return true;
        }
        int childCount = viewGroup.getChildCount();
        MsPolyProxy.unityLogi("banner ====>", "viewGroup child size " + childCount);
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                MsPolyProxy.unityLogi("banner ====>", "viewGroup child at " + i + " " + child.getClass().getSimpleName() + "] is visible");
                return true;
            }
            // Nested groups are searched only when they have children, and they count as visible
            // when they or any descendant are VISIBLE.
            if (child instanceof ViewGroup) {
                ViewGroup childGroup = (ViewGroup) child;
                int innerCount = childGroup.getChildCount();
                MsPolyProxy.unityLogi("banner ====>", "viewGroup child2 size " + innerCount);
                if (innerCount > 0 && isViewVisible(childGroup)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Count of retries in a row made by retryBottomUpdate; reset when the orientation matches or
     * the host is inactive.
     */
    private int retryCt = 0;

    /**
     * The one pending retry runner, kept so that a new retry can cancel the one before it.
     */
    private RunWrapper mDelayRunner;

    /**
     * Posts a bottom relayout 300 ms later; the pending flag stays set if the host is inactive
     * then, so onVisibilityChanged can schedule it again.
     */
    private void scheduleBottomUpdate(final View view, final int gravity) {
        bottomUpdatePending = true;
        RunWrapper runwrapper = new RunWrapper("updateWindowViewToBottom") {
            public void run() {
                showLog();
                try {

                    if (!AdBannerManager.isActive) {
                        return;
                    }
                    bottomUpdatePending = false;
                    updateBottomLayout(view);
                } catch (Throwable localThrowable) {
                }
            }
        };
        BaseHelper.runOnMainThread(runwrapper, 300);
    }

    // Retries the bottom layout later, at most about 30 times, while the screen orientation does not match yet.
    private void retryBottomUpdate(final View view) {
        // While inactive, the retry is turned into a pending update and the counter restarts.
        if (!isActive) {
            bottomUpdatePending = true;
            retryCt = 0;
            return;
        }
        // The counter runs from 0, so up to 31 retries are posted; after that nothing is scheduled
        // until a successful run resets the count.
        if (retryCt <= 30) {
            retryCt += 1;
            // Only one retry is in flight: the previous runner is removed from the main thread
            // queue before a new one is posted 600 ms later.
            if (mDelayRunner != null) {
                BaseHelper.removeOnMainThread(mDelayRunner);
                mDelayRunner = null;
            }
            mDelayRunner = new RunWrapper("mDelayRunner") {
                public void run() {
                    showLog();
                    try {
                        mDelayRunner = null;
                        updateBottomLayout(view);
                    } catch (Throwable localThrowable) {
                    }
                }
            };
            BaseHelper.runOnMainThread(mDelayRunner, 600);
            return;
        }
    }

    /**
     * Builds the params for each banner window: wrap-content size, translucent, a panel window
     * that does not take focus and lets touches outside it reach other windows.
     */
    private WindowManager.LayoutParams createLayoutParams(int gravity) {
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        mParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParams.gravity = gravity;
        return mParams;
    }

    /**
     * Moves the bottom window so its lower edge meets the bottom of the real screen and centres it
     * across the width; it retries later while the screen size and the expected orientation do not
     * agree.
     */
    private void updateBottomLayout(final View view) {

        if ((activityRef == null) || (activityRef.get() == null)) return;

        Activity mAty = (Activity) activityRef.get();

        WindowManager wm = (WindowManager) mAty.getSystemService(Context.WINDOW_SERVICE);

        // getRealSize includes the system bars, so y below is measured against the full display
        // height.
        Point realSize = getRealScreenSize(mAty);
        // The expected orientation comes from MsBaseProxy.sActivityOrentation, not from the
        // activity's configuration as in updateTopLayout.
        int orientation = MsBaseProxy.sActivityOrentation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // A portrait orientation with a wider than tall screen means rotation has not finished
            // yet, so the layout is retried.
            if (realSize.x > realSize.y) {
                retryBottomUpdate(view);
                MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, Screen is not portrait.");
                return;
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (realSize.x < realSize.y) {
                retryBottomUpdate(view);
                MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, Screen is not landscape.");
                return;
            }
        }

        // The orientation matches, so the retry count starts over.
        retryCt = 0;
        int navht = getNavigationBarSize(mAty);
        if (navht >= 0) {
            WindowManager.LayoutParams params = createLayoutParams(49);
            // Before the first layout pass getHeight is 0, so the measured height is used instead.
            int mViewh = view.getHeight();
            if (mViewh == 0)
                mViewh = view.getMeasuredHeight();
            if (mViewh != 0) {
                // The window uses top gravity, so y counts from the top: a 2340 px screen and a
                // 150 px view give y = 2190.
                params.y = (realSize.y - mViewh);
                // A view wider than the screen is limited to the screen width.
                if (view.getWidth() > realSize.x) {
                    params.width = realSize.x;
                }
                int[] spositation = new int[2];
                view.getLocationOnScreen(spositation);
                try {
                    MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, spositation[0]:" + spositation[0] + ", spositation[1]: " + spositation[1]);
                    boolean updatex = false;
                    // Centring example: a 1080 px screen and a 728 px view give (1080 - 728) >> 1
                    // = 176.
                    if ((view.getWidth() > 0) && (realSize.x > view.getWidth())) {
                        int newx = (realSize.x - view.getWidth()) >> 1;
                        if (newx != spositation[0]) {
                            updatex = true;
                            spositation[0] = newx;
                            params.x = newx;
                        }
                    }

                    // The window is updated only when the new x or the new y differs from where
                    // the view is on screen now.
                    if (!updatex) {
                        updatex = params.y != spositation[1];
                    }

                    if (updatex)
                        wm.updateViewLayout(view, params);
                } catch (Throwable r) {
                    r.printStackTrace();
                }
            } else {
                // With no height known yet, nothing is moved and the debug layout log below is
                // skipped.
                MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, params.y:" + params.y + ", view ht is 0");
                MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, wd:" + realSize.x + ",view wd: " + view.getWidth());
                return;
            }
        }

        MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, screenHt:" + realSize.y + ", navht: " + navht);

        // With debugging on, the placement id and the resulting top edge are logged.
        if (DebugSwitch.isEnabled()) {
            Object tag = view.getTag();
            String placeId = null;
            if ((tag instanceof String)) {
                placeId = (String) tag;
            }
            int[] position = new int[2];
            view.getLocationOnScreen(position);
            DebugLogger.logLayout(new String[]{
                    placeId,
                    null,
                    "updateBottomViewLayout(),"
                            + "screenHeight: " + realSize.y
                            + ", top: " + position[1]});
        }
    }

    private Point getRealScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        // The size of the whole display, system bars included.
        display.getRealSize(point);
        return point;
    }

    /**
     * The container windows; null until ensureContainer creates them and again after removeAdView.
     */
    private FrameLayout topView;
    private FrameLayout bottomView;

    /**
     * Uses the view's own postDelayed with 200 ms, unlike the bottom path, which posts through
     * BaseHelper; an inactive host leaves topUpdatePending set.
     */
    private void scheduleTopUpdate(final View view, final int gravity) {
        topUpdatePending = true;

        view.postDelayed(new Runnable() {
            public void run() {
                try {
                    if (AdBannerManager.isActive) {
                        topUpdatePending = false;
                        updateTopLayout(view);
                    }
                    return;
                } catch (Throwable localThrowable) {
                }
            }
        }, 200);
    }


    /**
     * Keeps the top window below any notch in portrait and stretches it to the screen width
     * whenever it is wider than the screen or has to be moved down.
     */
    private void updateTopLayout(final View view) {
        if ((activityRef == null) || (activityRef.get() == null))
            return;
        Activity mAty = (Activity) activityRef.get();

        if (mAty == null) return;

        WindowManager wm = ((WindowManager) mAty.getSystemService(Context.WINDOW_SERVICE));
        Point realSize = getRealScreenSize(mAty);
        // The orientation is read from the activity's configuration here.
        Configuration configuration = mAty.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!NotchUtils.isInitialized()) {
                MsPolyProxy.unityLogi("banner ====>", "updateTopViewLayout hasBangsInStatusBar: " + NotchUtils.hasBangsInStatusBar(mAty) + ", height: " + NotchUtils.getNotchHeight());
            }
            // Any value held from setTopPadding is replaced with the notch height in portrait and
            // cleared in landscape.
            topPadding = NotchUtils.getNotchHeight();
        } else if (topPadding != 0) {
            topPadding = 0;
        }
        boolean bb = topPadding != 0;
        MsPolyProxy.unityLogi("banner ====>", "updateTopViewLayout mTopPadding: " + topPadding + ", y: " + realSize.y);
        // With no padding and a view no wider than the screen, the window is left where it is.
        if ((view.getWidth() > realSize.x) || (bb)) {
            // The params are built anew, so x goes back to 0 and y stays 0 unless there is
            // padding.
            WindowManager.LayoutParams params = createLayoutParams(49);
            params.width = realSize.x;
            if (bb) {
                params.y = topPadding;
            }
            try {
                wm.updateViewLayout(view, params);
                MsPolyProxy.unityLogi("banner ====>", "updateTopViewLayout ok, topPaddingChanged: " + bb);
            } catch (Throwable r) {
                r.printStackTrace();
            }
        }

        if (DebugSwitch.isEnabled()) {
            Object tag = view.getTag();
            String placeId = null;
            if ((tag instanceof String)) {
                placeId = (String) tag;
            }
            int[] position = new int[2];
            view.getLocationOnScreen(position);
            DebugLogger.logLayout(new String[]{
                    placeId,
                    null,
                    "updateTopViewLayout(),"
                            + "left: " + position[0]
                            + ", top: " + position[1]});
        }

        MsPolyProxy.unityLogi("banner ====>", "updateTopViewLayout, screen:" + realSize.x + ", view wd: " + view.getWidth());
    }

    /**
     * Creates the container window for the position on the UI thread if it is missing; it starts
     * GONE and tagged with the placement id.
     */
    private void ensureContainer(int position, String placeId) {
        if ((activityRef == null) || (activityRef.get() == null))
            return;
        Activity mAty = (Activity) activityRef.get();
        if (position == 0) {
            if (topView == null) {
                // The null check runs on the caller's thread, so two calls made before the first
                // runnable runs can each create a window.
                mAty.runOnUiThread(new Runnable() {
                    public void run() {
                        topView = new FrameLayout(mAty);
                        try {
                            // 49 is top with horizontal centring (48 | 1); the bottom window below
                            // uses 81, bottom with horizontal centring (80 | 1).
                            addWindowView(topView, 49);
                            topView.setTag(placeId);
                        } catch (Throwable r) {
                            // If addView fails the field is set back to null, so the position has
                            // no container and a later call tries again.
                            try {
                                topView = null; // if throwable , skip it 
                                r.printStackTrace();
                            } finally {
                                if (topView != null)
                                    topView.setVisibility(View.GONE);
                            }
                        }
                        // A new container stays GONE until a view is attached or showAdView
                        // reveals it.
                        if (topView == null) return;
                        topView.setVisibility(View.GONE);
                    }
                });
            }
        } else if (position == 1) {
            // Same creation steps for the bottom container.
            if (bottomView == null) {
                mAty.runOnUiThread(new Runnable() {
                    public void run() {
                        bottomView = new FrameLayout(mAty);
                        try {
                            addWindowView(bottomView, 81);
                            bottomView.setTag(placeId);
                        } catch (Throwable r) {
                            try {
                                MsPolyProxy.unityLogi("banner ====>", "addAdView bottomview Throwable ：" + r);
                                bottomView = null;// if throwable , skip it 
                                r.printStackTrace();
                            } finally {
                                if (bottomView != null)
                                    bottomView.setVisibility(View.GONE);

                            }
                        }
                        if (bottomView == null) return;
                        bottomView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Adds the view as its own window; the second argument is used as the window's gravity.
     */
    private void addWindowView(View view, int position) {

        if ((activityRef == null) || (activityRef.get() == null)) return;

        Activity mAty = (Activity) activityRef.get();

        if (mAty == null) return;
        ((WindowManager) mAty.getSystemService(Context.WINDOW_SERVICE)).addView(view, createLayoutParams(position));
    }

    /**
     * Couples one placement's banner to this manager: it registers itself as the banner's callback
     * and forwards loads and clicks to the shared listener.
     */
    private static class BannerWrapper extends BaseBanner implements BannerCallback {
        /**
         * Copied into events and matched against the container tags.
         */
        String placeId;
        /**
         * 0 for top, 1 for bottom; fixed when the wrapper is created.
         */
        int position;
        BannerListener listener;
        /**
         * True from a load until the view is attached to its container; showBanner and
         * onBannerDisplayed both check and clear it.
         */
        boolean pendingDisplay;

        @Override
        public void onClicked() {
            if (this.listener != null) {
                this.listener.onBannerClicked(this);
            }
        }

        @Override
        public void onLoaded() {
            // Set before notifying, so a load that cannot be attached now still counts as pending
            // for the next showBanner.
            pendingDisplay = true;
            // A placement already removed from the manager's map is not reported, so its view is
            // never attached.
            if (this.listener != null && this.listener.isPlaceIdExists(this.placeId)) {
                this.listener.onBannerDisplayed(this);
            }
        }

        public BannerWrapper(Activity activity, String cpplaceid) {
            super(activity, cpplaceid);
            // The wrapper is its own callback, so onLoaded and onClicked reach it directly.
            this.registerCallback(this);
        }

        /**
         * Implemented once, by the manager's bannerListener field.
         */
        protected interface BannerListener {
            void onBannerClicked(AdBannerManager.BannerWrapper bannerWrapper);

            void onBannerDisplayed(AdBannerManager.BannerWrapper bannerWrapper);

            boolean isPlaceIdExists(String cpplaceid);
        }
    }
}
