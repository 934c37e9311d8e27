/*
 * Builds the palette pager's fragments. getItem packs each page's number, its history-slot count,
 * the activity's paletteLayout and the last and glitter flags into the arguments of a new
 * PaletteFragment. instantiateItem records the fragments of the first and last pages on the
 * activity.
 */
package coloring.painter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.colorpicker.BasePaletteFragment;
import app.colorpicker.PaletteFragment;

/**
 * The palette pager's pages: palettes 0 to 10 (colours pal_<page>_<i>), the glitter page 11 and
 * page 12 with the colour picker, the dropper and the colour history. The first and the last page
 * are handed to the activity as firstFragment and lastFragment.
 */
public final class ColoringPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_COUNT = 13;
    public static final int GLITTER_PAGE = 11;
    public static final int LAST_PAGE = 12;
    /** History slots of the last page, views colorHist0 to colorHist7. */
    public static final int HISTORY_SLOTS = 8;

    public final PaletteActivity activity;

    public ColoringPagerAdapter(PaletteActivity activity, FragmentManager fragmentManager) {
        // With this behaviour only the page on screen reaches RESUMED; the other pages stop at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * Only the last page gets history slots, so a history colour is stored by that page alone.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("pageI", position);
        // Example: page 12 gets 8 slots and isLast true; page 11 gets 0 slots and isGlitter true.
        args.putInt("colorHistNum", position == LAST_PAGE ? HISTORY_SLOTS : 0);
        // Read from the activity when the fragment is made, so a later change reaches only
        // fragments made afterwards.
        args.putInt("lPalette", activity.paletteLayout);
        args.putBoolean("isLast", position == LAST_PAGE);
        args.putBoolean("isGlitter", position == GLITTER_PAGE);
        PaletteFragment fragment = new PaletteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also runs for pages the fragment manager kept after a recreation, where getItem is skipped.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class returns the kept fragment when the manager has one, and calls getItem
        // only when it does not.
        Object fragment = super.instantiateItem(container, position);
        if (position == 0) {
            // Other positions are not recorded.
            activity.firstFragment = (BasePaletteFragment) fragment;
        } else if (position == LAST_PAGE) {
            activity.lastFragment = (BasePaletteFragment) fragment;
        }
        return fragment;
    }
}
