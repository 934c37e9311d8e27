// Stand-in for the ad SDK's ad request builder that R8 merged with other builders (hence the int:
// the merged class's kind). AdSlotConfig extends it and AdSlotRequest hands it to BaseAdRequest.
package builder;

public class MergedBuilder {
    /** Which of the merged builders this one is. */
    public final int kind;

    public MergedBuilder(int kind) {
        this.kind = kind;
    }
}
