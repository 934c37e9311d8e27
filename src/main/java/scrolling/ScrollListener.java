/*
 * Declares the one callback through which a pager reports its scroll progress.
 */
package scrolling;

/**
 * Receives the scroll position of a pager: the page on the left and how far (0 to 1) the next one
 * has come in.
 */
public interface ScrollListener {
    public void onPageScrolled(int position, float offset);
}
