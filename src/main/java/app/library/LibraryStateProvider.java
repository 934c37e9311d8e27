package app.library;

import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import app.coloring.adapter.ArtworkAdapter;
import app.coloring.adapter.FavoriteAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for the library screen's two adapters. $r8$classId chooses which adapter is built.
 */
public final class LibraryStateProvider extends Lambda implements Function0 {
    public final int $r8$classId;
    public final MyLibraryActivity f$0;

    public LibraryStateProvider(MyLibraryActivity myLibraryActivity, int i) {
        super(0);
        this.$r8$classId = i;
        this.f$0 = myLibraryActivity;
    }

    @Override
    public final Object invoke() {
        // 0: creates the artwork adapter, otherwise: the favorites adapter
        switch (this.$r8$classId) {
            case 0:
                MyLibraryActivity myLibraryActivity = this.f$0;
                Intrinsics.checkNotNullParameter(myLibraryActivity, "context");
                // The activity is checked but not passed to the artwork adapter. The adapter is
                // given a fresh, empty items list.
                ArtworkAdapter artworkAdapter = new ArtworkAdapter();
                artworkAdapter.items = new ArrayList<>();
                return artworkAdapter;
            default:
                MyLibraryActivity myLibraryActivity2 = this.f$0;
                // Only the favorites adapter receives the activity.
                return new FavoriteAdapter(myLibraryActivity2);
        }
    }
}
