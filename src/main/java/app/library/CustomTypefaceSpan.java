package app.library;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import kotlin.jvm.internal.Intrinsics;

/**
 * Span that applies a given Typeface object instead of a font family name. The empty name passed
 * to super is never used.
 */
public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface2) {
        super("");
        this.typeface = typeface2;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        Typeface typeface2 = this.typeface;
        // A null typeface falls back to Typeface.DEFAULT. Measuring and drawing follow the same
        // rule, so the measured width matches the drawn text.
        if (typeface2 == null) {
            typeface2 = Typeface.DEFAULT;
        }
        textPaint.setTypeface(typeface2);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        Typeface typeface2 = this.typeface;
        if (typeface2 == null) {
            typeface2 = Typeface.DEFAULT;
        }
        textPaint.setTypeface(typeface2);
    }
}
