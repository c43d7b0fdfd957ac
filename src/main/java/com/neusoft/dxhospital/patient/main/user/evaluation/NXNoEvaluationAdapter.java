/*
 * Adapter for a RecyclerView that renders evaluation rows: avatar, patient name, visit-type label,
 * department, visit time and evaluation-state label. It stores the caller's list reference instead
 * of a copy, so the owner edits that list and then calls notifyDataSetChanged. Avatars load
 * asynchronously through xUtils BitmapUtils and fall back to a gender drawable. Row clicks go to
 * the registered listener with the holder's adapter position.
 */
package com.neusoft.dxhospital.patient.main.user.evaluation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.EvaluationDto;

import java.util.ArrayList;
import java.util.List;

public class NXNoEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The initial empty list is replaced by the constructor argument; a null argument would make
     * getItemCount throw.
     */
    private List<EvaluationDto> evaluationsList = new ArrayList<EvaluationDto>();
    private BitmapUtils bitmapUtils;
    private Context mContext;

    /**
     * May stay null; row clicks are then ignored.
     */
    OnRecyclerViewItemClickListener clickListener;// 声明自定义的接口

    public NXNoEvaluationAdapter(Context pContext, List<EvaluationDto> pList) {
        super();
        mContext = pContext;
        evaluationsList = pList;
        // One BitmapUtils instance per adapter handles every avatar load.
        bitmapUtils = new BitmapUtils(pContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to super gives every row the same view type, so onCreateViewHolder always
        // inflates item_evaluation.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation, viewGroup, false);
        return new NoEvaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Declared final so the asynchronous image callbacks can read this row's gender.
        final EvaluationDto item = evaluationsList.get(position);

        ((NoEvaViewHolder) viewHolder).patientImage.setImageBitmap(null);
        // The avatar is cleared just before this check, so a recycled holder does not keep the
        // previous row's picture. When a URL is set, ".png" is appended and the image loads
        // asynchronously.
        if (item.isSetPatientAvatarUrl()) {
            bitmapUtils.display(((NoEvaViewHolder) viewHolder).patientImage, item.getPatientAvatarUrl() + ".png", new BitmapLoadCallBack<ImageView>() {

                @Override
                public void onLoadCompleted(ImageView container,
                                            String uri, Bitmap bitmap,
                                            BitmapDisplayConfig config, BitmapLoadFrom from) {
                    // A loaded bitmap is cropped round; a null bitmap falls back to the gender
                    // drawable.
                    if (bitmap != null) {
                        container.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                    } else {
                        // Gender 1 shows the male drawable and 0 the female one; any other value
                        // sets nothing here.
                        if (item.getPatientGender() == 1) {
                            ((NoEvaViewHolder) viewHolder).patientImage.setImageResource(R.drawable.pic_male_me);
                        } else if (item.getPatientGender() == 0) {
                            ((NoEvaViewHolder) viewHolder).patientImage.setImageResource(R.drawable.pic_female_me);
                        }
                    }
                }

                @Override
                public void onLoadFailed(ImageView container, String uri,
                                         Drawable drawable) {
                    // A failed load uses the same gender fallback as a null bitmap.
                    if (item.getPatientGender() == 1) {
                        ((NoEvaViewHolder) viewHolder).patientImage.setImageResource(R.drawable.pic_male_me);
                    } else if (item.getPatientGender() == 0) {
                        ((NoEvaViewHolder) viewHolder).patientImage.setImageResource(R.drawable.pic_female_me);
                    }
                }

            });
        } else {
            // Without a URL the same gender rule applies; any other gender value leaves the
            // cleared image empty.
            if (item.getPatientGender() == 1) {
                ((NoEvaViewHolder) viewHolder).patientImage.setImageResource(R.drawable.pic_male_me);
            } else if (item.getPatientGender() == 0) {
                ((NoEvaViewHolder) viewHolder).patientImage.setImageResource(R.drawable.pic_female_me);
            }
        }

        ((NoEvaViewHolder) viewHolder).patientName.setText(item.getPatientName());
        // Types 1, 2 and 3 map to outpatient, medical-technology and inpatient labels; any other
        // value, such as 0, shows none_till_now.
        if (item.getEvaluationType() == 1) {
            ((NoEvaViewHolder) viewHolder).type.setText(mContext.getString(R.string.outpatient_department));
        } else if (item.getEvaluationType() == 2) {
            ((NoEvaViewHolder) viewHolder).type.setText(mContext.getString(R.string.doc_technology));
        } else if (item.getEvaluationType() == 3) {
            ((NoEvaViewHolder) viewHolder).type.setText(mContext.getString(R.string.in_patient));
        } else {
            ((NoEvaViewHolder) viewHolder).type.setText(mContext.getString(R.string.none_till_now));
        }
        ((NoEvaViewHolder) viewHolder).deptName.setText(item.getDepartmentName());
        ((NoEvaViewHolder) viewHolder).patientName.setText(item.getPatientName());
        ((NoEvaViewHolder) viewHolder).visitDate.setText(item.getVisitTime());
        // Status 1 shows the no_evaluation label in the primary color; every other status shows
        // have_evaluation in gray.
        if (item.getEvaluationStatus() == 1) {
            ((NoEvaViewHolder) viewHolder).evaluateState.setTextColor(mContext.getResources().getColor(R.color.primary_color));
            ((NoEvaViewHolder) viewHolder).evaluateState.setText(mContext.getString(R.string.no_evaluation));
        } else {
            ((NoEvaViewHolder) viewHolder).evaluateState.setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
            ((NoEvaViewHolder) viewHolder).evaluateState.setText(mContext.getString(R.string.have_evaluation));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live shared list, so the count follows the owner's in-place updates.
        return evaluationsList.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        clickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClicked(NXNoEvaluationAdapter parent, int position);
    }

    /**
     * A non-static inner class, so onClick can reach the adapter's clickListener.
     */
    class NoEvaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView patientImage; //病人头像
        TextView patientName; //姓名
        TextView type; //就诊类型
        TextView deptName; //科室名
        TextView docName; //医生名
        TextView visitDate; //就诊日期
        TextView evaluateState; //评价状态

        public NoEvaViewHolder(View itemView) {
            super(itemView);
            patientImage = (ImageView) itemView.findViewById(R.id.patient_image);
            patientName = (TextView) itemView.findViewById(R.id.patient_name);
            type = (TextView) itemView.findViewById(R.id.type);
            deptName = (TextView) itemView.findViewById(R.id.dept_name);
            docName = (TextView) itemView.findViewById(R.id.doc_name);
            visitDate = (TextView) itemView.findViewById(R.id.visit_date);
            evaluateState = (TextView) itemView.findViewById(R.id.evaluate_state);
            // The whole row is the click target, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // Passes the holder's current adapter position, which the fragment uses to index
                // its own list.
                clickListener.onItemClicked(NXNoEvaluationAdapter.this, getAdapterPosition());
            }
        }
    }
}
