/*
 * Gesture states a TouchImageView switches between; onTouchEvent drags only in NONE or DRAG.
 */
package coloring.painter;

/**
 * The gesture a TouchImageView is in. Only NONE accepts a new drag or double tap; ANIMATE_ZOOM lasts
 * until ZoomAnimator's last frame sets NONE again.
 */
public enum TouchState {
    NONE,
    DRAG,
    ZOOM,
    ANIMATE_ZOOM
}
