/*
 * An immutable intro page record; icon is an int resource id, and all three fields are set only in
 * the constructor.
 */
package model;

/**
 * One intro page: an icon, a title and the text under it.
 */
public final class TutorialItem {
    public final int icon;
    public final String title;
    public final String subtitle;

    public TutorialItem(int icon, String title, String subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
