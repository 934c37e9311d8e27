/*
 * Two plain lists used as stacks, the end of each list being its top. push is the only method;
 * moving a layer between the stacks is left to the caller.
 */
package drawing;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** The colouring screen's two bitmap stacks: undo and redo. */
public class UndoStacks {
    /** Undo stack: the fills made so far, newest last. */
    public final ArrayList<Bitmap> undo = new ArrayList<>();
    /** Redo stack: the fills taken back by undo, newest last. */
    public final ArrayList<Bitmap> redo = new ArrayList<>();

    /** Pushes a new fill onto the undo stack; a new edit drops whatever could be redone. */
    public void push(Bitmap bitmap) {
        undo.add(bitmap);
        // Because of this clear, redo only works straight after undos with no new fill in between.
        redo.clear();
    }
}
