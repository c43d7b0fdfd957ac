/*
 * Feeds a GridView with at most five doctors from the given list, showing each one's name, level
 * and a header image. getView recycles item views through a ChildHolder injected by xUtils. It
 * writes the text, sets a gender placeholder image, then calls loadImage, which fetches the head
 * image through the adapter's single BitmapUtils and rounds it when it arrives. The constructor
 * needs the grid itself because it installs a PauseOnScrollListener built on that same
 * BitmapUtils; its two flags pause loading during touch scrolling but not during a fling.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.FindDoctorOutput;

import java.util.List;

public class NXDoctorAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    private List<FindDoctorOutput> doctorList;
    private GridView gridview;
    /**
     * Shared loader for every row. The same instance goes to the grid's scroll listener, so
     * pausing applies to these loads.
     */
    BitmapUtils bitmapUtils;

    public NXDoctorAdapter(Context context, List<FindDoctorOutput> doctorList, GridView gridView) {
        this.context = context;
        this.doctorList = doctorList;
        this.gridview = gridView;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        bitmapUtils = new BitmapUtils(context);
        // Replaces any scroll listener the grid already had, because an AbsListView keeps only
        // one.
        gridview.setOnScrollListener(new PauseOnScrollListener(bitmapUtils, true, false));
    }

    @Override
    public int getCount() {
        // Caps rows at five: a list of 8 shows 5, a list of 3 shows 3, and a null list shows none.
        return doctorList == null ? 0 : doctorList.size() > 5 ? 5 : doctorList.size();
    }

    @Override
    public Object getItem(int position) {
        // Only getCount bounds the index; there is no null or range check here.
        return doctorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChildHolder childholder;
        // The first use of a slot inflates the layout and injects a new ChildHolder, stored as the
        // tag. Recycled views reuse the tagged holder instead of looking their views up again.
        if (null == convertView) {
            // Inflating with a null parent means the root's XML layout params are not resolved
            // against the grid.
            convertView = inflater.inflate(R.layout.item_main_doctor, null);
            childholder = new ChildHolder();
            ViewUtils.inject(childholder, convertView);
            convertView.setTag(childholder);
        } else {
            childholder = (ChildHolder) convertView.getTag();
        }
        if (doctorList.get(position) != null) {
            if (!TextUtils.isEmpty(doctorList.get(position).getDocName())) {
                childholder.tvName.setText(doctorList.get(position).getDocName());
            } else {
                // Empty text is set explicitly so a recycled view does not keep the previous
                // doctor's name; the level label below follows the same rule.
                childholder.tvName.setText("");
            }
            if (!TextUtils.isEmpty(doctorList.get(position).getLevelName())) {
                childholder.tvLevel.setText(doctorList.get(position).getLevelName());
            } else {
                childholder.tvLevel.setText("");
            }
            // Gender "1" picks the male placeholder and any other set value picks the female one.
            // When gender is unset, the image is left as it was. The head image load follows in
            // either case.
            if (doctorList.get(position).isSetGender()) {
                if ("1".equals(doctorList.get(position).getGender())) {
                    childholder.imgHeader.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.doctor_man));
                } else {
                    childholder.imgHeader.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.doctor_woman));
                }
            }
            // Runs after the placeholder, so a loaded head image replaces it when it arrives.
            this.loadImage(position, childholder.imgHeader);
        }
        return convertView;
    }

    /**
     * Builds the address by appending ".png" to the head image value; for example, a value ending
     * in /doc12 loads /doc12.png. Nothing is requested when no head image is set.
     */
    public void loadImage(int position, ImageView img_header) {
        if (doctorList.get(position).isSetHeadImg()) {
            bitmapUtils.display(img_header,
                    doctorList.get(position).getHeadImg() + ".png", new BitmapLoadCallBack<ImageView>() {
                        @Override
                        public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                            // Shows a round version made by NXBitmapUtils instead of the bitmap
                            // exactly as loaded.
                            imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                        }

                        // On failure nothing happens, so whatever image getView last set stays
                        // visible.
                        @Override
                        public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {

                        }
                    });
        }
    }

    /**
     * xUtils ViewUtils.inject fills these fields from the annotated ids, once per inflated item
     * view.
     */
    private class ChildHolder {

        @ViewInject(R.id.img_header)
        public ImageView imgHeader;

        @ViewInject(R.id.tv_name)
        public TextView tvName;

        @ViewInject(R.id.tv_level)
        public TextView tvLevel;

    }
}
