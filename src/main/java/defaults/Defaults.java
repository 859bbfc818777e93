package defaults;

import values.Value;

public abstract class Defaults {

    // every constructor parameter takes its default
    private static final Value defaultValue = new DefaultValue(0, 0, null, 7, null);

    /**
     * Returns the same shared instance on every call.
     */
    public static final Value getDefaultValue() {
        return defaultValue;
    }
}
