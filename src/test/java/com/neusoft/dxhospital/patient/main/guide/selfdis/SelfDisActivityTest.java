/*
 * Tests of symptom self-check, opened from the home page's guide entry. One picks a body part and
 * then a symptom, and checks the result screen's departments. It also checks that tapping a
 * department starts the schedule screen with its department id. The other searches symptoms by
 * text, including no match and blank input, then opens a result; search() types into the input and
 * fires the send action.
 */
package com.neusoft.dxhospital.patient.main.guide.selfdis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;

import java.util.Arrays;

import org.junit.Test;

/** Job 49: symptom self-check, by body part or by a typed symptom, to the departments that treat it. */
public class SelfDisActivityTest extends AppTest {
    /** The self-check screen from the home page's entry. */
    private static SelfDisActivity selfCheck() {
        NXHomeActivity home = startApp();
        click(home, R.id.hospital_guide_lyout);
        return open(home, SelfDisActivity.class);
    }

    @Test
    public void symptomOfABodyPartLeadsToItsDepartments() {
        SelfDisActivity self = selfCheck();
        click(self, R.id.zzlb);
        View bodies = self.findViewById(R.id.lv), symptoms = self.findViewById(R.id.lv2);
        // The first body part is selected from the start, so its symptoms show without a tap.
        waitUntil("bodies and the first one's symptoms", () -> rows(bodies).equals(Arrays.asList("头部", "胸部", "四肢"))
                && rows(symptoms).equals(Arrays.asList("头痛", "发热")));
        tap(bodies, "胸部");
        waitUntil("chest symptoms", () -> rows(symptoms).equals(Arrays.asList("胸闷", "咳嗽")));
        tap(symptoms, "咳嗽");
        DisFinalActivity result = open(self, DisFinalActivity.class);
        // The chosen symptom becomes the result screen's title.
        assertEquals("咳嗽", text(result, R.id.title));
        View depts = result.findViewById(R.id.lv);
        waitUntil("departments", () -> rows(depts).containsAll(Arrays.asList("呼吸内科", "呼吸内科擅长慢阻肺、哮喘、肺部感染的诊治。")));
        tap(depts, "呼吸内科");
        Intent schedule = nextStarted(result);
        assertEquals(NXDoctorScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        // 呼吸内科's department id, passed as a string extra.
        assertEquals("102", schedule.getStringExtra("deptId"));
    }

    @Test
    public void typedSymptomSearch() {
        SelfDisActivity self = selfCheck();
        click(self, R.id.right);
        SearchDisActivity search = open(self, SearchDisActivity.class);
        View found = search.findViewById(R.id.lv);
        search(search, "热");
        waitUntil("found", () -> rows(found).equals(Arrays.asList("发热")));
        // no such symptom: the list empties; nothing typed: the server's message
        search(search, "牙痛");
        waitUntil("nothing found", () -> rows(found).isEmpty());
        // Two spaces count as nothing typed.
        search(search, "  ");
        waitUntil("message", () -> "请输入症状".equals(toast()));
        // A real search after the message fills the list again.
        search(search, "发热");
        waitUntil("found", () -> rows(found).equals(Arrays.asList("发热")));
        tap(found, "发热");
        DisFinalActivity result = open(search, DisFinalActivity.class);
        View depts = result.findViewById(R.id.lv);
        waitUntil("departments", () -> rows(depts).containsAll(Arrays.asList("呼吸内科", "儿科")));
        // Reached by search, the symptom shows in the value view, where the body-part path checked
        // the title view.
        assertTrue(text(result, R.id.value).equals("发热"));
    }

    private static void search(SearchDisActivity a, String text) {
        type(a, R.id.input, text);
        ((TextView) a.findViewById(R.id.input)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle(100);
    }
}
