/*
 * Builds a BaseAdRequest from a MergedBuilder config, adding no behavior.
 */
package app.ads.config;

import builder.MergedBuilder;

import ads.BaseAdRequest;

public final class AdSlotRequest extends BaseAdRequest {
    public AdSlotRequest(MergedBuilder config) {
        super(config);
    }
}
