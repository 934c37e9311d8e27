/*
 * Routes touch events for three kinds of target, chosen by mode. In mode 0, on the coloring
 * screen, a down event stores its position and time. A quick up event with little drift then
 * either flood-fills the tapped region of canvasState with the paint colour, or samples the tapped
 * pixel when the dropper is active. A fill can add glitter and is pushed onto the undo history.
 * Mode 1 runs a DelayedPopup's pending runnable when a press inside its shown popup lasts long
 * enough. Every other mode forwards events to an AdViewWrapper's touch recorder.
 */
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

public final class ColoringTouchListener implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch: 0 for a CanvasActivity, 1 for a DelayedPopup, and anything else
     * for an AdViewWrapper.
     */
    public final int mode;
    /**
     * target is cast according to mode, so the mode passed to the constructor must match this
     * object's type or onTouch throws a ClassCastException.
     */
    public final Object target;

    public ColoringTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object target = this.target;
        switch (this.mode) {
            case 0: {
                int action = motionEvent.getAction();
                // Only DOWN and UP do any work. MOVE and other actions fall through and return
                // true.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        // downX holds the X of the last down event, so this is the
                        // horizontal drift of the gesture.
                        float abs = Math.abs(((CanvasActivity) target).downX - motionEvent.getX());
                        // A short tap without much horizontal movement counts as a fill or pick
                        if (motionEvent.getEventTime() - ((CanvasActivity) target).downTime < 200 && abs < 100.0f) {
                            // Reached only for a tap. For example, a down at 1000 ms and an up at
                            // 1150 ms with 30 px of drift passes (150 < 200 and 30 < 100), while a
                            // 250 ms press or 120 px of drift does not.
                            RectF zoomedRect = ((TouchImageView) view).getZoomedRect();
                            float width = (float) ((TouchImageView) view).getWidth();
                            float zoomedWidth = ((TouchImageView) view).getCurrentZoom() * width;
                            float height = (float) ((TouchImageView) view).getHeight();
                            float zoomedHeight = ((TouchImageView) view).getCurrentZoom() * height;
                            // Converts the touch to a fraction of the whole image: the view X plus
                            // the scrolled-off part, divided by the zoomed width. For example,
                            // width 1000, zoom 2, zoomedRect.left 0.25 and touch X 500 give (500 +
                            // 500) / 2000 = 0.5, the horizontal middle of the image.
                            double touchX = (motionEvent.getX() + (zoomedRect.left * zoomedWidth)) / zoomedWidth;
                            double touchY = (motionEvent.getY() + (zoomedRect.top * zoomedHeight)) / zoomedHeight;
                            if (!((CanvasActivity) target).colorDropperActive) {
                                DrawingHistory state = ((CanvasActivity) target).canvasState;
                                // toImagePoint turns the fractions into the pixel coordinates used
                                // as the fill's starting seed.
                                Point seed = state.toImagePoint(touchX, touchY);
                                // paintColor is the paint color that every filled pixel is tinted with.
                                int paintColor = state.paint.getColor();
                                // prepareFill runs before fillGrid and its size are read.
                                state.prepareFill();
                                MaskGrid grid = state.fillGrid;
                                int columns = grid.columns;
                                int rows = grid.rows;
                                // The scratch arrays are sized columns * rows and indexed row *
                                // columns + x, so rows acts as the row count.
                                grid.filled = new boolean[(columns * rows)];
                                grid.pixelColors = new int[(columns * rows)];
                                LinkedList<Point> seeds = new LinkedList<>();
                                // tint carries over between pixels. A pixel whose grid value is 0
                                // gets the last computed tint, or 0 (fully transparent) if no tint
                                // has been computed yet.
                                int tint = 0;
                                // Scanline flood fill, tinting each pixel with the paint color
                                do {
                                    int y = seed.y;
                                    int x = seed.x;
                                    // Walks left to the start of the run. This walk compares
                                    // valueAt with threshold directly, while the rightward walk
                                    // below uses isFillable.
                                    while (x > 0 && grid.valueAt(x - 1, y) > grid.threshold) {
                                        x--;
                                    }
                                    // seedAbove and seedBelow track whether a seed is already queued for the
                                    // current stretch of fillable pixels above and below. Each
                                    // stretch gets one seed instead of one per pixel, and the flag
                                    // resets when the stretch breaks.
                                    boolean seedAbove = false;
                                    boolean seedBelow = false;
                                    // Covers the run from left to right, marking each pixel in
                                    // filled and queueing at most one seed per stretch of fillable
                                    // pixels in the rows above and below.
                                    while (x < columns && grid.isFillable(x, y)) {
                                        grid.filled[(grid.columns * y) + x] = true;
                                        int valueAt = grid.valueAt(x, y);

                                        if (valueAt != 0) {
                                            // Each channel is the smaller of the pixel value and
                                            // the paint colour, so dark line pixels stay dark. For
                                            // example, value (200, 200, 200) with paint (255, 0,
                                            // 128) gives (200, 0, 128), fully opaque from
                                            // Color.rgb.
                                            tint = Color.rgb(Math.min(Color.red(valueAt), Color.red(paintColor)), Math.min(Color.green(valueAt), Color.green(paintColor)), Math.min(Color.blue(valueAt), Color.blue(paintColor)));
                                        }
                                        grid.pixelColors[(y * columns) + x] = tint;
                                        // The y > 0 and y < rows - 1 tests keep the neighbour
                                        // checks inside the grid.
                                        if (!seedAbove && y > 0 && grid.isFillable(x, y - 1)) {
                                            seeds.add(new Point(x, y - 1));
                                            seedAbove = true;
                                        } else if (seedAbove && y > 0 && !grid.isFillable(x, y - 1)) {
                                            seedAbove = false;
                                        }
                                        if (!seedBelow && y < rows - 1 && grid.isFillable(x, y + 1)) {
                                            seeds.add(new Point(x, y + 1));
                                            seedBelow = true;
                                        } else if (seedBelow && y < rows - 1 && !grid.isFillable(x, y + 1)) {
                                            seedBelow = false;
                                        }
                                        x++;
                                    }
                                    // Seeds are taken in queue order, and poll returns null once
                                    // the queue is empty, which ends the fill.
                                    seed = seeds.poll();
                                } while (seed != null);
                                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                                // Only filled pixels were written, so every other pixel stays 0
                                // from the fresh array, which is transparent.
                                Bitmap createBitmap = Bitmap.createBitmap(columns, rows, config);
                                createBitmap.setPixels(grid.pixelColors, 0, grid.columns, 0, 0, grid.columns, grid.rows);
                                // The scratch arrays are dropped here and rebuilt on the next tap.
                                grid.pixelColors = null;
                                grid.filled = null;

                                // canvasState.bitmap now holds this fill. The same bitmap is
                                // passed to history.push.
                                state.bitmap = createBitmap;
                                state.history.push(createBitmap);
                                ((CanvasActivity) target).hasSavedBitmap = true;
                                CustomActivity customActivity = (CustomActivity) target;
                                // Chooses the draw button icon by whether the undo stack is empty.
                                if (!customActivity.canvasState.history.undo.isEmpty()) {
                                    ((ActivityLayoutBinding) customActivity.getBinding()).drawButton.setImageDrawable(ContextCompat.getDrawable(customActivity, 2131165425));
                                } else {
                                    ((ActivityLayoutBinding) customActivity.getBinding()).drawButton.setImageDrawable(ContextCompat.getDrawable(customActivity, 2131165427));
                                }
                                // The screen's observer turns undo and reset on for the new fill.
                                customActivity.historyViewModel.imageData.setValue(createBitmap);

                                // Glitter reruns the same scanline fill from the same tap to place
                                // sparkles. It then draws them onto canvasState.bitmap, which at
                                // this point is the plain fill just pushed.
                                if (((CanvasActivity) target).glitterMode) {
                                    DrawingHistory glitterState = ((CanvasActivity) target).canvasState;
                                    Point glitterStart = glitterState.toImagePoint(touchX, touchY);

                                    glitterState.prepareFill();
                                    // The canvas draws straight into that plain-fill bitmap, so
                                    // the glitter ends up in the same object.
                                    Canvas canvas = new Canvas(glitterState.bitmap);
                                    ArrayList<Bitmap> stars = glitterState.starBitmaps;
                                    MaskGrid glitterGrid = glitterState.fillGrid;
                                    int glitterColumns = glitterGrid.columns;
                                    int glitterRows = glitterGrid.rows;
                                    // Same scratch layout as the plain fill. Here pixelColors
                                    // holds only sparkle pixels, so sparkleLayer becomes a
                                    // transparent overlay.
                                    glitterGrid.filled = new boolean[(glitterColumns * glitterRows)];
                                    glitterGrid.pixelColors = new int[(glitterColumns * glitterRows)];
                                    // sparkleLayer has the grid's size, so it lines up with the
                                    // fill bitmap when drawn at 0, 0.
                                    Bitmap sparkleLayer = Bitmap.createBitmap(glitterColumns, glitterRows, config);
                                    // runs collects every run, spots collects candidate
                                    // spots as (flat index, size), and drawnSpots collects the
                                    // sparkles actually drawn.
                                    ArrayList<Point> runs = new ArrayList<>();
                                    ArrayList<Point> spots = new ArrayList<>();
                                    ArrayList<Point> drawnSpots = new ArrayList<>();
                                    LinkedList<Point> glitterSeeds = new LinkedList<>();
                                    Point glitterSeed = glitterStart;
                                    // Each pass covers one run. The loop leaves only through the
                                    // break after the sparkles are drawn, once no seeds remain.
                                    while (true) {
                                        // x holds the middle of the scanline run, y its length
                                        Point run = new Point(0, 0);
                                        int row = glitterSeed.y;
                                        int col = glitterSeed.x;
                                        // The same leftward walk as in the plain fill.
                                        while (col > 0 && glitterGrid.valueAt(col - 1, row) > glitterGrid.threshold) {
                                            col--;
                                        }
                                        boolean seedAbove = false;
                                        boolean seedBelow = false;

                                        while (col < glitterColumns && glitterGrid.isFillable(col, row)) {
                                            glitterGrid.filled[(glitterGrid.columns * row) + col] = true;
                                            run.y++;
                                            // Each filled pixel becomes a sparkle with chance
                                            // glintChance in 100; e.g. glintChance 5 accepts draws 95
                                            // to 99.
                                            int glintRoll = glitterGrid.random.nextInt(100);

                                            if (glintRoll >= 100 - glitterGrid.glintChance) {
                                                Random random = glitterGrid.random;
                                                // White with a random alpha from 0 to 254. reach
                                                // is 0 to 2, so the loop below runs only when it is
                                                // 2, adding the four direct neighbours one step out.
                                                int color = Color.argb(random.nextInt(255), 255, 255, 255);
                                                int reach = glitterGrid.random.nextInt(3);
                                                // The pixel itself always gets the colour; its
                                                // neighbours get it only when reach is 2.
                                                glitterGrid.pixelColors[(glitterColumns * row) + col] = color;
                                                Point[] directions = {new Point(0, 1), new Point(0, -1), new Point(1, 0), new Point(-1, 0)};
                                                for (int step = 1; step < reach; step++) {
                                                    for (int d = 0; d < 4; d++) {
                                                        Point direction = directions[d];
                                                        int rowStart = ((direction.y * step) + row) * glitterColumns;
                                                        int index = (direction.x * step) + col + rowStart;

                                                        // Neighbour writes use the flat index and happen
                                                        // only where the grid value is above threshold. The
                                                        // index bounds keep each write inside pixelColors.
                                                        if (index > 0 && index < glitterColumns * glitterRows && glitterGrid.values[index] > glitterGrid.threshold) {
                                                            glitterGrid.pixelColors[index] = color;
                                                        }
                                                    }
                                                }
                                            }
                                            if (!seedAbove && row > 0 && glitterGrid.isFillable(col, row - 1)) {
                                                glitterSeeds.add(new Point(col, row - 1));
                                                seedAbove = true;
                                            } else if (seedAbove && row > 0 && !glitterGrid.isFillable(col, row - 1)) {
                                                seedAbove = false;
                                            }
                                            if (!seedBelow && row < glitterRows - 1 && glitterGrid.isFillable(col, row + 1)) {
                                                glitterSeeds.add(new Point(col, row + 1));
                                                seedBelow = true;
                                            } else if (seedBelow && row < glitterRows - 1 && !glitterGrid.isFillable(col, row + 1)) {
                                                seedBelow = false;
                                            }
                                            col++;
                                        }
                                        // Worked example: a run from x 10 to 19 ends with col = 20
                                        // and length 10, so x = 15 + row * columns.
                                        run.x = (col - (run.y / 2)) + (row * glitterColumns);
                                        // Runs are stored as (middle index, length) so that spot
                                        // placement below can recover the run start as x - y / 2.
                                        runs.add(run);
                                        glitterSeed = glitterSeeds.poll();
                                        // The filled mask is complete only once every seed is used
                                        // up, and the spot check below depends on it.
                                        if (glitterSeed == null) {
                                            // Pick sparkle spots whose whole square lies inside the filled area
                                            for (Point next : runs) {
                                                // Spot size spotSize lies between minSparkle and length -
                                                // 1 and is capped at maxSparkle. Runs no longer than
                                                // minSparkle get no spot. Since spotSize is below the
                                                // length, the bound next.y - spotSize stays positive,
                                                // as nextInt requires.
                                                int sizeRange = next.y - glitterGrid.minSparkle;
                                                if (sizeRange > 0) {
                                                    int spotSize = glitterGrid.random.nextInt(sizeRange) + glitterGrid.minSparkle;
                                                    if (spotSize > glitterGrid.maxSparkle) {
                                                        spotSize = glitterGrid.maxSparkle;
                                                    }
                                                    int half = spotSize / 2;
                                                    // For example, a run of length 10 starting at flat
                                                    // index s with spotSize 4 gives a centre of s + 2 +
                                                    // nextInt(6), so s + 2 to s + 7. Adding half keeps
                                                    // the square's span within s to s + 9.
                                                    int nextInt = (next.x - (next.y / 2)) + half + glitterGrid.random.nextInt(next.y - spotSize);
                                                    // Recovers the column and row from the flat index.
                                                    int cx = nextInt % glitterColumns;
                                                    int cy = nextInt / glitterColumns;
                                                    boolean fits = true;
                                                    int sy = cy - half;
                                                    // Scans the (2 * half + 1)-wide square around the
                                                    // centre, for example 5 x 5 for spotSize 4. Any
                                                    // pixel outside the grid or not marked in filled
                                                    // rejects the spot.
                                                    while (sy <= cy + half) {
                                                        if (sy < 0 || sy >= glitterRows) {
                                                            fits = false;
                                                            break;
                                                        }
                                                        for (int sx = cx - half; sx <= cx + half; sx++) {
                                                            if (sx < 0 || sx >= glitterColumns || !glitterGrid.filled[(glitterColumns * sy) + sx]) {
                                                                fits = false;
                                                                break;
                                                            }
                                                        }
                                                        if (!fits) {
                                                            break;
                                                        }
                                                        sy++;
                                                    }
                                                    if (fits) {
                                                        spots.add(new Point(nextInt, spotSize));
                                                    }
                                                }
                                            }
                                            // Sparkle pixels are copied into the layer first, so
                                            // the star bitmaps drawn next land on top of them.
                                            sparkleLayer.setPixels(glitterGrid.pixelColors, 0, glitterGrid.columns, 0, 0, glitterGrid.columns, glitterGrid.rows);
                                            Canvas sparkleCanvas = new Canvas(sparkleLayer);
                                            // Draw sparkle bitmaps that do not overlap already drawn ones
                                            for (Point spot : spots) {
                                                // Each candidate is kept with chance sparkleChance - 1
                                                // in 100; e.g. sparkleChance 10 accepts 91 to 99.
                                                if (glitterGrid.random.nextInt(100) > 100 - glitterGrid.sparkleChance) {
                                                    // The spacing check below applies only to candidates
                                                    // that passed the random roll.
                                                    int spotIndex = spot.x;
                                                    int spotX = spotIndex % glitterColumns;
                                                    int spotY = spotIndex / glitterColumns;
                                                    Iterator<Point> it = drawnSpots.iterator();
                                                    boolean farEnough = true;
                                                    while (true) {
                                                        if (!it.hasNext()) {
                                                            break;
                                                        }
                                                        Point drawnSpot = it.next();
                                                        int drawnIndex = drawnSpot.x;
                                                        int drawnX = drawnIndex % glitterColumns;
                                                        int drawnY = drawnIndex / glitterColumns;
                                                        int candidateIndex = spot.x;
                                                        // Rejects a candidate whose centre is closer than
                                                        // the sum of both sizes to any star already drawn.
                                                        // For example, a star drawn at (10, 10) with size 6
                                                        // and a candidate at (14, 13) with size 4 are 5
                                                        // apart, which is less than 10, so the candidate is
                                                        // skipped.
                                                        if (Math.sqrt(Math.pow((double) (drawnX - (candidateIndex % glitterColumns)), 2.0d) + Math.pow((double) (drawnY - (candidateIndex / glitterColumns)), 2.0d)) < ((double) (drawnSpot.y + spot.y))) {
                                                            farEnough = false;
                                                            break;
                                                        }
                                                    }
                                                    if (farEnough) {
                                                        // starBitmaps must not be empty here, since
                                                        // nextInt(0) throws IllegalArgumentException.
                                                        Bitmap star = stars.get(glitterGrid.random.nextInt(stars.size()));
                                                        // Scales so the longer side equals the spot size.
                                                        // For example, a 64 x 32 star with spot size 16
                                                        // gives min(0.25, 0.5) = 0.25, so the star becomes
                                                        // 16 x 8.
                                                        float min = Math.min(((float) spot.y) / ((float) star.getWidth()), ((float) spot.y) / ((float) star.getHeight()));
                                                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(star, Math.round(((float) star.getWidth()) * min), Math.round(((float) star.getHeight()) * min), true);
                                                        // Subtracting half the scaled size centres the star
                                                        // on the spot.
                                                        sparkleCanvas.drawBitmap(createScaledBitmap, (float) (spotX - (createScaledBitmap.getWidth() / 2)), (float) (spotY - (createScaledBitmap.getHeight() / 2)), (Paint) null);
                                                        drawnSpots.add(new Point(spot.x, spot.y));
                                                    }
                                                }
                                            }
                                            glitterGrid.pixelColors = null;
                                            glitterGrid.filled = null;

                                            // The layer is drawn over the fill bitmap, and its
                                            // transparent pixels leave the fill underneath
                                            // unchanged.
                                            canvas.drawBitmap(sparkleLayer, 0.0f, 0.0f, (Paint) null);
                                            // Replace the plain fill entry with the glittered bitmap
                                            UndoStacks stacks = glitterState.history;
                                            // Removes the entry pushed by the plain fill and
                                            // pushes glitterState.bitmap again, so one tap leaves
                                            // one undo entry.
                                            stacks.undo.remove(stacks.undo.size() - 1);
                                            stacks.push(glitterState.bitmap);
                                            break;
                                        }
                                    }
                                }

                                ((TouchImageView) view).setImageBitmap(((CanvasActivity) target).canvasState.getBitmap());
                                Log.d("drawdraw", "draw");
                                return true;
                            } else {
                                // In dropper mode, the pixel under the tap becomes the current
                                // colour, and the dropper is switched off along with its button
                                // through markColorDropperInactive.
                                DrawingHistory dropperState = ((CanvasActivity) target).canvasState;
                                Point dropperPoint = dropperState.toImagePoint(touchX, touchY);

                                ((CanvasActivity) target).updateColor(dropperState.getBitmap().getPixel(dropperPoint.x, dropperPoint.y));
                                ((CanvasActivity) target).colorDropperActive = false;
                                ((CanvasActivity) target).markColorDropperInactive(((CanvasActivity) target).lastFragment.getColorDropperButton());

                                // The same pixel is read again to select the colour, show the
                                // options by setting optionsViewModel to TRUE, and refresh the
                                // palette fragment.
                                DrawingHistory pickedState = ((CanvasActivity) target).canvasState;
                                Point pickedPoint = pickedState.toImagePoint(touchX, touchY);
                                int pixel = pickedState.getBitmap().getPixel(pickedPoint.x, pickedPoint.y);
                                CustomActivity customActivity = (CustomActivity) target;
                                customActivity.optionsViewModel.setValue(Boolean.TRUE);
                                customActivity.selectColor(pixel);
                                customActivity.lastFragment.refresh();
                                // When the last colour came from history, lastActiveImage gets the
                                // icon that matches lastIsGlitter.
                                if (customActivity.fromHistory) {
                                    ImageView lastActiveImage = customActivity.lastActiveImage;
                                    if (lastActiveImage != null) {
                                        lastActiveImage.setImageResource(customActivity.lastIsGlitter ? 2131165359 : 2131165358);
                                    }
                                }
                            }
                        }
                        // Every mode-0 action returns true, so the event counts as consumed.
                        return true;
                    }
                } else {
                    ((CanvasActivity) target).downX = motionEvent.getX();
                    ((CanvasActivity) target).downTime = motionEvent.getEventTime();
                }
                return true;
            }
            case 1: {
                int action = motionEvent.getAction();
                // x and y are relative to the touched view and are compared with the popup's size.
                // A press therefore counts only inside the rectangle from 0, 0 with the popup's
                // width and height.
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                if (action == MotionEvent.ACTION_DOWN) {
                    // A down inside a showing popup schedules pendingRunnable after 250 ms. An up
                    // before then cancels it, so only a press held for 250 ms or longer runs it.
                    if (((DelayedPopup) target).popupWindow != null && ((DelayedPopup) target).popupWindow.isShowing() && x >= 0 && x < ((DelayedPopup) target).popupWindow.getWidth() && y >= 0 && y < ((DelayedPopup) target).popupWindow.getHeight()) {
                        ((DelayedPopup) target).handler.postDelayed(((DelayedPopup) target).pendingRunnable, 250);
                        // Returning false leaves the event unconsumed, so other touch handling
                        // still receives it.
                        return false;
                    }
                }
                // removeCallbacks does nothing when no runnable is pending, so every up can call
                // it.
                if (action == MotionEvent.ACTION_UP) {
                    ((DelayedPopup) target).handler.removeCallbacks(((DelayedPopup) target).pendingRunnable);
                }
                return false;
            }
            // Other modes record the event only when touchTracker exists, and they never consume
            // it.
            default: {
                T4_2 touchTracker = ((AdViewWrapper) target).touchTracker;
                if (touchTracker != null) {
                    touchTracker.recorder.record(motionEvent);
                }
                return false;
            }
        }
    }
}
