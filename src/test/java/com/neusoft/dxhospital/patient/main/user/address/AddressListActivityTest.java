/*
 * Exercises the delivery-address list against the stub server: adding, editing, moving the default
 * mark and deleting through the list and its form, then using the list as a picker launched from
 * the pay screen. save fills the form opened by the previous click and returns to the list, rows
 * flattens the visible rows into comparable strings, and myAddresses opens the list for managing
 * and waits until it has loaded. Assertions through api() read the server directly, so they show
 * that a change reached the server and not only the screen.
 */
package com.neusoft.dxhospital.patient.main.user.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.pay.PayTestSupport;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.GetReceivingAddressListReq;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 59: manage delivery addresses, and pick one on the pay screen. */
public class AddressListActivityTest extends PayTestSupport {
    /** Fills the add/edit screen the list opened and saves; the list comes back to the front. */
    private static void save(ActivityController<AddressListActivity> list, String consignee, String phone, String district, String detail,
                             boolean isDefault) {
        // Takes the activity the previous click started, so save must follow a click on the add
        // button or on a row.
        AddressDetailActivity form = opened(AddressDetailActivity.class);
        type(form, R.id.et_consignee, consignee);
        type(form, R.id.et_telephone, phone);
        type(form, R.id.et_district, district);
        type(form, R.id.et_detail, detail);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_default)).setChecked(isDefault);
        click(form, R.id.btn_save);
        // The form finishes only once the server has accepted the address.
        waitUntil("saved", form::isFinishing);
        assertEquals("保存成功", toast());
        // Pausing and resuming the list replays its return to the front, which the waits after
        // save rely on to see the change.
        list.pause().resume();
    }

    /** The addresses shown, one "name|phone|address|default" line each. */
    private static List<String> rows(AddressListActivity list) {
        // Reads only the row views currently laid out as children, not the adapter's full data.
        ListView lv = list.findViewById(R.id.lv);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) {
            View row = lv.getChildAt(i);
            // Each line is consignee, phone as shown (masked), district and detail joined by a
            // space, and whether the default tag is visible.
            out.add(((android.widget.TextView) row.findViewById(R.id.name)).getText() + "|" + ((android.widget.TextView) row.findViewById(R.id.phone)).getText()
                    + "|" + ((android.widget.TextView) row.findViewById(R.id.detail)).getText() + "|" + (row.findViewById(R.id.tag).getVisibility() == View.VISIBLE));
        }
        return out;
    }

    private static ActivityController<AddressListActivity> myAddresses() {
        // Opened with type -1, unlike the intent the pay screen builds for picking.
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("type", -1)).setup();
        // && binds tighter than ||, so the wait ends when the empty panel is visible or when the
        // list is shown with at least one row.
        waitUntil("the list", () -> c.get().findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE || c.get().findViewById(R.id.lv).isShown()
                && ((ListView) c.get().findViewById(R.id.lv)).getChildCount() > 0);
        return c;
    }

    @Test
    public void addEditDeleteAndPickOnThePayScreen() {
        signedInAccount("secret123");
        ActivityController<AddressListActivity> c = myAddresses();
        AddressListActivity list = c.get();
        // A new account starts with no addresses.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_no_data).getVisibility());
        click(list, R.id.add);
        save(c, "赵六", "13812345678", "广东省 广州市 天河区", "体育西路1号", false);
        // Saved with default unchecked, the only address is still shown with the default tag.
        waitUntil("the first address", () -> rows(list).equals(java.util.Arrays.asList("赵六|138****5678|广东省 广州市 天河区 体育西路1号|true")));
        // edit it: the row opens the form filled in
        ListView lv = list.findViewById(R.id.lv);
        // Tapping a row opens the form filled with that address, and save then overwrites it.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        save(c, "赵六", "13812345678", "广东省 广州市 天河区", "体育西路2号", true);
        waitUntil("edited", () -> rows(list).equals(java.util.Arrays.asList("赵六|138****5678|广东省 广州市 天河区 体育西路2号|true")));
        // a second one made the default takes the mark
        click(list, R.id.add);
        save(c, "钱七", "13900001111", "北京市 海淀区", "中关村大街5号", true);
        waitUntil("two", () -> rows(list).size() == 2 && rows(list).contains("钱七|139****1111|北京市 海淀区 中关村大街5号|true"));
        // Making the second address the default removes the tag from the first.
        assertTrue(rows(list).contains("赵六|138****5678|广东省 广州市 天河区 体育西路2号|false"));
        // long press, confirm: deleted on the server
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
        pick("确定");
        waitUntil("deleted", () -> "删除成功".equals(toast()) && rows(list).size() == 1);
        // The server itself holds one address after the delete.
        assertEquals(1, api().getReceivingAddressList(new GetReceivingAddressListReq()).getReceivingAddressList().size());

        // the pay screen's delivery panel picks one
        WXPayEntryActivity pay = payScreen(15).get();
        click(pay, com.neusoft.pzhzxyy.patient.R.id.ps_detail_layout);
        // The intent the pay screen issued is reused, so the list runs as the pay screen's picker.
        Intent pickIntent = started(AddressListActivity.class);
        AddressListActivity picker = Robolectric.buildActivity(AddressListActivity.class, pickIntent).setup().get();
        ListView choices = picker.findViewById(R.id.lv);
        waitUntil("addresses", () -> choices.getChildCount() == 1);
        // The row is read before picking so the pay screen can be compared with what the list
        // showed.
        String left = rows(picker).get(0);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        // Picking a row closes the picker with result code 1966 instead of opening the form.
        assertEquals(1966, shadowOf(picker).getResultCode());
        // Robolectric does not route results between activities by itself, so the picker's result
        // is handed to the pay screen explicitly.
        shadowOf(pay).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The bar is escaped because split takes a regular expression.
        String[] shown = left.split("\\|");
        assertEquals(shown[0], text(pay, com.neusoft.pzhzxyy.patient.R.id.ps_name_txt));
        assertEquals(shown[1], text(pay, com.neusoft.pzhzxyy.patient.R.id.ps_phone_txt));
        assertEquals(shown[2], text(pay, com.neusoft.pzhzxyy.patient.R.id.ps_address_txt));
    }

    @Test
    public void formChecksAndAPayScreenWithoutAddresses() {
        signedInAccount("secret123");
        ActivityController<AddressListActivity> c = myAddresses();
        click(c.get(), R.id.add);
        AddressDetailActivity form = opened(AddressDetailActivity.class);
        assertEquals("新增地址", text(form, R.id.normal_action_bar_title));
        type(form, R.id.et_consignee, "赵六");
        type(form, R.id.et_telephone, "13812345678");
        // Only consignee and phone are filled, so the completeness check fails before any phone
        // check.
        click(form, R.id.btn_save);
        assertEquals("请填写完整的收货信息", toast());
        type(form, R.id.et_district, "广东省 广州市");
        type(form, R.id.et_detail, "体育西路1号");
        // With every field filled, a seven-digit phone reaches the phone-format check.
        type(form, R.id.et_telephone, "1381234");
        click(form, R.id.btn_save);
        assertEquals("请输入正确的手机号", toast());
        assertFalse(form.isFinishing());
        // Neither refused save reached the server.
        assertTrue(api().getReceivingAddressList(new GetReceivingAddressListReq()).getReceivingAddressList().isEmpty());

        // no address yet: leaving the picker, the pay screen offers to make one
        WXPayEntryActivity pay = payScreen(15).get();
        click(pay, com.neusoft.pzhzxyy.patient.R.id.ps_detail_layout);
        Intent pickIntent = started(AddressListActivity.class);
        ActivityController<AddressListActivity> picker = Robolectric.buildActivity(AddressListActivity.class, pickIntent).setup();
        waitUntil("empty", () -> picker.get().findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        // Leaving with back picks nothing, and that result is still handed to the pay screen
        // below.
        picker.get().onBackPressed();
        shadowOf(pay).receiveResult(pickIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // With nothing picked, the name field shows the create-address prompt and the address line
        // is hidden.
        assertEquals("新建收货地址", text(pay, com.neusoft.pzhzxyy.patient.R.id.ps_name_txt));
        assertEquals(View.GONE, pay.findViewById(com.neusoft.pzhzxyy.patient.R.id.ps_address_txt).getVisibility());
    }
}
