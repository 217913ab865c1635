/*
 * Drives the pay screen from the Me tab of a fresh account and checks two UserManager gates,
 * uselessCoins and uselessGoal, before and after paying. Two payment attempts leave the account
 * unpaid, and the coin sync button still opens PayActivity. Then the test server completes the
 * order and a WeChat success intent goes to WXPayEntryActivity. After that the screen shows an end
 * date and the same sync button starts a refresh.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.vector.tol.entity.SubSystemVo;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.PayActivity;
import com.vector.tol.ui.adapter.PayAdapter;
import com.vector.tol.ui.fragment.CoinFragment;
import com.vector.tol.ui.fragment.CoinsFragment;
import com.vector.tol.wxapi.WXPayEntryActivity;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** The pay screen; billing answers unpaid unless the test pays, and a paid order opens the coin sync. */
public class PayJobsTest extends AppTest {

    @Test
    public void listsOrdersUnpaidAnswersKeepSyncGatedPaidOrderOpensIt() throws Exception {
        String phone = "13900050061";
        HomeActivity home = login(phone, "secret61");
        // The account needs paying, so the Me tab offers the pay screen.
        assertTrue(UserManager.hasPay());
        home.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.pay_button).performClick();
        PayActivity pay = follow(home, PayActivity.class);
        PayAdapter subSystems = (PayAdapter) ((RecyclerView) pay.findViewById(R.id.recycler_view)).getAdapter();
        // Waits until the adapter holds its 3 sub-systems before reading their names.
        waitFor(() -> subSystems.getItemCount() == 3);
        assertEquals(List.of("基础功能", "34枚金币", "目标管理"),
                subSystems.getData().stream().map(SubSystemVo::getName).collect(Collectors.toList()));
        ViewGroup cards = pay.findViewById(R.id.pay_items);
        // Two plan cards: 12 months at 10 a month, which is 12 × 10 = 120 for the year as the card
        // states, and 1 month at 12.
        assertEquals(List.of("12个月", "10", "￥", "/月", "1年￥120", "1个月", "12", "￥", "/月"), visibleTexts(cards));
        assertTrue(UserManager.hasPay() && UserManager.uselessCoins());
        home.findViewById(R.id.tab_coins).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The day page and its sync button are looked up once, before paying, and every later
        // click goes to these same views.
        View day = coinDay(home);
        View sync = day.findViewById(R.id.sync_button);
        cards.getChildAt(1).performClick();

        // Alipay (stand-in) answers "6001": nothing is refreshed and the account stays unpaid.
        pay.findViewById(R.id.ali_pay).performClick();
        // Waits until no end date is shown and no dialog remains, the state left by a payment that
        // did not go through.
        waitFor(() -> !pay.findViewById(R.id.end_date_container).isShown() && noDialog());
        assertTrue(UserManager.uselessCoins());

        // WeChat pay goes to the real SDK, which finds no WeChat here; the order stays unpaid.
        pay.findViewById(R.id.pay).performClick();
        waitFor(PayJobsTest::noDialog);
        assertTrue(UserManager.uselessCoins());
        sync.performClick();
        // While unpaid, the sync button opens PayActivity instead of syncing.
        assertEquals(PayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The test pays the WeChat order (1 month of both sub-systems) and WeChat answers success.
        assertTrue(sServer.completePayment(phone) != null);
        launch(WXPayEntryActivity.class, wechatPaid());
        TextView endDate = pay.findViewById(R.id.end_date);
        waitFor(() -> endDate.isShown() && endDate.getText().toString().startsWith("已购买，到期时间："));
        assertFalse(UserManager.uselessCoins());
        assertFalse(UserManager.uselessGoal());

        sync.performClick();
        // Once paid, the sync button starts no activity and instead sets the day page refreshing,
        // and that refresh must also end.
        assertNull(shadowOf(home).getNextStartedActivity());
        SwipeRefreshLayout refresh = day.findViewById(R.id.mRefreshLayout);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
    }

    /** WeChat's pay answer (errCode 0) as the WeChat app delivers it to WXPayEntryActivity. */
    private static Intent wechatPaid() {
        // errCode 0 is the SDK's success code; toBundle copies the response fields into the extras
        // the entry activity reads.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp", sender = "com.tencent.mm";
        int sdkVersion = 0x27000D00;
        // The last extra is derived from content, sdkVersion and sender, so those three must match
        // the values put in the other extras.
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 5)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", sender)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, sender));
    }

    /** The coins tab's day page (a CoinFragment inside CoinsFragment's pager). */
    private static View coinDay(HomeActivity home) {
        // Searches the home activity's fragments for CoinsFragment, then its child fragments for
        // the first CoinFragment whose view exists; day pages without a view are skipped.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CoinsFragment) {
                for (Fragment day : tab.getChildFragmentManager().getFragments()) {
                    if (day instanceof CoinFragment && day.getView() != null) {
                        return day.getView();
                    }
                }
            }
        }
        // Fails the test when no CoinsFragment holds a CoinFragment with a built view.
        throw new AssertionError("no coin day page");
    }

    private static boolean noDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // True when no dialog was ever shown or the latest one is closed.
        return d == null || !d.isShowing();
    }
}
