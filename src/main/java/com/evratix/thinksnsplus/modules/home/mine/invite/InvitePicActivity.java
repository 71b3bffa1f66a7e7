package com.evratix.thinksnsplus.modules.home.mine.invite;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The invite picture; the commit holds no content for it.
 */
public class InvitePicActivity extends AppCompatActivity {
}
