/*
 * Fills the form from the start extras, or leaves it empty when adding. On save it trims and
 * checks the fields on the main thread. It then sends an add or modify request on an io thread,
 * choosing by raId, and handles the response header back on the main thread. A waiting dialog
 * covers the request. A success toast closes the screen. Any failure keeps the form open with a
 * failure toast.
 */
package com.neusoft.dxhospital.patient.main.user.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.ValidateUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.AddReceivingAddressReq;
import com.telralor.api1.tf.req.ModifyReceivingAddressReq;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds a receiving address, or edits one when started with its fields ("raId" set). The address
 * list reloads itself on return, so no result is set.
 */
public class AddressDetailActivity extends NXBaseActivity {

    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;
    @ViewInject(R.id.et_consignee)
    private EditText etConsignee;
    @ViewInject(R.id.et_telephone)
    private EditText etTelephone;
    @ViewInject(R.id.et_district)
    private EditText etDistrict;
    @ViewInject(R.id.et_detail)
    private EditText etDetail;
    @ViewInject(R.id.cb_default)
    private CheckBox cbDefault;

    /** -1 while adding a new address. */
    private long raId;

    /**
     * Opens the screen empty, in adding mode. No extras are set, so raId falls back to -1 in
     * onCreate.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddressDetailActivity.class));
    }

    /**
     * Opens the screen for an existing address. The extra keys set here must match the ones read
     * in onCreate. isDefault 1 checks the default box; any other value leaves it unchecked.
     */
    public static void start(Activity activity, long raId, String consignee, String telephone, String district,
            String detail, int isDefault) {
        Intent intent = new Intent(activity, AddressDetailActivity.class);
        intent.putExtra("raId", raId);
        intent.putExtra("name", consignee);
        intent.putExtra("phone", telephone);
        intent.putExtra("district", district);
        intent.putExtra("detail", detail);
        intent.putExtra("isDefault", isDefault);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail);
        ViewUtils.inject(this);
        Intent intent = getIntent();
        // A missing raId gives -1. That value selects adding mode both for the title here and for
        // the request built in onClick.
        raId = intent.getLongExtra("raId", -1);
        title.setText(raId < 0 ? "新增地址" : "编辑地址");
        // In adding mode the string extras are absent, and setting null leaves each field empty.
        etConsignee.setText(intent.getStringExtra("name"));
        etTelephone.setText(intent.getStringExtra("phone"));
        etDistrict.setText(intent.getStringExtra("district"));
        etDetail.setText(intent.getStringExtra("detail"));
        cbDefault.setChecked(intent.getIntExtra("isDefault", 0) == 1);
    }

    /**
     * Back closes the screen without saving; every other click handled here is the save button.
     */
    @OnClick({R.id.layout_previous, R.id.btn_save})
    public void onClick(View view) {
        if (view.getId() == R.id.layout_previous) {
            finish();
            return;
        }
        // The values are read and trimmed here on the main thread and captured as finals, because
        // the request is built later on an io thread.
        final String consignee = etConsignee.getText().toString().trim();
        final String telephone = etTelephone.getText().toString().trim();
        final String district = etDistrict.getText().toString().trim();
        final String detail = etDetail.getText().toString().trim();
        final int isDefault = cbDefault.isChecked() ? 1 : 0;
        // Because of the trim, whitespace-only entries count as empty. The telephone is checked
        // separately below and must pass ValidateUtils.checkCellphone.
        if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(district) || TextUtils.isEmpty(detail)) {
            Toast.makeText(this, "请填写完整的收货信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ValidateUtils.checkCellphone(telephone)) {
            Toast.makeText(this, R.string.telephone_error_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The waiting dialog shown here is hidden in whichever of onNext or onError arrives, so
        // onCompleted has nothing to do.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<RespHeader>() {
            @Override
            public void call(Subscriber<? super RespHeader> subscriber) {
                try {
                    // The same captured values go into either an add request or, together with
                    // raId, a modify request. In both cases only the response header is passed on.
                    if (raId < 0) {
                        AddReceivingAddressReq req = new AddReceivingAddressReq();
                        req.setConsignee(consignee);
                        req.setTelephone(telephone);
                        req.setDistrict(district);
                        req.setDetail(detail);
                        req.setIsDefault(isDefault);
                        subscriber.onNext(nioxApi.addReceivingAddress(req).getHeader());
                    } else {
                        ModifyReceivingAddressReq req = new ModifyReceivingAddressReq();
                        req.setRaId(raId);
                        req.setConsignee(consignee);
                        req.setTelephone(telephone);
                        req.setDistrict(district);
                        req.setDetail(detail);
                        req.setIsDefault(isDefault);
                        subscriber.onNext(nioxApi.modifyReceivingAddress(req).getHeader());
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(this.<RespHeader>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RespHeader>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                        Toast.makeText(AddressDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RespHeader header) {
                        hideWaitingDialog();
                        // Status 0 means success: the screen closes, and the address list reloads
                        // on return. A null header or any other status keeps the form open for
                        // another try.
                        if (header != null && header.getStatus() == 0) {
                            Toast.makeText(AddressDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(AddressDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
