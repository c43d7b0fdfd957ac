package com.neusoft.dxhospital.patient.main.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;

/**
 * Adds a patient to the account by hosting NXFragmentAddPatient, which sets the result itself:
 * 32 with "patientId" and "patientName" after adding, 33 when left without adding.
 */
public class NXAddPatientActivity extends NXBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the restored fragment is kept instead of adding a second.
        if (fm.findFragmentById(R.id.layout_register_content) == null) {
            fm.beginTransaction().add(R.id.layout_register_content, new NXFragmentAddPatient()).commit();
        }
    }

    private Fragment content() {
        return getSupportFragmentManager().findFragmentById(R.id.layout_register_content);
    }

    /**
     * The fragment starts the camera and the crop screen and asks for permissions through this
     * activity, so those results (request codes without a fragment index) are handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes with bits above the low 16 were started by a fragment, and super already routes
        // those. Forwarding them too would deliver them twice.
        if ((requestCode >> 16) == 0 && content() != null) {
            content().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted; such results are dropped.
        if ((requestCode >> 16) == 0 && content() != null && grantResults.length > 0) {
            content().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Same as the title bar's back button: 33 tells the caller that no patient was added.
        setResult(33);
        super.onBackPressed();
    }
}
