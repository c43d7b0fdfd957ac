/*
 * Shows a patient's inpatient cards at one hospital as swipeable pages with a dot indicator, and
 * lets the user bind a new inpatient number. init reads the patient and hospital from the intent
 * and starts callInhospitalCardApi, which fetches the cards off the main thread and passes them to
 * initUI. An empty list or an error shows the no-card layout with the number input instead. initUI
 * builds one NXInHospitalCardFragment per card, wires each to reload the cards, and getData
 * rebuilds the dots to match. A successful bind reloads the cards and sets result code 31, which
 * finishActivity turns into a returned number.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.utils.DisplayUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.BindInpatientNoResp;
import com.telralor.api1.tf.resp.GetMedCardsResp;
import com.telralor.api1.tf.resp.InpatientCardDto;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述: 住院卡
 */

public class NXInHospitalCardActivity extends NXBaseActivity {

    private static final String TAG = "NXInHospitalCardActivity";
    private static LogUtils logUtil = LogUtils.getLog();

    @ViewInject(R.id.tv_dept_title_name)
    private TextView tvDeptTitleName;
    @ViewInject(R.id.tx_card_no_have_card)
    private TextView tvInhospitalNo;
    @ViewInject(R.id.et_input_inhospital_number)
    private NXClearEditText etInputInhospitalNo;
    @ViewInject(R.id.tv_ensure)
    private Button tvEnsure;

    @ViewInject(R.id.circle_linear)
    private LinearLayout circleLinear;

    @ViewInject(R.id.vp_inhospital_card)
    private ViewPager vpInhospitalCard;

    private DisplayUtils dUtils = null;

    @ViewInject(R.id.ll_no_card)
    private LinearLayout llNoCard;

    @ViewInject(R.id.btn_add_inp_cards)
    private Button btnAddInpCards;

    /**
     * Holds the card pages; initUI and the add button switch it against llNoCard so that only one
     * of the two shows.
     */
    @ViewInject(R.id.ll_bar_code)
    private View newLayout;

    /**
     * Holds the cards from the latest successful response; its size sets the page and dot counts.
     */
    private ArrayList<InpatientCardDto> mCards;

    /**
     * Fixed values passed to getMedCards alongside the patient and hospital.
     */
    private int mode = 2;
    private int markSubType = 0;
    private long patientId;
    private String patientName;
    private int hospId;
    private String hospName;
    /**
     * Holds the number typed by the user, zero-padded in onClickEnsure before it is sent and
     * returned.
     */
    private String inpatientNo;
    protected TaskScheduler.Builder builder;

