/*
 * Owns the state of one colouring page and turns it into a displayable bitmap. The constructor
 * copies the class constants into fillGrid and gives it a fresh Random. prepareFill must run
 * before a fill reads fillGrid.values; after that the grid is reused until the line art's size
 * changes. Fills push layers onto history, and getBitmap composes the line art with those layers
 * on every call.
 */
package drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Random;

import coloring.painter.MaskGrid;

/**
 * The picture being coloured: the line art, the brush paint, the fill grid and the history of
 * fills. Each fill is a layer that is transparent outside its region; history.undo holds the layers
 * shown (undo takes the newest off onto history.redo), and getBitmap draws them over the line art.
 */
public final class DrawingHistory {
    /**
     * Fill boundary: a line-art pixel is fillable when its ARGB value is above this, so lighter
     * than mid grey for opaque pixels.
     */
    public static final int FILL_THRESHOLD = Color.GRAY;
    /** Smallest and largest sparkle, in picture pixels. */
    public static final int MIN_SPARKLE = 12;
    public static final int MAX_SPARKLE = 48;
    /** Chance in 100 that a filled pixel glints. */
    public static final int GLINT_CHANCE = 2;
    /** Chance in 100, plus one, that a possible sparkle spot gets a star. */
    public static final int SPARKLE_CHANCE = 40;

    /** The line art the fills are laid over and bounded by. */
    private final Bitmap lineArt;
    /** The newest fill layer; before the first fill, the bitmap given to the constructor. */
    public Bitmap bitmap;
    /**
     * Anti-aliased paint whose colour is the constructor's color argument.
     */
    public final Paint paint;
    /** Undo and redo stacks of fill layers. */
    public final UndoStacks history = new UndoStacks();
    /** Star pictures drawn as glitter sparkles. */
    public ArrayList<Bitmap> starBitmaps = new ArrayList<>();
    /** Thresholds and scratch space of the flood fill; prepareFill loads the line art into it. */
    public final MaskGrid fillGrid = new MaskGrid();

    public DrawingHistory(Bitmap lineArt, Bitmap bitmap, int color) {
        this.lineArt = lineArt;
        this.bitmap = bitmap;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        fillGrid.threshold = FILL_THRESHOLD;
        fillGrid.minSparkle = MIN_SPARKLE;
        fillGrid.maxSparkle = MAX_SPARKLE;
        fillGrid.glintChance = GLINT_CHANCE;
        fillGrid.sparkleChance = SPARKLE_CHANCE;
        // A new unseeded Random per picture, so glints and sparkles fall differently each time.
        fillGrid.random = new Random();
    }

    /**
     * The picture as shown: the line art with every fill layer of the undo stack drawn over it,
     * oldest first.
     */
    public Bitmap getBitmap() {
        // A mutable ARGB_8888 copy, so the line art is not drawn on here. Each call allocates a
        // new full-size bitmap, which the caller owns.
        Bitmap picture = lineArt.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(picture);
        // Layers come from the undo stack only, oldest first, so later fills cover earlier ones
        // and layers on the redo stack do not show.
        for (Bitmap layer : history.undo) {
            // A null paint draws each layer with its own alpha, so pixels left transparent outside
            // the fill region let the picture beneath show through.
            canvas.drawBitmap(layer, 0.0f, 0.0f, null);
        }
        return picture;
    }

    /**
     * Same as getBitmap: the picture to show.
     */
    public Bitmap getDisplayBitmap() {
        return getBitmap();
    }

    /**
     * Maps a point given as fractions of the picture's width and height (0 to 1) to a pixel. A
     * point outside the picture is moved to its nearest edge pixel.
     */
    public Point toImagePoint(double x, double y) {
        int width = lineArt.getWidth();
        int height = lineArt.getHeight();
        // Floor, then clamp. For a 100 by 50 picture, (0.5, 1.0) gives (50, 50), which clamps to
        // (50, 49); negative fractions clamp to 0.
        int px = (int) Math.floor(x * width);
        int py = (int) Math.floor(y * height);
        return new Point(Math.max(0, Math.min(width - 1, px)), Math.max(0, Math.min(height - 1, py)));
    }

    /**
     * Loads the line art's pixels into fillGrid (columns = width, rows = height) once; the
     * thresholds set on the grid are kept.
     */
    public void prepareFill() {
        int width = lineArt.getWidth();
        int height = lineArt.getHeight();
        // Reloads only when there is no grid or the picture's size differs, so repeated fills on
        // one picture reuse the same pixel array.
        if (fillGrid.values == null || fillGrid.columns != width || fillGrid.rows != height) {
            int[] pixels = new int[width * height];
            // Row stride equals width, so pixel (x, y) sits at index y * width + x.
            lineArt.getPixels(pixels, 0, width, 0, 0, width, height);
            fillGrid.values = pixels;
            fillGrid.columns = width;
            fillGrid.rows = height;
        }
    }
}
