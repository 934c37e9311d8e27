/*
 * Holds a grid of per-pixel values in row-major order, columns wide, with a filled flag per cell.
 * A cell can take fill only while it is not filled and its value is above threshold.
 */
package coloring.painter;

import java.util.Random;

public final class MaskGrid {
    public int rows;
    public int sparkleChance;
    public int maxSparkle;
    public int minSparkle;
    public int threshold;
    public int glintChance;
    public int[] pixelColors;

    public boolean[] filled;

    public int[] values;

    public Random random;
    public int columns;

    // Indices past the end fall back to the last value.
    public final int valueAt(int x, int y) {
        // Row-major: with columns 4, (3, 2) is index 11. With 16 values, an index of 19 returns
        // values[15].
        int index = y * columns + x;
        if (index >= values.length) {
            return values[values.length - 1];
        } else {
            return values[index];
        }
    }

    /**
     * filled is indexed without that fallback, so x and y must lie inside the grid.
     */
    public final boolean isFillable(int x, int y) {
        int index = columns * y + x;

        return !filled[index] && valueAt(x, y) > threshold;
    }
}
