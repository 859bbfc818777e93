/*
 * Builds component registrations whose product is an f_2 made from a library name and a version
 * string. userAgentComponent fixes both values up front. contextUserAgentComponent declares a
 * Context dependency and lets a formatter compute the version from the Context taken from the
 * container.
 */
package useragent;

import android.content.Context;

import J2.f_2;

import b2.r_2;

public abstract class UserAgentComponents {

    /**
     * Turns the supplied context object into the version string that is paired with the library
     * name.
     */
    public interface UserAgentFormatter {
        String format(Object context);
    }

    public static b2.c_2 userAgentComponent(String libraryName, String version) {
        return b2.c_2.l(f_2.a(libraryName, version), f_2.class);
    }

    public static b2.c_2 contextUserAgentComponent(String libraryName, UserAgentFormatter userAgentFormatter) {
        return b2.c_2.m(f_2.class).b(r_2.l(Context.class)).f(componentContainer -> buildUserAgent(libraryName, userAgentFormatter, componentContainer)).d();
    }

    private static f_2 buildUserAgent(String libraryName, UserAgentFormatter userAgentFormatter, b2.e_2 componentContainer) {
        return f_2.a(libraryName, userAgentFormatter.format(componentContainer.a(Context.class)));
    }
}
