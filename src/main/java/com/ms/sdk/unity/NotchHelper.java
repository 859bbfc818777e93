/*
 * Detects a display cutout for an activity and records an estimated cutout height in pixels in the
 * static notchHeight. From API 28, hasNotch uses the platform DisplayCutout. On older versions it
 * picks a manufacturer-specific check by lowercase Build.MANUFACTURER; each check probes the
 * system by reflection or a system feature and sets notchHeight only on a positive result.
 * getNotchHeight returns the last stored value, which is 0 until a check succeeds. isChecked
 * reports whether hasNotch has run.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.peldetro.common.tool.LogHelper;

import java.lang.reflect.Method;

/**
 * 刘海屏
 */
public abstract class NotchHelper {
    /**
     * Written only on a positive detection, so a negative check leaves any earlier value in place.
     */
    private static int notchHeight;

    public static int getNotchHeight() {
        return notchHeight;
    }

    /**
     * 状态栏高度(刘海屏同样适用)
     */
    private static int getStatusBarHeight(Activity activity) {
        // Reads the platform status_bar_height dimension by name. Returns 0 when the resource is
        // absent.
        int height = 0;
        int resId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        return height;
    }

    /**
     * 华为刘海屏全面屏判断
     *
     * @param activity
     * @return
     */
    private static boolean checkHuaweiNotch(Activity activity) {
        // Any reflection failure, such as the class being absent, leaves ret false and notchHeight
        // unchanged.
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
            if (ret) {
                Method getNotchSize = HwNotchSizeUtil.getMethod("getNotchSize");
                int[] size = (int[]) getNotchSize.invoke(HwNotchSizeUtil);
                // Expects a two-element array and takes the second element as the height. Any
                // other shape falls back to a fixed value.
                if (size != null && size.length == 2) {
                    notchHeight = size[1];
                } else {
                    notchHeight = 80;
                }
            }
        } catch (Exception e) {
            //华为刘海屏判断异常，非刘海屏
        }
        return ret;
    }

    private static boolean checked;

    public static boolean hasNotch(Activity activity) {
        // Set before any check, so isChecked is true even when no cutout is found.
        checked = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //直接通过Android原生 DisplayCutout类判断
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                notchHeight = getStatusBarHeight(activity);
                return true;
            }
        } else {
            //各厂商提供的兼容性Api判断
            String MANUFACTURER = Build.MANUFACTURER;
            if (TextUtils.isEmpty(MANUFACTURER)) return false;
            LogHelper.cpLogI("MANUFACTURER :" + MANUFACTURER);
            // Only these four lowercase names have a check. Any other manufacturer falls through
            // to false.
            switch (MANUFACTURER.toLowerCase()) {
                case "huawei":
                    return checkHuaweiNotch(activity);
                case "xiaomi":
                    return checkXiaomiNotch(activity);
                case "oppo":
                    return checkOppoNotch(activity);
                case "vivo":
                    return checkVivoNotch(activity);
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * OPPO
     */
    private static boolean checkOppoNotch(Activity activity) {
        // Relies solely on a declared system feature. The height is a fixed constant, not a
        // measurement.
        boolean has = activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (has) {
            notchHeight = 80;
        }
        return has;
    }

    /**
     * vivo
     */
    private static boolean checkVivoNotch(Activity activity) {
        boolean isNotchScreen = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // The reflective query takes an int feature flag. Any exception leaves isNotchScreen
            // false.
            isNotchScreen = (boolean) get.invoke(ftFeature, 0x00000020);
            if (isNotchScreen) {
                int decorHeight = activity.getWindow().getDecorView().getHeight();
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                int screenHeight = point.y;
                int statusBarHeight = getStatusBarHeight(activity);
                // Compares real screen height minus decor view height with the status bar
                // dimension. If they are equal the height is 0; otherwise it is the smaller of the
                // two. For example, screen 2280, decor 2200 and status bar 84 give 80 against 84,
                // so 80. Before layout the decor height is 0, so the difference is the whole
                // screen and the status bar value wins.
                int realStatusBarHeight = screenHeight - decorHeight;
                if (realStatusBarHeight == statusBarHeight)
                    notchHeight = 0;
                else {
                    notchHeight = Math.min(statusBarHeight, realStatusBarHeight);
                }
            }
        } catch (Exception e) {
        }
        return isNotchScreen;
    }

    private static boolean checkXiaomiNotch(Activity activity) {
        boolean isNotchScreen = false;
        int result = 0;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
            //获取系统特性
            result = (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isNotchScreen = result == 1;
        if (isNotchScreen) {
            notchHeight = getStatusBarHeight(activity);
            // Raises small heights: 60 becomes max(65, 89) = 89, and 86 becomes 91. A height of 89
            // or more is kept as is.
            if (notchHeight < 89) notchHeight = Math.max(notchHeight + 5, 89);
        }
        return isNotchScreen;
    }

    /**
     * @return if check hasNotch
     */
    public static boolean isChecked() {
        // True once hasNotch has been called at least once, whatever its result.
        return checked;
    }
}
