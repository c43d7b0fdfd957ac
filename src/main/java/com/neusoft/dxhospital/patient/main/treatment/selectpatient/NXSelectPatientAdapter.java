/*
 * Feeds the patient grid with one cell per PatientDto plus a trailing add cell. For a patient
 * cell, getView shows the name and an avatar loaded through DisplayUtils, with a fallback drawable
 * picked by gender. It shows a default marker when the patient's id equals defaultPatientId, and
 * it tags gridBg with the PatientDto that NXSelectPatientActivity reads on a tap. The add cell
 * opens NXPersonalInfoActivity with a Relation extra and is hidden once there are nine or more
 * patients. Views are recycled through a ViewHolder kept in the view tag, so each branch resets
 * the visibility it relies on.
 */
package com.neusoft.dxhospital.patient.main.treatment.selectpatient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.member.NXPersonalInfoActivity;
import com.neusoft.dxhospital.patient.utils.DisplayUtils;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXCacheUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 就诊人列表Adapter
 */
public class NXSelectPatientAdapter extends BaseAdapter {

    private List<PatientDto> patientDtoList;
    private LayoutInflater inflater;
    private Context context;
    private static final String TAG = "NXSelectPatientAdapter";
    LogUtils logUtils = LogUtils.getLog();
    String keySpouseGender = null;
    /**
     * Id of the stored default patient. It may be null, and getView handles that case separately.
     */
    private String defaultPatientId;
    private DisplayUtils dUtility = null;

    public NXSelectPatientAdapter(Context c, List<PatientDto> l, String self) {
        this.context = c;
        this.patientDtoList = l;
        inflater = LayoutInflater.from(c);
        this.defaultPatientId = self;
        dUtility = DisplayUtils.getInstance(context);

    }

    @Override
    public int getCount() {
        // The extra position is the add cell. For example, three patients give a count of 4, and
        // position 3 renders as the add cell.
        return patientDtoList.size()+1;
    }

