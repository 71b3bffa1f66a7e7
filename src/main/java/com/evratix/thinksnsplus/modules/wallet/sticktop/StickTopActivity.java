package com.evratix.thinksnsplus.modules.wallet.sticktop;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sticking a resource on top (the extras of {@link StickTopFragment#startStickTopActivity}); the commit holds no content
 * for it.
 */
public class StickTopActivity extends AppCompatActivity {
}
