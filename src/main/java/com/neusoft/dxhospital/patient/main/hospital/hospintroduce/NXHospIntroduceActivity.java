/*
 * Shows a hospital's introduction page from values passed in the launching intent: a background
 * image, the address, a phone label, and a description folded to ten lines with an arrow to expand
 * it. A single click handler routes the buttons: back, expand or collapse, a map page fed with
 * name, address and coordinates, and a navigation page and a department list, both given the
 * hospital id as a string. The phone button opens an action sheet built from the telList entries.
 * Picking an entry strips any label before a colon and asks for confirmation before opening the
 * dialer. callGetGuideApi wraps nioxApi.getGuide in an Observable shown behind a waiting dialog.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.navigation.NXHospNavigationActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXSelectAllDeptActivity;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.telralor.api1.tf.resp.GetGuideResp;
import com.telralor.api1.tf.resp.PhoneNoDto;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * File description: 医院信息界面
 */
public class NXHospIntroduceActivity extends NXBaseActivity implements ActionSheet.MenuItemClickListener,Serializable{
    private static final String TAG = "NXHospIntroduceActivity";
    private LogUtils logUtils = LogUtils.getLog();
    /**
     * Boolean extra key, put as true on the department-list intent to mark the launch as coming
     * from this page.
     */
    public static final String IS_FROM_HOSP_INTRODUCE = "isFromHospIntroduce";

    //布局文件
    @ViewInject(R.id.tv_guide)
    private TextView tvDesc;
    @ViewInject(R.id.ll_title)
    private LinearLayout llTitle;
    @ViewInject(R.id.address)
    private TextView tvAddress;
    @ViewInject(R.id.img_show_more)
    private ImageView imgShowMore;
    @ViewInject(R.id.tv_phone_num)
    private TextView tvPhoneNum;
    @ViewInject(R.id.scroll_view)
    private ScrollView scrollView;
    @ViewInject(R.id.rl_department_introduce)
    private RelativeLayout rlDepartmentIntroduce;
    @ViewInject(R.id.iv_doctor_head_status)
    private ImageView iv_doctor_head_status;

    private String desc;
    /**
     * True while the description is expanded; onClick flips it and swaps both the arrow icon and
     * the line limit (500 expanded, 10 collapsed).
     */
    private boolean isShowMore;
    private String hospImg;
    /**
     * Phone entries from the telList extra, in the same order as the action sheet items, so an
     * item position indexes straight into this array in onItemClick.
     */
    private String[] phoneList;
    private String longitude;
    private String latitude;
    private String address;
    private String hospName;
    private static final int TITLE_HEIGHT = 150;
    private static final float MAX_ALPHA = 255.0f;
    private static final float HEIGHT = 1280;