    /**
     * Neither an item nor an id is exposed. The activity reads the patient from the gridBg tag and
     * from its own list instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NXSelectPatientAdapter.ViewHolder holder;
        // A new view is inflated and given a fresh injected holder. A recycled view reuses the
        // holder stored in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.gridview_select_patient_item, viewGroup, false);
            holder = new NXSelectPatientAdapter.ViewHolder();
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (NXSelectPatientAdapter.ViewHolder) view.getTag();
        }
        if(i < patientDtoList.size()){
            // With no stored default, position 0 gets the marker here. The id check below
            // overrides it whenever that patient's id is non-empty, since equals(null) is false.
            if(defaultPatientId==null ) {
                if(i==0){
                    holder.patientDefault.setVisibility(View.VISIBLE);
                }else{
                    holder.patientDefault.setVisibility(View.GONE);

                }
            }
            logUtils.d(TAG, defaultPatientId + " :defaultPatientId in NXSelectPatientAdapter");
            if (!TextUtils.isEmpty(patientDtoList.get(i).getPatientId())){
                if (patientDtoList.get(i).getPatientId().equals(defaultPatientId)) {
                    holder.patientDefault.setVisibility(View.VISIBLE);
                }else{
                    holder.patientDefault.setVisibility(View.GONE);

                }

            }
                // Fallback image for loadImage. It stays 0 when gender is empty or any value other
                // than "0" or "1"; "0" selects pic_female_me and "1" selects pic_male_me, which is
                // also set as the icon background.
                int defresId = 0;
                if (!TextUtils.isEmpty(patientDtoList.get(i).getGender())) {

                    if (patientDtoList.get(i).getGender().equals("0")) {
                        holder.patientIcon.setBackgroundResource(R.drawable.pic_female_me);
                        defresId = R.drawable.pic_female_me;
                    } else if (patientDtoList.get(i).getGender().equals("1")) {
                        holder.patientIcon.setBackgroundResource(R.drawable.pic_male_me);
                        defresId = R.drawable.pic_male_me;
                    }

                }
                dUtility.loadImage(patientDtoList.get(i).getPatientHead(), holder.patientIcon, defresId);
            holder.patientName.setText(patientDtoList.get(i).getName());
            holder.gridBg.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.gridBg.setVisibility(View.VISIBLE);
            holder.patientIcon.setVisibility(View.VISIBLE);
            holder.patientLine.setVisibility(View.VISIBLE);
            holder.patientName.setVisibility(View.VISIBLE);
            // Removes any add-cell listener a recycled view may carry and makes gridBg
            // non-clickable, so a leftover listener does not take the tap.
            holder.gridBg.setOnClickListener(null);
            holder.gridBg.setClickable(false);
            if (!TextUtils.isEmpty(patientDtoList.get(i).getPatientId())) {
                holder.gridBg.setTag(patientDtoList.get(i));
            }
            // The name view is tagged with the gender of the first patient in the list, not the
            // patient at position i.
            if (!TextUtils.isEmpty(patientDtoList.get(0).getGender())) {
                if (patientDtoList.get(0).getGender().equals("0")) {
                    holder.patientName.setTag("0");
                } else if (patientDtoList.get(0).getGender().equals("1")) {
                    holder.patientName.setTag("1");
                }
            }

        }else
         {
             // With nine or more patients, the add cell's gridBg is hidden. For example, size 9
             // gives a count of 10, and position 9 is hidden.
             if(patientDtoList.size()>=9){
                 holder.gridBg.setVisibility(View.GONE);
             }else {
                 holder.gridBg.setBackgroundResource(R.drawable.bg_grid_add);
             }
           // These hides undo what a recycled patient cell left visible.
           holder.patientIcon.setVisibility(View.GONE);
           holder.patientLine.setVisibility(View.GONE);
           holder.patientName.setVisibility(View.GONE);

           holder.patientDefault.setVisibility(View.GONE);



            holder.gridBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        Intent intent = new Intent(context,NXPersonalInfoActivity.class);
                        // The Relation extra carries relation id 8, description res id 8 and the
                        // pic_male_me drawable. It goes through putExtra as a Serializable, and
                        // the personalInfoCachePatientDto cache entry is removed before the
                        // activity starts.
                        Relation relation = new Relation();
                        relation.setRelationId(8);
                        relation.setRelDescResId(8);
                        relation.setPicResId(R.drawable.pic_male_me);
                        intent.putExtra("keyRelation", relation);
                        NXCacheUtils.remove("personalInfoCachePatientDto");
                        context.startActivity(intent);
                    }catch(Exception e){
                    }

                }
            });

        }

        return view;
    }


    /**
     * ViewUtils.inject(holder, view) fills these fields from their ViewInject ids.
     * NXSelectPatientActivity reads gridBg from the holder on an item click.
     */
    public class ViewHolder {
        @ViewInject(R.id.grid_bg)
        public RelativeLayout gridBg;
        @ViewInject(R.id.patient_icon)
        public ImageView patientIcon;
        @ViewInject(R.id.patient_line)
        TextView patientLine;
        @ViewInject(R.id.patient_name)
        public TextView patientName;
        @ViewInject(R.id.patient_default)
        ImageView patientDefault;

    }


    /**
     * 一个亲友信息
     */
    public static class Relation implements Serializable {
        /**
         * Plain Serializable holder passed as the keyRelation extra. Its toString reports only
         * picResId and relDescResId.
         */
        public int relationId;
        public int picResId;
        public int relDescResId;

        public int getRelationId() {
            return relationId;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }

        public int getPicResId() {
            return picResId;
        }

        public void setPicResId(int picResId) {
            this.picResId = picResId;
        }

        public int getRelDescResId() {
            return relDescResId;
        }

        public void setRelDescResId(int relDescResId) {
            this.relDescResId = relDescResId;
        }

        @Override
        public String toString() {
            return "Relation{" +
                    "picResId=" + picResId +
                    ", relDescResId=" + relDescResId +
                    '}';
        }
    }

}
