/*
 * Binds evaluation records to list rows. Each row shows a masked phone number, optional text, a
 * date and a star rating. Drawing the last position also fires the OnListViewBottom callback, and
 * the activity uses that to load the next page. Rows are recycled through a view holder kept in
 * the row's tag.
 */
package com.neusoft.dxhospital.patient.main.guide.patientEvaluate;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.DoctorEvaluationDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class NXEvaluateOfPatientAdapter extends BaseAdapter {
    /**
     * Kept by reference from the activity, so rows it appends show up after notifyDataSetChanged.
     */
    private List<DoctorEvaluationDto> patientEvaluate;
    private Context c;
    private LayoutInflater inflater;
    private static final String TAG = "NXEvaluateOfPatientAdapter";
    OnListViewBottom onListViewBottom = null;

    /**
     * The inflater is created from the given context once and reused for every row.
     */
    NXEvaluateOfPatientAdapter(Context c, List<DoctorEvaluationDto> patientEvaluate) {
        this.c = c;
        this.patientEvaluate = patientEvaluate;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return patientEvaluate.size();
    }

    @Override
    public Object getItem(int position) {
        return patientEvaluate.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // A new row finds its child views once and stores them in the tag; a recycled row gets
        // them back from getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_patient_evaluate, parent, false);
            holder = new viewHolder();
            holder.rbGood = (AppCompatRatingBar) convertView.findViewById(R.id.rb_good);
            holder.tvEvaluate = (TextView) convertView.findViewById(R.id.tv_evaluate);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.ll_evaluate = (LinearLayout) convertView.findViewById(R.id.ll_evaluate);
            holder.view = convertView.findViewById(R.id.view);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        DoctorEvaluationDto dto = patientEvaluate.get(position);
        if (dto != null) {
            holder.view.setVisibility(View.GONE);

            // Example: "12345678901" keeps characters 0–2 and 7 onward, giving "123****8901"; the
            // number must have at least seven characters.
            if (!TextUtils.isEmpty(dto.getPatientPhoneNo())) {
                String phoneNo = dto.getPatientPhoneNo();
                phoneNo = phoneNo.substring(0, 3) + "****" + phoneNo.substring(7, phoneNo.length());
                holder.tvName.setText(phoneNo);
            }
            if (!TextUtils.isEmpty(dto.getEvaluationContent())) {
                holder.tvEvaluate.setText(dto.getEvaluationContent());
                // The text container is shown only when there is content, so rows without text
                // collapse.
                holder.ll_evaluate.setVisibility(View.VISIBLE);
            } else {
                holder.ll_evaluate.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dto.getTimeCreated())) {
                try {
                    // Parses the stored compact timestamp and re-formats it to year-month-day; if
                    // parsing fails, the date view keeps its current text.
                    holder.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new SimpleDateFormat("yyyyMMddhhmmss", Locale.CHINA).parse(dto.getTimeCreated())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (dto.getScore() > 0) {
                // Converts the score through its string form into the float the rating bar takes;
                // scores of zero or below leave the rating untouched.
                float general = Float.parseFloat(dto.getScore() + "");
                holder.rbGood.setRating(general);
            }
        }

        // Runs whenever the last row is bound, which can happen many times; the activity's
        // isLoading and size checks keep this from loading twice.
        if (position == patientEvaluate.size()-1) {
            if (onListViewBottom != null) {
                onListViewBottom.onBottom();
            }
        }

        return convertView;
    }

    private class viewHolder {
        AppCompatRatingBar rbGood;
        TextView tvEvaluate, tvName, tvDate;
        LinearLayout ll_evaluate;
        View view;
    }

    public void setOnListViewBottom(OnListViewBottom onListViewBottom) {
        this.onListViewBottom = onListViewBottom;
    }

    /**
     * Implemented by the activity, which uses it to load the next page.
     */
    public interface OnListViewBottom {
        public void onBottom();
    }
}
