/*
 * Adapts pager events for an owner chosen by kind. Scroll events go to the owner as a
 * ScrollListener for every kind. Page selection acts only for kind 0, where the owner is a
 * PaletteActivity whose arrows and paging mode follow the page.
 */
package coloring.painter;

import android.view.View;

import pager.PageChangeListener;
import scrolling.ScrollListener;

public final class PagerListener implements PageChangeListener {
    public final int kind;
    public final Object owner;

    @Override
    public void onPageScrolled(int position, float offset) {
        switch (this.kind) {

            default:
                ((ScrollListener) this.owner).onPageScrolled(position, offset);
                break;
        }
    }

    private final void ignoreScroll(int position, float offset) {
    }

    private final void ignoreSelect(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages run from 0 to 12, since nextPal and prevPal stop there. The checks run in order,
        // so later ones override the first block. Page 0 hides the left arrow and page 11 the
        // right one. Page 12 hides both. Each passes its own value to setPagingEnabled.
        switch (this.kind) {
            case 0:
                PaletteActivity paletteActivity = (PaletteActivity) this.owner;
                if (position > 0 || position < 11) {
                    paletteActivity.leftArrow.setVisibility(View.VISIBLE);
                    paletteActivity.rightArrow.setVisibility(View.VISIBLE);
                    paletteActivity.palettePager.setPagingEnabled(0);
                }
                if (position == 0) {
                    paletteActivity.leftArrow.setVisibility(View.INVISIBLE);
                    paletteActivity.palettePager.setPagingEnabled(0);
                }
                if (position == 12) {
                    paletteActivity.rightArrow.setVisibility(View.INVISIBLE);
                    paletteActivity.leftArrow.setVisibility(View.INVISIBLE);
                    paletteActivity.palettePager.setPagingEnabled(-1);
                }
                if (position == 11) {
                    paletteActivity.rightArrow.setVisibility(View.INVISIBLE);
                    paletteActivity.palettePager.setPagingEnabled(1);
                    return;
                }
                return;
            default:
                return;
        }

    }

    /**
     * owner must be a PaletteActivity for kind 0 and a ScrollListener for any kind that receives
     * scrolls.
     */
    public PagerListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
