/*
 * Static helpers for the picture pipeline and for setup: calculateSampleSize picks an inSampleSize
 * from the results of a bounds-only decode, adaptBitmap makes a blank white ARGB page, the
 * permission methods wrap ContextCompat checks, and getTempFile, writeStream and writeResource
 * together copy a raw resource into a fresh cache file. No method keeps state; the two public size
 * fields are not written by anything here.
 */
package app.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap sizing for the colouring page, runtime permission checks, and temp files for fonts.
 * imageWidth and imageHeight hold the size of the last page decoded.
 */
public final class BitmapSizer {
    public static int imageWidth;
    public static int imageHeight;

    private BitmapSizer() {
    }

    /**
     * Largest power of two that keeps the decoded size at or above the requested one, from the
     * bounds in options (outWidth, outHeight).
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        // A picture already within the requested size keeps a sampleSize of 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Example: bounds 4000x3000 with a request of 1000x1000 give halves of 2000x1500, so
            // sampleSize doubles from 1 to 2; then 1500/2 = 750 is below 1000, so 2 is returned
            // and the decode is 2000x1500.
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * The white, mutable page the picture is drawn onto: width x height when adapt is set and the
     * size is known, else the picture's own size.
     */
    public static Bitmap adaptBitmap(boolean adapt, Bitmap bitmap, int width, int height) {
        // Zero or negative sizes fall back to the picture's own size, even when adapt is set.
        boolean useSize = adapt && width > 0 && height > 0;
        Bitmap page = Bitmap.createBitmap(useSize ? width : bitmap.getWidth(), useSize ? height : bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Only the size of bitmap is used; its pixels are not copied onto the page here.
        page.eraseColor(Color.WHITE);
        return page;
    }

    /** True when every permission is granted; an empty list asks for nothing. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is missing.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    /** The system settings page of this app, where denied permissions can be granted. */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** A new empty file in the cache folder, or null when none can be made. */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids in the prefix keep names from different processes and threads
        // apart, and the counter steps past files left by an earlier call.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile is atomic and returns false when the name already exists, so the
                // loop moves on; after 100 taken names, null is returned.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // tries the next name
            }
        }
        return null;
    }

    /** Copies the stream into file; false when the copy fails. The stream stays open. */
    public static boolean writeStream(File file, InputStream stream) {
        // An append flag of false truncates an existing file; try-with-resources closes the
        // output, and a close that fails also yields false.
        try (OutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies the raw resource id into file; false when it cannot be read or written. */
    public static boolean writeResource(File file, Resources resources, int id) {
        // Unlike writeStream's stream, this one is opened and closed here; a missing id lands in
        // the catch.
        try (InputStream stream = resources.openRawResource(id)) {
            return writeStream(file, stream);
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }
}
