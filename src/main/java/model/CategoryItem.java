/*
 * An immutable value object whose four fields are set once in the constructor; icon is an int
 * resource id, not an image.
 */
package model;

/**
 * One colouring category: its index, the icon drawable, the translated title, and the key that
 * names its asset folder (lowercased) and its background.
 */
public final class CategoryItem {
    public final int id;
    public final int icon;
    public final String title;
    public final String key;

    public CategoryItem(int id, int icon, String title, String key) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.key = key;
    }
}
