package com.evratix.thinksnsplus.modules.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessV2Bean;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.container.pop.WalletIncomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * J7: a wallet record: the signed amount in yuan, its label, and the freeze or refund tip.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletIncomeAdapterTest {

    @Test
    public void recordsShowAmountLabelAndState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new WalletIncomeAdapter(activity, Arrays.asList(
                new RechargeSuccessV2Bean(1, "充值", null, 1, "recharge", 1250, 1, "2020-01-02 03:04:05"),
                new RechargeSuccessV2Bean(2, "提现", "提现到支付宝", -1, "withdraw", 300, 2, "2020-01-02 03:04:05"),
                new RechargeSuccessV2Bean(3, "充值", null, 1, "recharge", 100, 0, "2020-01-02 03:04:05"))));
        activity.setContentView(list);
        AppRunner.idleUntil(() -> list.getChildCount() == 3);

        View done = list.getChildAt(0);
        assertEquals("+12.50", ((TextView) done.findViewById(R.id.withdrawals_desc)).getText().toString());
        assertTrue(done.findViewById(R.id.withdrawals_desc).isEnabled());
        assertEquals("充值", ((TextView) done.findViewById(R.id.withdrawals_account)).getText().toString());
        assertEquals(View.GONE, done.findViewById(R.id.withdrawals_status_tip).getVisibility());

        View frozen = list.getChildAt(1);
        assertEquals("-3.00", ((TextView) frozen.findViewById(R.id.withdrawals_desc)).getText().toString());
        assertFalse(frozen.findViewById(R.id.withdrawals_desc).isEnabled());
        assertEquals("提现到支付宝", ((TextView) frozen.findViewById(R.id.withdrawals_account)).getText().toString());
        assertEquals(activity.getString(R.string.had_freeze), ((TextView) frozen.findViewById(R.id.withdrawals_status_tip)).getText().toString());

        assertEquals(activity.getString(R.string.pay_doing), ((TextView) list.getChildAt(2).findViewById(R.id.withdrawals_account)).getText().toString());
    }
}
