/*
 * Shows twenty wallpaper thumbnails and opens a full-size preview when one is tapped. onCreate
 * binds each thumbnail view from activity_main, registers this activity as the click listener for
 * all of them, and then fills a parallel array of drawable resource ids. onClick matches the
 * tapped view by reference, picks the id at the same position, and starts ShowWallpaperActivity
 * with that id in the intent. Thumbnail backgroundN always maps to array index N-1, so the view
 * fields and the array order must stay in step.
 */
package com.android.khaled;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class MainActivity extends Activity implements View.OnClickListener {
    
    private WallpaperManager wallpaperManager;

    /**
     * Each of these twenty views gets this activity as its click listener in onCreate, and onClick
     * identifies them by reference equality rather than by view id.
     */
    private ImageView background1, background2, background3, background4, background5, background6,
            background7, background8, background9, background10, background11, background12,
            background13, background14, background15, background16, background17, background18,
            background19, background20;

    /**
     * Index i holds the drawable for thumbnail background(i+1), for example background5 ->
     * backgrounds[4] -> R.drawable.background5; it is filled in onCreate, after the listeners are
     * registered.
     */
    private int[] backgrounds;
    Button btShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        wallpaperManager = WallpaperManager.getInstance(this);
        
        // Each id must exist in activity_main, otherwise findViewById returns null and the
        // setOnClickListener call on the next line throws a NullPointerException.
        background1 = (ImageView) findViewById(R.id.background1);
        background1.setOnClickListener(this);
        background2 = (ImageView) findViewById(R.id.background2);
        background2.setOnClickListener(this);
        background3 = (ImageView) findViewById(R.id.background3);
        background3.setOnClickListener(this);
        background4 = (ImageView) findViewById(R.id.background4);
        background4.setOnClickListener(this);
        background5 = (ImageView) findViewById(R.id.background5);
        background5.setOnClickListener(this);
        background6 = (ImageView) findViewById(R.id.background6);
        background6.setOnClickListener(this);
        background7 = (ImageView) findViewById(R.id.background7);
        background7.setOnClickListener(this);
        background8 = (ImageView) findViewById(R.id.background8);
        background8.setOnClickListener(this);
        background9 = (ImageView) findViewById(R.id.background9);
        background9.setOnClickListener(this);
        background10 = (ImageView) findViewById(R.id.background10);
        background10.setOnClickListener(this);
        background11 = (ImageView) findViewById(R.id.background11);
        background11.setOnClickListener(this);
        background12 = (ImageView) findViewById(R.id.background12);
        background12.setOnClickListener(this);
        background13 = (ImageView) findViewById(R.id.background13);
        background13.setOnClickListener(this);
        background14 = (ImageView) findViewById(R.id.background14);
        background14.setOnClickListener(this);
        background15 = (ImageView) findViewById(R.id.background15);
        background15.setOnClickListener(this);
        background16 = (ImageView) findViewById(R.id.background16);
        background16.setOnClickListener(this);
        background17 = (ImageView) findViewById(R.id.background17);
        background17.setOnClickListener(this);
        background18 = (ImageView) findViewById(R.id.background18);
        background18.setOnClickListener(this);
        background19 = (ImageView) findViewById(R.id.background19);
        background19.setOnClickListener(this);
        background20 = (ImageView) findViewById(R.id.background20);
        background20.setOnClickListener(this);
        
        // The array is built inside onCreate, and clicks are dispatched only after onCreate
        // returns, so onClick never indexes an unfilled array despite the listeners being set
        // first.
        loadBackgrounds();
        setupAds();
    }

    void loadBackgrounds() {
        // Java accepts the trailing comma, so the array length is 20; a new thumbnail needs an
        // entry here at the index matching its onClick branch.
        backgrounds = new int[] { R.drawable.background1,
                R.drawable.background2, R.drawable.background3,
                R.drawable.background4, R.drawable.background5,
                R.drawable.background6, R.drawable.background7,
                R.drawable.background8, R.drawable.background9,
                R.drawable.background10,R.drawable.background11, R.drawable.background12,
                R.drawable.background13, R.drawable.background14, R.drawable.background15,
                R.drawable.background16, R.drawable.background17, R.drawable.background18,
                R.drawable.background19, R.drawable.background20, };
    }
    
    private void setupAds() {
        showInterstitial();
    }

    void updateBackground(int background) {
        try {
            wallpaperManager.setResource(background);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * The value passed is the drawable resource id itself, not a position in the array, even
     * though the extra key says POS.
     */
    private void openWallpaperActivity(int background) {
        Intent openWallPaper = new Intent(MainActivity.this, ShowWallpaperActivity.class);
        // This key must match the one ShowWallpaperActivity reads with getIntExtra, otherwise the
        // preview falls back to its default value of 0.
        openWallPaper.putExtra("DETAIL_IMAGE_POS", background);
        startActivity(openWallPaper);
        showInterstitial();
    }

    public void showInterstitial() {
    }

    @Override
    public void onClick(View v) {
        // These are independent ifs rather than else-ifs, so every comparison runs on each click;
        // because the twenty views are distinct objects, at most one branch matches, and a click
        // from any other view does nothing.
        if (v == background1) {
            openWallpaperActivity(backgrounds[0]);
        }
        if (v == background2) {
            openWallpaperActivity(backgrounds[1]);
        }
        if (v == background3) {
            openWallpaperActivity(backgrounds[2]);
        }
        if (v == background4) {
            openWallpaperActivity(backgrounds[3]);
        }
        if (v == background5) {
            openWallpaperActivity(backgrounds[4]);
        }
        if (v == background6) {
            openWallpaperActivity(backgrounds[5]);
        }
        if (v == background7) {
            openWallpaperActivity(backgrounds[6]);
        }
        if (v == background8) {
            openWallpaperActivity(backgrounds[7]);
        }
        if (v == background9) {
            openWallpaperActivity(backgrounds[8]);
        }
        if (v == background10) {
            openWallpaperActivity(backgrounds[9]);
        }
        if (v == background11) {
            openWallpaperActivity(backgrounds[10]);
        }
        if (v == background12) {
            openWallpaperActivity(backgrounds[11]);
        }
        if (v == background13) {
            openWallpaperActivity(backgrounds[12]);
        }
        if (v == background14) {
            openWallpaperActivity(backgrounds[13]);
        }
        if (v == background15) {
            openWallpaperActivity(backgrounds[14]);
        }
        if (v == background16) {
            openWallpaperActivity(backgrounds[15]);
        }
        if (v == background17) {
            openWallpaperActivity(backgrounds[16]);
        }
        if (v == background18) {
            openWallpaperActivity(backgrounds[17]);
        }
        if (v == background19) {
            openWallpaperActivity(backgrounds[18]);
        }
        if (v == background20) {
            openWallpaperActivity(backgrounds[19]);
        }
    }

}
