package com.evratix.thinksnsplus.modules.qa.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Q&A home, opened from the home feed's "more questions"; its content is not in this code yet.
 */
public class QAMainActivity extends AppCompatActivity {
}
