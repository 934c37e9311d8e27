/*
 * Only path is fixed; the two flags start false and are changed in place as the user selects rows.
 */
package model;

/**
 * One saved picture in the library. selected shows the check button on its row (selection mode),
 * checked is whether the picture is ticked for delete, download and share.
 */
public final class ImageItem {
    public final String path;
    public boolean selected;
    public boolean checked;

    public ImageItem(String path) {
        this.path = path;
    }
}
