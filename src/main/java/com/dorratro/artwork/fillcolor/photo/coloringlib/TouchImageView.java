/*
 * Keeps one Matrix that maps the picture onto the view. fitImageToView sets the base fit from the
 * drawable and view sizes, scaleImage and drags post changes onto that matrix, and fixTranslation
 * then keeps the picture centred or held to the edges. The detectors set state, which decides
 * whether onTouchEvent drags. touchToBitmap and bitmapToTouch convert between screen and picture
 * pixels using the same matrix, and saved state carries the zoom across recreation through
 * pendingZoom.
 */
package com.dorratro.artwork.fillcolor.photo.coloringlib;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import coloring.painter.ToolCallbacks;
import coloring.painter.TouchState;
import coloring.painter.ZoomAnimator;
import coloring.painter.ZoomSavedState;

/**
 * ImageView that fits its picture into the view and lets it be zoomed, by pinch or double tap
 * (animated by ZoomAnimator), and moved while zoomed. currentScale is the zoom over the fitted size
 * (1 = fitted). A touch listener set from outside gets every event after the view has used it.
 */
public class TouchImageView extends ImageView {
    /** Zoom a double tap goes to, unless the maximum is lower. */
    public static final float DOUBLE_TAP_ZOOM = 3.0f;
    /** A pinch may overshoot the limits by these factors; the zoom then springs back. */
    public static final float OVERSHOOT_MIN = 0.75f;
    public static final float OVERSHOOT_MAX = 1.25f;

    /**
     * MTRANS_X and MTRANS_Y are the picture's top-left corner on screen; the scale part is the fit
     * scale times currentScale.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Tracked alongside the matrix rather than read from it, so every scale applied to the matrix
     * must also update it, as scaleImage does.
     */
    public float currentScale = 1.0f;
    /**
     * Zero until the first onSizeChanged; fitImageToView does nothing while it is zero.
     */
    public int viewWidth;
    public int viewHeight;
    public ToolCallbacks callbacks;

