/*
 * Builds and resets the colouring page of a drawing screen and keeps its state in canvasState.
 * createBitmap decodes picture picIndex from drawables or from assets, then centres it on a bitmap
 * sized by BitmapSizer. resetBitmap uses two such bitmaps to build a fresh DrawingHistory, shows
 * it in imageView and reloads the six star bitmaps. updateSaveButtons switches the save and undo
 * controls once a saved bitmap exists, and runs on every zoom animation frame. canvasState must be
 * set before loadStarBitmaps, initCanvas, resetBitmap or onDestroy run, since each reads it
 * without a null check.
 */
package coloring.painter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dorratro.artwork.fillcolor.photo.coloringlib.TouchImageView;
import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import androidx.core.content.ContextCompat;
import databinding.ActivityLayoutBinding;
import drawing.DrawingHistory;
import app.identity.BitmapSizer;
import common.ActivityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public abstract class CanvasActivity extends PaletteActivity implements ToolCallbacks {
    /**
     * resetBitmap replaces the whole object, so a reference taken earlier points at the discarded
     * state.
     */
    public DrawingHistory canvasState;

    /**
     * Picture number: createBitmap appends it to "pic_" for a drawable or to assetPrefix for an
     * asset, e.g. 7 gives pic_7 or assetPrefix + "7.png".
     */
    public int picIndex;

    public TouchImageView imageView;

    public ImageView colorPreview;
    public ImageView thumbnail;

    public boolean hasSavedBitmap;

    /**
     * adaptWidth, adaptHeight and adaptFlag are passed unchanged to BitmapSizer.adaptBitmap for
     * each decoded picture.
     */
    public int adaptWidth;

    public int adaptHeight;

    /**
     * 0 loads the picture from drawable resources; any other value loads it from assets.
     */
    public int useResources;

    public String assetPrefix;

    public boolean adaptFlag;

    public long downTime;

    public float downX;

    /**
     * Fill and glitter settings copied into the fill grid when the screen opens: the boundary
     * threshold, the smallest and largest sparkle and the glint chance in 100.
     */
    public int thresholdInitial = DrawingHistory.FILL_THRESHOLD;
    public int minSparkle = DrawingHistory.MIN_SPARKLE;
    public int maxSparkle = DrawingHistory.MAX_SPARKLE;
    public int glintChance = DrawingHistory.GLINT_CHANCE;

    /**
     * Runs the normal back handling and then also finishes the activity.
     */
    public void goBack(View view) {
        this.onBackPressed();
        this.finish();
    }

    /**
     * Decodes drawables star_0 to star_5 in order and installs them as a new list in
     * canvasState.starBitmaps, replacing any earlier list; resetBitmap calls it again after
     * creating a new DrawingHistory.
     */
    public final void loadStarBitmaps() {
        ArrayList<Bitmap> stars = new ArrayList<>();

        for(int i = 0; i < 6; ++i) {
            Resources resources = this.getResources();
            int resId = this.getResources().getIdentifier("star_" + i, "drawable", this
                  .getPackageName());
            Bitmap decoded = BitmapFactory.decodeResource(resources, resId);
            stars.add(decoded);
        }

        DrawingHistory state = this.canvasState;

        ArrayList<Bitmap> copy = new ArrayList<>();
        // The new list is attached before it is filled, and it keeps the loop's order 0 to 5.
        state.starBitmaps = copy;

        copy.addAll(stars);
    }

    /**
     * Gets the new canvasState ready for the first tap: the stars for glitter and the fill grid
     * built from the line art.
     */
    public final void initCanvas() {
        this.loadStarBitmaps();
        this.canvasState.prepareFill();
    }

    /**
     * Сбрасываем bitmap к оригинальному изображению,
     * сохраняя текущий цвет кисти и загружая звёзды.
     */
    public final void resetBitmap() {
        // The colour is read before canvasState is replaced and set again afterwards, so the brush
        // colour survives the reset instead of taking the defaultColor passed to the new state.
        int currentPaintColor = this.canvasState.paint.getColor();

        // Two separate decodes, so the line art and the starting bitmap are distinct bitmaps
        // rather than one shared object.
        Bitmap lineArt = this.createBitmap();
        Bitmap initialBitmap = this.createBitmap();
        int defaultColor = Color.parseColor("#333333");

        this.canvasState = new DrawingHistory(lineArt, initialBitmap, defaultColor);

        Bitmap bitmap = this.canvasState.getDisplayBitmap();
        this.imageView.setImageBitmap(bitmap);

        Paint paint = this.canvasState.paint;
        paint.setColor(currentPaintColor);

        this.loadStarBitmaps();
    }

    /**
     * Same as resetBitmap: back to the bare page (the reset dialog's name for it).
     */
    public final void resetCanvas() {
        resetBitmap();
    }

    /**
     * Decodes in two passes. The bounds-only pass records the full size in BitmapSizer.imageWidth
     * and imageHeight and picks inSampleSize. The real pass then decodes at that sample size as
     * RGB_565, at 2 bytes per pixel. The returned bitmap comes from BitmapSizer.adaptBitmap with
     * the picture drawn centred on it.
     */
    public final Bitmap createBitmap() {
        if (useResources == 0) {
            // 1 вариант: из ресурсов
            Resources resources = getResources();
            int resId = getResources().getIdentifier(
                    "pic_" + picIndex, "drawable", getPackageName());

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false; // Не масштабировать по DPI
            options.inJustDecodeBounds = true;

            // Определяем размеры
            BitmapFactory.decodeResource(resources, resId, options);
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;

            // Сохраняем статические поля (если нужно)
            BitmapSizer.imageHeight = originalHeight;
            BitmapSizer.imageWidth = originalWidth;

            // Считаем sampleSize
            options.inSampleSize = BitmapSizer.calculateSampleSize(options, originalWidth, originalHeight);
            // Must be switched off before the second decode, or that decode would again return
            // only the bounds and no bitmap.
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // Декодируем оригинальный битмап
            Bitmap originalBitmap = BitmapFactory.decodeResource(resources, resId, options);

            int decodedWidth = originalBitmap.getWidth();
            int decodedHeight = originalBitmap.getHeight();
            int decodedSize = originalBitmap.getByteCount() / 1024; // в КБ
            Log.i("bitmap", "bmpOriginal size = " + decodedWidth + "x" + decodedHeight + ", byteCount = " + decodedSize);

            Bitmap adaptedBitmap = BitmapSizer.adaptBitmap(adaptFlag, originalBitmap, adaptWidth, adaptHeight);

            int adaptedWidth = adaptedBitmap.getWidth();
            int adaptedHeight = adaptedBitmap.getHeight();
            int adaptedSize = adaptedBitmap.getByteCount() / 1024; // в КБ
            Log.i("bitmap", "bmpAdapted size = " + adaptedWidth + "x" + adaptedHeight + ", byteCount = " + adaptedSize);

            // Центрируем изображение
            Canvas canvas = new Canvas(adaptedBitmap);
            // The offsets use the full-size dimensions from the bounds pass, not the sampled
            // bitmap's, so the source is stretched into a rectangle of the original size centred
            // on the canvas. For example, a 1200-wide canvas and a 1000-wide original give offsetX
            // 100 and a rectangle from 100 to 1100.
            int offsetX = (canvas.getWidth() - BitmapSizer.imageWidth) / 2;
            int offsetY = (canvas.getHeight() - BitmapSizer.imageHeight) / 2;

            canvas.drawBitmap(originalBitmap, null, new RectF(offsetX, offsetY, canvas.getWidth() - offsetX, canvas.getHeight() - offsetY), null);

            // The source is recycled once drawn, so adaptedBitmap is the only bitmap handed back.
            originalBitmap.recycle();
            return adaptedBitmap;
        } else {
            // 2 вариант: из assets
            Context context = getApplicationContext();
            String fileName = assetPrefix + picIndex;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inJustDecodeBounds = true;

            // Each pass opens its own stream because the bounds-only decode consumes it. If the
            // asset cannot be opened, each pass falls back on its own to the same fixed drawable
            // resource.
            try (InputStream asset = context.getAssets().open(fileName + ".png")) {
                BitmapFactory.decodeStream(asset, null, options);
            } catch (IOException e) {
                BitmapFactory.decodeResource(context.getResources(), 2131165450, options);
            }

            BitmapSizer.imageHeight = options.outHeight;
            BitmapSizer.imageWidth = options.outWidth;

            options.inSampleSize = BitmapSizer.calculateSampleSize(options, options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            Bitmap originalBitmap;
            try (InputStream asset = context.getAssets().open(fileName + ".png")) {
                originalBitmap = BitmapFactory.decodeStream(asset, null, options);
            } catch (IOException e) {
                originalBitmap = BitmapFactory.decodeResource(context.getResources(), 2131165450, options);
            }

            Bitmap adaptedBitmap = BitmapSizer.adaptBitmap(adaptFlag, originalBitmap, adaptWidth, adaptHeight);

            Canvas canvas = new Canvas(adaptedBitmap);
            // Float division here keeps a half pixel when the difference is odd, e.g. (1201 -
            // 1000) / 2f = 100.5.
            float offsetX = (canvas.getWidth() - BitmapSizer.imageWidth) / 2f;
            float offsetY = (canvas.getHeight() - BitmapSizer.imageHeight) / 2f;
            canvas.drawBitmap(originalBitmap, null, new RectF(offsetX, offsetY, canvas.getWidth() - offsetX, canvas.getHeight() - offsetY), null);

            originalBitmap.recycle();
            return adaptedBitmap;
        }
    }

    /**
     * Acts only once a saved bitmap exists, and this must be a CustomActivity or the cast throws
     * ClassCastException. It enables the icon and save button and hides the save block. If undo is
     * still enabled, it disables undo, swaps its icon and clears the redo stack. A repeated call
     * redoes only the enabling and hiding, because the undo branch needs undo to be enabled.
     */
    public final void updateSaveButtons() {
        CustomActivity activity = (CustomActivity) this;
        if (activity.hasSavedBitmap) {
            ActivityLayoutBinding binding = (ActivityLayoutBinding) activity.getBinding();
            Drawable drawable = ContextCompat.getDrawable(activity, 2131165424);
            binding.iconImage.setImageDrawable(drawable);
            ImageView iconImage = binding.iconImage;
            iconImage.setEnabled(true);
            View saveButton = binding.saveButton;
            saveButton.setEnabled(true);
            View saveLayout = binding.layoutBlockSave;
            ActivityUtils.hideView(saveLayout);
            boolean isEnabled = ((ActivityLayoutBinding) activity.getBinding()).undoButton.isEnabled();
            if (isEnabled) {
                ((ActivityLayoutBinding) activity.getBinding()).undoButton.setEnabled(false);
                ImageView undoButton = ((ActivityLayoutBinding) activity.getBinding()).undoButton;
                Drawable undoIcon = ContextCompat.getDrawable(activity, 2131165426);
                undoButton.setImageDrawable(undoIcon);
                activity.canvasState.history.redo.clear();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown; once recycled, canvasState.bitmap can no longer be
        // drawn.
        this.canvasState.bitmap.recycle();
    }
}
