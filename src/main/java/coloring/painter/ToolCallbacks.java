/*
 * One-method callback that a TouchImageView keeps in its callbacks field, set through
 * setOnTouchImageViewListener.
 */
package coloring.painter;

/**
 * What a TouchImageView tells its screen. CanvasActivity implements it with updateSaveButtons, which
 * the view calls whenever the picture moves under the finger or a zoom animation steps.
 */
public interface ToolCallbacks {
    public void updateSaveButtons();
}
