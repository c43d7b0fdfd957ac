/*
 * Supplies RecyclerView rows inflated from item_team_number, each with two injected text views for
 * a member title and a doctor name. The adapter keeps only the Context it was built with, and uses
 * it both to inflate rows and to resolve string resources in staffType.
 */
package com.neusoft.dxhospital.patient.main.user.familydoctor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;

public class NXDoctorMemberAdapter extends RecyclerView.Adapter {
    /**
     * Needed both for LayoutInflater and for the getString calls in staffType.
     */
    private Context context;
    public NXDoctorMemberAdapter(Context context){
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_number,null);
        return new memberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        memberViewHolder viewHolder = (memberViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        return 10;
    }
    class memberViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.tv_member_title)
        public TextView tvMemberTitle;
        @ViewInject(R.id.tv_doctor_name)
        public TextView tvDoctorName;
        /**
         * Injection binds the annotated fields to views inside this row, so they stay null until
         * the constructor has run.
         */
        public memberViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this,itemView);
        }
    }
    // 显示医生的鉴定名称：1 全科医生 2 公共卫生 3 社区护士 4 健康管理医生 5 康复医学医生 6 心理咨询医生 7 营养咨询医生 8 志愿者
    private String staffType(String mStaffType) {
        String convert;
        // Null or empty input returns an empty string without reaching the switch; this check also
        // keeps a null out of the string switch, which would throw NullPointerException. Codes "1"
        // to "8" map to localized strings, so "3" gives the community_nurse string. Any other
        // value, such as "9" or " 1", also gives an empty string.
        if (!TextUtils.isEmpty(mStaffType)) {

            switch (mStaffType) {
                case "1":
                    convert=context.getString(R.string.all_subject_doctor);
                    break;

                case "2":
                    convert=context.getString(R.string.public_doctor);
                    break;
                case "3":
                    convert=context.getString(R.string.community_nurse);
                    break;
                case "4":
                    convert=context.getString(R.string.health_manager_doctor);
                    break;
                case "5":
                    convert=context.getString(R.string.recover_cure_doctor);
                    break;
                case "6":
                    convert=context.getString(R.string.mind_consult_doctor);
                    break;
                case "7":
                    convert=context.getString(R.string.nutrition_doctor);
                    break;
                case "8":
                    convert=context.getString(R.string.volunteer);
                    break;

                default:
                    convert= "";
                    break;
            }

        } else {
            convert= "";
        }
        return convert;
    }

}