    //传递过来的hospId
    private int hospId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hosp_info);
        // Injection has to come after setContentView and before init, because init writes to the
        // injected view fields, which are null until this call.
        ViewUtils.inject(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page record under the page-name string; onPause ends the same name,
        // so the visit is measured between the two callbacks.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_hosp_introduce_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_hosp_introduce_activity));
    }

    private void init() {
        Intent intent = getIntent();
        address=intent.getStringExtra("address");
        hospImg = intent.getStringExtra("hospImgUrl");
        hospName = intent.getStringExtra("hospName");
        longitude = intent.getStringExtra("longitude");
        latitude = intent.getStringExtra("latitude");
        desc = intent.getStringExtra("desc");

        //加载医院背景图片
        Glide.with(this).load(hospImg).into(iv_doctor_head_status);
        isShowMore = false;
        // Expects telList to be a non-null List of PhoneNoDto; GetPhoneList calls size() on it, so
        // a missing extra throws NullPointerException.
        List<PhoneNoDto> phoneTmp = (List<PhoneNoDto>) getIntent().getSerializableExtra("telList");
        phoneList = GetPhoneList(phoneTmp);
        tvAddress.setText(address);
        String tel = intent.getStringExtra("tel");
        // An empty or absent tel shows the noneaddr placeholder, and the phone click handler
        // compares against that same string to decide whether to open the sheet.
        if (TextUtils.isEmpty(tel)) {
            tvPhoneNum.setText(getString(R.string.noneaddr));
        } else {
            tvPhoneNum.setText(tel);
        }
        //传递过来的hospId
        hospId = intent.getIntExtra("hospId", -1);
        logUtils.d(TAG,hospId+" : hospId in NXHospIntroduceActivity init");
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
            ViewTreeObserver observer = tvDesc.getViewTreeObserver();
            // The line count is only known after layout, so the fold check waits for a global
            // layout pass.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = tvDesc.getViewTreeObserver();
                    // The listener removes itself first so the fold runs once; otherwise a later
                    // layout, such as the one after expanding, would reset the limit to ten lines.
                    obs.removeGlobalOnLayoutListener(this);
                    // Both branches cap the text at ten lines and differ only in the arrow's
                    // visibility: a 14-line description shows the arrow, an 8-line one hides it.
                    if (tvDesc.getLineCount() > 10) {
                        tvDesc.setMaxLines(10);
                        imgShowMore.setVisibility(View.VISIBLE);
                    } else {
                        tvDesc.setMaxLines(10);
                        imgShowMore.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Copies each DTO's phone number into an array in list order; an empty list gives an empty
     * array, and the action sheet then has no items.
     */
    public String[] GetPhoneList(List<PhoneNoDto> phoneList) {
        List<String> phoList = new ArrayList<>();
        for (int i = 0; i < phoneList.size(); i++) {
            PhoneNoDto mPhoneNoDto = phoneList.get(i);
            phoList.add(mPhoneNoDto.getPhoneNo());
        }
        return phoList.toArray(new String[phoList.size()]);
    }

	//集中点击方法，避免重复声明OnClickListener
    @OnClick({R.id.ll_previous, R.id.img_show_more, R.id.layout_in_hosp_navi, R.id.layout_phone, R.id.layout_in_hosp_map,R.id.rl_department_introduce})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_previous:
                finish();
                break;
            case R.id.img_show_more:
                if (isShowMore) {
                    isShowMore = false;
                    imgShowMore.setImageResource(R.drawable.blue_down);
                    tvDesc.setMaxLines(10);
                } else {
                    isShowMore = true;
                    imgShowMore.setImageResource(R.drawable.blue_up);
                    tvDesc.setMaxLines(500);
                }
                break;
            case R.id.layout_in_hosp_navi:
                // Both coordinates must be non-empty because NXHospMapActivity parses them with
                // Double.parseDouble, which throws on null or empty text.
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    Intent intent = new Intent(this, NXHospMapActivity.class);
                    logUtils.d(TAG,hospId+" : hospId in layout_in_hosp_map");
                    intent.putExtra("hospName", hospName);
                    intent.putExtra("address", address);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    startActivity(intent);
                }
                break;
            case R.id.layout_phone:
                //拨打电话
                String phone = "";
                if (tvPhoneNum != null) {
                    phone = tvPhoneNum.getText().toString();
                }
                // The placeholder text counts as no number. The sheet lists phoneList rather than
                // this label, so the label acts only as the gate for opening it.
                if (!TextUtils.isEmpty(phone)&&!phone.equals(getString(R.string.noneaddr))) {
                    showActionSheet(phone);
                }
                break;
            case R.id.layout_in_hosp_map:
                //点击查看地图 (跳转到NXHospNavigationActivity)
                Intent intent = new Intent(this, NXHospNavigationActivity.class);
                logUtils.d(TAG,hospId+" : hospId in layout_in_hosp_map");
                // The id goes out as a String here and in the department intent below, e.g. 12
                // becomes "12".
                intent.putExtra("hospId", hospId+"");
                startActivity(intent);
                break;
            case R.id.rl_department_introduce:
                Intent intentDeptIntroduce = new Intent(this, NXSelectAllDeptActivity.class);
                intentDeptIntroduce.putExtra("hospId",String.valueOf(hospId));
                intentDeptIntroduce.putExtra("hospName", hospName);
                intentDeptIntroduce.putExtra("latitude",latitude);
                intentDeptIntroduce.putExtra("longitude",longitude);
                intentDeptIntroduce.putExtra(IS_FROM_HOSP_INTRODUCE,true);
                startActivity(intentDeptIntroduce);
                break;
            default:
                break;
        }

    }

    //显示电话号码列表供用户选择
    private void showActionSheet(String phone) {
        setTheme(R.style.ActionSheet);
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle(getString(R.string.cancle));// before add items
        menuView.addItems(phoneList);
        menuView.setItemClickListener(this);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    private String[] getPhoneList(String phone) {
        return phone.split(",");
    }

    //取冒号（半角或全角）之后的电话号码，没有冒号时返回整个字符串
    private String getPhoneNum(String pString) {
        // The half-width colon is checked first and only its first occurrence is used. E.g. "Front
        // desk:0123" gives start 10 and returns "0123"; with no colon start stays -1, so
        // substring(0) returns the whole string.
        int start = -1;
        if (pString.contains(":")) {
            start = pString.indexOf(":");
        } else if (pString.contains("：")) {
            start = pString.indexOf("：");
        }
        int end = pString.length();
        return pString.substring(start + 1, end);
    }
    
    //请求所有导读信息
    private void callGetGuideApi() {
        // The dialog is shown before subscribing; onCompleted and onError both hide it, so the
        // dialog closes whichever way the call ends.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetGuideResp>() {

            @Override
            public void call(Subscriber<? super GetGuideResp> subscriber) {
                // Skips the request if the subscriber has already unsubscribed; any exception from
                // getGuide goes to onError instead of propagating.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        subscriber.onNext(nioxApi.getGuide(hospId));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetGuideResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetGuideResp resp) {
                    }
                });
    }

    //拨打电话
    @Override
    public void onItemClick(ActionSheet actionsheet, int itemPosition) {
        // itemPosition indexes phoneList directly because the sheet was filled from that array in
        // the same order.
        String pString = phoneList[itemPosition];
        if (!TextUtils.isEmpty(pString)) {
            // Only the text after the colon is dialed, so a labelled entry yields just its number;
            // an entry ending in a colon yields empty text and no dialog.
            final String pNum = getPhoneNum(pString);
            if (!TextUtils.isEmpty(pNum)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.certify), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still has to press call.
                        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + pNum));
                        startActivity(phoneIntent);
                    }
                })
                        .setTitle(getString(R.string.custom_tel_tip))
                        .setMessage(pNum)
                        .show();
            }
        }
    }
}
