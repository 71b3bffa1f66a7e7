package com.evratix.thinksnsplus.modules.settings;


import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings; the commit holds no content for it.
 */
public class SettingsActivity extends AppCompatActivity {
}
