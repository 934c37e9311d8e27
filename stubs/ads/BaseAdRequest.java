// Stand-in for the ad SDK's ad request (Google Mobile Ads' AdRequest): built from a request builder.
// No request is ever sent.
package ads;

import builder.MergedBuilder;

public class BaseAdRequest {
    /** The builder this request was made from. */
    public final MergedBuilder builder;

    public BaseAdRequest(MergedBuilder builder) {
        this.builder = builder;
    }
}
