package app.util;

import clicks.DispatchClickListener;

import review.ReviewClient;
import review.ReviewTask;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;

import builder.MergedBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.View;

import model.TopicItem;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.i1_2;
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
import java.util.HashMap;
import java.util.Locale;

import tasks.TaskSource;
import tasks.PendingTask;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import logging.PlayLogger;

import errors.ReviewErrorTexts;

import api.StatusFailure;

import service.ServiceConnector;

import callbacks.MergedCallback;

import rating.ReviewFlowListener;
import com.google.gson.stream.JsonToken;

/**
 * Static helpers for stored settings (language, rating, topic list), in-app review and click
 * binding. Shared fields are set in the static block.
 */
public abstract class AppUtils {
    public static final String KEY_FOLDER;
    public static final String KEY_GOTO;
    public static final String KEY_IMAGE;
    public static boolean isMusicOn;
    public static boolean keepMusicPlaying;
    public static long lastPlayTime;
    public static Locale locale;
    public static MediaPlayer mediaPlayer;
    public static final String[] notificationPermissions;
    public static final ShimmerDrawable requestConfig;
    public static final String SAVE_SUCCESS_KEY;
    public static final String[] storagePermissions;
    public static ArrayList topicList;
    public static boolean isFirstLoad;

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to T is erased, so the
     * original exception passes through unchanged. The return type lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static String getLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        String string = sharedPreferences.getString("KEY_LANGUAGE", "");
        // Both a missing key and a stored null come back as "", so callers never get null.
        return string != null ? string : "";
    }

    public static boolean isFirstLanguageAccess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("first_lang", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // Returns true until false has been written under this key.
        return sharedPreferences.getBoolean("first_access_lang", true);
    }

    public static boolean isRatedFiveStar(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("rate", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences.getBoolean("rate_5_star", false);
    }

    /**
     * Returns a new empty list when nothing is stored. Otherwise it parses leniently and then
     * requires the whole document to be consumed. Malformed or truncated JSON throws
     * JsonSyntaxException.
     */
    public static ArrayList loadTopicList(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyAppPreferences", 0);
            Object topicList = null;
            String string = sharedPreferences.getString("topic_list", null);
            if (string != null) {
                Gson gson = new Gson();
                // The anonymous subclass carries the generic element type, which a plain class
                // literal would lose.
                Type type2 = new TypeToken<ArrayList<TopicItem>>() {}.getType();
                StringReader reader = new StringReader(string);
                JsonReader jsonReader = new JsonReader(reader);
                // stays 1 while no token has been read yet
                int isEmpty = 1;
                jsonReader.setLenient(true);
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    // Peeking first lets an empty or whitespace-only string raise EOFException
                    // while isEmpty is still 1. That case is swallowed and topicList stays null.
                    jsonReader.peek();
                    isEmpty = 0;
                    topicList = gson.getAdapter(TypeToken.get(type2)).read(jsonReader);
                } catch (EOFException e1) {
                    // End of input after a token was read means the JSON is truncated.
                    if (isEmpty == 0) {
                        throw new JsonSyntaxException(e1);
                    }
                } catch (IllegalStateException e1) {
                    throw new JsonSyntaxException(e1);
                } catch (IOException e1) {
                    throw new JsonSyntaxException(e1);
                } catch (AssertionError e1) {
                    Throwable error = new AssertionError("AssertionError (GSON 2.8.8): " + e1.getMessage());
                    error.initCause(e1);
                    throw error;
                } finally {
                    // Leniency is reset whatever happens, so the trailing-data check below runs in
                    // strict mode.
                    jsonReader.setLenient(false);
                }
                // Only a successfully parsed value is checked for trailing content.
                if (topicList != null) {
                    try {
                        if (false) {
                            throw (MalformedJsonException) null;
                        }
                        // 10 marks the end of the document
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e1) {
                        throw new JsonSyntaxException(e1);
                    } catch (IOException e1) {
                        throw new JsonIOException(e1);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(topicList, "fromJson(...)");
                return (ArrayList) topicList;
            }
            // This is a fresh list, not the shared topicList field.
            return new ArrayList<>();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void requestInAppReview(Activity activity, boolean flag) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when the application context is null.
        Context context = applicationContext == null ? activity : applicationContext;

        ReviewClient reviewManager = new ReviewClient(context);

        i1_2 reviewWrapper = new i1_2(reviewManager);

        ReviewClient reviewManager2 = (ReviewClient) reviewWrapper.u;
        PlayLogger logger = ReviewClient.LOGGER;
        logger.info("requestInAppReview (%s)", reviewManager2.packageName);
        PendingTask reviewTask;
        // With no service connection, a task already failed with status -1 is returned instead of
        // throwing. The listener attached at the end still receives it.
        if (reviewManager2.connection == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale defaultLocale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorMessages = ReviewErrorTexts.messages;
            Integer errorKey = -1;
            // With the code -1 this yields "Review Error(-1): " plus the -1 text and link when the
            // map has an entry, or just "Review Error(-1): " when it does not.
            String format = String.format(defaultLocale, "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorKey) ? ""
                    : (String) errorMessages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorTexts.codeNames.get(errorKey) + ")");
            Status status = new Status(-1, format);
            reviewTask = tasks.Tasks.forException(new StatusFailure(status));
        } else {
            TaskSource taskSource = new TaskSource();
            ServiceConnector connector = reviewManager2.connection;
            ReviewTask requestTask = new ReviewTask(reviewManager2, taskSource, taskSource, 0);
            // The source is registered under the connector lock before any work is posted.
            synchronized (connector.lock) {
                connector.pendingSources.add(taskSource);
                taskSource.task.addCompleteListener(new MergedCallback(connector, 9, taskSource));
            }
            synchronized (connector.lock) {
                // The counter goes up on every call. The log only fires when an earlier request
                // was already counted.
                if (connector.activeRequests.getAndIncrement() > 0) {
                    PlayLogger connectorLogger = connector.logger;
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayLogger.format(connectorLogger.tag, "Already connected to the service.", noArgs));
                    }
                }
            }
            // The request runs later on the connector's handler, so this method returns before it
            // completes.
            ReviewTask bindTask = new ReviewTask(connector, taskSource, requestTask, 1);
            connector.handler().post(bindTask);
            reviewTask = taskSource.task;
        }
        Intrinsics.checkNotNullExpressionValue(reviewTask, "requestReviewFlow(...)");

        reviewTask.addCompleteListener(new ReviewFlowListener(activity, flag, reviewWrapper));
    }

    public static void saveLanguage(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        // An empty language is ignored, which keeps the previously saved value.
        if (language.length() > 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("data", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("KEY_LANGUAGE", language);
            edit.apply();
        }
    }

    public static void saveTopicList(Context context, ArrayList templateList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateList, "templateList");
        SharedPreferences.Editor edit = context.getSharedPreferences("MyAppPreferences", 0).edit();
        Gson gson = new Gson();
        // Serializes with the list's runtime class, not the generic type that loadTopicList reads
        // with.
        Class listClass = templateList.getClass();
        StringWriter writer = new StringWriter();
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonWriter jsonWriter = new JsonWriter(writer);
            // Null fields are left out of the stored JSON.
            jsonWriter.setSerializeNulls(false);
            gson.toJson(templateList, listClass, jsonWriter);
        } catch (IOException e1) {
            throw new JsonIOException(e1);
        }
        edit.putString("topic_list", writer.toString());
        edit.apply();
    }

    public static void setClickAction(View view, Function1 function1) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnClickListener(new DispatchClickListener(function1, 10));
    }

    public static void setRatedFiveStar(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("rate", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("rate_5_star", true);
        edit.apply();
    }

    public static void applyLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String language = getLanguage(context);
        // With no saved language, the current default locale is applied again.
        if (language.length() == 0) {
            Configuration configuration = new Configuration();
            Locale locale2 = Locale.getDefault();
            Locale.setDefault(locale2);
            configuration.setLocale(locale2);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            return;
        }
        if (!language.equalsIgnoreCase("")) {
            // This also updates the shared locale field as a side effect.
            locale = new Locale(language);
            // This writes back the same value that getLanguage just read.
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
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    static {
        String[] strArr;
        // API 33 and above asks for READ_MEDIA_IMAGES. Older versions ask for external storage
        // read and write.
        if (Build.VERSION.SDK_INT >= 33) {
            strArr = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            strArr = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        }
        storagePermissions = strArr;
        // Below API 33 this is an empty array, never null.
        notificationPermissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.POST_NOTIFICATIONS"} : new String[0];
        // Glow duration is 1800, base alpha 0.7 and highlight alpha 0.6.
        Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder().setDuration(1800L).setBaseAlpha(0.7F).setHighlightAlpha(0.6F);
        // These fields are set on builder.product before build(), so the built settings include
        // them.
        builder.setDirection(0);
        builder.setAutoStart(true);
        Shimmer glowSettings = builder.build();
        ShimmerDrawable drawable = new ShimmerDrawable();
        drawable.setShimmer(glowSettings);
        requestConfig = drawable;
        // Starts empty; loadTopicList returns its own list and does not fill this one.
        topicList = new ArrayList();
        KEY_FOLDER = "key_folder";
        KEY_IMAGE = "image";
        KEY_GOTO = "key_goto";
        SAVE_SUCCESS_KEY = "SAVE_SUCCESS";
    }
}
