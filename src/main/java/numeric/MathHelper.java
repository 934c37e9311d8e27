/*
 * A static-only utility; the private constructor stops it from being instantiated.
 */
package numeric;

/**
 * Small numeric helpers shared by the zoom animation and the colour picker.
 */
public final class MathHelper {

    private MathHelper() {
    }

    /**
     * Returns (to - from) * fraction + offset: the point reached after moving the given fraction of
     * the way from "from" to "to", placed at offset. With offset = from this is a linear
     * interpolation; for example interpolate(2, 1, 0.5, 1) gives 1.5.
     */
    public static float interpolate(float to, float from, float fraction, float offset) {
        // offset, not from, is the base: interpolate(2, 1, 0.5, 0) gives 0.5.
        return (to - from) * fraction + offset;
    }
}
