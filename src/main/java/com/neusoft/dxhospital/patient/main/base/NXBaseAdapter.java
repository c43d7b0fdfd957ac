package com.neusoft.dxhospital.patient.main.base;

import android.widget.BaseAdapter;

/**
 * Common base of the app's list adapters.
 */
public abstract class NXBaseAdapter extends BaseAdapter {
}
