/*
 * Runs an activity chain without a device. It builds the starting activity, then repeatedly drains
 * the main looper and, if that activity started another with an explicit component, builds that
 * one from the same intent, for up to ten hops. It then lets pending work run for one more second.
 * Finally it prints the visible view tree with ids and texts, and renders the decor view onto a
 * white background as a PNG named after the activity class.
 */
package com.dorratro.artwork.fillcolor.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher activity with the real App (or
 * -Dscreen=&lt;Activity&gt;), follows each activity started, prints the screen reached and its views
 * and writes a PNG of it under target/screens/. Run: mvn test -Dtest=AppLauncher [-Dscreen=HomeActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "SplashActivity");
        // MainActivity sits in the root package; every other -Dscreen name is looked up in the ui
        // subpackage, so HomeActivity becomes
        // com.dorratro.artwork.fillcolor.photo.ui.HomeActivity.
        String name = screen.equals("MainActivity") ? "com.dorratro.artwork.fillcolor.photo.MainActivity"
                : "com.dorratro.artwork.fillcolor.photo.ui." + screen;
        Activity current = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Capped at ten hops, so two activities that keep starting each other cannot loop forever;
        // an intent that is missing or has no component ends the chain early.
        for (int step = 0; step < 10; step++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("-> " + next.getComponent().getShortClassName());
            // The started intent is passed on, so the next activity sees the extras it was started
            // with.
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        View root = current.getWindow().getDecorView();
        System.out.println("Screen: " + current.getClass().getSimpleName());
        print(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view that was never laid out reports a width of 0, and Math.max keeps createBitmap
        // from being asked for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, current.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // Ids of 0 or View.NO_ID (-1) skip the name lookup and print no id.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException unnamed) {
            // an id made at run time has no name
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
