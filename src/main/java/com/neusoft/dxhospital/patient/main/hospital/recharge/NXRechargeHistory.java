/*
 * Lets the user pick a past payment account and hands it back to the caller. The "from" extra
 * chooses the mode: 0 requests history type "2" and lists card charge records with family card
 * mappings, and any other value requests type "1" and lists inpatient prepayment records with
 * family inpatient mappings. The reply is filtered by four helpers, which drop blank entries and
 * duplicates and keep at most five own records. Tapping an item returns it under the "dto" extra
 * with result code 2 for an own record or 4 for a family mapping, then finishes.
 */
package com.neusoft.dxhospital.patient.main.hospital.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.recharge.adapter.NXChargeHisAdapter;
import com.telralor.api1.tf.req.ChargeHistoryReq;
import com.telralor.api1.tf.resp.BizInpatientMapping;
import com.telralor.api1.tf.resp.BizPatientMedMapping;
import com.telralor.api1.tf.resp.ChargeHistoryResp;
import com.telralor.api1.tf.resp.InpatientPrePaymentDto;
import com.telralor.api1.tf.resp.OrderChargeDto;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * ViewUtils.inject reads ContentView and sets this layout, so onCreate needs no setContentView
 * call.
 */
@ContentView(R.layout.activity_recharge_his)
public class NXRechargeHistory extends NXBaseActivity{
    @ViewInject(R.id.layout_previous)
    private LinearLayout llPrevious;
    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;
    @ViewInject(R.id.rv_his_list)
    private RecyclerView rvHisList;

