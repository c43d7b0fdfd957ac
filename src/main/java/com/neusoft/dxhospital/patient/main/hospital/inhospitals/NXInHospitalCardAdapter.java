package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per inpatient card. Pages are not kept across a reload, which builds new fragments.
 */
public class NXInHospitalCardAdapter extends FragmentStatePagerAdapter {

    private final List<NXInHospitalCardFragment> fragments;

    /**
     * The list is kept as given; after changing it, call notifyDataSetChanged so getCount and the
     * pages agree.
     */
    public NXInHospitalCardAdapter(FragmentManager fm, List<NXInHospitalCardFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the fragment from the list instead of creating one, so each position always
        // maps to the same instance.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
