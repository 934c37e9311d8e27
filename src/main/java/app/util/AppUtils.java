/*
 * Holds app-wide static helpers and state. It covers the language choice stored in the "data"
 * preferences and applied to resources, rating and first-language flags, a topic list kept as Gson
 * JSON in "MyAppPreferences", an in-app review request, click and system-bar helpers, and
 * permission and shimmer constants built once in the static initialiser. Writers and readers pair
 * on the same file and key, so saveLanguage/getLanguage, saveTopicList/loadTopicList and
 * setRatedFiveStar/isRatedFiveStar must keep those names in step. Writes use apply(), so they are
 * queued asynchronously rather than written before the method returns.
 */
package app.util;

import clicks.DispatchClickListener;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import model.TopicItem;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rating.ReviewFlowListener;
import com.google.gson.stream.JsonToken;

/**
 * Has only static members; being abstract it cannot be instantiated directly.
 */
public abstract class AppUtils {
    public static final String KEY_FOLDER;
    public static final String KEY_GOTO;
    public static final String KEY_IMAGE;
    public static boolean isMusicOn;
    public static boolean keepMusicPlaying;
    public static long lastPlayTime;
    /**
     * Set by applyLanguage when a language is stored; null until then.
     */
    public static Locale locale;
    public static MediaPlayer mediaPlayer;
    public static final String[] notificationPermissions;
    public static final ShimmerDrawable shimmerPlaceholder;
    public static final String SAVE_SUCCESS_KEY;
    public static final String[] storagePermissions;
    /**
     * Raw list, empty at class load; loadTopicList returns a new list and never assigns this
     * field.
     */
    public static ArrayList topicList;
    public static boolean isFirstLoad;

