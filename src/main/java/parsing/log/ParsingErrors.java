/*
 * Static helpers that the parsing error loggers call. Errors are written to Log, or passed to
 * Assert.fail, and each happens only when that facility is enabled.
 */
package parsing.log;

import com.yandex.div.internal.Assert;
import com.yandex.div.internal.Log;
import com.yandex.div.json.ParsingErrorLogger;

public abstract class ParsingErrors {

    static {
        ParsingErrorLogger logger = ParsingErrorLogger.LOG;
    }

    public static void logTemplateError(ParsingErrorLogger errorLogger, Exception e, String templateId) {
        // Forwards only the exception, to the given logger's logError.
        errorLogger.logError(e);
    }

    public static void logErrorToLog(Exception e) {
        if (Log.isEnabled()) {
            Log.e("ParsingErrorLogger", "An error occurred during parsing process", e);
        }
    }

    public static void assertError(Exception e) {
        if (Assert.isEnabled()) {
            Assert.fail(e.getMessage(), e);
        }
    }
}