    /**
     * Nothing in the class assigns it, so the zoom floor stays at the fitted size.
     */
    private float minScale = 1.0f;
    private float maxScale = DOUBLE_TAP_ZOOM;
    /** Size of the picture on screen at zoom 1. */
    private float fitWidth;
    private float fitHeight;
    /**
     * Intrinsic size of the drawable, 0 when there is none; setImageDrawable compares it to tell
     * whether a new picture has a new size.
     */
    private int drawableWidth;
    private int drawableHeight;
    private TouchState state = TouchState.NONE;
    /**
     * Finger position at the previous drag event, so each move translates by the step since then.
     */
    private final PointF last = new PointF();
    /** Zoom restored from a saved state, applied once the view has a size; 0 for none. */
    private float pendingZoom;
    private OnTouchListener userTouchListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies the image matrix only with ScaleType.MATRIX.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Leaving NONE and DRAG stops onTouchEvent's one-finger drag for the rest of the
                // pinch.
                setState(TouchState.ZOOM);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at zoom 3 with a maximum of 3, a factor of 1.2 gives 3.6, which is
                // under the pinch ceiling of 3 × 1.25 = 3.75, so it is kept.
                scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                setState(TouchState.NONE);
                // An overshoot springs back to the nearest limit.
                float target = Math.max(minScale, Math.min(maxScale, currentScale));
                if (target != currentScale) {
                    postOnAnimation(new ZoomAnimator(TouchImageView.this, target, viewWidth / 2f, viewHeight / 2f, true));
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap during a drag, a pinch or a running zoom animation is not handled.
                if (state != TouchState.NONE) {
                    return false;
                }
                // From the fitted size a double tap zooms in at the tap, otherwise back out.
                float target = currentScale == minScale ? Math.min(maxScale, DOUBLE_TAP_ZOOM) : minScale;
                postOnAnimation(new ZoomAnimator(TouchImageView.this, target, e.getX(), e.getY(), false));
                return true;
            }
        });
    }

    public void setState(TouchState state) {
        this.state = state;
    }

    public float getCurrentZoom() {
        return currentScale;
    }

    /**
     * The current zoom is not clamped here; the new ceiling applies from the next scale or double
     * tap.
     */
    public void setMaxZoom(float max) {
        maxScale = max;
    }

    public void setOnTouchImageViewListener(ToolCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * The listener is kept and called after the view's own gesture handling, so zooming keeps
     * working whatever the listener returns.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Not passed to super, so View never calls it ahead of onTouchEvent, and it cannot consume
        // events the detectors need.
        userTouchListener = listener;
    }

    /**
     * A picture of a new size is fitted again; one of the same size keeps the zoom and position.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may get here before this class's fields exist.
        if (matrix == null) {
            return;
        }
        int width = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
        // Equal sizes keep the matrix, so swapping in a picture of the same size does not reset
        // the zoom or the position.
        if (width != drawableWidth || height != drawableHeight) {
            drawableWidth = width;
            drawableHeight = height;
            fitImageToView();
        } else {
            setImageMatrix(matrix);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Any size change refits the picture, resetting the zoom to 1 unless a restored zoom is
        // pending.
        fitImageToView();
    }

    /**
     * Shows the whole picture centred at zoom 1, then applies a zoom restored from a saved state.
     */
    public void fitImageToView() {
        // Runs again from onSizeChanged or setImageDrawable once the missing size arrives.
        if (drawableWidth <= 0 || drawableHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // Example: a view of 1080x1920 and a picture of 2000x1000 give a scale of min(0.54, 1.92)
        // = 0.54, a fitted size of 1080x540 and an offset of (0, 690).
        float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        fitWidth = drawableWidth * scale;
        fitHeight = drawableHeight * scale;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - fitWidth) / 2f, (viewHeight - fitHeight) / 2f);
        currentScale = 1.0f;
        if (pendingZoom > 0) {
            // Applied with strict limits around the view's centre, then cleared so that later
            // refits start at zoom 1.
            scaleImage(pendingZoom, viewWidth / 2f, viewHeight / 2f, false);
            pendingZoom = 0;
        }
        setImageMatrix(matrix);
    }

    /**
     * Multiplies the zoom by deltaScale around a focus point in view coordinates. The zoom stays
     * within its limits, which stretchToFit widens by the overshoot factors.
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchToFit) {
        float lower = stretchToFit ? minScale * OVERSHOOT_MIN : minScale;
        float upper = stretchToFit ? maxScale * OVERSHOOT_MAX : maxScale;
        float previous = currentScale;
        // Example: at zoom 1 with a maximum of 3 and stretchToFit set, a delta of 5 gives 5, which
        // is capped at 3.75, and the delta becomes 3.75 so the matrix and currentScale agree.
        currentScale *= (float) deltaScale;
        if (currentScale > upper) {
            currentScale = upper;
            deltaScale = upper / previous;
        } else if (currentScale < lower) {
            currentScale = lower;
            deltaScale = lower / previous;
        }
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        // Scaling around a focus point can open gaps at the edges; this moves the picture back.
        fixTranslation();
    }

    /**
     * A picture narrower (or lower) than the view is centred on that axis; a larger one is kept
     * from showing a gap at either edge.
     */
    public void fixTranslation() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The displayed size is the fit size times the zoom, which matches the matrix scale.
        float dx = fixTrans(values[Matrix.MTRANS_X], viewWidth, fitWidth * currentScale);
        float dy = fixTrans(values[Matrix.MTRANS_Y], viewHeight, fitHeight * currentScale);
        if (dx != 0 || dy != 0) {
            matrix.postTranslate(dx, dy);
        }
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            // Example: with a view of 1080 and content of 540, the target offset is 270, so the
            // correction is 270 minus the current offset.
            return (viewSize - contentSize) / 2f - trans;
        }
        float min = viewSize - contentSize;
        if (trans < min) {
            // Example: with a view of 1080 and content of 2160, the minimum offset is -1080, so an
            // offset of -1200 gets +120 to bring the right edge back to the view's edge; an offset
            // of 50 gets -50 instead.
            return min - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        return 0;
    }

    /**
     * View coordinates to picture pixels; with clipToBitmap the result is kept inside the picture.
     */
    public PointF touchToBitmap(float x, float y, boolean clipToBitmap) {
        float[] values = new float[9];
        matrix.getValues(values);
        float imageWidth = fitWidth * currentScale;
        float imageHeight = fitHeight * currentScale;
        // Example: for a picture 2000 wide fitted to 1080 at zoom 1 with offset 0, x = 540 maps to
        // 540 × 2000 / 1080 = 1000. The zero checks cover a view that has not been fitted yet.
        float bitmapX = imageWidth == 0 ? 0 : (x - values[Matrix.MTRANS_X]) * drawableWidth / imageWidth;
        float bitmapY = imageHeight == 0 ? 0 : (y - values[Matrix.MTRANS_Y]) * drawableHeight / imageHeight;
        if (clipToBitmap) {
            // Clipped to the range from 0 to the drawable size inclusive, so the far edge maps to
            // the width itself, one past the last pixel index.
            bitmapX = Math.min(Math.max(bitmapX, 0), drawableWidth);
            bitmapY = Math.min(Math.max(bitmapY, 0), drawableHeight);
        }
        return new PointF(bitmapX, bitmapY);
    }

    /**
     * Picture pixels to view coordinates, the inverse of touchToBitmap.
     */
    public PointF bitmapToTouch(float bitmapX, float bitmapY) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Example, with the same setup: picture x = 1000 maps to 0 + 1080 × 1 × 0.5 = 540.
        float x = drawableWidth == 0 ? 0 : values[Matrix.MTRANS_X] + fitWidth * currentScale * (bitmapX / drawableWidth);
        float y = drawableHeight == 0 ? 0 : values[Matrix.MTRANS_Y] + fitHeight * currentScale * (bitmapY / drawableHeight);
        return new PointF(x, y);
    }

    /**
     * The part of the picture in view, as fractions (0 to 1) of its width and height.
     */
    public RectF getZoomedRect() {
        // With no picture, the whole unit rectangle is reported.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return new RectF(0, 0, 1, 1);
        }
        // The view's corners are clipped to the picture, so margins around a small picture still
        // give 0 and 1.
        PointF topLeft = touchToBitmap(0, 0, true);
        PointF bottomRight = touchToBitmap(viewWidth, viewHeight, true);
        return new RectF(topLeft.x / drawableWidth, topLeft.y / drawableHeight,
                bottomRight.x / drawableWidth, bottomRight.y / drawableHeight);
    }

    /**
     * Pinch and double tap go to their detectors; one finger drags a zoomed picture. The outside
     * listener is told of every event afterwards.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event first, so a pinch can set ZOOM before the drag code
        // checks state.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (state == TouchState.NONE || state == TouchState.DRAG) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    last.set(event.getX(), event.getY());
                    setState(TouchState.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // After a pinch ends the state is NONE, so the remaining finger's moves do not
                    // drag until a new ACTION_DOWN.
                    if (state == TouchState.DRAG) {
                        matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                        // Keeps a drag from leaving gaps; on a fitted picture it cancels the move
                        // entirely.
                        fixTranslation();
                        last.set(event.getX(), event.getY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // A second finger lifting also ends the drag.
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    setState(TouchState.NONE);
                    break;
                default:
                    break;
            }
        }
        setImageMatrix(matrix);
        if (userTouchListener != null) {
            // Its return value is ignored.
            userTouchListener.onTouch(this, event);
        }
        // Always true, so the view keeps receiving the rest of every gesture after ACTION_DOWN.
        return true;
    }

    /**
     * Keeps the zoom in percent and whether the picture was zoomed in.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        ZoomSavedState savedState = new ZoomSavedState(super.onSaveInstanceState());
        // Example: a zoom of 2.347 is stored as 235.
        savedState.zoomPercent = Math.round(currentScale * 100);
        savedState.zoomedIn = currentScale != minScale;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not written by this class go straight to the base class.
        if (!(state instanceof ZoomSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ZoomSavedState savedState = (ZoomSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        if (savedState.zoomedIn) {
            // Example: 235 is restored as 2.35, applied now if the view has a size, otherwise on
            // the next onSizeChanged.
            pendingZoom = savedState.zoomPercent / 100f;
            fitImageToView();
        }
    }
}
