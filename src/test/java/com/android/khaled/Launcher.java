/*
 * Under native graphics the app's views are laid out and drawn to real pixels, so each saved PNG
 * shows what the screen would look like. start resolves the package's launch intent and passes it
 * to open, which builds the named activity, renders its window and writes the image. When the tap
 * property is set, start clicks a thumbnail, reads the intent that click recorded, opens that
 * screen the same way, clicks its button and prints whether the wallpaper manager now holds the
 * tapped drawable.
 */
package com.android.khaled;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: opens the app in Robolectric as a launcher would and draws its screen
 * to target/start.png; with -Dtap=N it taps thumbnail N, draws the next screen and taps its button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String app = context.getPackageName();
        Activity main = open(context.getPackageManager().getLaunchIntentForPackage(app), "target/start.png");
        String tap = System.getProperty("tap");
        if (tap == null) {
            return;
        }
        // The view id is looked up by name, so tap=5 finds the view with id background5; a value
        // with no matching name yields id 0.
        main.findViewById(context.getResources().getIdentifier("background" + tap, "id", app)).performClick();
        // The click only records the started intent; it has to be read after the click and is then
        // built into an activity by open.
        Activity show = open(shadowOf(main).getNextStartedActivity(), "target/wallpaper.png");
        show.findViewById(R.id.buttonSetWallpaper).performClick();
        // The same name lookup as the thumbnail, now among drawables, so tap=5 checks background5.
        int drawable = context.getResources().getIdentifier("background" + tap, "drawable", app);
        System.out.println("Wallpaper is background" + tap + ": "
                + WallpaperManager.getInstance(context).hasResourceWallpaper(drawable));
    }

    /**
     * setup runs the activity through create, start and resume, so the decor view already has its
     * measured size when it is drawn.
     */
    private static Activity open(Intent intent, String picture) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so the view must have been laid out
        // before this.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Opened " + type.getSimpleName() + ", its screen drawn to " + picture);
        return activity;
    }
}
