/*
 * Tests of the department and doctor search reached from the home page's search box. search()
 * types a term and fires the keyboard's search action; a term opens the results screen, whose more
 * links open full doctor and department lists. The second test checks that an empty term starts
 * nothing. It also checks that past terms are kept in preferences as a comma-joined string and
 * shown newest first, without duplicates, ten at most, with a footer row that clears them.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.guide.multidimensionsearch.gdsearchmore.NXGdDoctorMoreActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 48: search departments and doctors (gdSearch), their "more" lists, and the local search history. */
public class NXMultiDimensionSearchActivityTest extends AppTest {
    /** The search screen from the home page's search box. */
    private static NXMultiDimensionSearchActivity searchFromHome() {
        NXHomeActivity home = startApp();
        click(home, R.id.search_txt);
        return open(home, NXMultiDimensionSearchActivity.class);
    }

    @Test
    public void searchFindsDepartmentsAndDoctors() {
        NXMultiDimensionSearchActivity search = searchFromHome();
        search(search, R.id.et_search, "内科");
        NXGdSearchActivity found = open(search, NXGdSearchActivity.class);
        waitUntil("results", () -> found.findViewById(R.id.ll_doctor).isShown());
        // 内科 matches two departments, shown in the two name slots; with only two, the
        // more-departments link stays gone.
        assertEquals("心内科", text(found, R.id.tv_hosp_name));
        assertEquals("呼吸内科", text(found, R.id.tv_hosp_name1));
        assertEquals(View.GONE, found.findViewById(R.id.ll_hospital_more).getVisibility());
        List<String> doctors = texts(found.findViewById(R.id.ll_doctors));
        // 张伟 is left off the results page yet listed in the full doctor list below.
        assertTrue(doctors.toString(), doctors.containsAll(Arrays.asList("王建国", "李秀兰")) && !doctors.contains("张伟"));
        click(found, R.id.ll_doctor_more);
        NXGdDoctorMoreActivity moreDoctors = open(found, NXGdDoctorMoreActivity.class);
        RecyclerView list = (RecyclerView) moreDoctors.findViewById(R.id.lst_gd_search_more);
        waitUntil("all doctors", () -> rows(list).containsAll(Arrays.asList("王建国", "李秀兰", "张伟")));

        // a wider search: more departments than the page shows
        search(found, R.id.et_search, "科");
        waitUntil("departments", () -> found.findViewById(R.id.ll_hospital_more).isShown());
        click(found, R.id.ll_hospital_more);
        NXGdDeptMoreActivity moreDepts = open(found, NXGdDeptMoreActivity.class);
        RecyclerView depts = (RecyclerView) moreDepts.findViewById(R.id.lst_gd_search_more);
        waitUntil("all departments", () -> rows(depts).containsAll(Arrays.asList("心内科", "呼吸内科", "儿科", "骨科")));
    }

    @Test
    public void emptyQueryIgnoredAndHistoryKeepsTheLastTenNewestFirst() {
        NXMultiDimensionSearchActivity search = searchFromHome();
        search(search, R.id.et_search, "");
        assertNull(nextStarted(search));
        assertEquals(View.GONE, search.findViewById(R.id.lst_search_history).getVisibility());

        search(search, R.id.et_search, "无此科室");
        NXGdSearchActivity found = open(search, NXGdSearchActivity.class);
        // The stored history is each term followed by a comma, so one term reads "无此科室,".
        waitUntil("no result", () -> NXThriftPrefUtils.getGdSearch(found).equals("无此科室,"));
        assertTrue(found.findViewById(R.id.tv_no_content).isShown());
        assertFalse(found.findViewById(R.id.ll_hospital).isShown() || found.findViewById(R.id.ll_doctor).isShown());
        // Eleven new terms, then 心 again: twelve searches after 无此科室.
        List<String> terms = new ArrayList<>(Arrays.asList("心", "呼吸", "儿", "骨", "王", "李", "张", "陈", "刘", "冠心病", "哮喘"));
        terms.add("心");   // searched again: moves to the top, not listed twice
        for (String term : terms) {
            search(found, R.id.et_search, term);
            // endsWith checks that the newest term sits at the end of the stored string.
            waitUntil("search " + term, () -> NXThriftPrefUtils.getGdSearch(found).endsWith("," + term + ","));
        }
        search = Robolectric.buildActivity(NXMultiDimensionSearchActivity.class).setup().get();
        RecyclerView history = (RecyclerView) search.findViewById(R.id.lst_search_history);
        List<String> shown = rows(history);
        // Newest first from 心: 心, 哮喘, 冠心病, 刘, 陈, 张, 李, 王, 骨, 儿 are the last ten distinct terms, so
        // 呼吸 and 无此科室 fall off.
        assertEquals(Arrays.asList("心", "哮喘", "冠心病", "刘", "陈", "张", "李", "王", "骨", "儿"), shown.subList(shown.indexOf("心"), shown.indexOf("心") + 10));
        assertEquals(1, shown.stream().filter("心"::equals).count());
        assertFalse(shown.contains("呼吸"));
        // a past search opens again; the list's foot clears them all
        tap(history, "哮喘");
        assertEquals("哮喘", nextStarted(search).getStringExtra(NXGdSearchActivity.SEARCHNAME));
        // The last adapter item is the footer row; its tv_footer clears the history.
        tap(row(history, history.getAdapter().getItemCount() - 1).findViewById(R.id.tv_footer));
        // An empty stored string means no history.
        assertEquals("", NXThriftPrefUtils.getGdSearch(search));
        assertEquals(0, history.getAdapter().getItemCount());
    }

    private static void search(android.app.Activity a, int field, String text) {
        type(a, field, text);
        ((TextView) a.findViewById(field)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(100);
    }
}
