/*
 * Passes an int kind straight to the MergedBuilder constructor, adding nothing.
 */
package app.ads.config;

import builder.MergedBuilder;

public final class AdSlotConfig extends MergedBuilder {
    public AdSlotConfig(int kind) {
        super(kind);
    }
}
