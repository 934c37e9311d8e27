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
 * Writes the first $count paths of L$0 as images to shared storage and resolves to Boolean.TRUE,
 * or to FALSE when a write threw.
 */
public final class SaveImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $count;
    public final MyLibraryActivity $this_saveImages;
    public final ArrayList L$0;

    public SaveImagesCoroutine(int i, MyLibraryActivity myLibraryActivity, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.$count = i;
        this.$this_saveImages = myLibraryActivity;
        this.L$0 = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MyLibraryActivity myLibraryActivity = this.$this_saveImages;
        ArrayList arrayList = this.L$0;
        return new SaveImagesCoroutine(this.$count, myLibraryActivity, arrayList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads each image path through Glide and writes it as a PNG into the shared pictures collection
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MyLibraryActivity myLibraryActivity = this.$this_saveImages;
        ArrayList arrayList = this.L$0;
        boolean saved = true;
        // $count must not exceed the size of L$0, or get(i) throws IndexOutOfBoundsException. Each
        // image is loaded and written before the next index starts.
        for (int i = 0; i < this.$count; i++) {
            MyLibraryActivity myLibraryActivity2 = this.$this_saveImages;
            RequestManager requestManager = Glide.with(myLibraryActivity2);
            String str = (String) arrayList.get(i);
            requestManager.getClass();
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(str);
            requestBuilder.getClass();
            FutureTarget<Drawable> futureTarget = requestBuilder.submit();
            Object obj2;
            try {
                obj2 = futureTarget.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
            Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            Bitmap bitmap = DrawableKt.toBitmap((Drawable) obj2, ((Drawable) obj2).getIntrinsicWidth(), ((Drawable) obj2).getIntrinsicHeight(), null);
            int i2 = MyLibraryActivity.$r8$clinit;
            ContentResolver contentResolver = myLibraryActivity.getContentResolver();
            // From API 29, the image goes to the primary external volume under relative_path.
            // Older versions need an absolute _data path, so the folder is created first if it is
            // missing.
            Uri uri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            // File names carry the current time in milliseconds, as image_<millis>.png.
            contentValues.put("_display_name", "image_" + System.currentTimeMillis() + ".png");
            contentValues.put("mime_type", "image/png");
            if (Build.VERSION.SDK_INT >= 29) {
                // The folder differs by API level: "Coloring Book" from API 29, "JoyColor" below
                // it.
                contentValues.put("relative_path", "Pictures/Coloring Book");
            } else {
                String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                StringBuilder sb = new StringBuilder();
                sb.append(file);
                sb.append("/JoyColor");
                String str3 = sb.toString();
                File file2 = new File(str3);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                contentValues.put("_data", str3 + "/image_" + System.currentTimeMillis() + ".png");
            }
            Uri insert = contentResolver.insert(uri, contentValues);
            // A null insert or a null stream skips that image without notice. A write exception is
            // printed and the loop moves on to the next path.
            if (insert != null) {
                try {
                    OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                    if (openOutputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                    }
                    if (openOutputStream != null) {
                        openOutputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    saved = false;
                }
            }
        }
        // FALSE once any write threw; an image skipped for a null insert or stream does not count.
        return saved;
    }
}
