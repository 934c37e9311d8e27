/*
 * No-argument factory that returns one of the library screen's adapters. For mode 0 it returns an
 * ArtworkAdapter with a fresh, empty item list. For any other mode it returns a FavoriteAdapter
 * built with the activity.
 */
package app.library;

import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import app.coloring.adapter.ArtworkAdapter;
import app.coloring.adapter.FavoriteAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for the library screen's two adapters. mode chooses which adapter is built.
 */
public final class LibraryStateProvider extends Lambda implements Function0 {
    public final int mode;
    public final MyLibraryActivity activity;

    public LibraryStateProvider(MyLibraryActivity myLibraryActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = myLibraryActivity;
    }

    @Override
    public final Object invoke() {
        // 0: creates the artwork adapter, otherwise: the favorites adapter
        switch (this.mode) {
            case 0:
                MyLibraryActivity myLibraryActivity = this.activity;
                // The activity is null-checked in this branch even though ArtworkAdapter is
                // constructed without it.
                Intrinsics.checkNotNullParameter(myLibraryActivity, "context");
                ArtworkAdapter artworkAdapter = new ArtworkAdapter();
                // items starts as a new empty ArrayList, so the adapter has a list before any
                // artwork is put into it.
                artworkAdapter.items = new ArrayList<>();
                return artworkAdapter;
            default:
                MyLibraryActivity myLibraryActivity2 = this.activity;
                return new FavoriteAdapter(myLibraryActivity2);
        }
    }
}
