/*
 * Draws its text twice so the glyphs get an outline: a normal fill pass, then a stroke pass in
 * strokeColor on top. The constructor reads the stroke settings from layout attributes through
 * loadStyle. loadStyle passes them to applyStrokeStyle only when the attribute at index 1 is
 * present. onDraw then uses the stored fields for the outline pass and restores the paint style
 * and the text colour afterwards.
 */
package com.dorratro.artwork.fillcolor.photo.custom.customtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorratro.artwork.fillcolor.photo.R;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeTextView extends AppCompatTextView {
    /**
     * -1 is opaque white in ARGB and stays so unless loadStyle applies a colour from the layout.
     */
    public int strokeColor;
    /**
     * Stays 0 until applyStrokeStyle runs; onDraw passes it straight to the paint.
     */
    public float strokeWidth;
    public Paint.Join strokeJoin;
    public float strokeMiter;

    public StrokeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        strokeColor = -1;
        // Paint's own join, kept when the layout gives no stroke colour.
        strokeJoin = Paint.Join.MITER;
        Intrinsics.checkNotNullParameter(context, "context");
        loadStyle(attributeSet);
        loadStyle(attributeSet);
    }

    /**
     * A null attribute set leaves every field at its constructor value.
     */
    public final void loadStyle(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.StrokeTextView);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            // Only the presence of index 1 decides whether any stroke value is read; without it
            // the other stroke attributes are ignored.
            if (obtainStyledAttributes.hasValue(1)) {
                float width = obtainStyledAttributes.getDimensionPixelSize(4, 1);
                // The default color is opaque black (0xFF000000); width defaults to 1px and strokeMiter
                // to 10px.
                int color = obtainStyledAttributes.getColor(R.styleable.StrokeTextView_stroke_color, Color.BLACK);
                float miterLimit = obtainStyledAttributes.getDimensionPixelSize(3, 10);
                // Codes map 0 to MITER, 1 to BEVEL and 2 to ROUND; any other code leaves join
                // null, so checkNotNull throws before anything is stored.
                int joinCode = obtainStyledAttributes.getInt(2, 0);
                Paint.Join join;
                if (joinCode == 0) {
                    join = Paint.Join.MITER;
                } else if (joinCode == 1) {
                    join = Paint.Join.BEVEL;
                } else if (joinCode != 2) {
                    join = null;
                } else {
                    join = Paint.Join.ROUND;
                }
                Intrinsics.checkNotNull(join);
                applyStrokeStyle(width, color, join, miterLimit);
            }
            // Recycled on both paths, whether or not the stroke style was applied.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Only stores the values and does not redraw, so a change shows on the next onDraw.
     */
    public final void applyStrokeStyle(float width, int color, Paint.Join join, float miterLimit) {
        Intrinsics.checkNotNullParameter(join, "join");
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miterLimit;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Saved before setTextColor changes it, so the fill colour can be restored after the
        // stroke pass.
        int currentTextColor = getCurrentTextColor();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(strokeJoin);
        paint.setStrokeMiter(strokeMiter);
        // setTextColor is how the outline colour reaches the paint used by the second
        // super.onDraw.
        setTextColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
        // Restored so that the next fill pass does not draw outlines only.
        paint.setStyle(Paint.Style.FILL);
        setTextColor(currentTextColor);
    }
}
