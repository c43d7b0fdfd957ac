/*
 * Collects a free-text chief complaint and up to nine images for a registration, submits them,
 * then moves on to payment. Patient and order details arrive as intent extras. A background thread
 * counts down to the outTime deadline, and on each tick it refreshes the tip text and the confirm
 * button through the UI thread. The image list mSelected is shared with GridViewAddImgesAdpter,
 * filled from the Matisse picker and shrunk by the grid's delete buttons. Confirming reads any
 * images into byte buffers on an IO thread, calls the complaint API, and on status 0 opens
 * WXPayEntryActivity and finishes.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.MyGridView;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXStartCameraUtils;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.ComplaintResp;
import com.telralor.db.utils.FileUtils;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Function : 补充病史
 */
public class NXAddChiefComplaintActivity extends NXBaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "NXConfirmCCROrderActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_READ = 2;
    private static final int REQUEST_CODE_READ_PHONE_STATE = 3;
    /**
     * Request code for the Matisse picker; onActivityResult handles only this code.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_CODE_SELECT_AVATAR = 27;
    //微信支付
    private static final int REQUEST_CODE_TREATMENT = 0x1000;
    private Context mContext;
    @ViewInject(R.id.tv_card_num)
    private TextView tv_card_num;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.img_header)
    private ImageView img_header;
    @ViewInject(R.id.ed_complaint)
    private EditText ed_complaint;
    @ViewInject(R.id.btn_confirm_chief)
    private Button btnConfirmChief;
    @ViewInject(R.id.gridview_pic)
    private MyGridView gridviewPic;
    /**
     * Selected image paths; this same list instance is handed to the grid adapter, so both sides
     * see additions and deletions.
     */
    private List<String> mSelected;

    private GridViewAddImgesAdpter mGridViewAddImgesAdpter;

    @ViewInject(R.id.tv_add_chief_time_dead_line)
    private TextView tvAddChiefTip;

    /**
     * Seconds left until outTime. The countdown thread decrements it, and the UI thread reads it
     * in the text watcher and in updateRemainTime.
     */
    private long remainSeconds;
    /**
     * Deadline in epoch milliseconds, parsed from the outTime extra; stays 0 when the extra is
     * missing or does not parse.
     */
    private long outTime;

    private String cardNo;
    private String patientName;
    private String gender;
    private String patientId;
    private String patientImg;
    private String regId;
    private String orderId;
    private String regFee;
    /**
     * Grid cell side, a quarter of display width, e.g. 270 px on a 1080 px wide display.
     */
    private int width;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Refreshes the field only; the adapter keeps the width it received in initView.
        width = getWindowManager().getDefaultDisplay().getWidth() / 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chief_complaint);
        // Must run after setContentView so the @ViewInject fields are bound before initView uses
        // them.
        ViewUtils.inject(this);
        this.mContext = this;
        initView();
    }

    private void initView() {
        cardNo = getIntent().getStringExtra("card_no");
        patientName = getIntent().getStringExtra("patientName");
        patientId = getIntent().getStringExtra("patientId");
        gender = getIntent().getStringExtra("gender");
        patientImg = getIntent().getStringExtra("patientImg");
        String exTime = getIntent().getStringExtra("outTime");
        // When the extra is absent, exTime + "" is the string "null", which is not empty, so
        // parsing is attempted and throws; the empty catch then leaves outTime at 0.
        if(!TextUtils.isEmpty(exTime + "")) {
            try {
                // Expects year, month, day, hour, minute and second packed as 14 digits.
                SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                Date date = sdf.parse(exTime);
                outTime = date.getTime();
            } catch (Exception e) {

            }
        }

        Date date = new Date();
        long downServerTime = date.getTime();
        // Example: a deadline 15 minutes ahead gives 900. A past or missing deadline gives a
        // negative value, so the loop below never runs and the first update already shows the
        // timeout text.
        remainSeconds = (outTime - downServerTime) / 1000;
        tvAddChiefTip.setVisibility(View.VISIBLE);
        updateRemainTime();

        // Ticks once per second until remainSeconds reaches 0; each tick posts the refresh to the
        // UI thread through updateRemainTime.
        new Thread() {
            public void run() {
                while (remainSeconds > 0) {
                    try {
                        Thread.sleep(1000);
                        remainSeconds--;
                        updateRemainTime();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

        regId = getIntent().getStringExtra("regId");
        orderId = getIntent().getStringExtra("orderId");
        regFee = getIntent().getStringExtra("ccr_reg_fee");

        tv_name.setText(patientName);
        tv_card_num.setText(getString(R.string.card_no) + cardNo);
        // gridview 条目数量，使用适配器
        mSelected = new ArrayList<>();
        // Starts disabled; the text watcher enables it once the complaint exceeds 10 characters
        // while time remains.
        btnConfirmChief.setEnabled(false);
        ed_complaint.addTextChangedListener(complaintTextWatcher);
        // The adapter receives mSelected itself, so its delete buttons edit this activity's list.
        mGridViewAddImgesAdpter = new GridViewAddImgesAdpter(mSelected, mContext);
        width = getWindowManager().getDefaultDisplay().getWidth() / 4;
        mGridViewAddImgesAdpter.setWidth(width);
        gridviewPic.setAdapter(mGridViewAddImgesAdpter);
        gridviewPic.setOnItemClickListener(this);

        // With a photo URL, xUtils loads it and rounds it. Without a URL, "0" picks the female
        // placeholder and any other value, null included, picks the male one. On load failure, a
        // placeholder is set only when gender is non-empty.
        if(!TextUtils.isEmpty(patientImg)) {
            BitmapUtils utils = new BitmapUtils(this);
            utils.display(img_header, patientImg, new BitmapLoadCallBack<ImageView>() {
                @Override
                public void onLoadCompleted(ImageView imageView, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
                    Bitmap mBitmap = NXBitmapUtils.toRoundBitmap(bitmap);
                    imageView.setImageBitmap(mBitmap);
                }

                @Override
                public void onLoadFailed(ImageView imageView, String uri, Drawable drawable) {
                    if(!TextUtils.isEmpty(gender)) {
                        if(gender.equals("0")) {
                            img_header.setBackgroundResource(R.drawable.pic_female_me);
                        } else {
                            img_header.setBackgroundResource(R.drawable.pic_male_me);
                        }
                    }
                }
            });
        } else {
            if("0".equals(gender)) {
                img_header.setBackgroundResource(R.drawable.pic_female_me);
            } else {
                img_header.setBackgroundResource(R.drawable.pic_male_me);
            }
        }
    }

    private void updateRemainTime() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: 125 seconds gives 2 min 5 s. For negative values Java division
                // truncates toward zero and the remainder keeps the sign, so -30 gives 0 and -30,
                // hence the clamps to 0.
                long minute = remainSeconds / 60;
                long second = remainSeconds % 60;
                if (minute < 0) {
                    minute = 0;
                }

                if (second < 0) {
                    second = 0;
                }

                String tipStr = getResources().getString(R.string.pay_time_dead_line);
                String tipOutTime = getResources().getString(R.string.pay_prompt);
                String deadLineTime;
                // The resource is a format string filled with whole minutes, then seconds, and
                // rendered through Html.fromHtml.
                deadLineTime = String.format(tipStr, (int)minute, (int)second);

                try {
                    tvAddChiefTip.setText(Html.fromHtml(deadLineTime));
                    String complaint = ed_complaint.getText().toString();
                    // Each tick reapplies the watcher's length rule (more than 10 characters)
                    // without its time check; the zero-time branch below then forces the button
                    // off.
                    if (complaint != null && (complaint).length() > 10) {
                        btnConfirmChief.setEnabled(true);
                    } else {
                        btnConfirmChief.setEnabled(false);
                    }

                    // At or past the deadline, the countdown text is replaced by the timeout
                    // prompt and submission stays blocked.
                    if(minute == 0 && second == 0) {
                        tvAddChiefTip.setVisibility(View.VISIBLE);
                        btnConfirmChief.setEnabled(false);
                        tvAddChiefTip.setText(tipOutTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 申请获取权限的回调
    */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //申请等待拍照权限的回调
        if (requestCode == REQUEST_CODE_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        }

        //申请拍照读取权限的回调
        if (requestCode == REQUEST_CODE_READ && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startAlbum();
        }
    }

    //选择图片的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matisse returns file paths for the picks. They are appended after earlier picks, and
        // setData hands back the same list to trigger a redraw.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected.addAll(Matisse.obtainPathResult(data));
            Log.d("Matisse", "mSelected: " + mSelected);
            mGridViewAddImgesAdpter.setData(mSelected);
        }
    }

    @OnClick({R.id.ll_previous, R.id.btn_confirm_chief})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_previous:
                finish();
                break;
            case R.id.btn_confirm_chief:
                // With images, generateByteArray loads them and then calls the API itself. Without
                // images, the API is called directly with imgs as the last load left it, or null
                // if none ran.
                if(mSelected!= null && mSelected.size()>0) {
                    generateByteArray();
                } else {
                    callAddComplaintApi();
                }
                break;
        }
    }

    private TextWatcher complaintTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null ) {
                String complaint = ed_complaint.getText().toString();
                // Both rules must hold: more than 10 characters, so 11 enables the button, and the
                // deadline must not have passed.
                if (complaint.length() > 10 && remainSeconds > 0) {
                    btnConfirmChief.setEnabled(true);
                } else {
                    btnConfirmChief.setEnabled(false);
                }
            }
        }
    };

    /**
     * Offers camera as item 0 and album as item 1; itemClickListener maps those positions.
     */
    private void showActionSheet() {
        ActionSheet menuView = new ActionSheet(mContext);
        menuView.setCancelButtonTitle(getString(R.string.cancle));
        menuView.addItems(getString(R.string.camera),
                getString(R.string.select_from_photo));
        menuView.setItemClickListener(itemClickListener);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    private ActionSheet.MenuItemClickListener itemClickListener = new ActionSheet.MenuItemClickListener() {
        @Override
        public void onItemClick(ActionSheet actionSheet, int itemPosition) {
            switch (itemPosition) {
                // 拍照
                case 0:
                    startCapture();
                    break;
                // 从照片选择
                case 1:
                    startAlbum();
                    break;
                default:
                    break;
            }
        }
    };

    private void startAlbum() {
        // Caps the total at 9: with 4 already chosen, the picker allows up to 5 more.
        if(mSelected.size() < 9) {
            Matisse.from(NXAddChiefComplaintActivity.this)
                    .choose(MimeType.ofAll())
                    .theme(R.style.Matisse_Zhihu)
                    .countable(true).capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.neusoft.ynzl.patient.fileprovider"))
                    .maxSelectable(9 - mSelected.size())
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            Toast.makeText(this, "最多只能选择9张图片！", Toast.LENGTH_SHORT).show();
        }
    }

    private void startCapture() {
        // Writes the capture to a PNG in the external storage root, named by the current time in
        // milliseconds.
        NXStartCameraUtils.startCameraByPath(this, 8, new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png"));
    }

    /**
     * Resolves a file: or content: URI to a File through MediaStore; any other scheme returns
     * null.
     */
    public File uriToFile(Uri uri, Context context) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                // Decodes percent escapes, e.g. a%20b.jpg becomes a b.jpg, so the path can match
                // the DATA column.
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                // Looks up images whose DATA equals the decoded path. If several rows match, the
                // loop keeps the last row's ID and path; with no row, path keeps the decoded
                // value.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                    cur.moveToNext();
                }
                cur.close();
                // The content URI built from the found ID is only printed; the returned File still
                // comes from path.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();

            return new File(path);
        }

        return null;
    }

    /**
     * Image bytes sent with the complaint; generateByteArray fills it and getAddComplaint reads it
     * on an IO thread.
     */
    private List<ByteBuffer> imgs = null;

    private void generateByteArray() {
        if (imgs == null) {
            imgs = new ArrayList<>();
        } else {
            imgs.clear();
        }

        // Files are read on the IO scheduler, and callAddComplaintApi runs only after every path
        // is read, so imgs is complete when the request is built.
        Observable.just(mSelected)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> imagePaths) {
                        if (imagePaths != null && imagePaths.size() > 0) {
                            for (int i = 0; i < imagePaths.size(); i++) {
                                byte[] headBytes = FileUtils.getByteArray(imagePaths.get(i));
                                // Arrays.copyOf makes a full-length copy before wrapping, so each
                                // buffer owns its own bytes.
                                imgs.add(ByteBuffer.wrap(Arrays.copyOf(headBytes, headBytes.length)));
                            }
                        }

                        callAddComplaintApi();
                    }
                });
    }

    public void callAddComplaintApi() {
        showWaitingDialog();
        // The request runs on an IO thread, and its result is delivered on the main thread.
        Observable<ComplaintResp> observable = Observable.create(new Observable.OnSubscribe<ComplaintResp>() {
            @Override
            public void call(Subscriber<? super ComplaintResp> subscriber) {
                ComplaintResp resp = getAddComplaint();
                // A null response reports an error, and an unsubscribed observer gets nothing, so
                // onNext is never called.
                if (resp == null || subscriber.isUnsubscribed()) {
                    if (!subscriber.isUnsubscribed())
                        subscriber.onError(new Exception("empty response"));
                    return;
                }
                subscriber.onNext(resp);
                subscriber.onCompleted();
            }
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ComplaintResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including a null response, hides the dialog and shows the
                        // network error toast.
                        hideWaitingDialog();
                        Toast.makeText(NXAddChiefComplaintActivity.this, R.string.neterr, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ComplaintResp mComplaintResp) {
                        try {
                            hideWaitingDialog();
                            RespHeader header = mComplaintResp.getHeader();
                            if (header != null ) {
                                // Only status 0 moves on to payment; any other status just closes
                                // the dialog, with no message.
                                if(header.getStatus() == 0) {
                                    toPayAction();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * runOnUiThread lets this start the payment screen from whichever thread delivers the
     * response.
     */
    void toPayAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(NXAddChiefComplaintActivity.this, WXPayEntryActivity.class);
                intent.putExtra("patientName", patientName);
                intent.putExtra("patientId", patientId);
                // outTime goes as a long in epoch milliseconds, not as the string extra it was
                // parsed from.
                intent.putExtra("outTime", outTime);
                intent.putExtra("totalFee", regFee);
                intent.putExtra("orderId", orderId);
                intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);

                intent.putExtra("payType", 9);
                intent.putExtra("regId", regId);
                intent.putExtra("appointment_confirm", 1);
                startActivityForResult(intent, REQUEST_CODE_TREATMENT);
                finish();
            }
        });
    }

    public ComplaintResp getAddComplaint() {
        int hospId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        // patientId, regId and HOSPITAL_ID must be numeric strings, because parseInt throws
        // otherwise. imgs is passed as is, and is null when no images were ever loaded.
        ComplaintResp resp = nioxApi.complaint(hospId, Integer.parseInt(patientId), ed_complaint.getText().toString(), cardNo, patientName, Integer.parseInt(regId), imgs);
        return resp;
    }

    private ArrayList<String> mSelectedImg;

    /**
     * Copies mSelected into the reused mSelectedImg, an ArrayList as putStringArrayListExtra
     * requires.
     */
    private void getUriToString() {
        if (mSelectedImg == null) {
            mSelectedImg = new ArrayList<>();
        } else {
            mSelectedImg.clear();
        }
        for (int i = 0; i < mSelected.size(); i++) {
            mSelectedImg.add(mSelected.get(i).toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so Umeng analytics records this page's start and end.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.add_chief_complaint_activity));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.add_chief_complaint_activity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 9 images the grid has no add cell, so every position is an image and opens the
        // viewer.
        if (mSelected != null && mSelected.size() == 9) {
            getUriToString();
            Intent intent = new Intent(mContext, NXPicViewerActivity.class);
            intent.putStringArrayListExtra("pic", mSelectedImg);
            intent.putExtra("pos", position);
            startActivity(intent);
        } else if (mSelected != null && position == mSelected.size()) {
            startAlbum();
        } else if (mSelected == null) {
            // The action sheet lets the user choose between camera and album.
            showActionSheet();
        } else {
            // Any other position is an existing image, opened in the viewer at that index.
            getUriToString();
            Intent intent = new Intent(mContext, NXPicViewerActivity.class);
            intent.putStringArrayListExtra("pic", mSelectedImg);
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }
}
