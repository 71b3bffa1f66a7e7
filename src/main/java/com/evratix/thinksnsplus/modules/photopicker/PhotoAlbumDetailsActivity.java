package com.evratix.thinksnsplus.modules.photopicker;


import androidx.appcompat.app.AppCompatActivity;

/**
 * The photos of one album; the commit holds no content for it.
 */
public class PhotoAlbumDetailsActivity extends AppCompatActivity {
}