    /**
     * The erased unchecked cast lets any Throwable, checked ones included, leave a method that
     * does not declare it. The original object is thrown unchanged. The RuntimeException return
     * type lets callers write "throw rethrow(...)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the stored tag, or "" when none was saved; the null fallback keeps the result
     * non-null.
     */
    public static String getLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        String string = sharedPreferences.getString("KEY_LANGUAGE", "");
        return string != null ? string : "";
    }

    /**
     * Reads true when the flag was never written; it becomes false only once false is stored under
     * "first_access_lang".
     */
    public static boolean isFirstLanguageAccess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("first_lang", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("first_access_lang", true);
    }

    /**
     * Stays false until setRatedFiveStar has written the flag in the "rate" file.
     */
    public static boolean isRatedFiveStar(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("rate_5_star", false);
    }

    /**
     * Reads "topic_list" as ArrayList<TopicItem>, doing by hand what Gson.fromJson does: it reads
     * leniently, then requires the whole string to be used. With nothing stored it returns a fresh
     * empty list.
     */
    public static ArrayList loadTopicList(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
            Object topicList = null;
            String string = sharedPreferences.getString("topic_list", null);
            if (string != null) {
                Gson gson = new Gson();
                Type type2 = new TypeToken<ArrayList<TopicItem>>() {}.getType();
                StringReader reader = new StringReader(string);
                JsonReader jsonReader = new JsonReader(reader);
                // stays 1 while no token has been read yet
                int isEmpty = 1;
                jsonReader.setLenient(true);
                try {
                    // peek() forces the first token. An EOFException here means the text held no
                    // token and is tolerated, leaving topicList null. An EOF after this point
                    // means truncated JSON and becomes JsonSyntaxException.
                    jsonReader.peek();
                    isEmpty = 0;
                    topicList = gson.getAdapter(TypeToken.get(type2)).read(jsonReader);
                } catch (EOFException e1) {
                    if (isEmpty == 0) {
                        throw new JsonSyntaxException(e1);
                    }
                } catch (IllegalStateException e1) {
                    throw new JsonSyntaxException(e1);
                } catch (IOException e1) {
                    throw new JsonSyntaxException(e1);
                } catch (AssertionError e1) {
                    // Rewraps the assertion with a prefixed message and keeps the original as its
                    // cause.
                    Throwable error = new AssertionError("AssertionError (GSON 2.8.8): " + e1.getMessage());
                    error.initCause(e1);
                    throw error;
                } finally {
                    // Restores strict mode, so the trailing-content check below runs strictly even
                    // though the value itself was read leniently.
                    jsonReader.setLenient(false);
                }
                // Skipped when the read gave null, as for the literal JSON null. Otherwise any
                // content after the list ends the call with an exception instead of being ignored.
                if (topicList != null) {
                    try {
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e1) {
                        throw new JsonSyntaxException(e1);
                    } catch (IOException e1) {
                        throw new JsonIOException(e1);
                    }
                }
                // Throws when the read yielded null, as for stored text "null" or text with no
                // token.
                Intrinsics.checkNotNullExpressionValue(topicList, "fromJson(...)");
                return (ArrayList) topicList;
            }
            return new ArrayList<>();
        } catch (Throwable thrown) {
            // Passes whatever was raised on unchanged, checked IOExceptions included, without
            // declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Starts the review request asynchronously and returns at once. The activity, flag and manager
     * go to ReviewFlowListener, which receives the task result.
     */
    public static void requestInAppReview(Activity activity, boolean flag) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when it has no application context.
        Context context = applicationContext == null ? activity : applicationContext;

        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        // Without the Play Store the task fails with a ReviewException (code -1) instead of
        // throwing. The listener attached at the end still receives it.
        Task reviewTask = reviewManager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(reviewTask, "requestReviewFlow(...)");

        reviewTask.addOnCompleteListener(new ReviewFlowListener(activity, flag, reviewManager));
    }

    /**
     * An empty language is ignored, so this method can never clear a stored tag back to "".
     */
    public static void saveLanguage(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        if (language.length() > 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("KEY_LANGUAGE", language);
            edit.apply();
        }
    }

    /**
     * Serializes with the list's runtime class, so Gson picks each element's adapter from that
     * element's own class, and null fields are left out. loadTopicList reads the same key back as
     * TopicItem, so elements need a matching shape.
     */
    public static void saveTopicList(Context context, ArrayList templateList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateList, "templateList");
        SharedPreferences.Editor edit = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        Class listClass = templateList.getClass();
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        jsonWriter.setSerializeNulls(false);
        gson.toJson(templateList, listClass, jsonWriter);
        edit.putString("topic_list", writer.toString());
        edit.apply();
    }

    /**
     * Replaces any click listener already on the view with one built from function1.
     */
    public static void setClickAction(View view, Function1 function1) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnClickListener(new DispatchClickListener(function1, 10));
    }

    /**
     * Only ever stores true; nothing in this class resets the flag.
     */
    public static void setRatedFiveStar(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("rate_5_star", true);
        edit.apply();
    }

    /**
     * With nothing stored, reapplies the default locale to the resources. Otherwise it builds a
     * Locale from the stored tag ("fr" gives new Locale("fr")), keeps it in the static locale
     * field, makes it the default and updates the resource configuration. The saveLanguage call
     * rewrites the value just read.
     */
    public static void applyLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String language = getLanguage(context);
        if (language.length() == 0) {
            Configuration configuration = new Configuration();
            Locale locale2 = Locale.getDefault();
            Locale.setDefault(locale2);
            configuration.setLocale(locale2);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            return;
        }
        if (!language.equalsIgnoreCase("")) {
            locale = new Locale(language);
            saveLanguage(context, language);
            Locale locale3 = locale;
            Intrinsics.checkNotNull(locale3);
            Locale.setDefault(locale3);
            Configuration configuration2 = new Configuration();
            configuration2.setLocale(locale);
            context.getResources().updateConfiguration(configuration2, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Hides the status and navigation bars of the activity's window (immersive sticky), as the
     * screens do on resume; dialogs opened after this keep them hidden.
     */
    public static void hideSystemBars(Activity activity) {
        // IMMERSIVE_STICKY only takes effect together with the hide flags ORed in here; an edge
        // swipe shows the bars only briefly.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    static {
        String[] strArr;
        // From API 33, image access is requested as READ_MEDIA_IMAGES; older devices need the
        // external storage read and write pair instead.
        if (Build.VERSION.SDK_INT >= 33) {
            strArr = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            strArr = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        }
        storagePermissions = strArr;
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that the array is
        // empty, so nothing is requested.
        notificationPermissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.POST_NOTIFICATIONS"} : new String[0];
        // Configures one shimmer with an 1800 ms cycle, base alpha 0.7 and highlight alpha 0.6,
        // starting automatically.
        Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder().setDuration(1800L).setBaseAlpha(0.7F).setHighlightAlpha(0.6F);
        builder.setDirection(0);
        builder.setAutoStart(true);
        Shimmer glowSettings = builder.build();
        // A single drawable instance is shared through the static field by every screen that uses
        // it.
        ShimmerDrawable drawable = new ShimmerDrawable();
        drawable.setShimmer(glowSettings);
        shimmerPlaceholder = drawable;
        topicList = new ArrayList();
        KEY_FOLDER = "key_folder";
        KEY_IMAGE = "image";
        KEY_GOTO = "key_goto";
        SAVE_SUCCESS_KEY = "SAVE_SUCCESS";
    }
}
