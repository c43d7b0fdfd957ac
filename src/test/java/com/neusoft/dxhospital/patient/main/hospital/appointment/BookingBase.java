package com.neusoft.dxhospital.patient.main.hospital.appointment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.cloudconsultroom.register.NXCCRSelectTimeActivity;
import com.neusoft.dxhospital.patient.main.cloudconsultroom.register.NXConfirmCCROrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.appointmentOrder.NXAppointmentOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.resp.CloudDoctorScheduleDto;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.RegPointDto;
import com.telralor.api1.tf.resp.RegPointResp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Base of the booking tests (jobs 22-29): patients and bookings set up through the app's API class, screens
 * opened with the intents the app sends, rows, dialogs and menus tapped.
 */
public abstract class BookingBase extends AppTest {
    /** The program's start, its permission prompts left aside (started screens queue app-wide under Robolectric). */
    protected static NXHomeActivity home() {
        NXHomeActivity home = startApp();
        // The settle lets the start's permission requests be issued. Clearing the queue then means
        // the next started screen is the one a test opens.
        settle(300);
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /** A patient of the signed-in account with an ID number and, if asked, a newly issued card; returns its id. */
    protected static long patient(String name, boolean withCard) {
        long id = addPatient(name, idNo("19900101", 1));
        if (withCard) newCard(id);
        return id;
    }

    /**
     * A booking made as the order screens make it (regPoint through the app's API class) on the first slot of the
     * doctor, dayOffset days ahead, that has places: an outpatient one, or with cloud an online consultation.
     */
    protected static RegPointResp book(long patientId, long drId, int dayOffset, boolean cloud) {
        // The day dayOffset days from today, e.g. offset 0 is today, in the form the schedules
        // compare against.
        String date = day(dayOffset, "yyyyMMdd");
        if (cloud) {
            for (CloudDoctorScheduleDto c : api().getCloudDoctorSchedules(hospital(), String.valueOf(drId), 0, 14).getCloudDoctorSchedules()) {
                // A schedule has places while its limit exceeds its count; a limit of 5 with 5
                // booked is skipped.
                if (c.getSeeDate().equals(date) && c.getRegLimit() > c.getRegedCount()) {
                    return api().regPoint(patientId, c.getDeptId(), drId, c.getStartTime(), c.getScheduleId(), c.getTimePointName(),
                            date, c.getLevelCode(), "", 2, "", c.getDeptCode(), hospital());
                }
            }
        } else {
            for (RegPointDto p : slots(drId, date)) {
                // The places left come as a string; a value that is not a number throws here.
                if (Integer.parseInt(p.getRmngNum()) > 0) {
                    return api().regPoint(patientId, Long.parseLong(p.getDeptId()), drId, p.getStartTime(), p.getPointId(), p.getPointName(),
                            date, p.getRegLevelId(), p.getRegLevelName(), -1, "", "", -1);
                }
            }
        }
        // No matching slot fails the test, naming the doctor and date.
        throw new AssertionError("no slot with places for doctor " + drId + " on " + date);
    }

    /** The doctor's outpatient slots of a day (yyyyMMdd), as the server counts them now. */
    protected static List<RegPointDto> slots(long drId, String date) {
        Page page = new Page();
        page.setPageNo(1);
        page.setPageSize(100);
        // One page of up to 100 slots covering the whole day. The answer is keyed by date, and a
        // day with no slots gives null, so an empty list is returned instead.
        List<RegPointDto> l = api().regPoints(page, drId, 1, null, 0, date + "0000", date + "2359").getRegPoints().get(date);
        return l == null ? new ArrayList<RegPointDto>() : l;
    }

    /** Takes the places left on a slot with new patients of the account (other people booking it). */
    protected static void fill(String pointId) {
        while (true) {
            // Each pass books for a new carded patient. The loop stops at the first answer with a
            // non-zero status.
            RegPointResp r = api().regPoint(patient("占号人", true), -1, -1, null, pointId, null, null, null, null, -1, "", "", -1);
            if (r.getHeader().getStatus() != 0) return;
        }
    }

    /** The doctor's time-point screen, opened as the department schedule opens it for a day dayOffset ahead. */
    protected static NXDoctorTimePointActivity timePoints(long drId, String name, long deptId, int dayOffset) {
        Intent in = new Intent().putExtra("targetId", String.valueOf(drId)).putExtra("targetType", "1").putExtra("docName", name)
                .putExtra("deptId", String.valueOf(deptId)).putExtra("hospId", String.valueOf(hospital())).putExtra("docId", String.valueOf(drId))
                .putExtra("scheduleDate", day(dayOffset, "yyyyMMdd"));
        final NXDoctorTimePointActivity points = Robolectric.buildActivity(NXDoctorTimePointActivity.class, in).setup().get();
        final StickyListHeadersListView slots = points.findViewById(R.id.listview_doctor_time_point);
        // Waits until at least one slot shows; a doctor with none that day makes the wait time
        // out.
        waitUntil("slots", () -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        // Cleared so startedClass sees only what a later tap starts.
        shadowOf(points).clearNextStartedActivities();
        return points;
    }

    /** The order screen of the doctor's first slot with places dayOffset days ahead, opened by tapping that slot. */
    protected static NXAppointmentOrderActivity orderScreen(long drId, String name, long deptId, int dayOffset) {
        NXDoctorTimePointActivity points = timePoints(drId, name, deptId, dayOffset);
        // The screen lists only slots with places by default, so row 0 is the first slot that has
        // places.
        clickRow(((StickyListHeadersListView) points.findViewById(R.id.listview_doctor_time_point)).getWrappedList(), 0);
        final NXAppointmentOrderActivity order = open(points, NXAppointmentOrderActivity.class);
        // The patient's name fills in later. Tapping pay before that would act without a patient.
        waitUntil("patient on the order", () -> !text(order, R.id.tv_patient_name).isEmpty());
        settle(200);
        return order;
    }

    /**
     * The consultation time screen of a doctor as the consultation list opens it for the patient, a slot with
     * places dayOffset days ahead tapped and its notice agreed: returns the confirm screen that opens.
     */
    protected static NXConfirmCCROrderActivity consultConfirm(long patientId, long drId, int dayOffset) {
        PatientDto p = patientDto(patientId);
        Intent in = new Intent().putExtra("docId", String.valueOf(drId)).putExtra("hisDocId", String.valueOf(drId))
                .putExtra("patientName", p.getName()).putExtra("card_no", p.getCardNo()).putExtra("patientId", p.getPatientId())
                .putExtra("patientImg", p.getHeadImg()).putExtra("gender", p.getGender());
        final NXCCRSelectTimeActivity times = Robolectric.buildActivity(NXCCRSelectTimeActivity.class, in).setup().get();
        final RecyclerView slots = times.findViewById(R.id.ccr_select_time_list);
        waitUntil("consultation slots", () -> slots.getAdapter() != null && slots.getChildCount() > 0);
        settle(200);
        shadowOf(times).clearNextStartedActivities();
        List<List<String>> all = items(slots);
        for (int i = 0; i < all.size(); i++) {
            String joined = String.join("|", all.get(i));
            // A slot is matched by its date in yyyy-MM-dd, and is skipped when it shows 可预约0人.
            if (joined.contains(day(dayOffset, "yyyy-MM-dd")) && !joined.contains("可预约0人")) {
                row(slots, i).performClick();
                // The notice dialog's agreeing button is its negative one.
                clickDialogButton(android.content.DialogInterface.BUTTON_NEGATIVE);
                return open(times, NXConfirmCCROrderActivity.class);
            }
        }
        throw new AssertionError("no consultation slot with places in " + all);
    }

    /** The class of the screen the activity started next (past permission requests). */
    protected static String startedClass(Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    /** Position of the first row that shows the text, or -1. */
    protected static int rowWith(AdapterView<?> list, String text) {
        Adapter a = list.getAdapter();
        // A list with no adapter gives -1.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (texts(a.getView(i, null, list)).contains(text)) return i;
        }
        return -1;
    }

    /** Texts of every item of the recycler, item by item. */
    protected static List<List<String>> items(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(texts(row(list, i)));
        return out;
    }

    /** Taps the first laid-out item of the recycler that shows texts containing every part given. */
    protected static void clickItemWith(final RecyclerView list, final String... parts) {
        // a list reloaded meanwhile has no rows until its next layout
        waitUntil("an item showing " + String.join(",", parts), () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                boolean all = true;
                for (String p : parts) all &= String.join("|", texts(list.getChildAt(i))).contains(p);
                if (all) return true;
            }
            return false;
        });
        // The children are read again after the wait; if the matching item is gone by now, the
        // test fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            String joined = String.join("|", texts(list.getChildAt(i)));
            boolean all = true;
            for (String p : parts) all &= joined.contains(p);
            if (all) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail("no item showing " + String.join(",", parts) + " in " + texts(list));
    }

    /** Taps a button of the dialog shown last (an app-compat or a framework alert dialog). */
    protected static void clickDialogButton(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        // An app-compat dialog is not a framework AlertDialog, so each is cast to its own class.
        // Any other dialog type throws here.
        View b = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        b.performClick();
        settle(100);
    }

    /** The message of the dialog shown last. */
    protected static String dialogMessage() {
        // The message sits in the framework's android.R.id.message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
