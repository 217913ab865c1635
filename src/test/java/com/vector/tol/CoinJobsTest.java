package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vector.tol.ui.activity.CoinActivity;
import com.vector.tol.ui.activity.CoinRecordActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.PayActivity;
import com.vector.tol.ui.fragment.CoinFragment;
import com.vector.util.TimeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Coin jobs of a day (J14–J21, J23–J25): the first tab of the home screen, its pages and menus. */
public class CoinJobsTest extends AppTest {

    private static final int TODAY = date(0);

    @Test
    public void dayViewShowsPulledCoinsAndPieOnTwoDays() {
        String phone = "13900020014";
        sServer.addAccount(phone, "pw");
        sServer.putCoins(phone, TODAY, "[" + coin(0, 800, 1, "睡个好觉") + "," + coin(900, 1100, 2, "写报告") + "]");
        sServer.putCoins(phone, date(-1), "[" + coin(1000, 1200, 4, "项目A") + "]");
        HomeActivity home = paidLogin(phone);
        List<String> today = texts(page(home, TODAY));
        assertTrue(today.toString(), today.containsAll(List.of("睡觉休整", "睡个好觉", "高效工作", "写报告", "优选三件事")));
        List<String> pie = visibleTexts(page(home, TODAY).getView().findViewById(R.id.pie_container));
        assertTrue(pie.toString(), pie.containsAll(List.of("睡觉休整", "高效工作", "好像忘记了")));
        ((ViewPager) home.findViewById(R.id.mViewPager)).setCurrentItem(5);
        waitFor(() -> texts(page(home, date(-1))).contains("项目A"));
    }

    private static int date(int days) {
        return TimeUtils.getYmdInt(System.currentTimeMillis() + days * 86400000L);
    }

    private static String coin(int start, int end, long category, String content) {
        return "{\"startTime\":" + start + ",\"endTime\":" + end + ",\"categoryId\":" + category
                + ",\"content\":\"" + content + "\",\"status\":1,\"updated\":1}";
    }

    /** Login with the "34coins" sub-system paid for a month. */
    private static HomeActivity paidLogin(String phone) {
        sServer.addAccount(phone, "pw");
        sServer.setSubSystemEndDate(phone, "34coins", System.currentTimeMillis() + 30 * 86400000L);
        return login(phone, "pw");
    }

    /** The page of that date, once it has loaded. */
    private static CoinFragment page(FragmentActivity activity, int date) {
        CoinFragment[] found = new CoinFragment[1];
        waitFor(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), date)) != null
                && list(found[0]).getAdapter().getItemCount() > 0);
        return found[0];
    }

    private static CoinFragment find(List<Fragment> fragments, int date) {
        for (Fragment f : fragments) {
            if (f instanceof CoinFragment && ((CoinFragment) f).getCoinDate() == date && f.getView() != null) {
                return (CoinFragment) f;
            }
            CoinFragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), date) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static RecyclerView list(CoinFragment f) {
        return f.getView().findViewById(R.id.mRecyclerView);
    }

    /** Scrolls the list to a row and lays it out, as the screen does. */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the page's list that shows this text. */
    private static View row(CoinFragment f, String text) {
        RecyclerView rv = list(f);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (visibleTexts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(f));
    }

    /** Every text the page's list shows, row by row. */
    private static List<String> texts(CoinFragment f) {
        RecyclerView rv = list(f);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.addAll(visibleTexts(row(rv, i)));
        }
        return texts;
    }

    private static void menu(int item) {
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(null, item, item);
        waitFor(() -> true);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }
}
