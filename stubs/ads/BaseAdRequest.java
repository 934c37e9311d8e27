// Stand-in for the ad SDK's ad request (Google Mobile Ads' AdRequest): built from a request builder.
// No request is ever sent.
package ads;

import builder.MergedBuilder;

public class BaseAdRequest {
    public BaseAdRequest(MergedBuilder builder) {
    }
}
