/*
 * Shows one wallpaper full size and lets the user apply it as the system wallpaper. The drawable
 * resource id comes from the launching intent under "DETAIL_IMAGE_POS", is shown in the image
 * view, and the same id is passed to WallpaperManager when the button is pressed.
 */
package com.android.khaled;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ShowWallpaperActivity extends AppCompatActivity {

    /**
     * Drawable resource id read from the intent; it is 0 when the extra is missing.
     */
    int currentWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wallpaper);
        Intent intent = getIntent();
        currentWallpaper = intent.getIntExtra("DETAIL_IMAGE_POS", 0);

        ImageView wallpaperImage = (ImageView) findViewById(R.id.imageViewShowWallpaper);
        wallpaperImage.setImageResource(currentWallpaper);

        Button buttonSetWallpaper = (Button) findViewById(R.id.buttonSetWallpaper);

        buttonSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setResource can throw, for example an IOException; the catch prints only the
                // message to standard error, and the user sees no error.
                try {
                    WallpaperManager
                            .getInstance(ShowWallpaperActivity.this)
                            .setResource(currentWallpaper);
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                }
            }
        });
    }
}
