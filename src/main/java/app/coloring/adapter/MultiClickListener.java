package app.coloring.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dorratro.artwork.fillcolor.photo.ui.HomeActivity;
import com.dorratro.artwork.fillcolor.photo.ui.IntroActivity;
import com.dorratro.artwork.fillcolor.photo.ui.LanguageActivity;
import com.dorratro.artwork.fillcolor.photo.ui.PermissionActivity;
import com.dorratro.artwork.fillcolor.photo.ui.ViewActivity;

import databinding.IntroBinding;
import dialog.ConfirmDialog;
import helper.ActivityUtils;
import language.LanguageHost;
import model.ImageItem;
import model.LanguageItem;
import model.ThumbnailItem;
import model.TopicItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One click handler shared by several screens. The type picks the case, and primary and secondary
 * must match that case's casts, or a ClassCastException is thrown.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final int type;
    public final Object primary;
    public final Object secondary;

    public MultiClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onClick(View v) {
        int i = 0;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (this.type) {
            case 0: {
                ImageItem itemAllWork = (ImageItem) primary;
                w6.g_2.e("$itemAllWork", itemAllWork);
                ArtworkAdapter adapter = (ArtworkAdapter) secondary;
                w6.g_2.e("this$0", adapter);

                // Flips only this item's checked flag. The scan below then reports the state of
                // the whole list.
                itemAllWork.checked = !itemAllWork.checked;
                adapter.c();

                // Reports whether every item is checked now
                ArrayList items = adapter.items;
                int size = items.size();
                // Stops at the first unchecked item and reports FALSE. An empty list reports TRUE.
                while (i < size) {
                    if (!((ImageItem) items.get(i)).checked) {
                        v6.l_2 callback = adapter.onAllSelected;
                        if (callback == null) {
                            return;
                        }
                        callback.h(Boolean.FALSE);
                        return;
                    }
                    i++;
                }
                v6.l_2 callback = adapter.onAllSelected;
                if (callback == null) {
                    return;
                }
                callback.h(Boolean.TRUE);
                return;
            }

            case 1: {
                TopicAdapter adapter1 = (TopicAdapter) primary;
                w6.g_2.e("this$0", adapter1);
                TopicItem topic = (TopicItem) secondary;
                w6.g_2.e("$topic", topic);
                v6.l_2 callback = adapter1.onTopicSelected;
                if (callback != null) {
                    callback.h(topic.imageUrl);
                }
                return;
            }

            case 2: {
                FavoriteAdapter adapter2 = (FavoriteAdapter) primary;
                w6.g_2.e("this$0", adapter2);
                TopicItem itemFavorite = (TopicItem) secondary;
                w6.g_2.e("$itemFavorite", itemFavorite);
                v6.l_2 callback = adapter2.onFavoriteClick;
                if (callback != null) {
                    callback.h(itemFavorite);
                }
                return;
            }

            case 3: {
                LanguageAdapter adapter3 = (LanguageAdapter) primary;
                w6.g_2.e("this$0", adapter3);
                LanguageItem languageModel = (LanguageItem) secondary;
                w6.g_2.e("$languageModel", languageModel);

                Iterator iterator = adapter3.languages.iterator();
                while (iterator.hasNext()) {
                    LanguageItem language = (LanguageItem) iterator.next();
                    // Marks every language whose code equals the tapped code. With unique codes,
                    // exactly one ends up selected.
                    language.selected = w6.g_2.a(language.code, languageModel.code);
                }
                adapter3.c();
                LanguageHost host = adapter3.host;
                // Throws a NullPointerException here if host is null, before any code is stored.
                host.getClass();
                String code = languageModel.code;
                w6.g_2.e("code", code);
                ((LanguageActivity) host.activity).languageCode = code;
                adapter3.c();
                return;
            }

            case 4: {
                ColorPickerHost host1 = (ColorPickerHost) primary;
                w6.g_2.e("this$0", host1);
                ThumbnailItem itemTopic = (ThumbnailItem) secondary;
                w6.g_2.e("$itemTopic", itemTopic);
                v6.l_2 callback = host1.onItemClick;
                if (callback != null) {
                    callback.h(itemTopic);
                }
                return;
            }

            case 5: {
                IntroActivity activity = (IntroActivity) primary;
                w6.g_2.e("this$0", activity);
                List listItemIntro = (List) secondary;
                w6.g_2.e("$listItemIntro", listItemIntro);

                // With 3 intro pages, current item 1 moves to page 2. Current item 2 gives 3,
                // which is not below 3, so it leaves the intro.
                int nextPosition = ((IntroBinding) activity.getBinding()).viewPager.getCurrentItem() + 1;
                if (nextPosition < listItemIntro.size()) {
                    ((IntroBinding) activity.getBinding()).viewPager.b(nextPosition);
                } else if (!activity.navigated) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("first_permission", 0);
                    // Defaults to true when the key was never written, so a first run goes to the
                    // permission screen.
                    boolean firstAccess = sharedPreferences.getBoolean("first_access_permission", true);
                    activity.navigated = true;
                    Intent intent = firstAccess
                            ? new Intent(activity, PermissionActivity.class)
                            : new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                    // Finishes the whole task stack, so Back cannot return to the intro.
                    activity.finishAffinity();
                }
                return;
            }

            // Any type other than 0 to 5 lands here and expects a ViewActivity and a
            // ConfirmDialog.
            default: {
                ViewActivity activity1 = (ViewActivity) primary;
                w6.g_2.e("this$0", activity1);
                Dialog dialog = (ConfirmDialog) secondary;
                w6.g_2.e("$dialog", dialog);

                ActivityUtils.resetState(activity1);
                dialog.dismiss();
            }
        }
    }
}
