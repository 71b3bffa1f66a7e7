package com.evratix.thinksnsplus.modules.follow_fans;


import androidx.appcompat.app.AppCompatActivity;

/**
 * A user's fans (page_type 0) or followings (page_type 1) of the user page_data; the commit holds no content for it.
 */
public class FollowFansListActivity extends AppCompatActivity {
}
