/*
 * Shows one examination order, passed in as the intent extra "detail", and offers only the actions
 * that its state allows. init reads the MedInfoDto once. From the top-level status and the nested
 * TcAppointDto status it chooses which buttons and rows are visible, and it keeps the chosen state
 * label in mState. onCreate starts the notice request after init; the text stored in noticeContent
 * is later shown by toPay before it opens WXPayEntryActivity. Cancelling runs on an IO thread
 * through RxJava and updates the label on the main thread, while booking and changing open
 * NXCheckOrderActivity with "from" set to 0 or 1.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.neusoft.dxhospital.patient.main.hospital.check.checkorder.NXCheckOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.CancelTCPointResp;
import com.telralor.api1.tf.resp.GetNoticeResp;
import com.telralor.api1.tf.resp.MedInfoDto;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.api1.tf.resp.TcAppointDto;
import com.telralor.logic.utils.TaskScheduler;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uses nioxApi, bindToLifecycle, showWaitingDialog and hideWaitingDialog from its base class
 * hierarchy, and the network calls below depend on them.
 */
public class NXCheckDetailActivity extends NXBaseActivity{

    /**
     * Filled by ViewUtils.inject in onCreate; this and every other injected view is null until
     * then.
     */
    @ViewInject(R.id.img_header)
    private ImageView img_header;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_count)
    private TextView tv_count;
    @ViewInject(R.id.tv_state)
    private TextView tv_state;
    @ViewInject(R.id.tv_project_name)
    private TextView tv_project_name;
    @ViewInject(R.id.tv_doc_name)
    private TextView tv_doc_name;
    @ViewInject(R.id.tv_location)
    private TextView tv_location;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_register_time)
    private TextView tv_register_time;
    @ViewInject(R.id.tv_applyid)
    private TextView tv_applyid;
    @ViewInject(R.id.tv_order_num)
    private TextView tv_order_num;
    @ViewInject(R.id.btn_reservation)
    private Button btn_reservation;
    @ViewInject(R.id.btn_cancel)
    private Button btn_cancel;
    @ViewInject(R.id.btn_pay)
    private Button btn_pay;
    @ViewInject(R.id.btn_upd)
    private Button btn_upd;
    @ViewInject(R.id.lly_doc)
    private RelativeLayout lly_doc;
    @ViewInject(R.id.lly_register_time)
    private RelativeLayout lly_register_time;
    @ViewInject(R.id.lly_apply_no)
    private RelativeLayout lly_apply_no;
    @ViewInject(R.id.lly_order_num)
    private RelativeLayout lly_order_num;

    /**
     * Read from the intent in init and never replaced; every click handler reads it, so the
     * "detail" extra must be present when the activity starts.
     */
    private MedInfoDto medInfoDto;
    private BitmapUtils bitmapUtils;
    /**
     * Apply id of the nested appointment. Cancelling uses it as the key, and the booking and
     * change intents copy it.
     */
    private String applyId;
    /**
     * Label shown in tv_state. It starts empty, so an appointment status that no case matches
     * leaves the label blank.
     */
    private String mState = "";
    /**
     * When this is empty on a source-3 order, the register-time row shows the on-site queuing text
     * instead of an appointment.
     */
    private String equipmentId;
    //确认提示框
    private AlertDialog.Builder db2;
    private AlertDialog.Builder db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before injection, and injection must happen before
        // init touches any view.
        setContentView(R.layout.activity_nxcheck_detail);
        ViewUtils.inject(this);
        init();
        // The notice only lands in noticeContent, so tapping pay before the request returns shows
        // an empty notice.
        callGetNoticeApi();
    }

    /**
     * Sets up the whole screen in one pass from medInfoDto: visibility first, then the text
     * fields.
     */
    private void init() {
        // loadImage needs this, so it must be created before any head image is requested.
        bitmapUtils = new BitmapUtils(this);
        medInfoDto = (MedInfoDto)getIntent().getSerializableExtra("detail");
        // Dereferences getTcAppointDto right away, so the extra must carry a non-null appointment.
        applyId = medInfoDto.getTcAppointDto().getApplyId();
        equipmentId = medInfoDto.getEquipmentId();
        //已支付未预约的项目
        if(medInfoDto.getStatusId() == 2 && TextUtils.isEmpty(applyId)){
            mState = "已支付";
            btn_pay.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            btn_upd.setVisibility(View.GONE);
            btn_reservation.setVisibility(View.GONE);
            lly_doc.setVisibility(View.GONE);
            lly_apply_no.setVisibility(View.GONE);
            lly_register_time.setVisibility(View.GONE);
            tv_state.setTextColor(Color.parseColor("#ED5E5E"));
            lly_order_num.setVisibility(View.GONE);

            tv_name.setText(medInfoDto.getPatient());
            // With a head URL the picture loads asynchronously; otherwise gender 0 picks the
            // female picture and any other value picks the male one.
            if(!TextUtils.isEmpty(medInfoDto.getPatientHead())){
                loadImage(medInfoDto.getPatientHead(), img_header, medInfoDto.getGender());
            }else {
                if(medInfoDto.getGender() == 0){
                    img_header.setBackgroundResource(R.drawable.pic_female_me);
                }else {
                    img_header.setBackgroundResource(R.drawable.pic_male_me);
                }
            }
            tv_project_name.setText(medInfoDto.getTcAppointDto().getItemName());
            tv_location.setText(medInfoDto.getTcAppointDto().getLocation());
            String recipeDate = medInfoDto.getTcAppointDto().getRecipeDate();
            String recipeDateStr = "";
            // Only a 14-character value is reformatted, and its last two characters are dropped;
            // for example "12345678901234" becomes "1234-56-78 90:12". Any other length or null
            // shows an empty string.
            if(recipeDate != null && recipeDate.length() == 14){
                recipeDateStr = recipeDate.substring(0,4) + "-" + recipeDate.substring(4,6) + "-" + recipeDate.substring(6,8)
                        +" "+recipeDate.substring(8,10)+":"+recipeDate.substring(10,12);
            }
            tv_time.setText(recipeDateStr);
            // The currency sign is prefixed to the fee's string form.
            tv_count.setText("¥"+medInfoDto.getFee());
            tv_state.setText(mState);
            // Applied last, so this is the color the label ends up with in this branch.
            tv_state.setTextColor(getResources().getColor(R.color.primary_color));
        }else if(medInfoDto != null){
            // Statuses outside 0 to 4 match no case and leave the layout's default visibility and
            // an empty mState.
            if (medInfoDto.getTcAppointDto() != null) {
                switch (medInfoDto.getTcAppointDto().getStatusId()) {
                    case 0:// 未支付
                        mState = "未支付";
                        btn_pay.setVisibility(View.VISIBLE);
                        // The cancel button is offered only for unpaid orders of source 3.
                        if (medInfoDto.getSource() == 3) {
                            btn_cancel.setVisibility(View.VISIBLE);
                        }else{
                            btn_cancel.setVisibility(View.GONE);
                        }
                        btn_upd.setVisibility(View.GONE);
                        btn_reservation.setVisibility(View.GONE);
                        lly_doc.setVisibility(View.VISIBLE);
                        lly_register_time.setVisibility(View.VISIBLE);
                        lly_apply_no.setVisibility(View.VISIBLE);
                        lly_order_num.setVisibility(View.GONE);

                        // Cases 0, 3 and 4 share this three-way choice. An empty equipment id on a
                        // source-3 order shows the on-site text. Otherwise an empty appointment
                        // name falls back to the hospital name. Otherwise the appoint date and the
                        // appointment name are joined by a space.
                        if(TextUtils.isEmpty(equipmentId) && medInfoDto.getSource() == 3){
                            tv_register_time.setText("到院后现场排号检查");
                        }else {
                            if(TextUtils.isEmpty(medInfoDto.getTcAppointDto().getHisAppointmentName())){
                                tv_register_time.setText(medInfoDto.getHospName());
                            }else {
                                tv_register_time.setText(medInfoDto.getTcAppointDto().getAppointDate()
                                        + " " + medInfoDto.getTcAppointDto().getHisAppointmentName());
                            }
                        }
                        break;
                    case 1:// 已支付
                        mState = "已支付";
                        btn_pay.setVisibility(View.GONE);
                        btn_cancel.setVisibility(View.GONE);
                        btn_upd.setVisibility(View.GONE);
                        btn_reservation.setVisibility(View.VISIBLE);
                        lly_doc.setVisibility(View.GONE);
                        lly_apply_no.setVisibility(View.VISIBLE);
                        lly_register_time.setVisibility(View.GONE);
                        lly_order_num.setVisibility(View.GONE);
                        break;
                    case 2:// 未预约
                        mState = "未预约";
                        btn_pay.setVisibility(View.GONE);
                        btn_cancel.setVisibility(View.GONE);
                        btn_upd.setVisibility(View.GONE);
                        // Booking is offered only when an apply id exists, because the booking
                        // intent carries applyId.
                        if(TextUtils.isEmpty(medInfoDto.getTcAppointDto().getApplyId())){
                            btn_reservation.setVisibility(View.GONE);
                        }else {
                            btn_reservation.setVisibility(View.VISIBLE);
                        }
                        lly_doc.setVisibility(View.GONE);
                        lly_apply_no.setVisibility(View.VISIBLE);
                        lly_register_time.setVisibility(View.GONE);
                        tv_state.setTextColor(Color.parseColor("#ED5E5E"));
                        lly_order_num.setVisibility(View.GONE);
                        break;
                    case 3:// 已预约
                        btn_pay.setVisibility(View.GONE);
                        btn_cancel.setVisibility(View.GONE);
                        // Made visible here, but the on-site branch below hides it again, and the
                        // later call wins.
                        btn_upd.setVisibility(View.VISIBLE);
                        btn_reservation.setVisibility(View.GONE);
                        lly_doc.setVisibility(View.VISIBLE);
                        lly_apply_no.setVisibility(View.VISIBLE);
                        lly_register_time.setVisibility(View.VISIBLE);
                        lly_order_num.setVisibility(View.VISIBLE);
                        tv_doc_name.setText(medInfoDto.getDr());
                        // Concatenating with an empty string produces a String, so setText treats
                        // the value as text.
                        tv_order_num.setText(medInfoDto.getTcAppointDto().getAppointSeq() + "");
                        tv_register_time.setTextColor(Color.parseColor("#4BA1FF"));
                        tv_state.setTextColor(Color.parseColor("#4BA1FF"));

                        if(TextUtils.isEmpty(equipmentId) && medInfoDto.getSource() == 3){
                            mState = "已预约";
                            tv_register_time.setText("到院后现场排号检查");
                            btn_upd.setVisibility(View.GONE);
                        }else {
                            // The label includes the remaining change count; for example, a
                            // surplus count of 2 ends the label with ":2)".
                            mState = "已预约 (剩余修改次数:" + medInfoDto.getTcAppointDto().getSurplusCount()+")";
                            if(TextUtils.isEmpty(medInfoDto.getTcAppointDto().getHisAppointmentName())){
                                tv_register_time.setText(medInfoDto.getHospName());
                            }else {
                                tv_register_time.setText(medInfoDto.getTcAppointDto().getAppointDate()
                                +" "+medInfoDto.getTcAppointDto().getHisAppointmentName());
                            }
                            btn_upd.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 4:// 已取消
                        mState = "已取消";
                        btn_pay.setVisibility(View.GONE);
                        btn_cancel.setVisibility(View.GONE);
                        btn_upd.setVisibility(View.GONE);
                        btn_reservation.setVisibility(View.GONE);
                        lly_apply_no.setVisibility(View.VISIBLE);
                        lly_doc.setVisibility(View.VISIBLE);
                        lly_register_time.setVisibility(View.VISIBLE);
                        lly_order_num.setVisibility(View.GONE);

                        if(TextUtils.isEmpty(equipmentId) && medInfoDto.getSource() == 3){
                            tv_register_time.setText("到院后现场排号检查");
                        }else {
                            if(TextUtils.isEmpty(medInfoDto.getTcAppointDto().getHisAppointmentName())){
                                tv_register_time.setText(medInfoDto.getHospName());
                            }else {
                                tv_register_time.setText(medInfoDto.getTcAppointDto().getAppointDate()
                                        +" "+medInfoDto.getTcAppointDto().getHisAppointmentName());
                            }
                        }
                        break;
                }
            }

            // The common fill runs for every status. It dereferences tcDto without a check, so
            // this part also needs a non-null appointment.
            TcAppointDto tcDto = medInfoDto.getTcAppointDto();
            if(!TextUtils.isEmpty(medInfoDto.getPatientHead())){
                loadImage(medInfoDto.getPatientHead(), img_header, medInfoDto.getGender());
            }else {
                if(medInfoDto.getGender() == 0){
                    img_header.setBackgroundResource(R.drawable.pic_female_me);
                }else {
                    img_header.setBackgroundResource(R.drawable.pic_male_me);
                }
            }
            tv_name.setText(medInfoDto.getPatient());
            tv_project_name.setText(tcDto.getItemName());
            tv_location.setText(tcDto.getLocation());
            // Shown for every status, though the apply-number row may be hidden by the choices
            // above.
            tv_applyid.setText(tcDto.getApplyId());

            String recipeDate = tcDto.getRecipeDate();
            String recipeDateStr = "";
            if(recipeDate != null && recipeDate.length() == 14){
                recipeDateStr = recipeDate.substring(0,4) + "-" + recipeDate.substring(4,6) + "-" + recipeDate.substring(6,8)
                        +" "+recipeDate.substring(8,10)+":"+recipeDate.substring(10,12);
            }
            tv_time.setText(recipeDateStr);
            tv_count.setText("¥"+medInfoDto.getFee());
            tv_state.setText(mState);
        }
    }

    /**
     * ViewUtils routes clicks on these five ids here. Which buttons can be clicked at all depends
     * on the visibility chosen in init.
     */
    @OnClick({R.id.layout_previous,R.id.btn_pay,R.id.btn_cancel,R.id.btn_upd,R.id.btn_reservation})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.layout_previous://返回
                onBackPressed();
                break;
            case R.id.btn_cancel://取消预约
                // Uses the framework AlertDialog builder, not the support one used in toPay.
                // Confirming dismisses the dialog first and then starts the cancel request.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(NXCheckDetailActivity.this);
                builder.setMessage(R.string.cancel_confirm);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CancelTCPointApi();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.btn_pay://支付
                // Builds single-entry lists for the pay screen: one order item with the apply id
                // and name, and one recipe with the apply id, the fee and one named recipe item.
                ArrayList<ProjectItemDto> orderDatas = new ArrayList<>();
                ProjectItemDto projectItemDto = new ProjectItemDto();
                projectItemDto.setApplyId(medInfoDto.getTcAppointDto().getApplyId());
                projectItemDto.setItemName(medInfoDto.getTcAppointDto().getItemName());
                orderDatas.add(projectItemDto);

                ArrayList<RecipeDto> payList = new ArrayList<>();
                RecipeDto recipeDto = new RecipeDto();
                recipeDto.setApplyId(medInfoDto.getTcAppointDto().getApplyId());
                recipeDto.setRecipeFee(medInfoDto.getFee());
                RecipeItemDto recipeItemDto = new RecipeItemDto();
                recipeItemDto.setItemName(medInfoDto.getTcAppointDto().getItemName());
                ArrayList<RecipeItemDto> itemList = new ArrayList<>();
                itemList.add(recipeItemDto);
                recipeDto.setRecipeItems(itemList);
                payList.add(recipeDto);
                toPay(medInfoDto, orderDatas, payList);
                break;
            case R.id.btn_upd://修改检查
                // Blocks the change at zero or below; for example, a surplus count of 0 shows a
                // toast and opens nothing.
                if(medInfoDto.getTcAppointDto().getSurplusCount() <= 0){
                    Toast.makeText(this,"修改次数已用完", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent(NXCheckDetailActivity.this, NXCheckOrderActivity.class);
                intent.putExtra("from", 1);
                ArrayList<ProjectItemDto> list1 = new ArrayList<>();
                ProjectItemDto dto = new ProjectItemDto();
                dto.setApplyId(applyId);
                dto.setItemName(medInfoDto.getTcAppointDto().getItemName());
                dto.setHisAppointmentName(medInfoDto.getTcAppointDto().getHisAppointmentName());
                dto.setAppointDate(medInfoDto.getTcAppointDto().getAppointDate());
                // The appointment's point id goes into appointId, together with the current date
                // and appointment name.
                dto.setAppointId(medInfoDto.getTcAppointDto().getPointId());
                list1.add(dto);
                intent.putExtra("ProjectItemDtos",list1);
                // The patient id is passed alongside the item list so the order screen books for
                // the same patient.
                intent.putExtra("patientId",medInfoDto.getPatientId());
                intent.putExtra("from", 1);//是修改项目的预约
                startActivity(intent);
                break;
            case R.id.btn_reservation://预约
                // A new booking carries only the apply id and item name, since there is no
                // appointment yet to carry over.
                Intent intent1 = new Intent(NXCheckDetailActivity.this, NXCheckOrderActivity.class);
                intent1.putExtra("from", 0);
                ArrayList<ProjectItemDto> list = new ArrayList<>();
                ProjectItemDto projectItemDto2 = new ProjectItemDto();
                projectItemDto2.setApplyId(applyId);
                projectItemDto2.setItemName(medInfoDto.getTcAppointDto().getItemName());
                list.add(projectItemDto2);
                intent1.putExtra("ProjectItemDtos",list);
                intent1.putExtra("patientId",medInfoDto.getPatientId());
                // A new booking sends "from" as 0.
                intent1.putExtra("from", 0);
                startActivity(intent1);
                break;
        }
    }


    /**
     * Shows the image as the view's background, not its source. A loaded bitmap is passed through
     * NXBitmapUtils.toRoundBitmap first; a failed load falls back to the same gender pictures as
     * init.
     */
    public  void loadImage(String url, final ImageView img_header, int gender) {
        bitmapUtils.display(img_header,url,
                new BitmapLoadCallBack<ImageView>() {
                    @Override
                    public void onLoadCompleted(ImageView imageView,
                            String s, Bitmap bitmap,
                            BitmapDisplayConfig bitmapDisplayConfig,
                            BitmapLoadFrom bitmapLoadFrom) {
                        BitmapDrawable drawable = new BitmapDrawable(NXBitmapUtils.toRoundBitmap(bitmap));
                        imageView.setBackgroundDrawable(drawable);
                    }

                    @Override
                    public void onLoadFailed(ImageView imageView,
                            String s, Drawable drawable) {
                        // gender is read inside the anonymous callback, so it must stay
                        // effectively final.
                        if(gender == 0){
                            imageView.setBackgroundResource(R.drawable.pic_female_me);
                        }else {
                            imageView.setBackgroundResource(R.drawable.pic_male_me);
                        }
                    }

                });
    }

    /**
     * 取消检查订单API
     */
    private void CancelTCPointApi() {
        // Shown before subscribing; onNext and onError are the only places that hide it.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<CancelTCPointResp>() {
            @Override public void call(Subscriber<? super CancelTCPointResp> subscriber) {
                // Skips the network call when the subscriber has already gone.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // HOSPITAL_ID is parsed on each call. A non-numeric value throws
                        // NumberFormatException, which the catch routes to onError like any API
                        // failure.
                        CancelTCPointResp resp = nioxApi.cancelTCPoint(applyId, Integer.parseInt(NioxApplication.HOSPITAL_ID));
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CancelTCPointResp>() {
                    @Override public void onCompleted() {
                        System.out.println();
                    }

                    @Override public void onError(Throwable e) {
                        // Only the dialog is hidden; the user sees no message on failure.
                        hideWaitingDialog();
                    }

                    // The waiting dialog is hidden on both success and error. A status of 0 marks
                    // the order cancelled on screen; any other status shows the server's message.
                    @Override public void onNext(CancelTCPointResp resp) {
                        hideWaitingDialog();
                        // A null response or a null header falls through both branches and leaves
                        // the screen unchanged without any message.
                        RespHeader header = resp == null ? null : resp.getHeader();
                        if (header != null && header.getStatus() == 0) {
                            mState = "已取消";
                            tv_state.setText(mState);
                            // Only pay and cancel are hidden. Cancel is offered only in the unpaid
                            // case, and there the change and booking buttons are already gone.
                            btn_pay.setVisibility(View.GONE);
                            btn_cancel.setVisibility(View.GONE);
                        } else if (header != null) {
                            Toast.makeText(NXCheckDetailActivity.this, "" + header.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 点击“支付” 调到支付
     * @param payList
     */
    private void toPay(final MedInfoDto medInfoDto,
            final ArrayList<ProjectItemDto> orderDatas,
            final ArrayList<RecipeDto> payList) {

        // The message is whatever callGetNoticeApi has stored; until a successful response arrives
        // it is the empty initial value. Cancelling only closes the dialog.
        db2 = new AlertDialog.Builder(this).setTitle("预约须知").setMessage("" + noticeContent)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Fee, order id, hospital id and patient id go as extras, and
                        // concatenation turns the ids into strings. payType is fixed at 13, both
                        // ArrayLists travel as serializable extras, and the request code is 0.
                        Intent intent = new Intent(NXCheckDetailActivity.this, WXPayEntryActivity.class);
                        intent.putExtra("totalFee", medInfoDto.getFee());
                        intent.putExtra("orderId", "" + medInfoDto.getOrderId());
                        intent.putExtra("hospId", "" + NioxApplication.HOSPITAL_ID);
                        intent.putExtra("patientId", "" + medInfoDto.getPatientId());
                        intent.putExtra("payType", 13);
                        intent.putExtra("totalRecipe", payList);
                        intent.putExtra("ProjectItemDtos", orderDatas);
                        startActivityForResult(intent, 0);
                    }
                });
        db2.show();
    }


    /**
     * Written by the notice result listener and read by toPay, so the pay dialog shows the latest
     * successful notice.
     */
    private String noticeContent = "";
    public void callGetNoticeApi() {
        TaskScheduler.OnResultListener resultListener = new TaskScheduler.OnResultListener() {
            @Override public void onResultCreated(TaskScheduler task) {
                // Keeps the notice only for a GetNoticeResp with status 0. A null result fails the
                // instanceof check, and any other outcome keeps the previous value.
                if (task.getResult() instanceof GetNoticeResp) {
                    GetNoticeResp resp = (GetNoticeResp)task.getResult();
                    RespHeader header = resp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        noticeContent = resp.getNotice();
                    }
                }
            }
        };
        // The task is named "getNotice", the same name as the public method below, and delivers
        // its result to the listener above.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getNotice", resultListener);
        builder.execute();
    }

    //获取检查预约项目时的预约提示
    public GetNoticeResp getNotice() {
        // Requests the notice for this hospital with an empty second argument. A non-numeric
        // HOSPITAL_ID throws here.
        return nioxApi
                .getNotice(Integer.parseInt(NioxApplication.HOSPITAL_ID), "");
    }

}
