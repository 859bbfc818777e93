package parsing.log;

import com.yandex.div.json.ParsingErrorLogger;

/**
 * Simple implementor of ParsingErrorLogger: logs all errors to Log.
 */
public final class LoggingErrorLogger implements ParsingErrorLogger {

    /**
     * Sends errors to Log only; it never throws.
     */
    @Override
    public final void logError(Exception e) {
        ParsingErrors.logErrorToLog(e);
    }

    @Override
    public void logTemplateError(Exception e, String templateId) {
        ParsingErrors.logTemplateError(this, e, templateId);
    }

}
