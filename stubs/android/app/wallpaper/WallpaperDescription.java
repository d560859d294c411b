// Stand-in for a class of the host: Robolectric's wallpaper shadow names it, and SDK 35's
// android-all lacks it. Compiled onto the test class path only, so that WallpaperManager loads.
package android.app.wallpaper;

public class WallpaperDescription {
}