    /**
     * Keeps the confirm button enabled only while the input holds text.
     */
    private TextWatcher cardTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before,
                                  int count) {
            // Forwards each change to the custom edit text together with its current full text.
            etInputInhospitalNo.onTextChanged(etInputInhospitalNo.getText().toString(), start, before, count);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
                // Checks only the length, so input of spaces alone still enables the button.
                String inputStr = editable.toString();
                if (inputStr.length() > 0) {
                    tvEnsure.setEnabled(true);
                } else {
                    tvEnsure.setEnabled(false);
                }
            }
        }
    };


    @ViewInject(R.id.tv_bar_code)
    private TextView barCodeOne;

    @ViewInject(R.id.iv_bar_code)
    private ImageView oneNumber;
    @ViewInject(R.id.iv_bar_code2)
    private ImageView twoNumber;

    private String title;
    /**
     * 声明当前所在的小圆点
     */
    private int mNum = 0;

    public static final String MODE = "MODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inhospital_card);
        ViewUtils.inject(this);
        dUtils = DisplayUtils.getInstance(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_in_hospital_card_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_in_hospital_card_activity));
    }

    /**
     * @Description:初始化
     */
    private void init() {
        // Any failure, such as a missing or non-numeric "keyHospId" string, is logged and skips
        // the rest of init, including the card request and the add button's listener.
        try {
            mCards = new ArrayList<>();
            tvEnsure.setEnabled(false);
            etInputInhospitalNo.addTextChangedListener(cardTextWatcher);
            Intent intent = getIntent();
            patientId = intent.getLongExtra("keyPatientId", -1);
            // The hospital id arrives as a string extra and is parsed here, so a missing extra
            // throws.
            hospId = Integer.valueOf(intent.getStringExtra("keyHospId"));
            patientName = intent.getStringExtra("keyPatientName");
            hospName = intent.getStringExtra("keyHospName");
            title = getString(R.string.inp_cards);

            tvDeptTitleName.setText(patientName + getString(R.string.of) + title);

            callInhospitalCardApi();
            // Switches from the card pages to the number input without touching the loaded cards.
            btnAddInpCards.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    newLayout.setVisibility(View.GONE);
                    llNoCard.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
    }

    private void initUI(GetMedCardsResp resp) {
        if (resp != null) {
            // A null or empty card list shows the input layout; a null response changes nothing.
            if (resp.getInpatientCards() == null || resp.getInpatientCards().size() == 0) {
                newLayout.setVisibility(View.GONE);
                llNoCard.setVisibility(View.VISIBLE);
            } else {
                llNoCard.setVisibility(View.GONE);
                newLayout.setVisibility(View.VISIBLE);
                ArrayList<NXInHospitalCardFragment> listfragment = new ArrayList<>();
                // The list is cleared and refilled, so a reload after binding replaces the cards
                // rather than appending to them.
                mCards.clear();
                mCards.addAll(resp.getInpatientCards());
                for (InpatientCardDto dto : mCards) {
                    // Creates one page per card, each given the hospital and patient details and
                    // that card's inpatient number.
                    NXInHospitalCardFragment f = new NXInHospitalCardFragment(this,dto.getInpatientNo(),hospId,hospName,patientId,patientName);
                    f.setOnRefreshCard(new NXInHospitalCardFragment.OnRefreshCardListener() {
                        @Override
                        public void refreshCard() {
                            // A page asking for a refresh reloads every card, which rebuilds the
                            // pager and the dots.
                            callInhospitalCardApi();
                        }
                    });
                    listfragment.add(f);
                }

                FragmentManager fm = getSupportFragmentManager();
                /**
                 * 新建一个Adapter对象
                 */
                NXInHospitalCardAdapter inHospitalCardAdapter = new NXInHospitalCardAdapter(
                        fm, listfragment);
                // A new adapter is made on each load, replacing the pages from the previous one.
                vpInhospitalCard.setAdapter(inHospitalCardAdapter);
                vpInhospitalCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Moves the enabled state from the dot at mNum to the selected page's dot.
                        // This relies on mNum matching the page shown, which getData resets to 0
                        // along with the first dot.
                        circleLinear.getChildAt(mNum).setEnabled(false);
                        circleLinear.getChildAt(position).setEnabled(true);
                        mNum = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                getData();
            }
        }
    }

    /**
     * 实现圆点效果
     */
    private void getData() {
        // Resetting mNum keeps it in step with the first dot, which is enabled below.
        mNum = 0;
        circleLinear.removeAllViews();
        for (int i = 0; i < mCards.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.background_circle);
            view.setEnabled(false);
            // Each dot is 24 by 24 pixels, with a 10 pixel gap before every dot after the first.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(24, 24);
            if (i > 0) {
                layoutParams.leftMargin = 10;
            }
            circleLinear.addView(view, layoutParams);
        }
        // getData is called only from the branch with at least one card, so child 0 exists.
        circleLinear.getChildAt(0).setEnabled(true);
    }


    private void finishActivity() {
        // resultCode is set to 31 only after a successful bind, and then the caller gets that code
        // and the padded number. Otherwise the activity finishes with no result set.
        if (resultCode == 31) {
            Intent intent = new Intent();
            intent.putExtra("inpatientNo", inpatientNo);
            setResult(resultCode, intent);
            finish();
        } else {
            finish();
        }
    }


    @OnClick({R.id.iv_back})
    public void onClickPrevious(View v) {
        logUtil.d(TAG, "in onClickPrevious()");
        finishActivity();
    }

    @OnClick({R.id.tv_ensure})
    public void onClickEnsure(View v) {
        // Reads the raw input; the empty check repeats the button's own guard.
        inpatientNo = etInputInhospitalNo.getText().toString();
        if (TextUtils.isEmpty(inpatientNo)) {
            String noCardNo = getResources().getString(R.string.no_card_no);
            Toast.makeText(this, noCardNo, Toast.LENGTH_LONG).show();
            logUtil.d(TAG, "inpatientNo is empty");
        } else {
            // Short numbers get leading zeros up to ten characters, and longer ones pass
            // unchanged. Example: "12345" gives tmp 5 and becomes "0000012345".
            if (inpatientNo.length() < 10) {
                int tmp = 10 - inpatientNo.length();
                StringBuffer sb = new StringBuffer();

                for (int i = 0; i < tmp;i++) {
                    sb.append("0");
                }
                sb.append(inpatientNo);
                inpatientNo = sb.toString();
            }
            callReqBindInpatientNoApi();
        }
    }

    /**
     * Combines the patient and hospital from the intent with the fixed mode, card target and sub
     * type values.
     */
    private GetMedCardsResp getMedCardsResp() {
        int cardTarget = 1;
        return nioxApi.getMedCards(patientId, hospId, mode, cardTarget, markSubType);
    }

    private void callInhospitalCardApi() {
        showWaitingDialog();
        // The request runs on an io thread, results arrive on the main thread, and bindToLifecycle
        // ties the subscription to the activity's lifecycle.
        Observable.create(new Observable.OnSubscribe<GetMedCardsResp>() {
            @Override
            public void call(Subscriber<? super GetMedCardsResp> subscriber) {
                // Skips the request entirely when the subscriber has already gone.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // A null result is passed on as null, which onNext ignores, leaving the
                        // current layout in place.
                        Object obj = getMedCardsResp();
                        GetMedCardsResp resp = null;
                        if (obj != null)
                            resp = (GetMedCardsResp) obj;
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<GetMedCardsResp>bindToLifecycle()).subscribe(new Subscriber<GetMedCardsResp>() {
            @Override
            public void onCompleted() {
                hideWaitingDialog();

            }

            @Override
            public void onError(Throwable e) {
                // Any failure, including a failed cast, switches to the no-card input layout.
                hideWaitingDialog();
                logUtil.e(TAG, "", e);
                newLayout.setVisibility(View.GONE);
                llNoCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(GetMedCardsResp getMedCardsResp) {
                if (getMedCardsResp != null) {
                    initUI(getMedCardsResp);
                }
            }
        });
    }

    @Override
    public void callReqBindInpatientNoApi() {
        showWaitingDialog();
        // The task name matches the method bindInpatientNo below, which sends the padded number.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "bindInpatientNo",
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(final TaskScheduler scheduler) {
                        Object result = scheduler.getResult();
                        // A result of another type or a non-zero status shows no message and
                        // leaves resultCode unchanged.
                        if (result instanceof BindInpatientNoResp) {
                            BindInpatientNoResp resp = (BindInpatientNoResp) result;
                            RespHeader header = resp.getHeader();
                            if (header.getStatus() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String success = getResources().getString(R.string.inhospital_ok);
                                        Toast.makeText(NXInHospitalCardActivity.this,
                                                success,
                                                Toast.LENGTH_SHORT).show();
                                        // Reloads the cards so the new one appears; resultCode 31
                                        // then tells finishActivity to return the number.
                                        callInhospitalCardApi();
                                        resultCode = 31;
                                    }
                                });
                            }
                        }
                        // Runs for every outcome, hiding the dialog even when nothing was bound.
                        hideWaitingDialog();
                    }
                });
        builder.execute();
    }
    /**
     * Sends the hospital, the patient and the padded inpatient number from the input.
     */
    public BindInpatientNoResp bindInpatientNo() {
        return nioxApi.bindInpatientNo(hospId, patientId, inpatientNo);
    }

    @Override
    public void onBackPressed() {
        // finishActivity may set a result before the base class handles the back press.
        finishActivity();
        super.onBackPressed();
    }
}
