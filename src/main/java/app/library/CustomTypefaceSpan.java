/*
 * Forces one Typeface onto the paint both when text is drawn and when it is measured, so measured
 * widths match the drawn glyphs. A null typeface falls back to Typeface.DEFAULT in both paths.
 */
package app.library;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        // The superclass gets an empty family name. The paint's typeface comes only from the two
        // overrides below.
        super("");
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        Typeface face = this.typeface;
        if (face == null) {
            face = Typeface.DEFAULT;
        }
        textPaint.setTypeface(face);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        Typeface face = this.typeface;
        if (face == null) {
            face = Typeface.DEFAULT;
        }
        textPaint.setTypeface(face);
    }
}
