/*
 * Turns a list of strings into RecyclerView rows inflated from item_doctor_team. Each row holds
 * injected views for a team name, a sign time, an elapsed time and a picture. The list reference
 * is stored as given, so a caller's changes to it show once the adapter is notified. Each row's
 * holder forwards taps and long presses to optional listeners set on the adapter, passing the
 * adapter and the row's current adapter position.
 */
package com.neusoft.dxhospital.patient.main.user.familydoctor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的家庭医生
 */
public class NXMyFamilyDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this with its argument. getItemCount calls size() on it, so a null
     * list passed in throws on the first layout.
     */
    List<String> list = new ArrayList<>();
    public NXMyFamilyDoctorAdapter(Context cxt,List<String> list){
        context = cxt;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to super gives every row the same default type, so one kind of holder serves
        // all positions.
        return super.getItemViewType(position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String item = list.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without adding the view to it; the RecyclerView adds the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_doctor_team,parent , false);
        return new NXMyFamilyDoctorViewHolder(v);
    }

    class NXMyFamilyDoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @ViewInject(R.id.tv_team_name)
        private TextView tvTeamName;

        @ViewInject(R.id.tv_sign_time)
        private TextView tvSignTime;

        @ViewInject(R.id.tv_time_gone)
        private TextView tvTimeGone;

        @ViewInject(R.id.doctor_pic)
        private ImageView doctorPic;


        public NXMyFamilyDoctorViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this,itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is being
                // removed or before pending changes are laid out, so listeners should check it
                // before indexing.
                clickListener.onItemClicked(NXMyFamilyDoctorAdapter.this, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if(longClickListener != null){
                longClickListener.onItemLongClicked(NXMyFamilyDoctorAdapter.this, getAdapterPosition());
            }
            // Returning false leaves the long press unconsumed, so the view may still deliver a
            // normal click when the press ends.
            return false;
        }
    }

    /**
     * Both listeners are optional. Holders check them for null at click time, so they can be set
     * or replaced after rows exist.
     */
    OnRecyclerViewItemClickListener clickListener;


    OnRecyclerViewItemLongClickListener longClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener){
        this.longClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXMyFamilyDoctorAdapter Adapter, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClicked(NXMyFamilyDoctorAdapter Adapter, int position);
    }
}
