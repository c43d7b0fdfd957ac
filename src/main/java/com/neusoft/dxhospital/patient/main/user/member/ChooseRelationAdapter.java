/*
 * Shows the relation choices as a grid of cells, each with an icon and a caption taken from
 * resource ids, and turns a tap on a cell into navigation. Each cell view gets one click listener
 * and one ViewHolder, stored in the view's tag, when it is first inflated. Each bind writes the
 * current position into that holder, so the listener reads the row the view shows now, even after
 * the view is recycled. The isFrom flag decides whether a tap hands the relation back to the
 * hosting NXChooseRelationActivity or opens NXPersonalInfoActivity from it.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class ChooseRelationAdapter extends BaseAdapter {

    private static final String TAG = ChooseRelationAdapter.class.getSimpleName();
    private static LogUtils logUtil = LogUtils.getLog();

    static class ViewHolder {
        /**
         * Rewritten on every bind; the click listener reads it to find the row, because the
         * listener is attached once per inflated view and outlives any one position.
         */
        int position = 0;

        @ViewInject(R.id.iv_pic)
        ImageView ivPic;
        @ViewInject(R.id.tv_relation)
        TextView tvRelation;
    }

    /**
     * Serializable so that a whole Relation can be put into an Intent extra under keyRelation; the
     * creator fills in all three ids directly.
     */
    public static class Relation implements Serializable {
        int picResId;
        int relDescResId;
        int relationId;

        @Override
        public String toString() {
            // Leaves out relationId; its output appears only in the debug log of the click
            // listener.
            return "Relation{" +
                    "picResId=" + picResId +
                    ", relDescResId=" + relDescResId +
                    '}';
        }
    }

    private Context cxt = null;
    private LayoutInflater inflater = null;
    private List<Relation> relationList = null;
    /**
     * Fixed for the adapter's life: when true a tap returns the relation as an activity result,
     * when false it opens a new NXPersonalInfoActivity.
     */
    private boolean isFrom = false;

    public ChooseRelationAdapter(Context cxt, List<Relation> relationList, boolean isFrom) {
        this.cxt = cxt;
        this.relationList = relationList;
        this.isFrom = isFrom;
        this.inflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem does not check for null, so it relies on callers
        // asking only for positions below this count.
        return relationList != null ? relationList.size() : 0;
    }

    @Override
    public Relation getItem(int position) {
        return relationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            final Relation relation = getItem(position);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_relation_item, null);
                // Attached only when a view is inflated, so a recycled view keeps its listener and
                // needs only its holder's position refreshed.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ViewHolder viewHolder = (ViewHolder) v.getTag();
                            Relation relation = getItem(viewHolder.position);
                            logUtil.d(TAG, "in View.OnClickListener(), relation=" + relation);
                            Intent intent = new Intent(cxt, NXPersonalInfoActivity.class);
                            // With any other kind of Context the tap does nothing, because both
                            // branches need the activity's setResult, finish or
                            // startActivityForResult.
                            if (cxt instanceof NXChooseRelationActivity) {
                                NXChooseRelationActivity act = (NXChooseRelationActivity) cxt;
                                if (isFrom) {
                                    intent.putExtra("relationId", relation.relationId);
                                    intent.putExtra("relationPicResId", relation.picResId);
                                    intent.putExtra("relDescResId", relation.relDescResId);
                                    // Sends result code 9966, with the three ids as separate int
                                    // extras, back to whoever started the chooser, and then closes
                                    // the chooser.
                                    act.setResult(9966, intent);
                                    act.finish();
                                } else {
                                    intent.putExtra("keyRelation", relation);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // Request code 10 is the value that
                                    // NXChooseRelationActivity.onActivityResult checks before it
                                    // finishes with its own result.
                                    act.startActivityForResult(intent, 10);
                                }
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "ERROR !!!", e);
                        }
                    }
                });
                viewHolder = new ViewHolder();
                ViewUtils.inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // If the relation is null, the recycled view keeps showing whatever it was last bound
            // to.
            if (viewHolder != null && relation != null) {
                viewHolder.position = position;
                viewHolder.ivPic.setImageResource(relation.picResId);
                viewHolder.tvRelation.setText(relation.relDescResId);
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
        return convertView;
    }
}
