/*
 * Tests the report list that the home menu's report entry opens for the seeded patient with a
 * card. The first test opens a lab report and checks its items, then opens an imaging report, its
 * conclusion and its full picture. The second test drives the status and type filters and checks
 * that the list is replaced each time. A pending report does not open, an empty combination shows
 * the no-data view, and the type picked earlier stays applied when the status is reset.
 */
package com.neusoft.dxhospital.patient.main.hospital.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;

import org.junit.Test;

/** Job 60: lab and imaging reports, their filters, a report and its picture. */
public class NXReportListActivityTest extends PatientRecordsTest {
    /** Patient 张三 with the seeded card, then home's 报告查询 entry, once the reports have come. */
    private static NXReportListActivity reports() {
        // Both tests start from a list that already shows the CT report, so neither has to wait
        // for the first load itself.
        zhangSanWithCard();
        NXReportListActivity list = fromHomeMenu("报告查询", NXReportListActivity.class);
        waitUntil("the reports", () -> screen(list).contains("胸部CT平扫"));
        return list;
    }

    @Test
    public void reportsOpenAsLabResultsAndPicture() {
        NXReportListActivity list = reports();
        // The list's own view tree is kept, so taps by text later go to the list even after a
        // detail screen has been opened from it.
        final View root = list.getWindow().getDecorView();
        assertEquals("张三的报告", text(list, R.id.report_title));

        tap(root, "血常规");
        NXReportDetailActivity lab = open(list, NXReportDetailActivity.class);
        // The detail screen loads its items after opening, so the wait targets one flagged value
        // before the rest are checked together.
        waitUntil("the lab items", () -> screen(lab).contains("118 ↓"));
        assertTrue(screen(lab).containsAll(java.util.Arrays.asList("白细胞计数", "6.2", "3.5-9.5", "赵敏", "孙强", "检验科")));

        // The second report is tapped on the list's tree again, and open(list, ...) takes the
        // detail screen this tap starts.
        tap(root, "胸部CT平扫");
        NXReportDetailActivity ct = open(list, NXReportDetailActivity.class);
        // The picture arrives after the screen is shown; it counts as loaded once the image view
        // holds a drawable.
        waitUntil("the picture", () -> ((ImageView) ct.findViewById(R.id.report_detail_ct_imag)).getDrawable() != null);
        assertTrue(screen(ct).contains("胸部CT平扫未见明显异常。"));
        ct.findViewById(R.id.report_detail_search).performClick();
        NXReportDetailPacsActivity pacs = open(ct, NXReportDetailPacsActivity.class);
        BitmapDrawable d = (BitmapDrawable) ((ImageView) pacs.findViewById(R.id.report_detail_pacs_img)).getDrawable();
        // The picture screen's drawable must be a BitmapDrawable, or the cast fails; its bitmap is
        // expected 512 pixels wide.
        assertEquals(512, d.getBitmap().getWidth());
    }

    @Test
    public void filtersAskTheServerAndPendingReportsDoNotOpen() {
        NXReportListActivity list = reports();
        final View root = list.getWindow().getDecorView();

        click(list, R.id.layout_filter_report_status);
        pick("未出报告");
        // The wait requires the pending report to be present and the lab report to be gone, so the
        // old list still on screen cannot satisfy it.
        waitUntil("the pending report", () -> texts(root).contains("肝功能") && !texts(root).contains("血常规"));
        tap(root, "肝功能");
        // Tapping a pending report starts no detail screen.
        assertFalse(wasStarted(NXReportDetailActivity.class));

        click(list, R.id.layout_filter_report_type);
        pick("检查报告");
        // This type and status combination has no reports, so the empty layout must become visible
        // and carry its message.
        waitUntil("no report", () -> list.findViewById(R.id.no_date_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无报告", text(list, R.id.tv_no_data_message));

        click(list, R.id.layout_filter_report_status);
        pick("全部状态");
        // The status is reset to all while the type chosen above is kept, so the CT report returns
        // and the lab report stays filtered out.
        waitUntil("the CT report", () -> texts(root).contains("胸部CT平扫"));
        assertFalse(texts(root).contains("血常规"));
    }
}
