/*
 * Keeps a weak reference to the Application and its package name, which it uses to look up
 * resources by name. It can also call a public no-argument static method on the current Cocos2d-x
 * activity class through reflection. The reference is set by setApplication, or lazily by
 * getApplication from the activity. The resource lookups only check whether it was ever set, so
 * one of those two must have run before they return real values.
 */
package com.es.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PackageReflection {
    /**
     * Package namespace passed to getIdentifier; it is always set together with the reference.
     */
    private static String m_pkg;
    private static WeakReference<Application> applicationWeakReference;

    /**
     * Fills the reference from the Cocos2d-x activity on first use. It returns null if no activity
     * exists yet or the Application has been collected.
     */
    public static Application getApplication(){
        if (applicationWeakReference == null && Cocos2dxHelper.getActivity() != null) {
            setApplication(Cocos2dxHelper.getActivity().getApplication());
        }
        return applicationWeakReference != null ? applicationWeakReference.get() : null;
    }

    /**
     * Returns 0 when the reference was never set, the same value getIdentifier gives for an
     * unknown name.
     */
    public static int getRClassMipmapRes(String resName) {
        if (applicationWeakReference == null) {
            return 0;
        }
        return applicationWeakReference.get().getResources().getIdentifier(resName, "mipmap", m_pkg);
    }

    @SuppressWarnings("unused")
    public static String[] getRClassStringArrayRes(String resName) {
        // With no reference, the result is an empty array rather than a lookup.
        if (applicationWeakReference == null) {
            return new String[0];
        }
        Resources resources = applicationWeakReference.get().getResources();
        return resources.getStringArray(resources.getIdentifier(resName, "array", m_pkg));
    }

    public static String getRClassStringRes(String resName) {
        // With no reference, the result is an empty string rather than a lookup.
        if (applicationWeakReference == null) {
            return "";
        }
        Resources resources = applicationWeakReference.get().getResources();
        return resources.getString(resources.getIdentifier(resName, "string", m_pkg));
    }


    /****
     * 通过反射 处理 AppActivity指定函数
     * @param methodName 方法名称
     * @return 处理返回值
     */
    @SuppressWarnings("unused")
    public static Object invokeAppStaticMethod(String methodName) {
        Activity app = Cocos2dxHelper.getActivity();
        if (app == null) {
            return null;
        }

        Class appClass;
        Object ret = null;
        appClass = app.getClass();

        try {
            // getMethod matches only public methods with no parameters, inherited ones included;
            // the null receiver given to invoke fits static methods.
            Method method = appClass.getMethod(methodName);

            ret = method.invoke(null);
        } catch (NoSuchMethodException e) {
            // Each reflection failure is printed and mapped to null, so callers cannot tell it
            // apart from a method that returned null.
            e.printStackTrace();
            ret = null;
        } catch (IllegalAccessException e) {
            ret = null;
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            ret = null;
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            ret = null;
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Replaces any earlier reference; application must be non-null because its package name is
     * read here.
     */
    public static void setApplication(Application application) {
        applicationWeakReference = new WeakReference<>(application);
        m_pkg = application.getPackageName();
    }
}
