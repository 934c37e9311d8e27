/*
 * Draws a rounded color picker in one of two modes: a hue and saturation field with hue running
 * left to right, or a brightness strip fading from the current color at full value to black.
 * setColor() and restored state go through applyColor(), which fills the shared hsv array,
 * rebuilds the shader and places the pointer. Touches turn the x position back into hsv and a
 * selected color. Either path pushes the color into a linked brightness view and into the dialog
 * and palette screen reached through the listener.
 */
package com.dorratro.artwork.fillcolor.photo.coloringlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dorratro.artwork.fillcolor.photo.R;

import painter.ColorChangedListener;
import coloring.painter.ColorPickerCallback;
import coloring.painter.ColorPickerDialogFragment;
import coloring.painter.PaletteActivity;
import coloring.painter.RealHeightListener;
import coloring.painter.ToolSavedState;

import listeners.ColorSelectionHandler;

import numeric.MathHelper;

//noinspection deprecation
public class GradientView extends View implements RealHeightListener {
    /**
     * Seven stops with red at both ends, so hue 0 at the left edge and hue 360 at the right edge
     * show the same color, matching the 360 * x / width mapping in onTouchEvent().
     */
    public static final int[] HUE_COLORS = new int[]{
            Color.RED,Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    /**
     * Multiplied into the hues, this keeps them opaque in the top third and fades them to
     * transparent toward the bottom, where the white background paint shows through.
     */
    public static final int[] BRIGHTNESS_COLORS = new int[]{
            Color.WHITE, Color.TRANSPARENT};

    public final Paint backgroundPaint;
    public GradientView brightnessGradientView;
    public RealHeightListener brightnessGradient;
    public RectF bounds = new RectF();
    /**
     * Scratch HSV values written by applyColor() and onTouchEvent() and read by
     * updatePointerPosition() to place the pointer.
     */
    public final float[] hsv = {1.0f, 1.0f, 1.0f};
    public ColorChangedListener colorChangedListener;
    /**
     * applyColor(), updateShader(), updatePointerPosition(), onTouchEvent() and onDraw() all
     * branch on this, so it must be set before a color is applied.
     */
    public boolean isBrightnessGradient = false;


    public final Drawable thumbDrawable;
    public int thumbWidth;
    public int thumbHeight;

    /**
     * Integer.MIN_VALUE means no pointer position, which applyColor() checks before reading one;
     * the constructor replaces it when a thumb drawable is loaded.
     */
    public int pointerX = Integer.MIN_VALUE;
    public int pointerY;

    public Shader shader;
    public int drawableWidth;
    public Drawable pointerDrawable;
    public boolean lockPointerInBounds = false;
    public int drawableHeight;
    public final Paint shaderPaint;
    public float radius = 0;
    public int selectedColor = Color.TRANSPARENT;
    /**
     * Ends of the brightness strip: applyColor() rewrites index 0 with the color at full value,
     * and index 1 stays black.
     */
    public final int[] fadeColors = new int[]{Color.TRANSPARENT, Color.BLACK};

    /**
     * Radius defaults to 10dp, and a gv_radius attribute replaces it in pixels; the pointer
     * drawable and bounds lock also come from attributes, through their setters.
     */
    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);

        shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);
        setLayerType(View.LAYER_TYPE_SOFTWARE, (isInEditMode() ? null : shaderPaint));

        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                .getDisplayMetrics());
        if (null != attrs) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GradientView);
            final int n = a.getIndexCount();
            for (int i = 0; i < n; i++) {
                final int attr = a.getIndex(i);
                if (attr == R.styleable.GradientView_gv_radius) {
                    setRadius(a.getDimensionPixelSize(attr, 0));
                }
                if (attr == R.styleable.GradientView_gv_pointerDrawable) {
                    setPointerDrawable(a.getDrawable(attr));
                }
                if (attr == R.styleable.GradientView_gv_lockPointerInBounds) {
                    setLockPointerInBounds(a.getBoolean(attr, false));
                }
            }
            a.recycle();
        }

        thumbDrawable = getResources().getDrawable(R.drawable.ic_thumb_arrow);
        if (thumbDrawable != null) {
            thumbWidth = thumbDrawable.getIntrinsicWidth();
            thumbHeight = thumbDrawable.getIntrinsicHeight();

            // The thumb is drawn at 30% of its intrinsic size with truncation, e.g. 60 by 40 px
            // becomes 18 by 12 px.
            thumbWidth = (int) (thumbWidth * 0.3f);
            thumbHeight = (int) (thumbHeight * 0.3f);

            thumbDrawable.setBounds(0, 0, thumbWidth, thumbHeight);
            // Starts the pointer half a thumb from the left, the same lower limit onTouchEvent()
            // clamps to; e.g. width 18 gives 9.
            pointerX = (int) (thumbWidth / 2f);
        }
    }

    /**
     * In brightness mode the incoming color supplies only hue and saturation: its full-value
     * version becomes the strip's bright end, and the value comes from the pointer, e.g. a pointer
     * at left + width/4 gives 0.75. The result is stored, redrawn and passed on to the linked
     * brightness view with its pointer left in place.
     */
    public final void applyColor(int color, boolean updateControls) {
        float[] colorHsv = hsv;
        Color.colorToHSV(color, colorHsv);
        if (isBrightnessGradient) {
            int newBrightColor;
            if(colorHsv[2]==1.0f){
                newBrightColor = Color.HSVToColor(colorHsv);
            }else {
                float prevValue = colorHsv[2];
                colorHsv[2] = 1.0f;
                newBrightColor = Color.HSVToColor(colorHsv);
                colorHsv[2] = prevValue;
            }
            fadeColors[0] = newBrightColor;
            selectedColor = Color.HSVToColor(colorHsv);
            updateShader();

            // Value falls from 1 at the left edge to 0 at the right, following the strip's
            // bright-to-black gradient.
            if (pointerX != Integer.MIN_VALUE) {
                final float factor = 1f / bounds.width();
                final float lightness = 1.f - (pointerX - bounds.left) * factor;
                colorHsv[2] = lightness;
                // Before layout the width is empty and there is no pointer position to read yet:
                // the pointer stands at its start, the bright end.
                if (bounds.width() == 0) {
                    colorHsv[2] = 1.f;
                }
            }
            color = Color.HSVToColor(colorHsv);
        }
        // The view that links this one as its brightness view passes false, so this view's pointer
        // keeps its place.
        if (updateControls) {
            updatePointerPosition();
        }
        selectedColor = color;
        invalidate();

        int c = selectedColor;

        if (brightnessGradientView != null) {
            brightnessGradientView.applyColor(c, false);
        }
        if (colorChangedListener != null) {
            // The listener must be a ColorSelectionHandler whose owner is a
            // ColorPickerDialogFragment, and a set dialog listener must be a PaletteActivity, or
            // the casts throw ClassCastException.
            ColorPickerDialogFragment dialog = (ColorPickerDialogFragment) ((ColorSelectionHandler) colorChangedListener).owner;
            dialog.initialColor = c;
            ColorPickerCallback callback = dialog.listener;
            if (callback != null) {
                ((PaletteActivity) callback).selectedColor = c;
            }
        }
    }

    /**
     * Does nothing while bounds are empty, as before layout; in hue mode x is linear in hue, e.g.
     * hue 180 on a 300 px field starting at 0 gives x 150, and brightness mode moves only
     * pointerX.
     */
    public final void updatePointerPosition() {
        final float width = bounds.width();
        final float height = bounds.height();
        if (width == 0 || height == 0) {
            return;
        }

        final float[] colorHsv = hsv;
        if (!isBrightnessGradient) {
            pointerX = (int) (bounds.left + (colorHsv[0] * width / 360f));
            pointerY = (int) MathHelper.interpolate(1.f, colorHsv[1], height, bounds.top);
        } else {
            pointerX = (int) MathHelper.interpolate(1.f, colorHsv[2], width, bounds.left);
        }
    }

    /**
     * Uses the current bounds, so it must run again after they change, as onLayout() does when
     * changed is true, and after fadeColors changes, as applyColor() does.
     */
    public final void updateShader() {

        final Shader newShader;
        if (isBrightnessGradient) {
            newShader = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.top, fadeColors, null, Shader.TileMode.CLAMP);

        } else {
            newShader = new ComposeShader(
                    new LinearGradient(0, bounds.top + bounds.height() / 3f, 0, bounds.bottom, BRIGHTNESS_COLORS, null, Shader.TileMode.CLAMP),
                    new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.top, HUE_COLORS, null, Shader.TileMode.CLAMP),
                    PorterDuff.Mode.MULTIPLY);
        }

        shader = newShader;
        shaderPaint.setShader(newShader);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // White goes under the gradient so its transparent parts show white; both rects wait for
        // the first updateShader().
        if (shader != null) {
            canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
            canvas.drawRoundRect(bounds, radius, radius, shaderPaint);
        }

        if (null != pointerDrawable) {
            float cx, cy;
            final int h = getHeight();
            // Half sizes center the pointer drawable on the pointer; lockPointerInBounds keeps the
            // whole drawable inside bounds, otherwise only its center.
            final int hw = drawableWidth >> 1;
            final int hh = drawableHeight >> 1;
            if (!isBrightnessGradient) {
                cx = pointerX - hw;
                cy = pointerY - hh;
                if (lockPointerInBounds) {
                    cx = Math.max(bounds.left, Math.min(cx, bounds.right - drawableWidth));
                    cy = Math.max(bounds.top, Math.min(cy, bounds.bottom - drawableHeight));
                } else {
                    cx = Math.max(bounds.left - hw, Math.min(cx, bounds.right - hw));
                    cy = Math.max(bounds.top - hh, Math.min(cy, bounds.bottom - hh));
                }
            } else {
                cx = pointerX - hw;
                // A drawable scaled down in onLayout() is centered vertically; one at its
                // intrinsic height sits at the top.
                if (drawableHeight != pointerDrawable.getIntrinsicHeight()) {
                    cy = (h >> 1) - hh;
                } else {
                    cy = 0;
                }
                if (lockPointerInBounds) {
                    cx = Math.max(bounds.left, Math.min(cx, bounds.right - drawableWidth));
                    cy = Math.max(bounds.top, Math.min(cy, bounds.bottom - drawableHeight));
                } else {
                    cx = Math.max(bounds.left - hw, Math.min(cx, bounds.right - hw));
                    cy = Math.max(bounds.top - hh, Math.min(cy, bounds.bottom - hh));
                }
            }
            canvas.translate(cx, cy);
            pointerDrawable.draw(canvas);
            canvas.translate(-cx, -cy);
        }

        if (thumbDrawable != null) {
            final float pcx = pointerX - thumbWidth / 2f;
            final float pcy = pointerY - thumbHeight / 2f;
            canvas.translate(pcx, pcy);
            thumbDrawable.draw(canvas);
            canvas.translate(-pcx, -pcy);
        }

    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable parcelable = super.onSaveInstanceState();
        final ToolSavedState saveState = new ToolSavedState(parcelable);
        // Mode and color go into the active and color fields, and onRestoreInstanceState()
        // reads the same two.
        saveState.isActive = isBrightnessGradient;
        saveState.color = selectedColor;
        return saveState;
    }

    /**
     * Every event, not only down, moves the pointer and picks a color, so a drag updates
     * continuously; x stays half a thumb from each edge.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        {
            pointerX = (int) (event.getX());
            if(pointerX<thumbWidth/2) {
                pointerX = thumbWidth/2;
            } else if (pointerX>getWidth()-thumbWidth/2){
                pointerX = getWidth()-thumbWidth/2;
            }
            // With y always at the center, hue mode always gets saturation 0.5, since (centerY -
            // top) / height is one half, and value 1.
            pointerY = (int) bounds.centerY();

            final int nx = (int) Math.max(bounds.left, Math.min(pointerX, bounds.right));
            final int ny = (int) Math.max(bounds.top, Math.min(pointerY, bounds.bottom));

            if (isBrightnessGradient) {
                final float factor = 1f / bounds.width();
                // e.g. x 75 on a 300 px strip starting at 0 gives value 0.75; hue and saturation
                // stay as applyColor() left them.
                final float lightness = 1.f - (nx - bounds.left) * factor;
                hsv[2] = lightness;
                selectedColor = Color.HSVToColor(hsv);
            } else {
                // e.g. x 100 on a 300 px field starting at 0 gives hue 120.
                float hue = 360f * (nx - bounds.left) / bounds.width();
                final float factor = 1f / bounds.height();
                float sat = 1.f - (ny - bounds.top) * factor;

                hsv[0] = hue;
                hsv[1] = sat;
                hsv[2] = 1f;
                selectedColor = Color.HSVToColor(hsv);
            }

            int c = selectedColor;

            if (brightnessGradientView != null) {
                brightnessGradientView.applyColor(c, false);
            }
            if (colorChangedListener != null) {
                ColorPickerDialogFragment dialog = (ColorPickerDialogFragment) ((ColorSelectionHandler) colorChangedListener).owner;
                dialog.initialColor = c;
                ColorPickerCallback callback = dialog.listener;
                if (callback != null) {
                    ((PaletteActivity) callback).selectedColor = c;
                }
            }

            invalidate();
        }

        int action = event.getAction();
        // From down until up or cancel the parent is asked not to intercept, so it cannot take
        // over the drag.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The view is clickable, so the framework handler claims the event and the rest of the
        // gesture keeps arriving.
        return super.onTouchEvent(event);
    }
    public void setOnColorChangedListener(ColorChangedListener listener){
        colorChangedListener = listener;
    }

    /**
     * In hue mode a non-zero height makes the pointer drawable a square of that side, otherwise
     * the onLayout() sizes stay; pointerDrawable must already be set.
     */
    @Override
    public void setRealHeight(int realHeight) {
        if (!isBrightnessGradient && realHeight != 0) {
            drawableWidth = drawableHeight = realHeight;
        }
        pointerDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
        updatePointerPosition();
    }

    public void setBrightnessGradient(RealHeightListener brightnessGradient) {
        this.brightnessGradient = brightnessGradient;
    }

    public float getRadius() {
        return radius;
    }

    public    int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Sets bounds inside the padding, rebuilds the shader only when the frame changed, and fits
     * the pointer drawable to the bounds height; a brightness view also reports that height to its
     * brightnessGradient listener.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        bounds.set(getPaddingLeft(), getPaddingTop(),
                r - l - getPaddingRight(), b - t - getPaddingBottom());
        if (changed) {
            updateShader();
        }
        if (pointerDrawable != null) {
            final int h = (int) bounds.height();

            if (isBrightnessGradient) {
                if (brightnessGradient != null) {
                    brightnessGradient.setRealHeight(h);
                }
            }

            final int intrinsicHeight = pointerDrawable.getIntrinsicHeight();
            final int intrinsicWidth = pointerDrawable.getIntrinsicWidth();
            drawableHeight = intrinsicHeight;
            drawableWidth = intrinsicWidth;
            // A taller drawable is scaled to the height keeping its aspect ratio, e.g. intrinsic
            // 20 by 40 with h 30 gives 15 by 30.
            if (h < intrinsicHeight) {
                drawableHeight = h;
                drawableWidth = (int) ((float) h / intrinsicHeight * intrinsicWidth);
            }
            pointerDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
            updatePointerPosition();

        }

    }

    /**
     * Takes the pointer drawable's intrinsic size, or 0 without one, unless a spec is exact;
     * AT_MOST caps it, e.g. intrinsic 48 under AT_MOST 30 gives 30.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w;
        int h;
        if (pointerDrawable != null) {
            h = pointerDrawable.getIntrinsicHeight();
            w = pointerDrawable.getIntrinsicWidth();
        } else {
            w = h = 0;
        }

        final int wm = MeasureSpec.getMode(widthMeasureSpec);
        final int wsz = MeasureSpec.getSize(widthMeasureSpec);

        final int hm = MeasureSpec.getMode(heightMeasureSpec);
        final int hsz = MeasureSpec.getSize(heightMeasureSpec);

        final int ww;
        final int wh;
        if (wm == MeasureSpec.EXACTLY) {
            ww = wsz;
        } else if (wm == MeasureSpec.AT_MOST) {
            ww = Math.min(w, wsz);
        } else {
            ww = w;
        }

        if (hm == MeasureSpec.EXACTLY) {
            wh = hsz;
        } else if (hm == MeasureSpec.AT_MOST) {
            wh = Math.min(h, hsz);
        } else {
            wh = h;
        }
        setMeasuredDimension(ww, wh);
    }

    /**
     * Foreign state goes to the parent; the mode is restored before applyColor() because that call
     * branches on it.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ToolSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ToolSavedState savedState = (ToolSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        isBrightnessGradient = savedState.isActive;
        applyColor(savedState.color, true);
    }

    /**
     * These bounds ignore padding; onLayout(), which the framework runs after a size change,
     * replaces them with padded ones.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, w, h);
        pointerY = (int) bounds.centerY();
    }

    /**
     * Only a different view is linked: it is switched to brightness mode first, then given this
     * view's color with its pointer placed.
     */
    public void setBrightnessGradientView(GradientView brightnessView) {
        if (brightnessGradientView != brightnessView) {
            brightnessGradientView = brightnessView;
            if (brightnessGradientView != null) {
                brightnessGradientView.setIsBrightnessGradient(true);
                brightnessGradientView.setColor(selectedColor);
            }
        }
    }

    public void setColor(int color) {
        applyColor(color, true);
    }

    public void setIsBrightnessGradient(boolean isBrightnessGradient) {
        this.isBrightnessGradient = isBrightnessGradient;
    }

    public void setLockPointerInBounds(boolean locked) {
        if (locked != lockPointerInBounds) {
            lockPointerInBounds = locked;
            invalidate();
        }
    }

    /**
     * Requests layout because onMeasure() and onLayout() size from this drawable.
     */
    public void setPointerDrawable(Drawable pointerDrawable) {
        if (this.pointerDrawable != pointerDrawable) {
            this.pointerDrawable = pointerDrawable;
            requestLayout();
        }
    }

    public void setRadius(float radius) {
        if (radius != this.radius) {
            this.radius = radius;
            invalidate();
        }
    }

}
