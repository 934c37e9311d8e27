/*
 * A single-method callback, so it can be written as a lambda.
 */
package painter;

/**
 * Told the colour a GradientView now shows, each time its pointer moves or a colour is set.
 */
public interface ColorChangedListener {
    public void onColorChanged(int color);
}
