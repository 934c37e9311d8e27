// The shrunk class gw (filed under Google Mobile Ads' internal package by R8): it holds the colouring
// screen's two bitmap stacks, t for undo and u for redo. It is not ad code.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class gw {
    /** Undo stack: the fills made so far, newest last. */
    public final ArrayList<Bitmap> t = new ArrayList<>();
    /** Redo stack: the fills taken back by undo, newest last. */
    public final ArrayList<Bitmap> u = new ArrayList<>();

    /** Pushes a new fill onto the undo stack; a new edit drops whatever could be redone. */
    public void i(Bitmap bitmap) {
        t.add(bitmap);
        u.clear();
    }
}
