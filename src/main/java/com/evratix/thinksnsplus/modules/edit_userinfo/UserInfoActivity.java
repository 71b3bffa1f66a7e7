package com.evratix.thinksnsplus.modules.edit_userinfo;


import androidx.appcompat.app.AppCompatActivity;

/**
 * Editing the user's profile; the commit holds no content for it.
 */
public class UserInfoActivity extends AppCompatActivity {
}
