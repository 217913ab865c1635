package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.vector.tol.ui.activity.CoinActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.MonthActivity;
import com.vector.tol.ui.activity.WeekActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Statistics (issue 11): J31 week, J32 month, J33 export a month to Excel. */
public class StatsJobsTest extends AppTest {

    @Test
    public void weekStatistics() {
        ActivityController<HomeActivity> home = ToolsJobsTest.home("13900030011", true);
        ToolsJobsTest.paste(home, R.id.paste_button, ToolsJobsTest.DAY);
        home.pause().resume();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        ToolsJobsTest.sync(home.get());
        ToolsJobsTest.menu(home.get(), R.id.week_button);
        WeekActivity week = follow(home.get(), WeekActivity.class);
        waitFor(() -> visibleTexts(week.getWindow().getDecorView()).contains("写报告 周一\n\n「思考与感悟」\n先列提纲"));
        assertTrue(visibleTexts(week.getWindow().getDecorView()).contains("散步"));
    }

    @Test
    public void monthStatisticsAndExport() throws Exception {
        ActivityController<HomeActivity> home = ToolsJobsTest.home("13900030012", true);
        ToolsJobsTest.paste(home, R.id.paste_button, ToolsJobsTest.DAY);
        home.pause().resume();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        ToolsJobsTest.sync(home.get());
        ToolsJobsTest.menu(home.get(), R.id.month_button);
        MonthActivity month = follow(home.get(), MonthActivity.class);
        int today = com.vector.util.TimeUtils.getYmdInt(System.currentTimeMillis());
        waitFor(() -> visibleTexts(month.getWindow().getDecorView()).contains(String.format("%d-%02d 月统计", today / 10000, today / 100 % 100)));
        ToolsJobsTest.menu(month, R.id.export_button);
        java.io.File xlsx = new java.io.File(com.vector.tol.app.SystemInfo.COIN_FILE_PATH, "第" + com.vector.tol.manager.UserManager.sUserId + "位用户的34枚金币.xlsx");
        // the file is written before the copy to Downloads, which fails here (see the note)
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定"));
        assertTrue(xlsx.isFile());
        // the .xlsx is a zip with the OOXML parts; its sheet holds today's minutes per category
        java.util.Map<String, String> parts = new java.util.HashMap<>();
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
        javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.ByteArrayInputStream(sheet.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        assertTrue(sheet, sheet.contains("<row><c t=\"inlineStr\"><is><t>日期</t></is></c><c t=\"inlineStr\"><is><t>高效工作</t></is></c><c t=\"inlineStr\"><is><t>休息放松</t></is></c></row>"
                + "<row><c t=\"inlineStr\"><is><t>" + String.format("%d-%02d-%02d", today / 10000, today / 100 % 100, today % 100) + "</t></is></c><c><v>90</v></c><c><v>30</v></c></row>"));
    }
}
