/*
 * Drives the week and month statistics screens end to end under Robolectric. Each test logs in a
 * paid user, pastes ToolsJobsTest's DAY text, saves it and syncs it, then opens the statistics
 * screen from the home menu. The week test writes a summary and a first top-3 item through edit
 * dialogs and reads them back from the test server through goals. It then checks the hide-goal and
 * hide-time menu toggles. The month test checks the second chart's point count, exports the month
 * as .xlsx through the media store, opens it with a view intent and unzips it to check the sheet's
 * cells. Both tests call ToolsJobsTest's static helpers in the same order: paste, pause and
 * resume, sync, then the menu.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.MonthActivity;
import com.vector.tol.ui.activity.WeekActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Statistics: the week, the month, and a month exported to Excel. */
public class StatsJobsTest extends AppTest {

    @Test
    public void weekStatistics() {
        ActivityController<HomeActivity> home = ToolsJobsTest.home("13900030011", true);
        ToolsJobsTest.paste(home, R.id.paste_button, ToolsJobsTest.DAY);
        home.pause().resume();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        // Runs before the week screen opens, so the day it shows has been through the sync button.
        ToolsJobsTest.sync(home.get());
        ToolsJobsTest.menu(home.get(), R.id.week_button);
        WeekActivity week = follow(home.get(), WeekActivity.class);
        // The awaited text is built from the first block of DAY: the record, a blank line, the
        // thought's heading in corner brackets, then the thought.
        waitFor(() -> visibleTexts(week.getWindow().getDecorView()).contains("写报告 周一\n\n「思考与感悟」\n先列提纲"));
        assertTrue(visibleTexts(week.getWindow().getDecorView()).contains("散步"));
        // the week's summary and top-3 go to the server
        androidx.viewpager.widget.ViewPager pager = week.findViewById(R.id.view_pager);
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        hinted(page, "请用一句话总结这周过的怎么样").performClick();
        editDialog("这周顺利");
        hinted(page, "请输入优选第一件事件").performClick();
        editDialog("交报告");
        // Monday comes from the first element of getOneWeekDate for the current week (offset 0).
        // The same number is expected as the coinDate extra at the end, so it is the plain date
        // integer the day screen takes.
        String monday = String.valueOf(com.vector.tol.util.CoinUtils.getOneWeekDate(System.currentTimeMillis(), 0).get(0));
        // The summary is read back under type "<monday>+7" and the first top-3 item under
        // "<monday>+7+3". Both must arrive, so this one wait covers the saves of both edit
        // dialogs.
        waitFor(() -> goals("13900030011", monday + "+7").contains("这周顺利") && goals("13900030011", monday + "+7+3").contains("交报告"));
        // hiding the goals takes top-3 and summary off the page
        assertTrue(visibleTexts(page).contains("这周顺利") && visibleTexts(page).contains("优选三件事"));
        ToolsJobsTest.menu(week, R.id.checkbox_hide_goal);
        assertTrue(!visibleTexts(page).contains("这周顺利") && !visibleTexts(page).contains("优选三件事"));
        // A fresh DataPool on the activity must read true under hide_week_goal, which shows the
        // toggle was persisted and not only applied to the page.
        assertTrue(new com.vector.emvp.model.DataPool(week).getBoolean("hide_week_goal", false));
        // with the time column hidden, the first day cell opens Monday
        ToolsJobsTest.menu(week, R.id.checkbox_hide_time);
        androidx.recyclerview.widget.RecyclerView grid = page.findViewById(R.id.recycler_view);
        // Measuring and laying out at the current size after scrolling creates the holder for
        // position 7; findViewHolderForAdapterPosition gives null for positions that are not laid
        // out.
        grid.scrollToPosition(7);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        Intent day = shadowOf(week).getNextStartedActivity();
        assertEquals(com.vector.tol.ui.activity.CoinActivity.class.getName(), day.getComponent().getClassName());
        // The extra is compared with a boxed Integer, so it must have been put as an int, not as a
        // String or a long.
        assertEquals(Integer.valueOf(monday), day.getSerializableExtra("coinDate"));
    }

