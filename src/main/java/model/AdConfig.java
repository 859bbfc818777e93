/*
 * Immutable ad configuration holding a type, a list of entries, an options callback and a label,
 * serialized by toBytes through ModelEncoder. Builder starts with a null type and options, an
 * empty label and no entries. build copies the entries into an unmodifiable list, so later
 * addEntry calls do not change configs already built.
 */
package model;

import encoder.ModelEncoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdConfig {

    private final ConfigType type;

    /**
     * Through Builder this is an unmodifiable copy; the package-private constructor stores
     * whatever list it is given.
     */
    private final List entries;

    private final ProxyCallback options;

    private final String label;

    /**
     * Constructs an AdConfig.
     *
     * @param type     The type
     * @param entries  The entries
     * @param options  The options
     * @param label    The label
     */
    AdConfig(ConfigType type, List entries, ProxyCallback options,
    		String label) {
        this.type = type;
        this.entries = entries;
        this.options = options;
        this.label = label;
    }

    /**
     * Factory method to create a {@link AdConfig.Builder}.
     *
     * @return Builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * @return label
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * @return options
     */
    public ProxyCallback getOptions() {
        return this.options;
    }

    /**
     * @return entries
     */
    public List getEntries() {
        return this.entries;
    }

    /**
     * @return type
     */
    public ConfigType getType() {
        return this.type;
    }

    /**
     * Encoding is delegated entirely to ModelEncoder, which receives this whole object.
     */
    public byte[] toBytes() {
        return ModelEncoder.encode(this);
    }

    /**
     * A {@link AdConfig} Builder.
     */
    public static final class Builder {

        private ConfigType type = null;

        /**
         * The builder's own mutable list, which is kept across build calls, so a second build also
         * includes earlier entries.
         */
        private List entries = new ArrayList<>();

        private ProxyCallback options = null;

        private String label = "";

        Builder() {
        }

        public Builder addEntry(ConfigEntry entry) {

            this.entries.add(entry);

            return this;
        }

        public AdConfig build() {
            // The copy detaches the result from this builder's list, and the wrapper makes
            // mutation of the built entries throw UnsupportedOperationException.
            return
                    new AdConfig(
                            this.type,
                            Collections.unmodifiableList(new ArrayList<>(this.entries)),
                            this.options,
                            this.label);
        }

        public Builder setLabel(String label) {

            this.label = label;

            return this;
        }

        public Builder setOptions(ProxyCallback options) {

            this.options = options;

            return this;
        }

        public Builder setType(ConfigType type) {

            this.type = type;

            return this;
        }
    }

    /**
     * Built from defaults alone: null type and options, an empty label and no entries.
     */
    private static final AdConfig DEFAULT = new Builder().build();
}
