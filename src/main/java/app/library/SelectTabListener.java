/*
 * Switches the library screen between its two tabs, the all-work list and the favorites list,
 * depending on mode. Each branch sets isEmptyHidden (false for all-work, true for favorites),
 * shows one RecyclerView and hides the other, and clears the selection. It also swaps the tab
 * backgrounds and text colors and hides the select-all button. It then checks the list behind the
 * chosen tab. When that list is empty, the ad container is hidden and the empty-state layout is
 * shown. Otherwise a native ad is loaded into the container and the empty-state layout is hidden.
 */
package app.library;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import ads.AdManager;
import databinding.MyLibraryBinding;
import common.ActivityUtils;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Tab click handler for the library screen. binding is the screen's binding and activity the activity.
 */
public final class SelectTabListener implements View.OnClickListener {
    public final int mode;
    /**
     * Tabs, lists and the select-all button are read from this binding, while the ad container and
     * the empty-state layout are read through activity.getBinding().
     */
    public final MyLibraryBinding binding;
    public final MyLibraryActivity activity;

    public SelectTabListener(MyLibraryActivity myLibraryActivity, MyLibraryBinding myLibraryBinding, int mode) {
        this.mode = mode;
        this.activity = myLibraryActivity;
        this.binding = myLibraryBinding;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MyLibraryBinding myLibraryBinding = this.binding;
        MyLibraryActivity myLibraryActivity = this.activity;
        // 0: show the "all work" tab, otherwise: show the favorites tab
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(myLibraryActivity, "this$0");
                Intrinsics.checkNotNullParameter(myLibraryBinding, "$this_apply");
                // isEmptyHidden is false on this tab and is set to true by the favorites branch.
                myLibraryActivity.isEmptyHidden = false;
                RecyclerView recyclerView = myLibraryBinding.rcvAllWork;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvAllWork");
                ActivityUtils.show(recyclerView);
                RecyclerView recyclerView2 = myLibraryBinding.rcvFavorite;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvFavorite");
                ActivityUtils.hide(recyclerView2);
                // clearSelection runs on every tab switch, before the tab styling changes and
                // before the select-all button is hidden.
                myLibraryActivity.clearSelection();
                Drawable drawable = ContextCompat.getDrawable(myLibraryActivity, R.drawable.item_background);
                TextView textView = myLibraryBinding.tabAllWork;
                // The active tab gets item_background and white text, and the other tab gets
                // custom_background and color_selected_tab_text. The favorites branch swaps the
                // two pairs.
                textView.setBackgroundDrawable(drawable);
                Drawable drawable2 = ContextCompat.getDrawable(myLibraryActivity, R.drawable.custom_background);
                TextView textView2 = myLibraryBinding.tabFavorite;
                textView2.setBackgroundDrawable(drawable2);
                RelativeLayout relativeLayout = myLibraryBinding.btnSelectAll;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "btnSelectAll");
                // Hidden on both tabs. LibraryUpdateHandler mode 0 shows it again, together with
                // the operation layout.
                ActivityUtils.hide(relativeLayout);
                textView.setTextColor(ContextCompat.getColor(myLibraryActivity, R.color.white));
                textView2.setTextColor(ContextCompat.getColor(myLibraryActivity, R.color.color_selected_tab_text));
                // This tab checks activity.items, while the favorites branch checks
                // AppUtils.topicList, the same shared list the favorite-removal callback updates.
                if (myLibraryActivity.items.size() == 0) {
                    ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer.setVisibility(View.GONE);
                    RelativeLayout relativeLayout2 = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutNoItem;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layoutNoItem");
                    ActivityUtils.show(relativeLayout2);
                    // Returning here skips the native ad request, so no ad is loaded over an empty
                    // list.
                    return;
                }
                // A native ad is requested into the container every time this tab is picked with
                // items present, using the medium native layout.
                AdManager.getInstance().loadNativeAd(myLibraryActivity, myLibraryActivity.getString(R.string.ad_native_all), ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer, R.layout.ad_native_medium_layout);
                ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer.setVisibility(View.VISIBLE);
                RelativeLayout relativeLayout3 = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutNoItem;
                Intrinsics.checkNotNullExpressionValue(relativeLayout3, "layoutNoItem");
                ActivityUtils.hide(relativeLayout3);
                return;
            default:
                Intrinsics.checkNotNullParameter(myLibraryActivity, "this$0");
                Intrinsics.checkNotNullParameter(myLibraryBinding, "$this_apply");
                myLibraryActivity.isEmptyHidden = true;
                RecyclerView recyclerView3 = myLibraryBinding.rcvAllWork;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "rcvAllWork");
                ActivityUtils.hide(recyclerView3);
                RecyclerView recyclerView4 = myLibraryBinding.rcvFavorite;
                Intrinsics.checkNotNullExpressionValue(recyclerView4, "rcvFavorite");
                ActivityUtils.show(recyclerView4);
                myLibraryActivity.clearSelection();
                Drawable drawable3 = ContextCompat.getDrawable(myLibraryActivity, R.drawable.custom_background);
                TextView textView3 = myLibraryBinding.tabAllWork;
                textView3.setBackgroundDrawable(drawable3);
                Drawable drawable4 = ContextCompat.getDrawable(myLibraryActivity, R.drawable.item_background);
                TextView textView4 = myLibraryBinding.tabFavorite;
                textView4.setBackgroundDrawable(drawable4);
                RelativeLayout relativeLayout4 = myLibraryBinding.btnSelectAll;
                Intrinsics.checkNotNullExpressionValue(relativeLayout4, "btnSelectAll");
                ActivityUtils.hide(relativeLayout4);
                textView3.setTextColor(ContextCompat.getColor(myLibraryActivity, R.color.color_selected_tab_text));
                textView4.setTextColor(ContextCompat.getColor(myLibraryActivity, R.color.white));
                // For empty favorites, the empty layout is shown before the ad container is
                // hidden. This is the reverse order of the all-work branch, but the end state is
                // the same.
                if (AppUtils.topicList.size() == 0) {
                    RelativeLayout relativeLayout5 = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutNoItem;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout5, "layoutNoItem");
                    ActivityUtils.show(relativeLayout5);
                    ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer.setVisibility(View.GONE);
                    return;
                }
                // Same ad unit and layout as the all-work tab, so switching back and forth
                // requests a new native ad on each switch to a non-empty tab.
                AdManager.getInstance().loadNativeAd(myLibraryActivity, myLibraryActivity.getString(R.string.ad_native_all), ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer, R.layout.ad_native_medium_layout);
                ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer.setVisibility(View.VISIBLE);
                RelativeLayout relativeLayout6 = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutNoItem;
                Intrinsics.checkNotNullExpressionValue(relativeLayout6, "layoutNoItem");
                ActivityUtils.hide(relativeLayout6);
                return;
        }
    }
}
