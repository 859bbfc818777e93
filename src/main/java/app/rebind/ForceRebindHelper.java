/*
 * Provides three static hooks for rebind start, end and skip that take a reporter and do nothing
 * with it, so calling them has no effect.
 */
package app.rebind;

import com.yandex.div.core.view2.logging.bind.ForceRebindReporter;

public abstract class ForceRebindHelper {
    public static void reportRebindStart(ForceRebindReporter reporter) { }

    public static void reportRebindEnd(ForceRebindReporter reporter) { }

    public static void reportRebindSkip(ForceRebindReporter reporter) { }
}
