// Stand-in for the ad SDK's load error (Google Mobile Ads' LoadAdError): a code and a message.
package ads;

public final class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadFailure(" + code + "): " + message;
    }
}
