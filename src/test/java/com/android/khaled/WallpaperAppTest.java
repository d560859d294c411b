/*
 * The tests check the app's two screens under Robolectric. The main screen shows twenty
 * thumbnails, background1 to background20. Clicking a thumbnail starts ShowWallpaperActivity with
 * that drawable's id in the DETAIL_IMAGE_POS extra. That screen shows the image, and its button
 * sets it as the wallpaper. The helper methods look up resources by name, build the second screen
 * with the extra, and ask WallpaperManager which resource is the current wallpaper.
 */
package com.android.khaled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Maps n to the resource named background+n of the given type, so ("id", 3) is the thumbnail
     * view and ("drawable", 3) its image; the result is 0 when no such name exists.
     */
    private int resource(String type, int n) {
        return context.getResources().getIdentifier("background" + n, type, context.getPackageName());
    }

    private ShowWallpaperActivity showWallpaper(int drawable) {
        Intent intent = new Intent(context, ShowWallpaperActivity.class).putExtra("DETAIL_IMAGE_POS", drawable);
        return Robolectric.buildActivity(ShowWallpaperActivity.class, intent).setup().get();
    }

    /**
     * True only when the current wallpaper was set from this exact resource.
     */
    private boolean isWallpaper(int drawable) {
        return WallpaperManager.getInstance(context).hasResourceWallpaper(drawable);
    }

    @Test
    public void launcherOpensTwentyThumbnails() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int n = 1; n <= 20; n++) {
            ImageView thumbnail = main.findViewById(resource("id", n));
            // Each getDrawable returns a new Drawable object, but drawables loaded from the same
            // resource share one constant state, so assertSame compares those states.
            assertSame(main.getDrawable(resource("drawable", n)).getConstantState(),
                    thumbnail.getDrawable().getConstantState());
        }
    }

    @Test
    public void tappingThumbnailOpensItsWallpaper() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int n = 1; n <= 20; n++) {
            main.findViewById(resource("id", n)).performClick();
            // Reading the intent removes it from the queue, so each pass of the loop sees only the
            // intent its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(ShowWallpaperActivity.class.getName(), started.getComponent().getClassName());
            // Valid resource ids are never 0, so the default of 0 makes a missing extra fail the
            // assertion.
            assertEquals(resource("drawable", n), started.getIntExtra("DETAIL_IMAGE_POS", 0));
        }
    }

    @Test
    public void updateBackgroundSetsTheWallpaper() {
        Robolectric.buildActivity(MainActivity.class).setup().get().updateBackground(R.drawable.background7);
        assertTrue(isWallpaper(R.drawable.background7));
    }

    @Test
    public void showsTheGivenWallpaper() {
        ShowWallpaperActivity show = showWallpaper(R.drawable.background3);
        ImageView image = show.findViewById(R.id.imageViewShowWallpaper);
        assertSame(show.getDrawable(R.drawable.background3).getConstantState(),
                image.getDrawable().getConstantState());
    }

    @Test
    public void buttonSetsTheShownWallpaper() {
        ShowWallpaperActivity show = showWallpaper(R.drawable.background20);
        // This precondition shows that the true result checked afterwards comes from the button
        // click.
        assertFalse(isWallpaper(R.drawable.background20));
        show.findViewById(R.id.buttonSetWallpaper).performClick();
        assertTrue(isWallpaper(R.drawable.background20));
    }

    @Test
    public void withoutTheExtraTheImageStaysEmptyAndTheButtonDoesNotCrash() {
        // Without an intent extra the image gets no drawable; the test passes as long as
        // performClick returns without throwing.
        ShowWallpaperActivity show = Robolectric.buildActivity(ShowWallpaperActivity.class).setup().get();
        assertNull(((ImageView) show.findViewById(R.id.imageViewShowWallpaper)).getDrawable());
        show.findViewById(R.id.buttonSetWallpaper).performClick();
    }
}
