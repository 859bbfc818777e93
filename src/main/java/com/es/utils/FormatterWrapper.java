/*
 * Reusable Formatter that writes into a single StringBuilder. Nothing here is synchronised, so one
 * wrapper must serve only one caller at a time.
 */
package com.es.utils;

import java.util.Formatter;

public class FormatterWrapper {

    private StringBuilder buf;
    private Formatter formatter;

    FormatterWrapper() {
        buf = new StringBuilder(256);
        formatter = new Formatter(buf);
    }

    public String format(String format, Object... args) {
        try {
            // Clearing the buffer first keeps the output of earlier calls out of this result.
            buf.setLength(0);
            formatter.format(format, args);
            return buf.toString();
        } catch (Exception e) {
            LogUtils.e(e, "Failed to format " + format);
        }

        // On any formatting error the raw pattern is returned unformatted; for example,
        // format("%d", "x") returns "%d".
        return format;
    }
}
