/*
 * Coroutine body that saves a list of image paths into the device's shared pictures storage and
 * returns a Boolean success flag. For each path it loads a Drawable through Glide synchronously,
 * turns it into a Bitmap, inserts a MediaStore row and streams the bitmap into it as PNG. create()
 * copies the captured count, activity and paths into a new instance for each continuation, and
 * invoke() runs that instance at once. SaveImagesJob starts it with async and hands the Deferred
 * to a job on the main dispatcher.
 */
package app.library;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.drawable.DrawableKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import java.util.concurrent.ExecutionException;

/**
 * Writes the first count paths of imagePaths as images to shared storage and resolves to Boolean.TRUE,
 * or to FALSE when a write threw.
 */
public final class SaveImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public final MyLibraryActivity activity;
    public final ArrayList imagePaths;

    public SaveImagesCoroutine(int count, MyLibraryActivity myLibraryActivity, ArrayList paths, Continuation continuation) {
        super(2, continuation);
        this.count = count;
        this.activity = myLibraryActivity;
        this.imagePaths = paths;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        MyLibraryActivity myLibraryActivity = this.activity;
        ArrayList paths = this.imagePaths;
        return new SaveImagesCoroutine(this.count, myLibraryActivity, paths, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast. The new instance's invokeSuspend does all the work, and
        // its result is returned unchanged.
        return ((SaveImagesCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads each image path through Glide and writes it as a PNG into the shared pictures collection
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any image is touched.
        ResultKt.throwOnFailure(result);
        MyLibraryActivity myLibraryActivity = this.activity;
        ArrayList paths = this.imagePaths;
        boolean saved = true;
        // count must not exceed the size of imagePaths, or get(index) throws IndexOutOfBoundsException. Each
        // image is loaded and written before the next index starts.
        for (int index = 0; index < this.count; index++) {
            MyLibraryActivity myLibraryActivity2 = this.activity;
            RequestManager requestManager = Glide.with(myLibraryActivity2);
            String path = (String) paths.get(index);
            requestManager.getClass();
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(path);
            requestBuilder.getClass();
            FutureTarget<Drawable> futureTarget = requestBuilder.submit();
            Drawable drawable;
            try {
                // get() blocks the calling thread until Glide finishes, so this body must run off
                // the main thread. A load error or an interruption becomes an
                // IllegalStateException that leaves the loop and is not turned into a FALSE
                // result.
                drawable = futureTarget.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
            Intrinsics.checkNotNullExpressionValue(drawable, "get(...)");
            // The bitmap takes the drawable's intrinsic width and height, so each image is saved
            // at its loaded size.
            Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
            ContentResolver contentResolver = myLibraryActivity.getContentResolver();
            // From API 29, rows go to the primary external volume under a relative path. Older
            // versions use the legacy external collection with an absolute _data path.
            Uri collection = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", "image_" + System.currentTimeMillis() + ".png");
            contentValues.put("mime_type", "image/png");
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("relative_path", "Pictures/Coloring Book");
            } else {
                String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                StringBuilder sb = new StringBuilder();
                sb.append(picturesDir);
                sb.append("/JoyColor");
                String folderPath = sb.toString();
                File folder = new File(folderPath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // Below API 29, the JoyColor folder is created if absent. The file path uses a
                // second currentTimeMillis() call, which can differ from the one in the display
                // name.
                contentValues.put("_data", folderPath + "/image_" + System.currentTimeMillis() + ".png");
            }
            Uri insert = contentResolver.insert(collection, contentValues);
            if (insert != null) {
                try {
                    OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                    if (openOutputStream != null) {
                        // PNG is lossless, so compress ignores the quality value 100.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                    }
                    if (openOutputStream != null) {
                        openOutputStream.close();
                    }
                } catch (Exception e) {
                    // A failed open, compress or close marks the whole run as failed, but the loop
                    // still goes on to the next path.
                    e.printStackTrace();
                    saved = false;
                }
            }
        }
        // FALSE once any write threw; an image skipped for a null insert or stream does not count.
        return saved;
    }
}
