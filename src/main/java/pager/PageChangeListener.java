/*
 * Positions are page indexes; offset is the fraction scrolled past position.
 */
package pager;

/**
 * Told by a BaseViewPager when it scrolls and when a page becomes the selected one.
 */
public interface PageChangeListener {
    public void onPageScrolled(int position, float offset);

    public void onPageSelected(int position);
}
