package com.neusoft.dxhospital.patient.main.user.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 11, 12 and 14: add a patient, edit one, change a patient's photo. */
public class NXPersonalInfoActivityTest extends AppTest {
    static PatientDto onServer(String name) {
        for (PatientDto p : NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication())
                .queryPatients(-1L, "", "", 1001).getPatients()) {
            if (p.getName().equals(name)) return p;
        }
        return null;
    }

    /** The add screen as the family list opens it, once the ID types have come. */
    static NXPersonalInfoActivity addScreen() {
        NXFamilyMemberActivity list = Robolectric.buildActivity(NXFamilyMemberActivity.class).setup().get();
        waitUntil("the list", () -> list.findViewById(R.id.ll_empty_view).getVisibility() == android.view.View.GONE
                || list.findViewById(R.id.ll_list_view).getVisibility() == android.view.View.GONE);
        click(list, list.findViewById(R.id.btn_add).getVisibility() == android.view.View.VISIBLE ? R.id.btn_add : R.id.ll_empty_view);
        NXPersonalInfoActivity add = open(list, NXPersonalInfoActivity.class);
        waitUntil("the ID types", () -> text(add, R.id.tv_id_type).equals("身份证"));
        return add;
    }

    /** Taps the item of that text in the menu (ActionSheet) the screen showed last. */
    static void pick(String item) {
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (android.view.View v : menu.getWindow().getDecorView().getTouchables()) {
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(item)) {
                v.performClick();
                settle(50);
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** Taps the save button (its clicks are throttled to one per 500 ms) and waits for the toast. */
    static void saveExpecting(Activity screen, String toast) {
        settle(600);
        click(screen, R.id.btn_add);
        waitUntil("toast " + toast, () -> toast.equals(toast()));
    }

    @Test
    public void addPatientCreatesItOnTheServer() {
        signedInAccount("secret123");
        NXPersonalInfoActivity add = addScreen();
        assertEquals("添加家庭成员", text(add, R.id.tv_title));
        String id = PatientSteps.idNo("19880808", 0);
        type(add, R.id.et_name_input, "孙丽");
        type(add, R.id.et_phone_input, "13700001111");
        type(add, R.id.et_id_input, id);
        assertEquals("女", text(add, R.id.tv_gender));
        assertEquals("1988-08-08", text(add, R.id.tv_born_date));
        click(add, R.id.btn_add);
        waitUntil("the bind-card question", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("添加就诊人成功，是否现在绑定就诊卡？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the screen closes", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        PatientDto p = onServer("孙丽");
        assertEquals(id, p.getPapersNo());
        assertEquals("0", p.getGender());
        assertEquals("19880808", p.getBornDate());
        assertEquals("13700001111", p.getPhoneNo());
        assertEquals(p.getPatientId(), NXThriftPrefUtils.getPatientId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void addChecksStopTheSaveInTheirOrder() {
        signedInAccount("secret123");
        NXPersonalInfoActivity add = addScreen();
        saveExpecting(add, "请输入姓名");
        type(add, R.id.et_name_input, "一二三四五六七八九十一二三四五六七八九十一");
        saveExpecting(add, "姓名过长");
        type(add, R.id.et_name_input, "周八");
        saveExpecting(add, "请输入手机号");
        type(add, R.id.et_phone_input, "1234567");
        saveExpecting(add, "请输入正确的手机号");
        type(add, R.id.et_phone_input, "13700002222");
        saveExpecting(add, "请输入证件号码");
        String id = PatientSteps.idNo("19700303", 1);
        type(add, R.id.et_id_input, id.substring(0, 17) + (id.charAt(17) == '1' ? '2' : '1'));
        saveExpecting(add, "身份证号格式不正确");
        type(add, R.id.et_id_input, id);
        click(add, R.id.ll_gender);
        pick("女");
        saveExpecting(add, "性别与证件号码不符");
        click(add, R.id.ll_id_type);
        pick("护照");
        type(add, R.id.et_id_input, id);
        saveExpecting(add, "请输入有效年龄");
        assertEquals(null, onServer("周八"));
    }

    @Test
    public void childWithoutIdIsAddedWhereTheHospitalAllowsIt() {
        stubs.server.StubServer.Handle server;
        try {
            server = stubs.server.StubServer.startOnce();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        server.setService("BIND_MED_CARD_WITHOUT_PAPER_NO", true);
        try {
            signedInAccount("secret123");
            startApp();  // home's getHosp keeps the hospital's services
            NXPersonalInfoActivity add = addScreen();
            assertEquals(android.view.View.VISIBLE, add.findViewById(R.id.ll_add_age_leq_14).getVisibility());
            type(add, R.id.et_name_input, "小宝");
            type(add, R.id.et_phone_input, "13700003333");
            click(add, R.id.cb_age_leq_14);
            saveExpecting(add, "请选择出生日期");
            java.util.Calendar c = java.util.Calendar.getInstance();
            ((android.widget.DatePicker) add.findViewById(R.id.dp_born_date)).updateDate(c.get(java.util.Calendar.YEAR) - 3, 4, 6);
            settle(600);
            click(add, R.id.btn_add);
            waitUntil("the bind-card question", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            PatientDto p = onServer("小宝");
            assertEquals("1", p.getIsChild());
            assertEquals("", p.getPapersNo());
            assertEquals((c.get(java.util.Calendar.YEAR) - 3) + "0506", p.getBornDate());
            assertEquals("1", p.getGender());

            NXPersonalInfoActivity adult = addScreen();
            type(adult, R.id.et_name_input, "大宝");
            type(adult, R.id.et_phone_input, "13700003333");
            type(adult, R.id.et_id_input, PatientSteps.idNo("19900101", 1));
            click(adult, R.id.cb_age_leq_14);
            saveExpecting(adult, "证件号显示年龄大于14岁，与所选不符");
        } finally {
            server.setService("BIND_MED_CARD_WITHOUT_PAPER_NO", false);
        }
    }
}
