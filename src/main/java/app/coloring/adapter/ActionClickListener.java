/*
 * Routes a click to one of three owners chosen by the kind code fixed at construction, so one
 * listener class serves topic cards, pager dots and the style tabs of CustomActivity. Kind 0
 * forwards the row position to a TopicAdapter callback, and kind 1 pages a DotsIndicator's pager
 * to that dot. Every other kind switches the activity's style: it marks one tab as chosen, clears
 * the rest, and reconfigures the fill layout, the view pager and the shared ActivityUtils flags
 * for that style. Each instance is created per bound view, so position is the index captured when
 * the listener was set.
 */
package app.coloring.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import databinding.ActivityLayoutBinding;
import drawing.DrawingHistory;
import app.font.TypefaceHelper;
import common.ActivityUtils;
import viewmodel.HistoryViewModel;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Cast in onClick according to kind: a TopicAdapter for 0, a DotsIndicator for 1, a
     * CustomActivity otherwise; a mismatched pair throws ClassCastException on the first click.
     */
    public final Object owner;
    /**
     * Row, dot or style tab index; in the style branch it is compared with, and then stored into,
     * the activity's styleIndex.
     */
    public final int position;

    public ActionClickListener(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        Object adapterOrOwner = this.owner;
        switch (this.kind) {
            case 0:
                // TopicAdapter
                TopicAdapter adapter = (TopicAdapter) adapterOrOwner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                Function1 onPositionSelected = adapter.onPositionSelected;
                // The callback is optional; with none set the click does nothing.
                if (onPositionSelected != null) {
                    onPositionSelected.invoke(position);
                }
                return;

            case 1:
                // DotsIndicator pager dot
                DotsIndicator indicator = (DotsIndicator) adapterOrOwner;
                Intrinsics.checkNotNullParameter(indicator, "this$0");

                if (indicator.getDotsClickable()) {
                    BaseDotsIndicator.Pager pager = indicator.getPager();
                    // A missing pager counts as zero pages, so the click is ignored; an index past
                    // the last page is ignored too, e.g. dot 5 with 4 pages.
                    if (position < (pager != null ? pager.getCount() : 0)) {
                        BaseDotsIndicator.Pager currentPager = indicator.getPager();
                        // The pager is read again here, so the check throws if it was cleared
                        // after the count was taken.
                        Intrinsics.checkNotNull(currentPager);
                        // The second argument asks for a smooth scroll to the page.
                        currentPager.setCurrentItem(position, true);
                    }
                }
                return;

            default:
                // CustomActivity
                CustomActivity activity = (CustomActivity) adapterOrOwner;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Tapping the tab that is already chosen does nothing, so the current style is not
                // reset.
                if (activity.styleIndex == position) {
                    return;
                }
                activity.styleIndex = position;

                // The loop bound comes from recentColors, yet colorHistory and paletteColors are
                // indexed with it, so both must hold at least that many entries. With an empty
                // recentColors only styleIndex changes, and none of the style settings below run.
                int count = activity.recentColors.size();
                for (int j = 0; j < count; j++) {
                    ArrayList paletteColors = activity.paletteColors;
                    Object entry = activity.colorHistory.get(j);
                    Intrinsics.checkNotNullExpressionValue(entry, "get(...)");

                    RelativeLayout colorItem = (RelativeLayout) entry;

                    // Only the tab at position gets the raised margin and the outline background;
                    // every other tab has its selection cleared and its background removed.
                    if (j != position) {
                        TypefaceHelper.clearSelection(colorItem, activity);
                        ((ImageView) paletteColors.get(j)).setBackground(null);
                    } else {
                        TypefaceHelper.animateBottomMargin(colorItem);
                        Drawable outline = ContextCompat.getDrawable(activity, 2131165312);
                        ((ImageView) paletteColors.get(j)).setBackground(outline);
                    }
                    // This switch sits inside the loop, so it runs once per entry with the same
                    // position; positions other than 0, 1 and 2 change nothing here.
                    switch (position) {
                        // Style 0 shows the fill layout and pins the pager to its first page
                        // without animation.
                        case 0:
                            RelativeLayout layoutFill0 = ((ActivityLayoutBinding) activity.getLayoutBinding()).layoutFill;
                            Intrinsics.checkNotNullExpressionValue(layoutFill0, "layoutFill");
                            ActivityUtils.show(layoutFill0);
                            ((ActivityLayoutBinding) activity.getLayoutBinding()).viewPager.setPagingEnabled(0);
                            ((ActivityLayoutBinding) activity.getLayoutBinding()).viewPager.setCurrentItem(0, false);
                            // paletteIndex is reset to 0 in every style branch.
                            ActivityUtils.paletteIndex = 0;
                            ActivityUtils.pagingEnabled = false;
                            break;
                        // Style 1 shows the fill layout, jumps the pager to the page at thumbSize
                        // and records paging as enabled in the shared flag.
                        case 1:
                            RelativeLayout layoutFill1 = ((ActivityLayoutBinding) activity.getLayoutBinding()).layoutFill;
                            Intrinsics.checkNotNullExpressionValue(layoutFill1, "layoutFill");
                            ActivityUtils.show(layoutFill1);
                            ((ActivityLayoutBinding) activity.getLayoutBinding()).viewPager.setCurrentItem(activity.thumbSize, false);
                            ((ActivityLayoutBinding) activity.getLayoutBinding()).viewPager.setPagingEnabled(-1);
                            ActivityUtils.pagingEnabled = true;
                            ActivityUtils.paletteIndex = 0;

                            // Resets the selected colour in the view model to 0 and takes the
                            // first swatch as the last selected view, so the button below is shown
                            // for that swatch.
                            HistoryViewModel historyModel = activity.historyViewModel;
                            Integer zero = 0;
                            historyModel.selectedColor.setValue(zero);

                            ImageView swatch = ActivityUtils.firstSwatch;
                            activity.lastSelectedView = swatch;

                            // The button is shown in glitter or color mode, following the shared
                            // colorMode flag.
                            if (!ActivityUtils.colorMode) {
                                activity.showGlitterButton(swatch);
                            } else {
                                activity.showColorButton(swatch);
                            }
                            break;
                        // Style 2 sets the canvas paint to white and hides the fill layout instead
                        // of showing it.
                        case 2:
                            DrawingHistory drawingHistory = activity.canvasState;
                            int parsedColor = Color.parseColor("#FFFFFF");
                            drawingHistory.paint.setColor(parsedColor);

                            RelativeLayout layoutFill2 = ((ActivityLayoutBinding) activity.getLayoutBinding()).layoutFill;
                            Intrinsics.checkNotNullExpressionValue(layoutFill2, "layoutFill");
                            ActivityUtils.hide(layoutFill2);

                            ActivityUtils.paletteIndex = 0;
                            break;
                    }
                }
                return;
        }
    }
}
