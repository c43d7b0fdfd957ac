/*
 * Feeds a list of symptom strings to a list view, one row per string, each shown trimmed in the
 * row's text view. setSymptomLst can swap the list later and redraws the list view, and a null
 * list counts as empty. Rows are recycled: a new row is inflated and its holder filled by
 * annotation injection only when no recycled view is passed in.
 */
package com.neusoft.dxhospital.patient.main.guide.symptom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

public class SymptomListAdapter extends BaseAdapter {
    private static final String TAG = "SymptomListAdapter";
    
    /**
     * Shared by every instance of the adapter for debug and error logging.
     */
    private static LogUtils logUtil = LogUtils.getLog();

    // context
    private Context cxt = null;
    private LayoutInflater inflater = null;
    
    private List<String> symptomLst = null;
    
    // Constructors
    public SymptomListAdapter(Context context, List<String> lst) {
        cxt = context;

        symptomLst = lst;

        // The inflater is fetched once here from the context's system service and reused for every
        // new row.
        inflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSymptomLst(List<String> lst) {
        logUtil.d(TAG, "in setSymptomLst(), lst=" + lst);
        
        symptomLst = lst;
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // A null list gives zero rows, so the list view shows nothing instead of failing.
        return (symptomLst != null) ? symptomLst.size() : 0;
    }

    @Override
    public String getItem(int position) {
        // Returns null when no list is set; a position outside the list is passed straight to
        // List.get.
        return (symptomLst != null) ? symptomLst.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            String symptom = getItem(position);
            logUtil.d(TAG, "in getView(), symptom=" + symptom);
            
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // Inflated without a parent, so the parent's layout parameters are not applied to
                // the row.
                convertView = inflater.inflate(R.layout.item_symptom_part_symptom, null);

                viewHolder = new ViewHolder();
                
                // Binds tvPartSymptom through the id in its ViewInject annotation; the holder is
                // then stored as the view's tag, so recycled views skip this lookup.
                ViewUtils.inject(viewHolder, convertView);
                
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // A null symptom leaves a recycled row's previous text in place.
            if (symptom != null && viewHolder != null) {
                viewHolder.tvPartSymptom.setText(symptom.trim());
            }
            
        } catch (Exception e) {
            // Failures are only logged, and convertView is returned as far as it got, which can be
            // null if inflation failed.
            logUtil.e(TAG, "in getView(), !! ERROR !!", e);
        }

        return convertView;
    }

    static class ViewHolder {
        @ViewInject(R.id.tv_part_symptom)
        TextView tvPartSymptom;
    }
}
