/*
 * Holds a reference to the language screen so the adapter can reach it; it adds no behaviour of
 * its own.
 */
package language;

import com.dorratro.artwork.fillcolor.photo.ui.LanguageActivity;

/**
 * The screen that LanguageAdapter reports a tapped language to (its selectedLanguage).
 */
public final class LanguageHost {
    public final LanguageActivity activity;

    public LanguageHost(LanguageActivity activity) {
        this.activity = activity;
    }
}
