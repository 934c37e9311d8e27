/*
 * Dispatches a click to one of seven actions picked by the type code given at construction, with
 * primary and secondary holding the objects that action needs. Types 0 to 2 serve the artwork,
 * topic and favourite adapters, 3 picks a language, 4 forwards a category item, and 5 advances the
 * intro pager or leaves the intro. Any other type resets a ViewActivity and closes its dialog.
 * Each branch casts its two objects to fixed classes, so a listener built with the wrong pair
 * throws ClassCastException on its first click.
 */
package app.coloring.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dorratro.artwork.fillcolor.photo.ui.HomeActivity;
import com.dorratro.artwork.fillcolor.photo.ui.IntroActivity;
import com.dorratro.artwork.fillcolor.photo.ui.LanguageActivity;
import com.dorratro.artwork.fillcolor.photo.ui.PermissionActivity;
import com.dorratro.artwork.fillcolor.photo.ui.ViewActivity;

import adapter.ColorPickerHost;
import adapter.LanguageAdapter;
import databinding.IntroBinding;
import dialog.ConfirmDialog;
import common.ActivityUtils;
import language.LanguageHost;
import model.ImageItem;
import model.LanguageModel;
import model.CategoryItem;
import model.TopicItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class MultiClickListener implements View.OnClickListener {

    public final int type;
    /**
     * For type 0 this is the ImageItem and secondary is the ArtworkAdapter; for every other type
     * primary is the owner and secondary the data.
     */
    public final Object primary;
    public final Object secondary;

    public MultiClickListener(Object primary, int type, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View v) {
        int i = 0;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (this.type) {
            case 0: {
                ImageItem itemAllWork = (ImageItem) primary;
                Intrinsics.checkNotNullParameter(itemAllWork, "$itemAllWork");
                ArtworkAdapter adapter = (ArtworkAdapter) secondary;
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                // Toggling before the scan makes the report reflect the new state.
                itemAllWork.checked = !itemAllWork.checked;
                adapter.notifyDataSetChanged();

                // Reports whether every item is checked now
                ArrayList items = adapter.items;
                int size = items.size();
                // Stops at the first unchecked item and reports false; true is reported only when
                // the loop finishes, which includes an empty list. E.g. checked states true,
                // false, true stop at index 1 with false.
                while (i < size) {
                    if (!((ImageItem) items.get(i)).checked) {
                        Function1 callback = adapter.onAllSelected;
                        if (callback == null) {
                            return;
                        }
                        callback.invoke(Boolean.FALSE);
                        return;
                    }
                    i++;
                }
                Function1 callback = adapter.onAllSelected;
                if (callback == null) {
                    return;
                }
                callback.invoke(Boolean.TRUE);
                return;
            }

            case 1: {
                TopicAdapter topicAdapter = (TopicAdapter) primary;
                Intrinsics.checkNotNullParameter(topicAdapter, "this$0");
                TopicItem topic = (TopicItem) secondary;
                Intrinsics.checkNotNullParameter(topic, "$topic");
                Function1 callback = topicAdapter.onTopicSelected;
                if (callback != null) {
                    // Only the image URL is passed on, not the TopicItem.
                    callback.invoke(topic.imageUrl);
                }
                return;
            }

            case 2: {
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) primary;
                Intrinsics.checkNotNullParameter(favoriteAdapter, "this$0");
                TopicItem itemFavorite = (TopicItem) secondary;
                Intrinsics.checkNotNullParameter(itemFavorite, "$itemFavorite");
                Function1 callback = favoriteAdapter.onFavoriteClick;
                if (callback != null) {
                    callback.invoke(itemFavorite);
                }
                return;
            }

            case 3: {
                LanguageAdapter languageAdapter = (LanguageAdapter) primary;
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                LanguageModel languageModel = (LanguageModel) secondary;
                Intrinsics.checkNotNullParameter(languageModel, "$languageModel");

                Iterator iterator = languageAdapter.languages.iterator();
                while (iterator.hasNext()) {
                    LanguageModel language = (LanguageModel) iterator.next();
                    // Marks every language whose code equals the chosen one and clears all others,
                    // so only one entry is shown selected unless codes repeat.
                    language.selected = Intrinsics.areEqual(language.code, languageModel.code);
                }
                languageAdapter.notifyDataSetChanged();
                LanguageHost host = languageAdapter.host;
                // Throws NullPointerException if the adapter has no host, before the activity is
                // touched.
                host.getClass();
                String code = languageModel.code;
                Intrinsics.checkNotNullParameter(code, "code");
                ((LanguageActivity) host.activity).selectedLanguage = code;
                languageAdapter.notifyDataSetChanged();
                return;
            }

            case 4: {
                ColorPickerHost pickerHost = (ColorPickerHost) primary;
                Intrinsics.checkNotNullParameter(pickerHost, "this$0");
                CategoryItem itemTopic = (CategoryItem) secondary;
                Intrinsics.checkNotNullParameter(itemTopic, "$itemTopic");
                Function1 callback = pickerHost.onItemClick;
                if (callback != null) {
                    callback.invoke(itemTopic);
                }
                return;
            }

            case 5: {
                IntroActivity activity = (IntroActivity) primary;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List listItemIntro = (List) secondary;
                Intrinsics.checkNotNullParameter(listItemIntro, "$listItemIntro");

                // With three intro pages and page 1 showing, next is 2 and the pager moves; on
                // page 2 next is 3, which is not below 3, so the intro ends.
                int nextPosition = ((IntroBinding) activity.getBinding()).vpgTutorial.getCurrentItem() + 1;
                if (nextPosition < listItemIntro.size()) {
                    ((IntroBinding) activity.getBinding()).vpgTutorial.setCurrentItem(nextPosition);
                } else if (!activity.navigated) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("first_permission", Context.MODE_PRIVATE);
                    // If the flag was never stored, it counts as true and the permission screen is
                    // opened.
                    boolean firstAccess = sharedPreferences.getBoolean("first_access_permission", true);
                    // Set before starting the next activity so repeat taps already see it.
                    activity.navigated = true;
                    Intent intent = firstAccess
                            ? new Intent(activity, PermissionActivity.class)
                            : new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                    // finishAffinity also closes the activities below this one in the task with
                    // the same affinity, so back does not return to the intro.
                    activity.finishAffinity();
                }
                return;
            }

            default: {
                ViewActivity viewActivity = (ViewActivity) primary;
                Intrinsics.checkNotNullParameter(viewActivity, "this$0");
                Dialog dialog = (ConfirmDialog) secondary;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                // State is reset before the dialog is dismissed.
                ActivityUtils.resetState(viewActivity);
                dialog.dismiss();
            }
        }
    }
}
