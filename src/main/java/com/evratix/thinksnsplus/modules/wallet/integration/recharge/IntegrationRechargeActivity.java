package com.evratix.thinksnsplus.modules.wallet.integration.recharge;


import androidx.appcompat.app.AppCompatActivity;

/**
 * Recharging the user's points; the commit holds no content for it.
 */
public class IntegrationRechargeActivity extends AppCompatActivity {
}
