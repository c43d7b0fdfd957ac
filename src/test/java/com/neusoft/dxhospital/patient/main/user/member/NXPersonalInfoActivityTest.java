/*
 * Drives the personal-info screen through Robolectric against the stub server. It covers adding a
 * patient from the family list, editing one opened by tapping its row there, and changing a
 * patient's photo. The static helpers build each screen and move it forward, and the add-patient
 * tests in another package reuse waitForBindQuestion. Every test signs in first, then checks both
 * what the screen shows and what onServer reads back from the server. A save must therefore have
 * reached the server before a lookup can see it.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 11, 12 and 14: add a patient, edit one, change a patient's photo. */
public class NXPersonalInfoActivityTest extends AppTest {
    /**
     * Finds the patient by exact name in the account's patient list as the server returns it at
     * call time. The first match wins. Null means there is no such patient, which the failed-save
     * and delete tests assert. The query uses the same arguments everywhere in these tests.
     */
    static PatientDto onServer(String name) {
        for (PatientDto p : api().queryPatients(-1L, "", "", hospital()).getPatients()) {
            if (p.getName().equals(name)) return p;
        }
        return null;
    }

    /** The add screen as the family list opens it, once the ID types have come. */
    static NXPersonalInfoActivity addScreen() {
        NXFamilyMemberActivity list = Robolectric.buildActivity(NXFamilyMemberActivity.class).setup().get();
        // Takes the list as loaded once either the empty view or the list view has been hidden;
        // before that neither state has been chosen.
        waitUntil("the list", () -> list.findViewById(R.id.ll_empty_view).getVisibility() == android.view.View.GONE
                || list.findViewById(R.id.ll_list_view).getVisibility() == android.view.View.GONE);
        // An account with patients shows the add button, and one without shows only the empty
        // view, which is tapped instead. This lets the helper serve both a fresh account and one
        // that already has patients.
        click(list, list.findViewById(R.id.btn_add).getVisibility() == android.view.View.VISIBLE ? R.id.btn_add : R.id.ll_empty_view);
        NXPersonalInfoActivity add = open(list, NXPersonalInfoActivity.class);
        // The save checks depend on the ID type, so the screen is returned only once the ID-card
        // type (身份证) has been filled in.
        waitUntil("the ID types", () -> text(add, R.id.tv_id_type).equals("身份证"));
        return add;
    }

