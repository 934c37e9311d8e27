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
 * Callbacks from the library screen's adapters and buttons. $r8$classId selects which callback
 * runs on the argument.
 */
public final class LibraryUpdateHandler extends Lambda implements Function1 {
    public final int $r8$classId;
    public final MyLibraryActivity f$0;

    public LibraryUpdateHandler(MyLibraryActivity myLibraryActivity, int i) {
        super(1);
        this.$r8$classId = i;
        this.f$0 = myLibraryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MyLibraryActivity myLibraryActivity = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj).intValue();
                RelativeLayout relativeLayout = ((MyLibraryBinding) myLibraryActivity.getBinding()).btnSelectAll;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "btnSelectAll");
                ActivityUtils.show(relativeLayout);
                LinearLayout linearLayout = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutOperation;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutOperation");
                ActivityUtils.show(linearLayout);
                return unit;
            case 1:
                MyLibraryBinding myLibraryBinding;
                int i;
                // The argument is the all-selected state, and it only swaps the select-all icon.
                if ((Boolean) obj) {
                    myLibraryBinding = (MyLibraryBinding) myLibraryActivity.getBinding();
                    i = R.drawable.ic_checked;
                } else {
                    myLibraryBinding = (MyLibraryBinding) myLibraryActivity.getBinding();
                    i = R.drawable.ic_uncheck;
                }
                myLibraryBinding.selectAllIcon.setImageDrawable(ContextCompat.getDrawable(myLibraryActivity, i));
                return unit;
            case 2:
                // Removes the topic from the saved favorites and refreshes the list
                TopicItem topicItem = (TopicItem) obj;
                Intrinsics.checkNotNullParameter(topicItem, "item");
                // The matching topic is removed, and the reduced list is saved before the adapter
                // is touched, so storage and the list on screen agree.
                AppUtils.topicList.removeIf(new PredicateAdapter(new ItemPredicate(topicItem, 4), 1));
                AppUtils.saveTopicList(myLibraryActivity, AppUtils.topicList);
                int i2 = MyLibraryActivity.$r8$clinit;
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) myLibraryActivity.secondaryAdapter.getValue();
                ArrayList arrayList = AppUtils.topicList;
                favoriteAdapter.getClass();
                Intrinsics.checkNotNullParameter(arrayList, "list");
                // The adapter keeps its own list. That list is cleared and refilled from topicList
                // rather than pointed at it, so later changes to topicList need this step again.
                ArrayList arrayList2 = favoriteAdapter.favorites;
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                favoriteAdapter.refresh();
                // When the last favorite is removed, the empty layout replaces the ad container.
                if (AppUtils.topicList.size() == 0) {
                    RelativeLayout relativeLayout2 = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutNoItem;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layoutNoItem");
                    ActivityUtils.show(relativeLayout2);
                    ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer.setVisibility(8);
                    return unit;
                }
                RelativeLayout relativeLayout3 = ((MyLibraryBinding) myLibraryActivity.getBinding()).layoutNoItem;
                Intrinsics.checkNotNullExpressionValue(relativeLayout3, "layoutNoItem");
                ActivityUtils.hide(relativeLayout3);
                ((MyLibraryBinding) myLibraryActivity.getBinding()).adContainer.setVisibility(0);
                return unit;
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "path");
                // The full path is stored under "intent_key" and the name derived from it under
                // AppUtils.KEY_FOLDER.
                String pageName = StringsKt.removeSuffix(StringsKt.substringAfterLast(str, "/", str), ".png");
                String fileName = StringsKt.substringBeforeLast(pageName, "_", pageName);
                Intent intent = new Intent(myLibraryActivity, CustomActivity.class);
                intent.putExtra("intent_key", str);
                intent.putExtra(AppUtils.KEY_FOLDER, fileName);
                // CustomActivity is started through the interstitial callback, not directly.
                AdManager.getInstance().showInterstitial(myLibraryActivity, new PairCallback(myLibraryActivity, 3, intent));
                return unit;
            case 4:
                // Asks for confirmation when at least one item is selected
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The scan stops at the first selected item. With none selected, or with an empty
                // list, only a toast appears.
                int size = myLibraryActivity.items.size();
                int i3 = 0;
                while (true) {
                    if (i3 >= size) {
                        String string = myLibraryActivity.getString(R.string.no_item_is_selected);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ActivityUtils.showToast(myLibraryActivity, string);
                        break;
                    } else if (((ImageItem) myLibraryActivity.items.get(i3)).checked) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(myLibraryActivity, R.string.are_you_sure_you_want_to_delete);
                        // applyLanguage runs after the dialog is built and before it is shown.
                        AppUtils.applyLanguage(myLibraryActivity);
                        confirmDialog.show();
                        ((DialogBinding) confirmDialog.getBinding()).btnPositive.setOnClickListener(new DialogDismissListener2(confirmDialog, myLibraryActivity, 0));
                        ((DialogBinding) confirmDialog.getBinding()).btnNegative.setOnClickListener(new DialogDismissListener2(confirmDialog, myLibraryActivity, 1));
                        TextView textView = ((DialogBinding) confirmDialog.getBinding()).btnYes;
                        Intrinsics.checkNotNullExpressionValue(textView, "btnYes");
                        // btnYes is wired through AppUtils.setClickAction with
                        // ConfirmClickListener id 3, unlike the positive and negative buttons.
                        AppUtils.setClickAction(textView, new ConfirmClickListener(myLibraryActivity, 3, confirmDialog));
                        break;
                    } else {
                        i3++;
                    }
                }
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // For the share actions, case 5 passes 1 to shareSelected and the default case
                // passes 0.
                MyLibraryActivity.shareSelected(myLibraryActivity, 1);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                MyLibraryActivity.shareSelected(myLibraryActivity, 0);
                return unit;
        }
    }
}
