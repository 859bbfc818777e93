/*
 * Joins name/version pairs into one user-agent string. create registers a factory that passes the
 * container's set of f_2 values to the constructor, which formats them once. getUserAgent appends
 * the pairs currently returned by the registry on every call.
 */
package useragent;

import J2.d_2;
import J2.f_2;

import b2.r_2;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {
    private final d_2 infoProvider;
    private final String userAgent;

    public static b2.c_2 create() {
        return b2.c_2.e(UserAgentSource.class).b(r_2.o(f_2.class)).f(componentContainer -> buildProvider(componentContainer)).d();
    }

    private static UserAgentSource buildProvider(b2.e_2 componentContainer) {
        return new UserAgentProvider(componentContainer.b(f_2.class), d_2.a());
    }

    UserAgentProvider(Set<f_2> set, d_2 registry) {
        this.userAgent = formatUserAgents(set);
        this.infoProvider = registry;
    }

    @Override // useragent.UserAgentSource
    public String getUserAgent() {
        // With no extra entries the stored string is returned as it is. Otherwise a space and the
        // formatted extras follow it, so an empty stored string yields a leading space.
        if (this.infoProvider.b().isEmpty()) {
            return this.userAgent;
        }
        return this.userAgent + " " + formatUserAgents(this.infoProvider.b());
    }

    /**
     * Renders each entry as b()/c(), with single spaces between entries and none at the end.
     * Entries (a,1) and (b,2) give "a/1 b/2", and an empty set gives "". The order follows the
     * set's iteration.
     */
    private static String formatUserAgents(Set<f_2> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<f_2> it = set.iterator();
        while (it.hasNext()) {
            f_2 next = it.next();
            sb.append(next.b());
            sb.append('/');
            sb.append(next.c());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
