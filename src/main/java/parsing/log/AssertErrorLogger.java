package parsing.log;

import com.yandex.div.json.ParsingErrorLogger;

/**
 * Simple implementor of ParsingErrorLogger: throws all errors to Assert.
 */
public final class AssertErrorLogger implements ParsingErrorLogger {

    /**
     * Turns parsing errors into Assert failures when asserts are enabled; otherwise they are
     * dropped.
     */
    @Override
    public final void logError(Exception e) {
        ParsingErrors.assertError(e);
    }

    @Override
    public void logTemplateError(Exception e, String templateId) {
        ParsingErrors.logTemplateError(this, e, templateId);
    }

}
