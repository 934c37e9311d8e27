/*
 * A ViewPager2 callback that rewrites the Next button's label each time a page is selected, using
 * the adapter's item count to spot the last page.
 */
package pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.IntroActivity;

import databinding.IntroBinding;

/**
 * Page listener of the intro pager (mode 2): the Next button reads Start on the last page, where
 * a tap leaves the intro.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final IntroActivity activity;
    public final int mode;

    public PageChangeCallback(IntroActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onPageSelected(int position) {
        IntroBinding binding = (IntroBinding) activity.getBinding();
        RecyclerView.Adapter adapter = binding.vpgTutorial.getAdapter();
        // With 3 pages, position 2 is the last and shows Start; with no adapter, every page shows
        // Next.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        binding.txtNext.setText(last ? R.string.txt_start : R.string.next);
    }
}
