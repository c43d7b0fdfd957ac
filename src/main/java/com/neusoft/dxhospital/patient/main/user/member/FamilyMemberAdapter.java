/*
 * Lists the user's family members, one patient record per row, with a round avatar, a gender icon,
 * a name, a masked ID number, an age and a masked phone number. Tapping a row opens
 * NXPersonalInfoActivity for that patient. A long press asks for confirmation and then runs
 * removePatient through TaskScheduler; on success it asks the hosting NXFamilyMemberActivity to
 * reload its list from the server. As in the relation grid, listeners are attached once per
 * inflated view and find their row through the position stored in the tagged ViewHolder. The
 * static helpers take the birth date and age from the ID number and hide the middle digits of IDs
 * and phone numbers.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.RemovePatientResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXCacheUtils;
import com.telralor.logic.utils.NXThriftUtils;
import com.telralor.logic.utils.TaskScheduler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FamilyMemberAdapter extends BaseAdapter {

    private static final String TAG = FamilyMemberAdapter.class.getSimpleName();
    private static LogUtils logUtil = LogUtils.getLog();

    static class ViewHolder {
        /**
         * Updated on every bind so that the click and long-click listeners act on the row
         * currently shown, not on the row the view was first inflated for.
         */
        int position = 0;

        @ViewInject(R.id.client_container)
        RelativeLayout clientContainer;
        @ViewInject(R.id.iv_pic)
        ImageView ivPic;
        @ViewInject(R.id.iv_sex)
        ImageView ivSex;
        @ViewInject(R.id.iv_pic_v)
        ImageView ivPicV;
        @ViewInject(R.id.iv_default)
        ImageView ivDefault;
        @ViewInject(R.id.tv_id)
        TextView tvId;
        @ViewInject(R.id.tv_age)
        TextView tvAge;
        @ViewInject(R.id.tv_name)
        TextView tvName;
        @ViewInject(R.id.tv_tel)
        TextView tvTel;
    }

    private Context cxt = null;
    private LayoutInflater inflater = null;
    private List<PatientDto> patientDtoList = null;
    private BitmapUtils bitmapUtils = null;
    /**
     * Set from outside through setPatientId; nothing in this adapter reads it.
     */
    private long patientId = -1;

    public FamilyMemberAdapter(Context cxt, List<PatientDto> patientDtoList) {
        this.cxt = cxt;
        this.patientDtoList = patientDtoList;
        this.inflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Kept for the adapter's life and used by loadImage to fetch avatar URLs into the row's
        // ImageView.
        bitmapUtils = new BitmapUtils(cxt);
    }

    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    @Override
    public int getCount() {
        return patientDtoList != null ? patientDtoList.size() : 0;
    }

    @Override
    public PatientDto getItem(int position) {
        // Returns null for a null list. getView skips binding a null record, but the click
        // listeners would throw, and those exceptions are caught and logged.
        return patientDtoList != null ? patientDtoList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            PatientDto patientDto = getItem(position);
            logUtil.d(TAG, "in getView(), position=" + position + ", patientDto=" + patientDto);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_client_item, null);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ViewHolder viewHolder = (ViewHolder) v.getTag();
                            PatientDto patientDto = getItem(viewHolder.position);
                            logUtil.d(TAG, "in View.OnClickListener(), pos=" + viewHolder.position + ", patientDto" + patientDto);
                            Intent intent = new Intent(cxt, NXPersonalInfoActivity.class);
                            // Clears the cached personal-info patient before the chosen patient is
                            // passed as keyPatientDto.
                            NXCacheUtils.remove("personalInfoCachePatientDto");
                            intent.putExtra("keyPatientDto", patientDto);
                            // isChild is the string "1" for child records; any other value,
                            // including null, sends no isChild extra.
                            if ("1".equals(patientDto.getIsChild())) {
                                intent.putExtra("isChild", true);
                            }
                            cxt.startActivity(intent);
                        } catch (Exception e) {
                            logUtil.e(TAG, "", e);
                        }
                    }
                });
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {
                        // The record is read here and not captured at inflation, because this view
                        // may since have been rebound to another row.
                        ViewHolder viewHolder = (ViewHolder) v.getTag();
                        final PatientDto patientDto = getItem(viewHolder.position);
                        try {
                            // A patientId that is not numeric throws here, so no dialog is shown.
                            // The method still returns true, which consumes the long press either
                            // way.
                            final long currentPatientId = Long.parseLong(patientDto.getPatientId());
                            new AlertDialog.Builder(v.getContext())
                                    .setTitle(R.string.health_card_delete)
                                    .setMessage(R.string.delete_tip)
                                    .setNegativeButton(R.string.delete_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(R.string.delete_confirm, new DialogInterface.OnClickListener() {
                                @SuppressWarnings("unchecked")
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    // Runs when the remove call finishes. A non-zero header status
                                    // is only logged and the dialog stays open; status 0 dismisses
                                    // it and reloads the list.
                                    TaskScheduler.OnResultListener resultListener = new TaskScheduler.OnResultListener() {
                                        @Override
                                        public void onResultCreated(TaskScheduler taskScheduler) {
                                            RemovePatientResp removePatientResp = (RemovePatientResp) taskScheduler.getResult();
                                            try {
                                                if (removePatientResp.getHeader().getStatus() != 0) {
                                                    logUtil.d(TAG, "status ERROR !!!");
                                                } else {
                                                    // Posting through the row view moves the dismissal
                                                    // and the reload onto the UI thread, whatever thread
                                                    // delivers the result.
                                                    v.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dialog.dismiss();
                                                            if (cxt instanceof NXFamilyMemberActivity) {
                                                                NXFamilyMemberActivity act = (NXFamilyMemberActivity) cxt;
                                                                act.getPatientsFromSrv();
                                                            }
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                logUtil.e(TAG, "delete member ERROR!!!", e);
                                            }
                                        }
                                    };
                                    Object[] args = {currentPatientId};
                                    // The task is given this adapter and the name removePatient,
                                    // with the parsed id as its single argument; the public
                                    // removePatient below takes a long for that call.
                                    TaskScheduler.Builder builder = new TaskScheduler.Builder(FamilyMemberAdapter.this,
                                            "removePatient", args, resultListener);
                                    builder.execute();
                                }
                            }).show();
                        } catch (Exception e) {
                            logUtil.e(TAG, "patientId ERROR!!!", e);
                        }
                        return true;
                    }
                });
                viewHolder = new ViewHolder();
                ViewUtils.inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (viewHolder != null && patientDto != null) {
                viewHolder.position = position;

                // index is passed on to setHeadBack and loadImage, but neither of them reads it.
                int index = position;
                if (patientDto.isSetPatientId()) {
                    try {
                        // The parsed value is discarded; a non-numeric id is only logged, and
                        // binding continues.
                        Long.parseLong(patientDto.getPatientId());
                    } catch (Exception e) {
                        logUtil.e(TAG, "patientDto.getPatientId() ERROR!!!", e);
                    }
                }
                int gender = -1;
                // An empty gender string counts as "1". Only 0 picks the woman icon; every other
                // number picks the man icon. A non-numeric value throws to the outer catch, which
                // leaves the rest of this row unbound. If gender is not set, it stays -1 and the
                // sex icon is left as it was.
                if (patientDto.isSetGender()) {
                    String genderStr = patientDto.getGender();
                    if (TextUtils.isEmpty(genderStr)) {
                        genderStr = "1";
                    }
                    gender = Integer.parseInt(genderStr);
                    if (0 == gender) {
                        viewHolder.ivSex.setImageResource(R.drawable.woman);
                    } else {
                        viewHolder.ivSex.setImageResource(R.drawable.man);
                    }
                }

                // Sets the default avatar first, so it shows while a remote head image loads and
                // stays if there is none. With gender -1, setHeadBack changes nothing.
                setHeadBack(viewHolder.ivPic, index, gender);
                if (!TextUtils.isEmpty(patientDto.getPatientHead())) {
                    loadImage(patientDto.getPatientHead(), viewHolder.ivPic, index, gender);
                }

                // Every text field is cleared before it is filled, because the view may be
                // recycled and still hold another patient's values.
                viewHolder.tvName.setText("");
                if (patientDto.isSetName()) {
                    String name = patientDto.getName();
                    viewHolder.tvName.setText(name);
                }
                viewHolder.tvId.setText("");
                viewHolder.tvAge.setText("");
                if (patientDto.isSetPapersTypeId()) {
                    String paperTypeId = patientDto.getPapersTypeId();//证件类型
                    // Only papers type "1" is read as an ID number from which the birth date and
                    // age are taken. Other types leave the ID and age empty at this point.
                    if ("1".equals(paperTypeId)) {
                        if (patientDto.isSetPapersNo()) {
                            String papersNo = patientDto.getPapersNo();//身份证件号码
                            viewHolder.tvId.setText(maskIdBirth(papersNo));

                            Date birth = getBirth(papersNo);
                            if (birth != null) {
                                DateUtils dateUtils = DateUtils.getInstance(cxt);
                                // The birth Date is turned back into a yyyyMMdd string, because
                                // getAge4HealthCard takes that string form.
                                String displayStr = dateUtils.getStringFromeDateByFormat(birth, "yyyyMMdd");
                                displayStr = dateUtils.getAge4HealthCard(displayStr, cxt);
                                viewHolder.tvAge.setText(displayStr);
                            }
                        }
                    }
                }
                // Any record without a papers number shows the none-till-now text, whatever its
                // papers type.
                if (TextUtils.isEmpty(patientDto.getPapersNo())) {
                    viewHolder.tvId.setText(cxt.getString(R.string.none_till_now));
                }
                // bornDate is read through NXThriftUtils with an empty default. It is used only
                // when the ID number gave no age.
                String bornDate = NXThriftUtils.getTypedValue(patientDto, "bornDate", "");
                if (!TextUtils.isEmpty(bornDate)) {
                    if (TextUtils.isEmpty(viewHolder.tvAge.getText().toString())) {

                        DateUtils dateUtils = DateUtils.getInstance(cxt);
                        int age = getAge(dateUtils.getDateByYYYYMMDDString(bornDate));
                        // A whole age of one year or more uses the age format string. 0 (under a
                        // year, or an unparsable date) and -1 (a future date) fall back to
                        // getAge4HealthCard on the raw string.
                        if (age > 0) {
                            viewHolder.tvAge.setText(String.format(cxt.getString(R.string.age), String.valueOf(age)));
                        } else {
                            String displayStr = dateUtils.getAge4HealthCard(bornDate, cxt);
                            viewHolder.tvAge.setText(displayStr);
                        }
                    }
                }

                viewHolder.tvTel.setText("");
                if (patientDto.isSetPhoneNo()) {
                    String phoneNo = patientDto.getPhoneNo();
                    // maskPhoneNo returns null for any length other than 11, so such numbers end
                    // up with no text.
                    if (phoneNo != null) {
                        viewHolder.tvTel.setText(maskPhoneNo(phoneNo));
                    }
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
        return convertView;
    }

    /**
     * Sex 0 gives the female picture and 1 the male one; any other value leaves the ImageView
     * unchanged.
     */
    private void setHeadBack(ImageView img_header, int index, int sex) {
        if (0 == sex) {
            img_header.setImageResource(R.drawable.pic_female_me);
        } else if (1 == sex) {
            img_header.setImageResource(R.drawable.pic_male_me);
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(String Url, final ImageView imageView, final int index, final int sex) {
        // On success the bitmap is cut to a round shape before display. On failure the gender
        // default is restored, because the load may have changed the view in the meantime.
        bitmapUtils.display(imageView, Url, new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String url, Bitmap newbitmap,
                                        BitmapDisplayConfig config, BitmapLoadFrom from) {
                if (newbitmap != null) {
                    imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(newbitmap));
                }
            }

            @Override
            public void onLoadFailed(ImageView view, String url, Drawable drawable) {
                setHeadBack(imageView, index, sex);
            }
        });
    }

    /**
     * 通过网络服务器删除指定成员
     */
    public RemovePatientResp removePatient(long patientId) {
        // Makes a network call and returns the response. It is reached through TaskScheduler
        // rather than being called directly from the UI.
        return NetServiceImplByThrift_App.getInstance(cxt).removePatient(patientId);
    }

    /**
     * The birth date starts at offset 6. A 15-character id holds it as yyMMdd in characters 6 to
     * 11; an 18-character id holds it as yyyyMMdd in characters 6 to 13, so digits 19900307 there
     * parse to 7 March 1990. Any other length, a null id, or a parse error (which is logged) gives
     * null.
     */
    private static Date getBirth(String id) {
        Date date = null;
        try {
            if (id != null) {
                String birthday = null;
                if (15 == id.length()) {
                    birthday = id.substring(6, 12);
                    // A two-digit year is resolved by SimpleDateFormat's own century rule, which
                    // counts relative to the current time.
                    date = new SimpleDateFormat("yyMMdd", Locale.CHINA).parse(birthday);
                } else if (18 == id.length()) {
                    birthday = id.substring(6, 14);
                    date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(birthday);
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in getBirth() ERROR !!", e);
        }
        return date;
    }

    /**
     * Counts whole years: the difference in calendar years, minus one if today's day-of-year is
     * still before the birth day-of-year. Someone born on day 200 and checked 24 years later on
     * day 100 gets 24 - 1 = 23. A future date gives -1, and a null date gives 0.
     */
    private static int getAge(Date dateOfBirth) {
        int age = 0;
        try {
            Calendar born = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            if (dateOfBirth != null) {
                now.setTime(new Date());
                born.setTime(dateOfBirth);
                if (born.after(now)) {
                    age = -1;
                } else {
                    age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
                    // Comparing day-of-year can be off by one day around 29 February, when only
                    // one of the two years is a leap year.
                    if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                        age -= 1;
                    }
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
        return age;
    }

    /**
     * Keeps the first three and the last four of exactly 11 characters, so 12345678901 becomes
     * 123****8901. Any other length gives null.
     */
    private static String maskPhoneNo(String phoneNo) {
        String maskStr = null;
        try {
            if (phoneNo != null) {
                if (11 == phoneNo.length()) {
                    maskStr = phoneNo.substring(0, 3) + "****" + phoneNo.substring(11 - 4, phoneNo.length());
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
        return maskStr;
    }

    /**
     * A 15-character id keeps 6 + 3 characters around six stars, and an 18-character id keeps 3 +
     * 3 around twelve stars, so the length stays the same and the birth date is hidden. Any other
     * length gives null.
     */
    private static String maskIdBirth(String id) {
        String maskStr = null;
        try {
            if (id != null) {
                if (15 == id.length()) {
                    maskStr = id.substring(0, 6) + "******" + id.substring(12);
                } else if (18 == id.length()) {
                    maskStr = id.substring(0, 3) + "************" + id.substring(15);
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
        return maskStr;
    }
}
