/*
 * Animates a TouchImageView to a new zoom over 500 ms, one frame per run. Each frame eases the
 * elapsed time and scales the image about a fixed bitmap point toward the target zoom. It then
 * moves that point from its starting screen position toward the view's centre, clamps the
 * translation and applies the matrix. The constructor puts the view in ANIMATE_ZOOM, and run
 * reposts itself until the eased progress reaches 1, then sets NONE.
 */
package coloring.painter;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dorratro.artwork.fillcolor.photo.coloringlib.TouchImageView;
import numeric.MathHelper;

public final class ZoomAnimator implements Runnable {
    public final PointF endTranslate;
    public final float focusX;
    public final float focusY;
    public final TouchImageView imageView;
    public final AccelerateDecelerateInterpolator interpolator;
    public final long startTime;
    public final PointF startTranslate;
    public final float startZoom;
    public final boolean stretchToFit;
    public final float targetZoom;

    @Override
    public final void run() {
        // Elapsed time over 500 ms, capped at 1; 250 ms gives 0.5, and the accelerate-decelerate
        // curve also maps 0.5 to 0.5.
        float progress = Math.min(1.0f, ((float) (System.currentTimeMillis() - this.startTime)) / 500.0f);
        float easedProgress = this.interpolator.getInterpolation(progress);
        double zoom = MathHelper.interpolate(targetZoom, startZoom, easedProgress, startZoom);
        float focusXValue = focusX;
        float focusYValue = focusY;
        TouchImageView touchImageView = this.imageView;
        // scaleImage receives a factor relative to the current scale, e.g. zoom 3 at currentScale
        // 2 gives 1.5.
        touchImageView.scaleImage(zoom / touchImageView.currentScale, focusXValue, focusYValue, stretchToFit);
        float interpolatedTranslateX = MathHelper.interpolate(endTranslate.x, startTranslate.x, easedProgress, startTranslate.x);
        float interpolatedTranslateY = MathHelper.interpolate(endTranslate.y, startTranslate.y, easedProgress, startTranslate.y);
        TouchImageView imageView = this.imageView;
        // Where the focus point sits on screen after scaling; translating by the difference puts
        // it at the interpolated position, e.g. at x 300 with a target of 350 the shift is +50.
        PointF focusPointF = imageView.bitmapToTouch(focusXValue, focusYValue);
        imageView.matrix.postTranslate(interpolatedTranslateX - focusPointF.x, interpolatedTranslateY - focusPointF.y);
        imageView.fixTranslation();
        imageView.setImageMatrix(imageView.matrix);
        // When set, callbacks must be a CanvasActivity; the save buttons are refreshed on every
        // frame.
        ToolCallbacks callbacks = imageView.callbacks;
        if (callbacks != null) {
            CanvasActivity canvasActivity = (CanvasActivity) callbacks;
            canvasActivity.updateSaveButtons();
        }

        // At progress 1 the curve returns 1, so the last frame lands on the target and the view
        // leaves ANIMATE_ZOOM.
        boolean stillRunning = easedProgress < 1.0f;
        if (stillRunning) {
            imageView.postOnAnimation(this);
        } else {
            imageView.setState(TouchState.NONE);
        }
    }

    /**
     * The state switches to ANIMATE_ZOOM at once. viewX and viewY are view coordinates converted to a
     * bitmap point that stays fixed during the animation.
     */
    public ZoomAnimator(TouchImageView touchImageView, float targetZoom, float viewX, float viewY, boolean stretchToFit) {
        this.imageView = touchImageView;
        this.interpolator = new AccelerateDecelerateInterpolator();
        touchImageView.setState(TouchState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startZoom = touchImageView.currentScale;
        this.targetZoom = targetZoom;
        this.stretchToFit = stretchToFit;
        PointF focusPoint = this.imageView.touchToBitmap(viewX, viewY, false);
        this.focusX = focusPoint.x;
        this.focusY = focusPoint.y;
        this.startTranslate = this.imageView.bitmapToTouch(this.focusX, this.focusY);
        // The focus point ends at the centre of the view.
        this.endTranslate = new PointF(this.imageView.viewWidth / 2, this.imageView.viewHeight / 2);
    }
}
