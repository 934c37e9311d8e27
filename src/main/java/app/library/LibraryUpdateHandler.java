/*
 * One-argument callback whose mode picks among seven library-screen actions. These are: revealing
 * the select-all and operation controls, syncing the select-all icon, removing a favorite topic,
 * preparing the editor intent behind an interstitial, confirming deletion when items are checked,
 * and two share actions. The favorite branch rewrites the shared AppUtils.topicList and persists
 * it before copying it into the favorites adapter. Each branch returns Unit.
 */
package app.library;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import ads.AdManager;
import app.coloring.adapter.FavoriteAdapter;
import databinding.DialogBinding;
import databinding.MyLibraryBinding;
import dialog.ConfirmDialog;
import common.ActivityUtils;
import app.filter.ItemPredicate;
import app.listener.ConfirmClickListener;
import model.ImageItem;
import model.TopicItem;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

/**
 * Callbacks from the library screen's adapters and buttons. mode selects which callback
 * runs on the argument.
 */
public final class LibraryUpdateHandler extends Lambda implements Function1 {
    public final int mode;
    public final MyLibraryActivity activity;

    public LibraryUpdateHandler(MyLibraryActivity myLibraryActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = myLibraryActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        MyLibraryActivity myLibraryActivity = this.activity;
        switch (this.mode) {
            case 0:
                ((Number) arg).intValue();
                RelativeLayout relativeLayout = ((MyLibraryBinding) myLibraryActivity.getBinding()).btnSelectAll;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "btnSelectAll");
                // Shows the controls that SelectTabListener hides whenever a tab is picked.
                ActivityUtils.show(relativeLayout);
                LinearLayout linearLayout = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutOperation;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutOperation");
                ActivityUtils.show(linearLayout);
                return unit;
            case 1:
                MyLibraryBinding myLibraryBinding;
                int iconRes;
                // A null Boolean throws NullPointerException on unboxing. true picks the checked
                // icon and false the unchecked one.
                if ((Boolean) arg) {
                    myLibraryBinding = (MyLibraryBinding) myLibraryActivity.getBinding();
                    iconRes = R.drawable.ic_checked;
                } else {
                    myLibraryBinding = (MyLibraryBinding) myLibraryActivity.getBinding();
                    iconRes = R.drawable.ic_uncheck;
                }
                myLibraryBinding.selectAllIcon.setImageDrawable(ContextCompat.getDrawable(myLibraryActivity, iconRes));
                return unit;
            case 2:
                // Removes the topic from the saved favorites and refreshes the list
                TopicItem topicItem = (TopicItem) arg;
                Intrinsics.checkNotNullParameter(topicItem, "item");
                // The shared list is filtered first and then saveTopicList persists it, so the
                // stored favorites and the in-memory list agree before the adapter is touched.
                AppUtils.topicList.removeIf(new PredicateAdapter(new ItemPredicate(topicItem, 4), 1));
                AppUtils.saveTopicList(myLibraryActivity, AppUtils.topicList);
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) myLibraryActivity.favoriteAdapter.getValue();
                ArrayList topics = AppUtils.topicList;
                favoriteAdapter.getClass();
                Intrinsics.checkNotNullParameter(topics, "list");
                // The adapter keeps its own list. It is cleared and refilled from
                // AppUtils.topicList rather than pointed at it.
                ArrayList adapterList = favoriteAdapter.favorites;
                adapterList.clear();
                adapterList.addAll(topics);
                favoriteAdapter.refresh();
                // When the last favorite is gone, the empty-state layout appears and the ad
                // container is removed. Otherwise the reverse happens.
                if (AppUtils.topicList.size() == 0) {
                    RelativeLayout relativeLayout2 = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutNoItem;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layoutNoItem");
                    ActivityUtils.show(relativeLayout2);
                    ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer.setVisibility(View.GONE);
                    return unit;
                }
                RelativeLayout relativeLayout3 = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutNoItem;
                Intrinsics.checkNotNullExpressionValue(relativeLayout3, "layoutNoItem");
                ActivityUtils.hide(relativeLayout3);
                ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer.setVisibility(View.VISIBLE);
                return unit;
            case 3:
                String path = (String) arg;
                Intrinsics.checkNotNullParameter(path, "path");
                // Worked example: "/files/flower_3.png" gives "flower_3.png" after the last slash,
                // then "flower_3" without the suffix, then folder "flower" before the last
                // underscore. A path with no slash, or a name with no underscore, keeps the whole
                // string at that step.
                String pageName = StringsKt.removeSuffix(StringsKt.substringAfterLast(path, "/", path), ".png");
                String folderName = StringsKt.substringBeforeLast(pageName, "_", pageName);
                Intent intent = new Intent(myLibraryActivity, CustomActivity.class);
                intent.putExtra("intent_key", path);
                intent.putExtra(AppUtils.KEY_FOLDER, folderName);
                // The editor is not started here. PairCallback id 3 receives the prepared intent,
                // to act on after the interstitial.
                AdManager.getInstance().showInterstitial(myLibraryActivity, new PairCallback(myLibraryActivity, 3, intent));
                return unit;
            case 4:
                // Asks for confirmation when at least one item is selected
                Intrinsics.checkNotNullParameter((View) arg, "it");
                int size = myLibraryActivity.items.size();
                int index = 0;
                while (true) {
                    // Reaching the end without a checked item, including with an empty items list,
                    // shows the "no item is selected" toast.
                    if (index >= size) {
                        String string = myLibraryActivity.getString(R.string.no_item_is_selected);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ActivityUtils.showToast(myLibraryActivity, string);
                        break;
                    } else if (((ImageItem) myLibraryActivity.items.get(index)).checked) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(myLibraryActivity, R.string.are_you_sure_you_want_to_delete);
                        // applyLanguage runs after the dialog is constructed and before it is
                        // shown.
                        AppUtils.applyLanguage(myLibraryActivity);
                        confirmDialog.show();
                        ((DialogBinding) confirmDialog.getBinding()).btnPositive.setOnClickListener(new DialogDismissListener2(confirmDialog, myLibraryActivity, 0));
                        ((DialogBinding) confirmDialog.getBinding()).btnNegative.setOnClickListener(new DialogDismissListener2(confirmDialog, myLibraryActivity, 1));
                        // The positive and negative buttons both get DialogDismissListener2, which
                        // dismisses the dialog and exits the app. The yes button gets
                        // ConfirmClickListener with id 3 and the dialog.
                        TextView textView = ((DialogBinding) confirmDialog.getBinding()).btnYes;
                        Intrinsics.checkNotNullExpressionValue(textView, "btnYes");
                        AppUtils.setClickAction(textView, new ConfirmClickListener(myLibraryActivity, 3, confirmDialog));
                        break;
                    } else {
                        index++;
                    }
                }
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // shareSelected is called with 1 here and 0 in the default branch. What the flag
                // selects is decided inside the activity.
                MyLibraryActivity.shareSelected(myLibraryActivity, 1);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                MyLibraryActivity.shareSelected(myLibraryActivity, 0);
                return unit;
        }
    }
}
