/*
 * Holds the intro's views: a ViewPager2 of tutorial pages, a DotsIndicator, the Next text and an
 * ad container, all set once by the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views of the intro (layout activity_intro): the tutorial pager, its dots and Next.
 */
public final class IntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Draws one dot per page, and follows the pages only after the screen attaches it to
     * vpgTutorial.
     */
    public final DotsIndicator indicator;
    public final FrameLayout adContainer;
    public final TextView txtNext;
    public final ViewPager2 vpgTutorial;

    /**
     * Stores references only. Nothing is inflated or checked here.
     */
    public IntroBinding(ConstraintLayout rootView, DotsIndicator indicator, FrameLayout adContainer, TextView txtNext,
            ViewPager2 vpgTutorial) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.adContainer = adContainer;
        this.txtNext = txtNext;
        this.vpgTutorial = vpgTutorial;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
