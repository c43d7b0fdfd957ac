/*
 * Hosts the `NXFragmentForget` fragment in the `layout_forget_content` container of
 * `activity_forget`. The fragment is added only when that container holds none yet, and any
 * exception during setup is logged rather than thrown.
 */
package com.neusoft.dxhospital.patient.main.user.forget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.logic.utils.LogUtils;

public class NXForgetActivity extends NXBaseActivity {

    static final String TAG = "NXForgetActivity";
    private static LogUtils logUtil = LogUtils.getLog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        init();
    }

    private void init() {
        try {
            FragmentManager fm = this.getFragmentManager();
            Fragment f = fm.findFragmentById(R.id.layout_forget_content);

            // On re-creation the fragment manager may have restored the fragment already, and
            // adding another would stack a second copy in the container.
            if (f == null) {
                f = new NXFragmentForget();
                String tag = NXFragmentForget.class.getSimpleName();
                FragmentTransaction tx = fm.beginTransaction();
                tx.add(R.id.layout_forget_content, f, tag);
                tx.commit();
            }

        } catch (Exception ex) {
            logUtil.e(TAG, "", ex);
        }
    }
}
