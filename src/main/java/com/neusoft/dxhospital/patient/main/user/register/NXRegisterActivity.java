/*
 * Hosts the registration flow. It sets the activity layout and places NXFragmentRegister in the
 * layout_register_content container, where that fragment later stacks the password step.
 */
package com.neusoft.dxhospital.patient.main.user.register;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.logic.utils.LogUtils;

public class NXRegisterActivity extends NXBaseActivity {
    //Debug
    static final String TAG = "NXRegisterActivity";
    private static LogUtils logUtil = LogUtils.getLog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        init();
    }

    private void init() {
        try {
            FragmentManager fm = getFragmentManager();

            Fragment fragment = fm.findFragmentById(R.id.layout_register_content);
            // A fragment is added only when the container is empty, so a recreated activity keeps
            // its restored fragment instead of getting a second one.
            if (fragment == null) {
                fragment = new NXFragmentRegister();
                String tag = NXFragmentRegister.TAG;

                FragmentTransaction tx = fm.beginTransaction();
                tx.add(R.id.layout_register_content, fragment, tag);

                tx.commit();
            }

        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
    }
}
