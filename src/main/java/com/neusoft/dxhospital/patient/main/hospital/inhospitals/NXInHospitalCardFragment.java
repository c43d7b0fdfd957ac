/*
 * Shows one inpatient card: the hospital name, patient name and inpatient number as text, plus a
 * one-dimensional barcode and a two-dimensional code of that number. It also lets the user delete
 * the card. The constructor puts the identifiers in the argument bundle, onCreate reads them back,
 * and initView fills the views once ButterKnife has bound them. Tapping delete calls the removal
 * API off the main thread and, on status 0, tells the registered OnRefreshCardListener to reload
 * the cards.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.WriterException;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseFragment;
import com.neusoft.dxhospital.patient.utils.ZXingCodeUtil;
import com.telralor.api1.tf.resp.RemoveInpatientNoResp;
import com.telralor.logic.utils.JPushUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @类描述： 住院卡片Fragment页面
 */

@SuppressLint("ValidFragment")
public class NXInHospitalCardFragment extends NXBaseFragment {
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R.id.iv_bar_code2)
    ImageView ivBarCode2;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.lly_mcard)
    LinearLayout llyMcard;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView, where every bound
     * view field is nulled.
     */
    Unbinder unbinder;

    private Context mContext;
    private String mHospitalName;
    private String mPatientName;
    /**
     * Shown as text, encoded in both codes, and sent to the removal API.
     */
    private String mInpatientNo;
    private int mHospitalId;
    private long mPatientId;
    private OnRefreshCardListener refreshCardListener;

    public NXInHospitalCardFragment() {
    }

    @SuppressLint("ValidFragment")
    public NXInHospitalCardFragment(Context context, String newCode, int hospitalId, String hospitalName,
                                    long patientId, String patientName) {
        this.mInpatientNo = newCode;
        this.mHospitalId = hospitalId;
        this.mHospitalName = hospitalName;
        this.mPatientId = patientId;
        this.mPatientName = patientName;
        this.mContext = context;
        Bundle args = new Bundle();
        args.putString("inpatientNo", newCode);
        args.putInt("hospitalId", hospitalId);
        args.putLong("patientId", patientId);
        args.putString("patientName", patientName);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the constructor's field values with the bundle copies.
        mInpatientNo = getArguments().getString("inpatientNo");
        mHospitalId = getArguments().getInt("hospitalId");
        mPatientId = getArguments().getLong("patientId");
        mPatientName = getArguments().getString("patientName");
    }

    @Override
    protected View initView(View currentView, LayoutInflater inflater, ViewGroup container) {
        // Bind must run before initView, which reads the bound view fields.
        View view = inflater.inflate(R.layout.fragment_inhospital_card, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void  initView(){
        // The displayed hospital name always comes from NioxApplication.HOSPITAL_NAME, replacing
        // the constructor value.
        mHospitalName = NioxApplication.HOSPITAL_NAME;
        tvHospitalName.setText("" + mHospitalName);
        tvPatientName.setText("" + mPatientName);
        tvBarCode.setText(mInpatientNo);
        // Both codes share one try, so a WriterException from the one-dimensional code skips the
        // two-dimensional one and leaves both images unset; the text views are already filled.
        try {
            Bitmap oneCode = ZXingCodeUtil.CreateOneDCode3(mInpatientNo);
            ivBarCode.setImageBitmap(oneCode);

            Bitmap twoCode = ZXingCodeUtil.CreateTwoDCode3(mInpatientNo);
            ivBarCode2.setImageBitmap(twoCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callRemoveInHospitalCardApi();
            }
        });
    }

    @Override
    public void onScanf() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * 删除住院卡
     */
    private void callRemoveInHospitalCardApi() {
        // The dialog is hidden in both onCompleted and onError, so each ending of the call closes
        // it.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<RemoveInpatientNoResp>() {

            @Override
            public void call(Subscriber<? super RemoveInpatientNoResp> subscriber) {
                // Skips the network call if the subscriber has already unsubscribed; an exception
                // thrown by removeInHospitalCard goes to onError instead of onNext.
                if (!subscriber.isUnsubscribed()) {
                    RemoveInpatientNoResp resp = nioxApi.removeInHospitalCard(mHospitalId, mPatientId, mInpatientNo);
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<RemoveInpatientNoResp>() {
              @Override
              public void onCompleted() {
                  hideWaitingDialog();
              }

              @Override
              public void onError(Throwable e) {
                  hideWaitingDialog();
              }

              @Override
              public void onNext(RemoveInpatientNoResp resp) {
                  // Only status 0 counts as success; any other status shows nothing, and
                  // onCompleted just hides the dialog.
                  if (resp.getHeader().getStatus() == 0) {
                      JPushUtil.showToast(getString(R.string.delete_ok), getActivity());
                      // Depends on setOnRefreshCard having been called before the delete.
                      refreshCardListener.refreshCard();
                  }
              }
          });
    }

    public void setOnRefreshCard(OnRefreshCardListener refreshCardFragment){
        this.refreshCardListener=refreshCardFragment;
    }

    /**
     * Called after the server confirms a deletion, so the listener can reload its cards.
     */
    public interface OnRefreshCardListener {
        void refreshCard();
    }
}
