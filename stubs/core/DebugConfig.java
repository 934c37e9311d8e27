// Stand-in for the ad SDK's debug switch (core.DebugConfig) that App sets before the ad layer starts.
package core;

public final class DebugConfig {
    /** Test ads only when true; App turns it on. */
    public static boolean isDebug;

    private DebugConfig() {
    }
}
