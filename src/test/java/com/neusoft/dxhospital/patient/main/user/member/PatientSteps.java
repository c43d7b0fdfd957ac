package com.neusoft.dxhospital.patient.main.user.member;

import static org.junit.Assert.assertEquals;

import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.AddPatientResp;

import org.robolectric.RuntimeEnvironment;

/** Steps the patient tests share: identity card numbers and patients added through the app's API class. */
public final class PatientSteps {
    private static int serial = (int) (System.nanoTime() % 900);

    private PatientSteps() {
    }

    /** A resident identity card number of that birth date (yyyyMMdd) and sex (1 male), with its check code. */
    public static String idNo(String birth, int gender) {
        serial = (serial + 1) % 450;
        String body = "110101" + birth + String.format("%03d", serial * 2 + (gender == 1 ? 1 : 0));
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * w[i];
        return body + "10X98765432".charAt(sum % 11);
    }

    /** An adult patient of the signed-in account, added as the add screen sends it; returns its id. */
    public static long addPatient(String name, String idNo) {
        AddPatientResp r = NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication())
                .addPatient(name, -1, "13800000000", idNo, 1, null, null, 0);
        assertEquals(r.getHeader().getMsg(), 0, r.getHeader().getStatus());
        return Long.parseLong(r.getPatient().getPatientId());
    }
}