    /**
     * Rethrows any failure unchecked, so the waitFor conditions that call it need no throws
     * clause. String.valueOf turns a null reply into "null", which fails the contains checks.
     */
    private static String goals(String phone, String type) {
        try {
            return String.valueOf(sServer.callAs(phone, "coin/goal/custom/getCoinGoal", "type", type));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The page's text field with that hint, its list scrolled to the end so that it is laid out. */
    private static View hinted(View page, String hint) {
        // Scrolling to the last item and forcing measure and layout brings the fields at the end
        // of the list into the view tree; views only finds children that are attached.
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Matches by hint, not by text, so the field is found whether or not it already holds a
        // value. The first match in views' depth-first order wins.
        for (View v : ToolsJobsTest.views(page, R.id.content_text)) {
            if (hint.equals(String.valueOf(((android.widget.TextView) v).getHint()))) {
                return v;
            }
        }
        // The failure message lists the page's visible texts, to show what was there instead.
        throw new AssertionError("no field " + hint + " in " + visibleTexts(page));
    }

    @Test
    public void monthStatisticsAndExport() throws Exception {
        ActivityController<HomeActivity> home = ToolsJobsTest.home("13900030012", true);
        ToolsJobsTest.paste(home, R.id.paste_button, ToolsJobsTest.DAY);
        home.pause().resume();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        ToolsJobsTest.sync(home.get());
        // Today is a yyyymmdd integer. The wait on coinDay checks that the synced day reached the
        // server under that key before the month screen opens.
        int today = com.vector.util.TimeUtils.getYmdInt(System.currentTimeMillis());
        waitFor(() -> sServer.coinDay("13900030012", today).contains("散步"));
        ToolsJobsTest.menu(home.get(), R.id.month_button);
        MonthActivity month = follow(home.get(), MonthActivity.class);
        // The title is built from today's integer. For 20261201, 20261201/10000 is 2026 and
        // 20261201/100%100 is 12, giving "2026-12 月统计".
        waitFor(() -> visibleTexts(month.getWindow().getDecorView()).contains(String.format("%d-%02d 月统计", today / 10000, today / 100 % 100)));
        // the second chart runs from day 16 to the month's last day
        androidx.viewpager.widget.ViewPager pager = month.findViewById(R.id.view_pager);
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        com.github.mikephil.charting.charts.LineChart chart2 = page.findViewById(R.id.line_chart2);
        // The expected count is the month's length minus 15: a 31-day month gives 16 points (days
        // 16 to 31) and a 28-day February gives 13. Calendar.getInstance() is in today's month,
        // the same month the screen shows.
        assertEquals(java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH) - 15,
                ((com.github.mikephil.charting.data.LineDataSet) chart2.getData().getDataSetByIndex(0)).getValues().size());
        // SAVED is cleared so that index 0 below is this export's record. The stream registered
        // for Downloads item 1 captures the bytes the export writes there. Comparing its size with
        // the file on disk checks that the whole file was copied.
        ImageJobsTest.Media.SAVED.clear();
        org.robolectric.Robolectric.setupContentProvider(ImageJobsTest.Media.class, "media");
        java.io.ByteArrayOutputStream copy = new java.io.ByteArrayOutputStream();
        shadowOf(month.getContentResolver()).registerOutputStream(android.net.Uri.withAppendedPath(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), copy);
        ToolsJobsTest.menu(month, R.id.export_button);
        java.io.File xlsx = new java.io.File(com.vector.tol.app.SystemInfo.COIN_FILE_PATH, "第" + com.vector.tol.manager.UserManager.sUserId + "位用户的34枚金币.xlsx");
        waitFor(() -> ShadowToast.showedToast("已经保存到：Download目录"));
        assertEquals("Download/tol_coin/", ImageJobsTest.Media.SAVED.get(0).getAsString("relative_path"));
        assertEquals(xlsx.length(), copy.size());
        // open it through the FileProvider
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent open = shadowOf(month).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.vector.tol.fileprovider", open.getData().getAuthority());
        assertEquals("application/vnd.ms-excel", open.getType());
        // the .xlsx is a zip with the OOXML parts; its sheet holds today's minutes per category
        java.util.Map<String, String> parts = new java.util.HashMap<>();
        // Reads every entry whole into a string keyed by its zip path. The lambda rethrows
        // IOException unchecked because forEach's consumer cannot throw it.
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(xlsx)) {
            zip.stream().forEach(e -> {
                try {
                    parts.put(e.getName(), new String(zip.getInputStream(e).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                } catch (java.io.IOException ex) {
                    throw new RuntimeException(ex);
                }
            });
        }
        assertTrue(parts.keySet().containsAll(java.util.Arrays.asList("[Content_Types].xml", "_rels/.rels", "xl/workbook.xml", "xl/_rels/workbook.xml.rels", "xl/worksheets/sheet1.xml")));
        String sheet = parts.get("xl/worksheets/sheet1.xml");
        // Parsing only checks that the sheet is well-formed XML: it throws on bad markup, and its
        // result is not kept.
        javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.ByteArrayInputStream(sheet.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // Text cells are inline strings and numbers are plain values. The minutes follow from DAY:
        // 08:00-09:30 is 90 minutes of 高效工作 and 09:30-10:00 is 30 of 休息放松. For 20261201 the date
        // cell would read 2026-12-01.
        assertTrue(sheet, sheet.contains("<row><c t=\"inlineStr\"><is><t>日期</t></is></c><c t=\"inlineStr\"><is><t>高效工作</t></is></c><c t=\"inlineStr\"><is><t>休息放松</t></is></c></row>"
                + "<row><c t=\"inlineStr\"><is><t>" + String.format("%d-%02d-%02d", today / 10000, today / 100 % 100, today % 100) + "</t></is></c><c><v>90</v></c><c><v>30</v></c></row>"));
    }
}
