package coloring.painter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dorratro.artwork.fillcolor.photo.coloringlib.TouchImageView;
import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import com.google.android.gms.internal.ads.T4_2;
import drawing.UndoStacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import ads.AdViewWrapper;
import databinding.ActivityLayoutBinding;
import drawing.DrawingHistory;
import popup.DelayedPopup;
import androidx.core.content.ContextCompat;

/**
 * One touch listener for three targets, chosen by mode: 0 fills or picks a color on a
 * CanvasActivity, 1 handles a DelayedPopup press, and anything else forwards to an AdViewWrapper.
 * target must match the mode or the cast throws ClassCastException.
 */
public final class ColoringTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ColoringTouchListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        switch (this.mode) {
            case 0: {
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP. A down records X and event time for
                // the tap test on up. Moves and other actions are consumed without effect.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        // scaleFactor holds the X of the last down event, so this is the
                        // horizontal drift of the gesture.
                        float abs = Math.abs(((CanvasActivity) obj).scaleFactor - motionEvent.getX());
                        // A short tap without much horizontal movement counts as a fill or pick
                        if (motionEvent.getEventTime() - ((CanvasActivity) obj).lastTime < 200 && abs < 100.0f) {
                            RectF zoomedRect = ((TouchImageView) view).getZoomedRect();
                            float width = (float) ((TouchImageView) view).getWidth();
                            float currentZoom = ((TouchImageView) view).getCurrentZoom() * width;
                            float height = (float) ((TouchImageView) view).getHeight();
                            float currentZoom2 = ((TouchImageView) view).getCurrentZoom() * height;
                            // Maps the tap through the zoomed rect; e.g. width 1000, zoom 2, left
                            // 0.25 and x 500 give (500 + 500) / 2000 = 0.5. toImagePoint gives the
                            // Point used as grid indices.
                            double touchX = (motionEvent.getX() + (zoomedRect.left * currentZoom)) / currentZoom;
                            double touchY = (motionEvent.getY() + (zoomedRect.top * currentZoom2)) / currentZoom2;
                            if (!((CanvasActivity) obj).colorDropperActive) {
                                DrawingHistory d7 = ((CanvasActivity) obj).canvasState;
                                Point j = d7.toImagePoint(touchX, touchY);
                                // y7 is the paint color that every filled pixel is tinted with.
                                int y7 = ((Paint) d7.paint).getColor();
                                d7.prepareFill();
                                MaskGrid iFillByColor = (MaskGrid) d7.fillGrid;
                                int columns = iFillByColor.columns;
                                int width2 = iFillByColor.maxSize;
                                // The scratch arrays are sized columns * maxSize and indexed row *
                                // columns + x, so maxSize acts as the row count.
                                iFillByColor.filled = new boolean[(columns * width2)];
                                iFillByColor.pixelColors = new int[(columns * width2)];
                                LinkedList<Point> linkedList = new LinkedList<>();
                                int i7 = 0;
                                // Scanline flood fill, tinting each pixel with the paint color
                                do {
                                    int i8 = j.y;
                                    int i9 = j.x;
                                    // Walks left to the start of the run. Only a valueAt above
                                    // threshold extends it.
                                    while (i9 > 0 && iFillByColor.valueAt(i9 - 1, i8) > iFillByColor.threshold) {
                                        i9--;
                                    }
                                    // z6 and z7 track whether a seed is already queued for the
                                    // current stretch of fillable pixels above and below. Each
                                    // stretch gets one seed instead of one per pixel, and the flag
                                    // resets when the stretch breaks.
                                    boolean z6 = false;
                                    boolean z7 = false;
                                    while (i9 < columns && iFillByColor.isFillable(i9, i8)) {
                                        iFillByColor.filled[(iFillByColor.columns * i8) + i9] = true;
                                        int valueAt = iFillByColor.valueAt(i9, i8);

                                        if (valueAt != 0) {
                                            // The per-channel minimum keeps dark line art dark;
                                            // e.g. pixel (200, 200, 200) with red paint (255, 0,
                                            // 0) becomes (200, 0, 0).
                                            i7 = Color.rgb(Math.min(Color.red(valueAt), Color.red(y7)), Math.min(Color.green(valueAt), Color.green(y7)), Math.min(Color.blue(valueAt), Color.blue(y7)));
                                        }
                                        iFillByColor.pixelColors[(i8 * columns) + i9] = i7;
                                        if (!z6 && i8 > 0 && iFillByColor.isFillable(i9, i8 - 1)) {
                                            linkedList.add(new Point(i9, i8 - 1));
                                            z6 = true;
                                        } else if (z6 && i8 > 0 && !iFillByColor.isFillable(i9, i8 - 1)) {
                                            z6 = false;
                                        }
                                        if (!z7 && i8 < width2 - 1 && iFillByColor.isFillable(i9, i8 + 1)) {
                                            linkedList.add(new Point(i9, i8 + 1));
                                            z7 = true;
                                        } else if (z7 && i8 < width2 - 1 && !iFillByColor.isFillable(i9, i8 + 1)) {
                                            z7 = false;
                                        }
                                        i9++;
                                    }
                                    // Seeds come out first in, first out. poll returns null on an
                                    // empty queue, which ends the fill.
                                    j = linkedList.poll();
                                } while (j != null);
                                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                                // Pixels never reached stay 0 from the new int array, so the
                                // bitmap is transparent outside the filled region.
                                Bitmap createBitmap = Bitmap.createBitmap(columns, width2, config);
                                createBitmap.setPixels(iFillByColor.pixelColors, 0, iFillByColor.columns, 0, 0, iFillByColor.columns, iFillByColor.maxSize);
                                // Releases the scratch arrays. The next fill allocates fresh ones.
                                iFillByColor.pixelColors = null;
                                iFillByColor.filled = null;

                                // canvasState.bitmap now holds this fill. The same bitmap is
                                // passed to history.push.
                                d7.bitmap = createBitmap;
                                d7.history.push(createBitmap);
                                ((CanvasActivity) obj).hasSavedBitmap = true;
                                CustomActivity customActivity = (CustomActivity) obj;
                                // Chooses the draw button icon by whether the undo stack is empty.
                                if (!customActivity.canvasState.history.undo.isEmpty()) {
                                    ((ActivityLayoutBinding) customActivity.getBinding()).drawButton.setImageDrawable(ContextCompat.getDrawable(customActivity, 2131165425));
                                } else {
                                    ((ActivityLayoutBinding) customActivity.getBinding()).drawButton.setImageDrawable(ContextCompat.getDrawable(customActivity, 2131165427));
                                }
                                // The screen's observer turns undo and reset on for the new fill.
                                customActivity.historyViewModel.imageData.setValue(createBitmap);

                                // Glitter runs after the plain fill. It draws onto the bitmap just
                                // stored in canvasState and removes the history entry added above,
                                // so the two blocks must stay in this order.
                                if (((CanvasActivity) obj).glitterMode) {
                                    DrawingHistory d8 = ((CanvasActivity) obj).canvasState;
                                    Point j8 = d8.toImagePoint(touchX, touchY);

                                    d8.prepareFill();
                                    Canvas canvas = new Canvas((Bitmap) d8.bitmap);
                                    ArrayList<Bitmap> u7 = (ArrayList<Bitmap>) d8.starBitmaps;
                                    MaskGrid iFillGlitter = (MaskGrid) d8.fillGrid;
                                    int columns2 = iFillGlitter.columns;
                                    int width3 = iFillGlitter.maxSize;
                                    // Same scratch layout as the plain fill. Here pixelColors
                                    // holds only sparkle pixels, so createBitmap2 becomes a
                                    // transparent overlay.
                                    iFillGlitter.filled = new boolean[(columns2 * width3)];
                                    iFillGlitter.pixelColors = new int[(columns2 * width3)];
                                    Bitmap createBitmap2 = Bitmap.createBitmap(columns2, width3, config);
                                    // arrayList collects every run, arrayList2 collects candidate
                                    // spots as (flat index, size), and arrayList3 collects the
                                    // sparkles actually drawn.
                                    ArrayList<Point> arrayList = new ArrayList<>();
                                    ArrayList<Point> arrayList2 = new ArrayList<>();
                                    ArrayList<Point> arrayList3 = new ArrayList<>();
                                    LinkedList<Point> linkedList2 = new LinkedList<>();
                                    Point pop = j8;
                                    while (true) {
                                        // x holds the middle of the scanline run, y its length
                                        Point point = new Point(0, 0);
                                        int i10 = pop.y;
                                        int i11 = pop.x;
                                        while (i11 > 0 && iFillGlitter.valueAt(i11 - 1, i10) > iFillGlitter.threshold) {
                                            i11--;
                                        }
                                        boolean z8 = false;
                                        boolean z9 = false;

                                        while (i11 < columns2 && iFillGlitter.isFillable(i11, i10)) {
                                            iFillGlitter.filled[(iFillGlitter.columns * i10) + i11] = true;
                                            point.y++;
                                            // Each filled pixel becomes a sparkle with chance
                                            // stepCount in 100; e.g. stepCount 5 accepts draws 95
                                            // to 99.
                                            int random1 = iFillGlitter.random.nextInt(100);

                                            if (random1 >= 100 - iFillGlitter.stepCount) {
                                                Random random2 = iFillGlitter.random;
                                                // White with a random alpha from 0 to 254. random3
                                                // is 0 to 2, so the loop below runs only when it is
                                                // 2, adding the four direct neighbours one step out.
                                                int color = Color.argb(random2.nextInt(255), 255, 255, 255);
                                                int random3 = iFillGlitter.random.nextInt(3);
                                                iFillGlitter.pixelColors[(columns2 * i10) + i11] = color;
                                                Point[] pointArr = {new Point(0, 1), new Point(0, -1), new Point(1, 0), new Point(-1, 0)};
                                                for (int i17 = 1; i17 < random3; i17++) {
                                                    for (int i18 = 0; i18 < 4; i18++) {
                                                        Point point2 = pointArr[i18];
                                                        int i19 = ((point2.y * i17) + i10) * columns2;
                                                        int i20 = (point2.x * i17) + i11 + i19;

                                                        // Neighbours are tinted only where the flat index
                                                        // lies inside the grid and values exceeds threshold.
                                                        if (i20 > 0 && i20 < columns2 * width3 && iFillGlitter.values[i20] > iFillGlitter.threshold) {
                                                            iFillGlitter.pixelColors[i20] = color;
                                                        }
                                                    }
                                                }
                                            }
                                            if (!z8 && i10 > 0 && iFillGlitter.isFillable(i11, i10 - 1)) {
                                                linkedList2.add(new Point(i11, i10 - 1));
                                                z8 = true;
                                            } else if (z8 && i10 > 0 && !iFillGlitter.isFillable(i11, i10 - 1)) {
                                                z8 = false;
                                            }
                                            if (!z9 && i10 < width3 - 1 && iFillGlitter.isFillable(i11, i10 + 1)) {
                                                linkedList2.add(new Point(i11, i10 + 1));
                                                z9 = true;
                                            } else if (z9 && i10 < width3 - 1 && !iFillGlitter.isFillable(i11, i10 + 1)) {
                                                z9 = false;
                                            }
                                            i11++;
                                        }
                                        // Worked example: a run from x 10 to 19 ends with i11 = 20
                                        // and length 10, so x = 15 + row * columns.
                                        point.x = (i11 - (point.y / 2)) + (i10 * columns2);
                                        arrayList.add(point);
                                        pop = linkedList2.poll();
                                        if (pop == null) {
                                            // Pick sparkle spots whose whole square lies inside the filled area
                                            for (Point next : arrayList) {
                                                // Spot size random5 lies between seedY and length -
                                                // 1 and is capped at seedX. Runs no longer than
                                                // seedY get no spot. Since random5 is below the
                                                // length, the bound next.y - random5 stays positive,
                                                // as nextInt requires.
                                                int random4 = next.y - iFillGlitter.seedY;
                                                if (random4 > 0) {
                                                    int random5 = iFillGlitter.random.nextInt(random4) + iFillGlitter.seedY;
                                                    if (random5 > iFillGlitter.seedX) {
                                                        random5 = iFillGlitter.seedX;
                                                    }
                                                    int i21 = random5 / 2;
                                                    // The center lands inside the run with half a size
                                                    // of margin; e.g. length 40 and size 10 give the
                                                    // run's start index + 5 + 0 to 29.
                                                    int nextInt = (next.x - (next.y / 2)) + i21 + iFillGlitter.random.nextInt(next.y - random5);
                                                    int i22 = nextInt % columns2;
                                                    int i23 = nextInt / columns2;
                                                    boolean z10 = true;
                                                    // A spot is accepted only if the whole square of
                                                    // side 2 * half + 1 around the center is in bounds
                                                    // and filled. Any miss rejects it.
                                                    int i24 = i23 - i21;
                                                    while (i24 <= i23 + i21) {
                                                        if (i24 < 0 || i24 >= width3) {
                                                            z10 = false;
                                                            break;
                                                        }
                                                        for (int i25 = i22 - i21; i25 <= i22 + i21; i25++) {
                                                            if (i25 < 0 || i25 >= columns2 || !iFillGlitter.filled[(columns2 * i24) + i25]) {
                                                                z10 = false;
                                                                break;
                                                            }
                                                        }
                                                        if (!z10) {
                                                            break;
                                                        }
                                                        i24++;
                                                    }
                                                    if (z10) {
                                                        arrayList2.add(new Point(nextInt, random5));
                                                    }
                                                }
                                            }
                                            createBitmap2.setPixels(iFillGlitter.pixelColors, 0, iFillGlitter.columns, 0, 0, iFillGlitter.columns, iFillGlitter.maxSize);
                                            Canvas canvas2 = new Canvas(createBitmap2);
                                            // Draw sparkle bitmaps that do not overlap already drawn ones
                                            for (Point next2 : arrayList2) {
                                                // Each candidate is kept with chance regionSize - 1
                                                // in 100; e.g. regionSize 10 accepts 91 to 99.
                                                if (iFillGlitter.random.nextInt(100) > 100 - iFillGlitter.regionSize) {
                                                    int i26 = next2.x;
                                                    int i27 = i26 % columns2;
                                                    int i28 = i26 / columns2;
                                                    Iterator<Point> it = arrayList3.iterator();
                                                    boolean z11 = true;
                                                    while (true) {
                                                        if (!it.hasNext()) {
                                                            break;
                                                        }
                                                        Point next3 = it.next();
                                                        int i29 = next3.x;
                                                        int i30 = i29 % columns2;
                                                        int i31 = i29 / columns2;
                                                        int i32 = next2.x;
                                                        // A sparkle is rejected when its center is closer to
                                                        // an earlier one than the sum of both sizes; e.g.
                                                        // sizes 20 and 30 need at least 50 pixels between
                                                        // centers.
                                                        if (Math.sqrt(Math.pow((double) (i30 - (i32 % columns2)), 2.0d) + Math.pow((double) (i31 - (i32 / columns2)), 2.0d)) < ((double) (next3.y + next2.y))) {
                                                            z11 = false;
                                                            break;
                                                        }
                                                    }
                                                    if (z11) {
                                                        Bitmap bitmap2 = u7.get(iFillGlitter.random.nextInt(u7.size()));
                                                        // Scales the bitmap to fit a size-by-size box while
                                                        // keeping its aspect; e.g. 64 by 32 with size 20
                                                        // gives 0.3125, so 20 by 10. It is drawn centered on
                                                        // the spot.
                                                        float min = Math.min(((float) next2.y) / ((float) bitmap2.getWidth()), ((float) next2.y) / ((float) bitmap2.getHeight()));
                                                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap2, Math.round(((float) bitmap2.getWidth()) * min), Math.round(((float) bitmap2.getHeight()) * min), true);
                                                        canvas2.drawBitmap(createScaledBitmap, (float) (i27 - (createScaledBitmap.getWidth() / 2)), (float) (i28 - (createScaledBitmap.getHeight() / 2)), (Paint) null);
                                                        arrayList3.add(new Point(next2.x, next2.y));
                                                    }
                                                }
                                            }
                                            iFillGlitter.pixelColors = null;
                                            iFillGlitter.filled = null;

                                            // The overlay is drawn onto the stored plain-fill
                                            // bitmap, changing it in place.
                                            canvas.drawBitmap(createBitmap2, 0.0f, 0.0f, (Paint) null);
                                            // Replace the plain fill entry with the glittered bitmap
                                            UndoStacks stacks = d8.history;
                                            stacks.undo.remove(stacks.undo.size() - 1);
                                            stacks.push((Bitmap) d8.bitmap);
                                            break;
                                        }
                                    }
                                }

                                ((TouchImageView) view).setImageBitmap(((CanvasActivity) obj).canvasState.getBitmap());
                                Log.d("drawdraw", "draw");
                                return true;
                            } else {
                                // Color dropper: the tapped pixel becomes the current color and
                                // the dropper turns off. The options value is set to TRUE here,
                                // where the history pick sets FALSE.
                                DrawingHistory d9 = ((CanvasActivity) obj).canvasState;
                                Point j9 = d9.toImagePoint(touchX, touchY);

                                ((CanvasActivity) obj).updateColor(d9.getBitmap().getPixel(j9.x, j9.y));
                                ((CanvasActivity) obj).colorDropperActive = false;
                                ((CanvasActivity) obj).markColorDropperInactive(((CanvasActivity) obj).lastFragment.getSelectedItem());

                                DrawingHistory d10 = ((CanvasActivity) obj).canvasState;
                                Point j10 = d10.toImagePoint(touchX, touchY);
                                int pixel = d10.getBitmap().getPixel(j10.x, j10.y);
                                CustomActivity customActivity = (CustomActivity) obj;
                                customActivity.optionsViewModel.setValue(Boolean.TRUE);
                                customActivity.selectColor(pixel);
                                customActivity.lastFragment.refresh();
                                // Same icon refresh as in ColorDialogClickListener when the pick
                                // came from history.
                                if (customActivity.fromHistory) {
                                    ImageView lastActiveImage = customActivity.lastActiveImage;
                                    if (lastActiveImage != null) {
                                        lastActiveImage.setImageResource(customActivity.lastIsGlitter ? 2131165359 : 2131165358);
                                    }
                                }
                            }
                        }
                        // Returning true consumes the event, so the view's own onTouchEvent does
                        // not run for it.
                        return true;
                    }
                } else {
                    ((CanvasActivity) obj).scaleFactor = motionEvent.getX();
                    ((CanvasActivity) obj).lastTime = motionEvent.getEventTime();
                }
                return true;
            }
            case 1: {
                int action2 = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y8 = (int) motionEvent.getY();
                // A down inside the showing popup's bounds schedules pendingRunnable after 250 ms.
                // The up below cancels it, so only a press held that long runs it.
                if (action2 == 0) {
                    if (((DelayedPopup) obj).popupWindow != null && ((DelayedPopup) obj).popupWindow.isShowing() && x >= 0 && x < ((DelayedPopup) obj).popupWindow.getWidth() && y8 >= 0 && y8 < ((DelayedPopup) obj).popupWindow.getHeight()) {
                        ((DelayedPopup) obj).handler.postDelayed(((DelayedPopup) obj).pendingRunnable, 250);
                        return false;
                    }
                }
                if (action2 == 1) {
                    ((DelayedPopup) obj).handler.removeCallbacks(((DelayedPopup) obj).pendingRunnable);
                }
                // Returning false leaves the event to the view's normal handling.
                return false;
            }
            default: {
                // Forwards the event only when touchTracker is set. Returning false keeps normal
                // view handling.
                T4_2 touchTracker = ((AdViewWrapper) obj).touchTracker;
                if (touchTracker != null) {
                    touchTracker.recorder.record(motionEvent);
                }
                return false;
            }
        }
    }
}