    /** Waits for the question the add screens ask once the server has added the patient. */
    public static void waitForBindQuestion() {
        // The message must match exactly, so any other dialog that is showing keeps the wait
        // going.
        waitUntil("the bind-card question", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "添加就诊人成功，是否现在绑定就诊卡？".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    /** Taps the save button (its clicks are throttled to one per 500 ms) and waits for the toast. */
    static void saveExpecting(Activity screen, String toast) {
        // Waiting 600 ms first puts this tap outside the 500 ms throttle window of the previous
        // tap. Otherwise the tap would be dropped and the expected toast would never come.
        settle(600);
        click(screen, R.id.btn_add);
        waitUntil("toast " + toast, () -> toast.equals(toast()));
    }

    @Test
    public void addPatientCreatesItOnTheServer() {
        signedInAccount("secret123");
        NXPersonalInfoActivity add = addScreen();
        assertEquals("添加家庭成员", text(add, R.id.tv_title));
        // The assertions below expect this ID to read as a woman born 1988-08-08. The screen fills
        // gender and birth date from the ID as it is typed.
        String id = idNo("19880808", 0);
        type(add, R.id.et_name_input, "孙丽");
        type(add, R.id.et_phone_input, "13700001111");
        type(add, R.id.et_id_input, id);
        assertEquals("女", text(add, R.id.tv_gender));
        assertEquals("1988-08-08", text(add, R.id.tv_born_date));
        // This is the first tap on this screen, so no settle is needed before it.
        click(add, R.id.btn_add);
        waitForBindQuestion();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("添加就诊人成功，是否现在绑定就诊卡？", shadowOf(ask).getMessage().toString());
        // Declining the card binding still finishes the add screen, with RESULT_OK.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the screen closes", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        PatientDto p = onServer("孙丽");
        assertEquals(id, p.getPapersNo());
        // The server keeps gender as a code ("0" for the 女 shown) and the birth date without
        // dashes.
        assertEquals("0", p.getGender());
        assertEquals("19880808", p.getBornDate());
        assertEquals("13700001111", p.getPhoneNo());
        // The newly added patient also becomes the app's current patient in preferences.
        assertEquals(p.getPatientId(), NXThriftPrefUtils.getPatientId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void photoChosenWhileAddingIsUploadedForTheNewPatient() {
        signedInAccount("secret123");
        NXPersonalInfoActivity add = addScreen();
        // The avatar is chosen before the patient exists, so its upload can only follow the add.
        // The last assertion checks that the server ended up with a photo.
        chooseDefaultAvatar(add);
        type(add, R.id.et_name_input, "何美");
        type(add, R.id.et_phone_input, "13700005555");
        type(add, R.id.et_id_input, idNo("19880808", 0));
        click(add, R.id.btn_add);
        waitUntil("the screen closes", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(onServer("何美").getPatientHead().length() > 0);
    }

    @Test
    public void fifteenDigitIdGivesSexFromItsLastDigit() {
        signedInAccount("secret123");
        NXPersonalInfoActivity add = addScreen();
        type(add, R.id.et_name_input, "孔丽");
        type(add, R.id.et_phone_input, "13700001112");
        type(add, R.id.et_id_input, "110101850505132");  // born 1985-05-05, last digit even: a woman
        assertEquals("女", text(add, R.id.tv_gender));
        assertEquals("1985-05-05", text(add, R.id.tv_born_date));
        click(add, R.id.btn_add);
        waitForBindQuestion();
        PatientDto p = onServer("孔丽");
        // The 15-digit ID holds the year as 85, and the server receives the full 19850505.
        assertEquals("0", p.getGender());
        assertEquals("19850505", p.getBornDate());
    }

    @Test
    public void addChecksStopTheSaveInTheirOrder() {
        signedInAccount("secret123");
        NXPersonalInfoActivity add = addScreen();
        saveExpecting(add, "请输入姓名");
        // This name has 21 characters and is refused as too long, while the two-character name
        // that follows passes the name checks.
        type(add, R.id.et_name_input, "一二三四五六七八九十一二三四五六七八九十一");
        saveExpecting(add, "姓名过长");
        type(add, R.id.et_name_input, "周八");
        saveExpecting(add, "请输入手机号");
        // Seven digits pass the empty check but fail the phone-format check.
        type(add, R.id.et_phone_input, "1234567");
        saveExpecting(add, "请输入正确的手机号");
        type(add, R.id.et_phone_input, "13700002222");
        saveExpecting(add, "请输入证件号码");
        String id = idNo("19700303", 1);
        // Only the 18th character is changed, between 1 and 2, so the birth date stays the same
        // but the ID-format check rejects the number.
        type(add, R.id.et_id_input, id.substring(0, 17) + (id.charAt(17) == '1' ? '2' : '1'));
        saveExpecting(add, "身份证号格式不正确");
        type(add, R.id.et_id_input, id);
        // This ID was made with idNo(..., 1), which editSavesTheChangedPhone shows as 男. Picking 女
        // by hand therefore produces the mismatch toast.
        click(add, R.id.ll_gender);
        pick("女");
        saveExpecting(add, "性别与证件号码不符");
        // After switching to passport and retyping the same number, the save gets past the gender
        // check and stops at the age check.
        click(add, R.id.ll_id_type);
        pick("护照");
        type(add, R.id.et_id_input, id);
        saveExpecting(add, "请输入有效年龄");
        // None of the refused saves reached the server.
        assertEquals(null, onServer("周八"));
    }

    @Test
    public void childWithoutIdIsAddedWhereTheHospitalAllowsIt() {
        stubs.server.StubServer.Handle server = server();
        // The stub server's current service list is read and extended with one entry for this test
        // only.
        String[] had = server.setServices();
        java.util.List<String> with = new java.util.ArrayList<>(java.util.Arrays.asList(had));
        with.add("BIND_MED_CARD_WITHOUT_PAPER_NO");
        server.setServices(with.toArray(new String[0]));
        signedInAccount("secret123");
        // Signing in happens before startApp, so the app starts with this account.
        startApp();  // home's getHosp keeps the hospital's services
        NXPersonalInfoActivity add = addScreen();
        // The under-14 row is shown because the hospital now offers
        // BIND_MED_CARD_WITHOUT_PAPER_NO.
        assertEquals(android.view.View.VISIBLE, add.findViewById(R.id.ll_add_age_leq_14).getVisibility());
        type(add, R.id.et_name_input, "小宝");
        type(add, R.id.et_phone_input, "13700003333");
        click(add, R.id.cb_age_leq_14);
        // With the under-14 box ticked and no ID, the birth date becomes required.
        saveExpecting(add, "请选择出生日期");
        // Calendar months start at 0, so month 4 is May. The date set below reaches the server as
        // the year minus 3 followed by 0506.
        java.util.Calendar c = java.util.Calendar.getInstance();
        ((android.widget.DatePicker) add.findViewById(R.id.dp_born_date)).updateDate(c.get(java.util.Calendar.YEAR) - 3, 4, 6);
        settle(600);
        click(add, R.id.btn_add);
        waitForBindQuestion();
        PatientDto p = onServer("小宝");
        assertEquals("1", p.getIsChild());
        assertEquals("", p.getPapersNo());
        assertEquals((c.get(java.util.Calendar.YEAR) - 3) + "0506", p.getBornDate());
        assertEquals("1", p.getGender());

        // A second add with an ID born in 1990 and the under-14 box ticked is refused, because the
        // ID shows someone older than 14.
        NXPersonalInfoActivity adult = addScreen();
        type(adult, R.id.et_name_input, "大宝");
        type(adult, R.id.et_phone_input, "13700003333");
        type(adult, R.id.et_id_input, idNo("19900101", 1));
        click(adult, R.id.cb_age_leq_14);
        saveExpecting(adult, "证件号显示年龄大于14岁，与所选不符");
    }

    /** The edit screen as a tap on the patient's row in the family list opens it, filled once the ID types have come. */
    public static NXPersonalInfoActivity editScreen(String name) {
        NXFamilyMemberActivity list = Robolectric.buildActivity(NXFamilyMemberActivity.class).setup().get();
        // Waits until the name appears anywhere on the list screen before looking for its row.
        waitUntil("the list", () -> screen(list).contains(name));
        android.widget.ListView rows = list.findViewById(R.id.lst_member);
        // Only rows the ListView has laid out are searched. Each row whose texts contain the name
        // is tapped, and the names in these tests are unique, so one row is tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) rows.getChildAt(i).performClick();
        }
        NXPersonalInfoActivity edit = open(list, NXPersonalInfoActivity.class);
        // The edit fields are complete only after both the ID types and the patient details have
        // arrived, so both are waited for.
        waitUntil("the patient", () -> text(edit, R.id.tv_id_type).equals("身份证") && text(edit, R.id.et_name_input).equals(name));
        return edit;
    }

    @Test
    public void editSavesTheChangedPhone() {
        signedInAccount("secret123");
        String id = idNo("19800101", 1);
        addPatient("郑一", id);
        NXPersonalInfoActivity edit = editScreen("郑一");
        assertEquals("个人信息", text(edit, R.id.tv_title));
        // Phone and ID are shown masked. Of the 18-character ID only the first three and last
        // three characters stay visible behind 12 stars, and the phone addPatient stored appears
        // as 138****0000.
        assertEquals("138****0000", text(edit, R.id.et_phone_input));
        assertEquals("110************" + id.substring(15), text(edit, R.id.et_id_input));
        assertEquals("1980-01-01", text(edit, R.id.tv_born_date));
        assertEquals("男", text(edit, R.id.tv_gender));
        type(edit, R.id.et_phone_input, "13911112222");
        // The edit screen saves through ll_add. The masked ID is left untouched, and the server
        // still has the full number afterwards.
        click(edit, R.id.ll_add);
        waitUntil("the screen closes", edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("13911112222", onServer("郑一").getPhoneNo());
        assertEquals(id, onServer("郑一").getPapersNo());
    }

    @Test
    public void renamingACardHolderUnbindsItsCardsAfterTheWarning() {
        signedInAccount("secret123");
        long id = addPatient("张三", idNo("19750505", 1));
        bindCard(id, "1", "0000100001");
        bindStay(id, "ZY00100001");
        NXPersonalInfoActivity edit = editScreen("张三");
        assertEquals("0000100001", text(edit, R.id.tv_card_cnt));
        assertEquals("ZY00100001", text(edit, R.id.tv_inhospital_num));
        // A patient with bound cards cannot have name or relation entered directly.
        assertFalse(edit.findViewById(R.id.et_name_input).isEnabled());
        assertFalse(edit.findViewById(R.id.ll_relation).isEnabled());
        // the name comes from the phone's contacts
        android.net.Uri picked = ContactsStandIn.contact(7, "张三丰", "13988887777");
        // Tapping the name icon first asks for permissions. The grant is delivered by hand with
        // request code 3, and the contact-pick intent it then starts is answered with the prepared
        // contact URI.
        click(edit, R.id.iv_name);
        edit.onRequestPermissionsResult(3, shadowOf(edit).getLastRequestedPermission().requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        android.content.Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(picked));
        assertEquals("张三丰", text(edit, R.id.et_name_input));
        assertEquals("13988887777", text(edit, R.id.et_phone_input));
        // Changing a card holder's name warns before saving. Accepting saves the change, and the
        // server then reports zero cards and zero inpatient records.
        click(edit, R.id.ll_add);
        AlertDialog warn = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改证件信息后需重新绑定就诊卡，是否继续？", shadowOf(warn).getMessage().toString());
        warn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the screen closes", edit::isFinishing);
        assertEquals("修改成功", toast());
        PatientDto p = onServer("张三丰");
        assertEquals("13988887777", p.getPhoneNo());
        assertEquals("0", p.getCardCount());
        assertEquals("0", p.getInpatientCount());
    }

    @Test
    public void unsavedChangesAreAskedAboutBeforeTheCardScreenAndBack() {
        signedInAccount("secret123");
        addPatient("冯二", idNo("19800101", 1));
        NXPersonalInfoActivity edit = editScreen("冯二");
        type(edit, R.id.et_phone_input, "13911113333");
        // With an unsaved change, the card row asks first and starts nothing.
        click(edit, R.id.ll_card_cnt);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("信息已修改，是否保存？", shadowOf(ask).getMessage().toString());
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        // After declining, the next tap goes straight to the card screen. The settle keeps that
        // tap outside the click throttle.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(600);
        click(edit, R.id.ll_card_cnt);
        android.content.Intent cards = shadowOf(edit).getNextStartedActivity();
        assertEquals(com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity.class.getName(),
                cards.getComponent().getClassName());
        // The card screen is told where it came from with is_from set to 1.
        assertEquals(1, cards.getIntExtra("is_from", -1));
        type(edit, R.id.et_phone_input, "13911114444");
        settle(600);
        // Back with another unsaved change asks again. Declining closes without saving, so the
        // server keeps the phone addPatient set.
        edit.onBackPressed();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("信息已修改，是否保存？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the screen closes", edit::isFinishing);
        assertEquals("13800000000", onServer("冯二").getPhoneNo());
    }

    @Test
    public void relationChosenInThePickerIsShown() {
        signedInAccount("secret123");
        addPatient("蒋六", idNo("19500101", 1));
        NXPersonalInfoActivity edit = editScreen("蒋六");
        // The settle keeps the relation tap outside the throttle window of the screen's earlier
        // clicks.
        settle(600);
        click(edit, R.id.ll_relation);
        NXChooseRelationActivity picker = open(edit, NXChooseRelationActivity.class);
        row(picker.findViewById(R.id.gv_choose_relation), 0).performClick();
        // Robolectric does not deliver the picker's result by itself, so it is passed back to the
        // edit screen by hand.
        shadowOf(edit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("父亲", text(edit, R.id.tv_relation));
        // The first relation sets the text 父亲 and also replaces the avatar with that relation's
        // picture resource.
        assertEquals(R.drawable.pic_grandpa, shadowOf(((android.widget.ImageView) edit.findViewById(R.id.iv_avatar)).getDrawable()).getCreatedFromResId());
    }

    /** Avatar row, then the first of the default avatars. */
    static void chooseDefaultAvatar(NXPersonalInfoActivity screen) {
        click(screen, R.id.ll_avatar);
        pick("默认头像");
        // The avatar list is built from the exact intent the screen tried to start, so it receives
        // whatever extras the screen put there.
        android.content.Intent choose = shadowOf(screen).getNextStartedActivity();
        com.neusoft.dxhospital.patient.main.user.modify.NXSelectAvatarActivity avatars = Robolectric.buildActivity(
                com.neusoft.dxhospital.patient.main.user.modify.NXSelectAvatarActivity.class, choose).setup().get();
        android.support.v7.widget.RecyclerView grid = avatars.findViewById(R.id.rcl_avatars);
        waitUntil("the avatars", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // Tapping an avatar finishes the list at once, and its result is then handed back to the
        // screen by hand.
        assertTrue(avatars.isFinishing());
        shadowOf(screen).receiveResult(choose, shadowOf(avatars).getResultCode(), shadowOf(avatars).getResultIntent());
    }

    @Test
    public void defaultAvatarBecomesThePatientsPhoto() {
        signedInAccount("secret123");
        addPatient("陈三", idNo("19800101", 1));
        NXPersonalInfoActivity edit = editScreen("陈三");
        chooseDefaultAvatar(edit);
        // The upload follows the returned result, so the server is polled until the photo field is
        // non-empty. The avatar view then holds a bitmap instead of a resource drawable.
        waitUntil("the photo on the server", () -> !onServer("陈三").getPatientHead().isEmpty());
        assertTrue(((android.widget.ImageView) edit.findViewById(R.id.iv_avatar)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void albumPictureIsCroppedAndUploaded() throws Exception {
        signedInAccount("secret123");
        addPatient("褚四", idNo("19800101", 1));
        NXPersonalInfoActivity edit = editScreen("褚四");
        click(edit, R.id.ll_avatar);
        pick("从相册选择");
        android.content.Intent album = shadowOf(edit).getNextStartedActivity();
        assertEquals(com.neusoft.dxhospital.patient.main.user.imageselection.NXImageSelectorActivity.class.getName(),
                album.getComponent().getClassName());
        // A real 200 by 120 PNG is written to the cache so that the crop screen has an image file
        // to load.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(200, 120, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> chosen = new java.util.ArrayList<>();
        chosen.add(photo.getPath());
        // The album answers with a list of paths under outputList, here holding one path.
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("outputList", chosen));
        com.neusoft.dxhospital.patient.main.user.modify.clipimage.ClipImageActivity crop = open(edit,
                com.neusoft.dxhospital.patient.main.user.modify.clipimage.ClipImageActivity.class);
        click(crop, R.id.tv_clip_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result goes back to the edit screen by hand, which starts the upload the server
        // is then polled for.
        shadowOf(edit).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        waitUntil("the photo on the server", () -> !onServer("褚四").getPatientHead().isEmpty());
    }

    @Test
    public void deleteFromTheDetailsResetsTheCurrentPatient() {
        signedInAccount("secret123");
        long id = addPatient("吕五", idNo("19800101", 1));
        // Makes this patient the current one, so deleting it must reset the stored id to "-1".
        NXThriftPrefUtils.putPatientId(RuntimeEnvironment.getApplication(), String.valueOf(id));
        NXPersonalInfoActivity edit = editScreen("吕五");
        click(edit, R.id.btn_delete_member);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该就诊人吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the screen closes", edit::isFinishing);
        assertEquals("-1", NXThriftPrefUtils.getPatientId(RuntimeEnvironment.getApplication()));
        assertEquals(null, onServer("吕五"));
    }
}