    NXChargeHisAdapter adapter;
    /**
     * Read once in init. 0 selects the card mode and any other value the inpatient mode, and
     * onNext checks it again to choose the adapter lists.
     */
    private int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        title.setText("选择缴费帐户");
        rvHisList.setLayoutManager(new LinearLayoutManager(this));
        // Defaults to 0 when the extra is absent, so a caller that sets nothing gets the card mode
        // with type "2".
        from = getIntent().getIntExtra("from", 0);
        if(from == 0) {
            getChargeHistoryApi("2");
            title.setText("选择充值帐户");
        } else {
            getChargeHistoryApi("1");
            title.setText("选择缴费帐户");
        }

        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void v) {
                finish();
            }
        });
    }

    private void getChargeHistoryApi(final String type) {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<ChargeHistoryResp>() {
            @Override
            public void call(Subscriber<? super ChargeHistoryResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    ChargeHistoryReq req = new ChargeHistoryReq();
                    req.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    req.setType(type);

                    // Runs on the io thread because of subscribeOn; observeOn delivers the reply
                    // to onNext on the main thread.
                    subscriber.onNext(nioxApi.ChargeHistory(req));
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ChargeHistoryResp>bindToLifecycle())
                .subscribe(new Subscriber<ChargeHistoryResp>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted, onNext and onError all close the dialog.
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(ChargeHistoryResp chargeHistoryResp) {
                        hideWaitingDialog();
                        // A null reply or a non-zero status sets no adapter, so the list stays
                        // empty and nothing can be picked.
                        if(chargeHistoryResp != null && chargeHistoryResp.getHeader() != null && chargeHistoryResp
                                .getHeader().getStatus() == 0) {

                            // The adapter takes the inpatient list, the card list, the family
                            // inpatient list and the family card list in that order, followed by
                            // from; the two lists of the other mode are passed as null.
                            if(from == 0) {
                                adapter = new NXChargeHisAdapter(NXRechargeHistory.this, null,
                                        getOrderChargeDtos(chargeHistoryResp.getOrderChargel()), null,
                                        getFamilyOrderCharge(chargeHistoryResp.bizPatientMedMapping), from);
                            } else {
                                adapter = new NXChargeHisAdapter(NXRechargeHistory.this,
                                        getInpatientPrePaymentDto(chargeHistoryResp.getInpatient()), null,
                                        getFamilyBizInpatientMapping(chargeHistoryResp.getBizInpatientMapping()),
                                        null, from);
                            }
                            rvHisList.setAdapter(adapter);

                            // Own records come back with result code 2 and family mappings with 4,
                            // each as the "dto" extra, and the activity then finishes.
                            adapter.setOnItemClickListener(new NXChargeHisAdapter.OnItemClickListener() {
                                @Override
                                public void onInpatientHistoryClickListener(InpatientPrePaymentDto dto) {
                                    Intent intent = new Intent();

                                    intent.putExtra("dto", dto);
                                    setResult(2, intent);
                                    finish();
                                }

                                @Override
                                public void onInpatientFamilyClickListener(BizInpatientMapping dto) {
                                    Intent intent = new Intent();
                                    intent.putExtra("dto", dto);
                                    setResult(4, intent);
                                    finish();
                                }

                                @Override
                                public void onCardHistoryClickListener(OrderChargeDto dto) {
                                    Intent intent = new Intent();
                                    intent.putExtra("dto", dto);
                                    setResult(2, intent);
                                    finish();
                                }

                                @Override
                                public void onCardFamilyClickListener(BizPatientMedMapping dto) {
                                    Intent intent = new Intent();
                                    intent.putExtra("dto", dto);
                                    setResult(4, intent);
                                    finish();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Keeps, in input order, the first record for each non-empty mark number and stops once five
     * are kept. Mark numbers A, "", A, B give A and B. A null list gives null, which is passed on
     * to the adapter.
     */
    private List<OrderChargeDto> getOrderChargeDtos(List<OrderChargeDto> list) {
        if(list == null) {
            return null;
        }

        List<OrderChargeDto> newList = new ArrayList<OrderChargeDto>();
        for(OrderChargeDto tmpDto : list) {
            // Once five are kept the loop breaks, so later entries are never examined, even those
            // with new mark numbers.
            if(newList.size() < 5) {
                if(!TextUtils.isEmpty(tmpDto.getMarkNo())) {
                    boolean b = true;
                    for(OrderChargeDto newDto : newList) {
                        if(newDto.getMarkNo().equals(tmpDto.getMarkNo())) {
                            b = false;
                            break;
                        }
                    }
                    if(b) {
                        newList.add(tmpDto);
                    }
                }
            } else {
                break;
            }
        }
        return newList;
    }

    /**
     * Keeps the first mapping for each patient id among those with a non-empty mark number, with
     * no size cap; a null list gives null.
     */
    private List<BizPatientMedMapping> getFamilyOrderCharge(List<BizPatientMedMapping> list) {
        if(list == null) {
            return null;
        }

        List<BizPatientMedMapping> newList = new ArrayList<BizPatientMedMapping>();
        for(BizPatientMedMapping tmpDto : list) {

            if(!TextUtils.isEmpty(tmpDto.getMarkNo())) {
                boolean b = true;
                for(BizPatientMedMapping newDto : newList) {
                    if(newDto.getPatientId() == (tmpDto.getPatientId())) {
                        b = false;
                        break;
                    }
                }
                if(b) {
                    newList.add(tmpDto);
                }
            }
        }
        return newList;
    }

    /**
     * Keeps up to five records, the first for each HIS inpatient number compared with equals;
     * unlike the card list, records are not skipped for an empty number. Numbers 7, 7, 9 give the
     * records for 7 and 9.
     */
    private List<InpatientPrePaymentDto> getInpatientPrePaymentDto(List<InpatientPrePaymentDto> list) {
        if(list == null) {
            return null;
        }

        List<InpatientPrePaymentDto> newList = new ArrayList<InpatientPrePaymentDto>();
        for(InpatientPrePaymentDto tmpDto : list) {
            if(newList.size() < 5) {
                    boolean b = true;
                    for(InpatientPrePaymentDto newDto : newList) {
                        if(newDto.getHisInpatientNo().equals((tmpDto.getHisInpatientNo()))) {
                            b = false;
                            break;
                        }
                    }
                    if(b) {
                        newList.add(tmpDto);
                    }

            } else {
                break;
            }
        }
        return newList;
    }

    /**
     * Keeps the first mapping for each patient id among those whose HIS inpatient number is not
     * null, with no size cap. An empty-string number still counts as present, since only null is
     * checked here.
     */
    private List<BizInpatientMapping> getFamilyBizInpatientMapping(List<BizInpatientMapping> list) {
        if(list == null) {
            return null;
        }

        List<BizInpatientMapping> newList = new ArrayList<BizInpatientMapping>();
        for(BizInpatientMapping tmpDto : list) {

            if(tmpDto.getHisInpatientNo() != null) {
                boolean b = true;
                for(BizInpatientMapping newDto : newList) {
                    if(newDto.getPatientId() == (tmpDto.getPatientId())) {
                        b = false;
                        break;
                    }
                }
                if(b) {
                    newList.add(tmpDto);
                }
            }
        }
        return newList;
    }
}
