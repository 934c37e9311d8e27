/*
 * Callback with one method that receives a screen height.
 */
package coloring.painter;

public interface RealHeightListener {
    public void setRealHeight(int screenHeight);
}
