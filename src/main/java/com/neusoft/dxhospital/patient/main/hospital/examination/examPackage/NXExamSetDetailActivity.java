/*
 * Shows one exam package passed in as a Serializable "dto" extra: its name, description, price,
 * institute name, address and buying notes. From here the user can open time selection or the
 * picture-and-text detail screen, both of which receive the same DTO. The user can also call the
 * institute through a one-item action sheet followed by a confirm dialog that opens the dialer.
 * The institute's phone number is captured once in initView and read later by both the telephone
 * click and the sheet callback.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.telralor.api1.tf.resp.PhysicalInstituteDto;
import com.telralor.api1.tf.resp.PhysicalPackageDto;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class NXExamSetDetailActivity extends NXBaseActivity implements ActionSheet.MenuItemClickListener{
    private static final String TAG = NXExamSetDetailActivity.class.getSimpleName();
    private static LogUtils logUtil = LogUtils.getLog();

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.tv_exam_set_detail)
    private TextView tvExamSetDetail;
    @ViewInject(R.id.tv_exam_price)
    private TextView tvExamPrice;
    @ViewInject(R.id.tv_exam_area)
    private TextView tvExamArea;
    @ViewInject(R.id.tv_exam_area_address)
    private TextView tvExamAreaAddress;
    @ViewInject(R.id.tv_buy_notice)
    private TextView tvBuyNotice;

    private Context mContext;

    /**
     * Read from the intent once and forwarded unchanged, under the same "dto" key, to the next
     * screens.
     */
    private PhysicalPackageDto mPhysicalPackageDto;
    private PhysicalInstituteDto mPhysicalInstituteDto;
    private String instituteName;
    private String address;
    /**
     * Set only in initView, and only when the institute has a non-empty telephone; otherwise it
     * stays null.
     */
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_set_detail);
        // Injection must follow setContentView and precede initView, because initView writes to
        // the injected TextViews.
        ViewUtils.inject(this);

        mContext = this;

        initView();
    }

    private void initView(){

        // If the extra is missing, none of the views are written and the layout's default text
        // remains.
        mPhysicalPackageDto = (PhysicalPackageDto) getIntent().getSerializableExtra("dto");
        if(mPhysicalPackageDto != null){
            tvTitle.setText(mPhysicalPackageDto.getPackageName());
            tvExamSetDetail.setText(mPhysicalPackageDto.getPackageDesc());
            // The price goes in unchecked, with the ¥ sign and a space in front of it.
            tvExamPrice.setText("\u00A5 " + mPhysicalPackageDto.getPrice());
            mPhysicalInstituteDto = mPhysicalPackageDto.getPhysicalInstituteDto();
            // Without an institute, the area, address and notes views keep their layout defaults
            // and phone stays null.
            if(mPhysicalInstituteDto != null){
                if(!TextUtils.isEmpty(mPhysicalInstituteDto.getInstituteName())){
                    instituteName = mPhysicalInstituteDto.getInstituteName();
                    tvExamArea.setText(instituteName);
                }else{
                    tvExamArea.setText("");
                }
                if(!TextUtils.isEmpty(mPhysicalInstituteDto.getAddress())){
                    address = mPhysicalInstituteDto.getAddress();
                    tvExamAreaAddress.setText(address);
                }else{
                    tvExamAreaAddress.setText("");
                }
                if(!TextUtils.isEmpty(mPhysicalInstituteDto.getNotesToBuy())){
                    tvBuyNotice.setText(mPhysicalInstituteDto.getNotesToBuy());
                }else{
                    tvBuyNotice.setText("");
                }
                // Phone gets no view of its own. It is kept for the action sheet and the dial
                // dialog.
                if(!TextUtils.isEmpty(mPhysicalInstituteDto.getTelephone())){
                    phone = mPhysicalInstituteDto.getTelephone();
                }
            }
        }

    }

    private void showActionSheet(String phone) {

        setTheme(R.style.ActionSheet);

        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle(getString(R.string.cancle));
        // The sheet's single item is the number itself. Any item tap comes back through
        // onItemClick.
        menuView.addItems(phone);
        menuView.setItemClickListener(this);
        // Tapping outside the menu dismisses it without firing onItemClick.
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Analytics session and page tracking, paired with the end calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_exam_set_detail_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_exam_set_detail_activity));
    }

    /**
     * ViewUtils routes clicks on these five view ids to this method.
     */
    @OnClick({R.id.layout_previous, R.id.btn_pay_now, R.id.lly_pic_text_detail, R.id.lly_exam_area, R.id.img_telephone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_previous:
                //返回
                finish();
                break;
            case R.id.btn_pay_now:
                //去支付
                Intent mIntent = new Intent(mContext, NXSelectExamTimeActivity.class);
                mIntent.putExtra("dto", mPhysicalPackageDto);
                startActivity(mIntent);
                break;
            case R.id.lly_pic_text_detail:
                //套餐介绍
                Intent intent = new Intent(mContext, NXExamPicTextDetailActivity.class);
                intent.putExtra("dto", mPhysicalPackageDto);
                startActivity(intent);

                break;
            case R.id.lly_exam_area:
                // Tapping the exam-area row just closes this screen, returning to whatever screen
                // opened it.
                finish();
                break;
            case R.id.img_telephone:
                // Passes the number captured in initView, which is null when the institute had
                // none.
                showActionSheet(phone);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int itemPosition) {
        final String pString = phone;
        // The confirm dialog appears only when a number was captured; otherwise the tap does
        // nothing.
        if (!TextUtils.isEmpty(pString) && !TextUtils.isEmpty(pString)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.certify),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call itself.
                                    Intent phoneIntent = new Intent(
                                            "android.intent.action.DIAL", Uri
                                            .parse("tel:" + pString));
                                    startActivity(phoneIntent);
                                }
                            }).setTitle(getString(R.string.custom_tel_tip)).setMessage(pString).show();
        }
    }


}
