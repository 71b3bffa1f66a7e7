package com.evratix.thinksnsplus.modules.wallet.coins;


import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's coins; the commit holds no content for it.
 */
public class MineCoinsActivity extends AppCompatActivity {
}
