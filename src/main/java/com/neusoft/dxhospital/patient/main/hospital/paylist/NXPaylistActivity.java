/*
 * Shows one hospital's payable prescriptions for a patient and lets the user select and pay them.
 * Start-up loads the patient list and picks the remembered patient, or else the first one. Once
 * that patient has the card and ID numbers the checks need, recipes are loaded, filtered by a date
 * range and a pay status chosen from wheel dialogs. NXStreamAdapter reports taps back here, where
 * the total and the pay button are refreshed; paying places an order and hands it to
 * WXPayEntryActivity. The selected state of tvPay serves as the pay button's enabled flag, and
 * each server call runs on an io thread and delivers its result on the main thread, bound to the
 * activity lifecycle.
 */
package com.neusoft.dxhospital.patient.main.hospital.paylist;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.hospital.paylist.adapters.MultiDeptAdapter;
import com.neusoft.dxhospital.patient.main.hospital.paylist.adapters.NXStreamAdapter;
import com.neusoft.dxhospital.patient.main.treatment.NXCodeShowPicDialog;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.ui.widget.OnWheelViewClickListener;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.GetRecipesResp;
import com.telralor.api1.tf.resp.OrderRecipeResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 缴费清单
 */
@ContentView(R.layout.activity_pay_list)
public class NXPaylistActivity extends NXBaseActivity implements OnWheelViewClickListener,
    NXStreamAdapter.RecipeEventListener {

  /**
   * Views below are filled in by ViewUtils.inject in onCreate, so they are null until then.
   */
  @ViewInject(R.id.ll_previous)
  private LinearLayout llPrevious;
  @ViewInject(R.id.tv_title)
  private TextView     tvTitle;
  @ViewInject(R.id.tv_bar_code)
  private TextView     tvBarCode;
  @ViewInject(R.id.tv_time_range)
  private TextView     tvTimeRange;
  @ViewInject(R.id.ll_time_range)
  private LinearLayout llTimeRange;
  @ViewInject(R.id.tv_pay_status)
  private TextView     tvPayStatus;
  @ViewInject(R.id.ll_pay_status)
  private LinearLayout llPayStatus;
  @ViewInject(R.id.rcl_recipes)
  private RecyclerView rclRecipes;
  @ViewInject(R.id.tv_total_fee_integer)
  private TextView     tvTotalFeeInteger;
  @ViewInject(R.id.ll_total_fee)
  private LinearLayout llTotalFee;
  @ViewInject(R.id.tv_pay)
  private TextView     tvPay;
  @ViewInject(R.id.vw_no_data)
  private View         vwNoData;
  @ViewInject(R.id.tv_no_data)
  private TextView     tvNoData;
  @ViewInject(R.id.ll_filter_condition)
  private LinearLayout ll_filter_condition;
  //从哪个医院跳转过来的
  private int      hospId                   = 2;
  /**
   * Hospital name from the launching intent, passed on with hospId when patient data must be
   * completed.
   */
  private String   hospName;
  /**
   * Whether this hospital allows paying recipes; without it, switchButton never enables tvPay, so
   * nothing can be ordered.
   */
  private boolean  isRecipeSupport;
  /**
   * Patient fields copied from the chosen PatientDto by setPage; the barcode link and the order
   * request read them.
   */
  private String   barCode;
  private String   cardNo;
  private String   patientName;
  private String   papersNo;
  /**
   * Null until setPage runs; the filter listeners use this to decide between reloading recipes and
   * reloading patients.
   */
  private String   patientId;
  private String   phoneNo;
  /**
   * Starts at -2, the value the wheel formula gives for index 2, matching payStatusArray[2] shown
   * by init.
   */
  private int      payStatus       = -2;
  /* 查询的时间段中的结束时间，一般结束时间为当前时间 */
  private String   toDate;
  /* 查询时间段中的开始时间 */
  private String   fromDate;
  /**
   * Snapshot of the adapter's selection, taken when an order is placed so the io thread reads
   * fixed values.
   */
  private String   regNo;
  private Set<Long>                    recipeIds       = null;
  /**
   * Set to a two-digit pattern in init; setTotalFee builds its own two-decimal format instead.
   */
  private DecimalFormat                dFormat         = null;
  //dialog
  private AlertDialog    dlgMultiDept         = null;
  /**
   * Fills the reusable multi-department dialog with one recipe's items each time onMultiClick
   * opens it.
   */
  private MultiDeptAdapter mulAdapter           = null;
  //data
  private String[]                     timeRangeArray  = null;
  private String[]                     payStatusArray  = null;
  /**
   * Formats both query bounds with the server date pattern from resources.
   */
  private SimpleDateFormat             timeRangeFormat = null;
  /**
   * Current recipe list; callGetRecipesApi replaces it with the server list and refreshUI uses its
   * size to pick list or empty view.
   */
  private List<RecipeDto>              recipes         = new ArrayList<>();
  private NXStreamAdapter              adapter         = null;
  /**
   * Id of the patient to prefer when the list loads; read from preferences, and set by setPage and
   * the patient picker result.
   */
  private String                       defPatientId    = null;
  /**
   * Set when the filter in chooseFromPatients finds the preferred patient, so the completion step
   * does not fall back to the first one.
   */
  private boolean                      patientSelected = false;
  private String isChild;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before init, which uses the injected views at once.
    ViewUtils.inject(this);
    init();
  }

  @SuppressLint("InflateParams")
  private void init() {
    ll_filter_condition.setVisibility(View.GONE);
    Intent i = getIntent();
    hospName = i.getStringExtra("hospName");
    // A missing extra gives -1, replacing the field's initial 2 before any support check runs.
    hospId = i.getIntExtra("hospId",-1);
    isRecipeSupport = NXHospServiceCode.RECIPE_PAY.isSupport(hospId);
    dFormat = new DecimalFormat("00");
    //init stream
    adapter = new NXStreamAdapter(this, hospId);
    adapter.setRecipeEventListener(this);
    rclRecipes.setAdapter(adapter);
    rclRecipes.setLayoutManager(new LinearLayoutManager(this));
    //data
    payStatusArray = getResources().getStringArray(R.array.pay_status);
    timeRangeArray = getResources().getStringArray(R.array.within_time);
    // Default filter is index 0, so both bounds start as today's date.
    tvTimeRange.setText(timeRangeArray[0]);
    timeRangeFormat = new SimpleDateFormat(getString(R.string.server_date_format_8), Locale.getDefault());
    Calendar calendar = Calendar.getInstance();
    toDate = timeRangeFormat.format(calendar.getTime());
    fromDate = timeRangeFormat.format(calendar.getTime());
    tvPayStatus.setText(payStatusArray[2]);
    //title
    tvTitle.setText(R.string.my_payment);
    tvNoData.setText(R.string.no_recipes_found);
    tvTotalFeeInteger.setText("¥ 0.00");
    tvPay.setSelected(false);
    //dialog
    MultiDeptHolder mulHolder = new MultiDeptHolder();
    View itemView = getLayoutInflater().inflate(R.layout.dialog_multi_dept, null);
    mulHolder.attachView(itemView);
    mulAdapter = new MultiDeptAdapter(this);
    mulHolder.rclRecipeItems.setAdapter(mulAdapter);
    mulHolder.rclRecipeItems.setLayoutManager(new LinearLayoutManager(this));
    dlgMultiDept = new AlertDialog.Builder(this).setView(itemView).create();
    //click
    initClick(llPrevious, new Action1<Void>() {
      @Override public void call(Void aVoid) {
        finish();
      }
    });
    // Tapping the title opens the patient picker with request code 1; onActivityResult reloads
    // patients on return.
    initClick(tvTitle, new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Intent intent = new Intent(NXPaylistActivity.this, NXSelectPatientActivity.class);
        startActivityForResult(intent, 1);
      }
    });
    initClick(tvBarCode, new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        // Shows the barcode when present, else the card number; if both are empty the tap does
        // nothing.
        Intent intent = new Intent(NXPaylistActivity.this,NXCodeShowPicDialog.class);
        String codeToShow = null;
        if(!TextUtils.isEmpty(barCode)){
          codeToShow = barCode;
        }else if(!TextUtils.isEmpty(cardNo)){
          codeToShow = cardNo;
        }
        if(!TextUtils.isEmpty(codeToShow)){
          intent.putExtra("cardNo",codeToShow);
          startActivity(intent);
        }
      }
    });
    initClick(llTimeRange, new Action1<Void>() {
      @Override public void call(Void aVoid) {
        showWheelView(timeRangeArray, timeRangeListener, NXPaylistActivity.this);
      }
    });
    initClick(llPayStatus, new Action1<Void>() {
      @Override public void call(Void aVoid) {
        showWheelView(payStatusArray, payStatusListener, NXPaylistActivity.this);
      }
    });
    // Orders only while tvPay is selected, which switchButton allows when recipes are chosen and
    // the hospital supports paying.
    initClick(tvPay, new Action1<Void>() {
      @Override public void call(Void aVoid) {
        if (tvPay.isSelected()) {
          callOrderRecipeApi();
        }
      }
    });
    //call api
    callQueryPatientsApi();
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    MobclickAgent.onPageStart(getString(R.string.nx_paylist_activity));
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
    MobclickAgent.onPageEnd(getString(R.string.nx_paylist_activity));
  }

  @Override
  public void finish() {
    super.finish();
    //重置数据
    papersNo = null;
    System.out.println(phoneNo == null);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Stores the request code in the base class's resultCode, which callQueryPatientsApi compares
    // with -1 when the patient list is empty.
    this.resultCode = requestCode;
    // Code 17 is the add-patient screen opened when no patient exists; result 33 only resets the
    // title, result 32 reloads patients.
    if(requestCode == 17 && resultCode == 33){
      tvTitle.setText(getString(R.string.add_patient));
    }
    if(requestCode == 17 && resultCode == 32){
      callQueryPatientsApi();

    }
    // Code 1 is the patient picker; data may be null when the user backs out, which the catch
    // absorbs.
    if (1 == requestCode) {
      try {
        defPatientId = data.getStringExtra("patientId");
      }catch (Exception e){
        // the patient list is reloaded in finally either way
      }finally {
        callQueryPatientsApi();
      }
    } else if (3 == requestCode) {
      if (6 == resultCode) {
        callQueryPatientsApi();
      }
    }else if (2 == requestCode){
      if(4 == resultCode){
        callQueryPatientsApi();
      }

    }else if (requestCode == 0 && 1 == resultCode) {
      callQueryPatientsApi();
    }
  }

  /**
   * 根据当前就诊人的id从所有的就诊人中选出一个(非门诊用到)
   *
   * @param patients 所有就诊人列表
   */
  private void chooseFromPatients(List<PatientDto> patients) {
    patientSelected = false;
    final List<PatientDto> patientsIn = patients;
    // Both schedulers are the main thread, so the whole chain runs before this method returns and
    // patientSelected is final by then.
    Observable.from(patients).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(new Func1<PatientDto, Boolean>() {
          @Override
          public Boolean call(PatientDto patient) {
            // defPatientId is read from preferences or from the selection result and can be null,
            // in which case no patient matches here.
            return TextUtils.equals(defPatientId, patient.getPatientId());
          }
        })
        .doOnCompleted(new Action0() {
          @Override
          public void call(
               ) {
            if (!patientSelected) {
              PatientDto patient = patientsIn.get(0);
              setPage(patient);
            }
          }
        })
        .subscribe(new Action1<PatientDto>() {
          @Override public void call(PatientDto patient) {
            patientSelected = true;
            setPage(patient);
          }
        });
  }

  private void setTitle() {
    // Formats the patient's name into the payment title string.
    tvTitle.setText(getString(R.string.payment_of_, patientName));
  }

  /**
   * Depends only on the hospital's support for binding cards without ID papers; setPage tests
   * isChild separately.
   */
  private boolean isChildAndHospSuppRegWithoutPaperNo(){
    return NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(hospId);
  }

  /**
   * Copies the patient into the fields, remembers the id, and then either asks for missing card or
   * ID data or loads recipes.
   */
  private void setPage(PatientDto patient) {
    barCode = patient.getBarCode();
    cardNo = patient.getCardNo();
    papersNo = patient.getPapersNo();
    patientId = patient.getPatientId();
    patientName = patient.getName();
    phoneNo = patient.getPhoneNo();
    isChild = patient.getIsChild();

    //判断用哪个来当条形码
    String codeToShow="";
    if(!TextUtils.isEmpty(barCode)){
      codeToShow = barCode;
    }else if(!TextUtils.isEmpty(cardNo)){
      codeToShow = cardNo;
    }
    //根据是否有条形码显示查看电子就诊卡入口
    if(!TextUtils.isEmpty(codeToShow)){
      tvBarCode.setVisibility(View.VISIBLE);
      tvBarCode.setClickable(true);
    }else{
      tvBarCode.setVisibility(View.INVISIBLE);
      tvBarCode.setClickable(false);
    }

    // Stored in preferences so the next callQueryPatientsApi picks this patient again.
    NXThriftPrefUtils.putPatientId(this, patientId);
    defPatientId = patientId;
    //title
    setTitle();
    // Without support, both card number and ID number are required; each missing case passes its
    // own code to callGetDictDataApi.
    if (!isChildAndHospSuppRegWithoutPaperNo()) {
      // Both missing passes 3 and only the card missing passes 2; these branches return, so
      // recipes are not loaded.
      if (TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(papersNo)) {
        try {
          // Long.parseLong throws for a null or non-numeric id, which the catch swallows before
          // the return.
          callGetDictDataApi(hospId, hospName, Long.parseLong(defPatientId), patientName, 3, patient);
        }catch (Exception e){
          System.out.println();
        }
        return;
      }
      if (TextUtils.isEmpty(cardNo)) {
        try {
          callGetDictDataApi(hospId, hospName, Long.parseLong(defPatientId), patientName, 2, patient);
        }catch (Exception e){
          System.out.println();
        }
        return;
      }
      // Only the ID number missing passes 1 and, unlike the cases above, recipes still load
      // afterwards unless parsing throws.
      if (TextUtils.isEmpty(papersNo)) {
        try {
          callGetDictDataApi(hospId, hospName, Long.parseLong(defPatientId), patientName, 1, patient);
        }catch (Exception e){
          System.out.println();
          return;
        }
      }
    }else{
      // isChild comes from the server and may be null. For "0" the same rules as
      // the non-supporting branch apply; otherwise only a card number is required.
      if ("0".equals(isChild)) {
        if (TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(papersNo)) {
          try {
            callGetDictDataApi(hospId, hospName, Long.parseLong(defPatientId), patientName, 3, patient);
          }catch (Exception e){
            System.out.println();
          }
          return;
        }
        if (TextUtils.isEmpty(cardNo)) {
          try {
            callGetDictDataApi(hospId, hospName, Long.parseLong(defPatientId), patientName, 2, patient);
          }catch (Exception e){
            System.out.println();
          }
          return;
        }
        if (TextUtils.isEmpty(papersNo)) {
          try {
            callGetDictDataApi(hospId, hospName, Long.parseLong(defPatientId), patientName, 1, patient);
          }catch (Exception e){
            System.out.println();
            return;
          }
        }
      }else{
        if (TextUtils.isEmpty(cardNo)) {
          try {
            callGetDictDataApi(hospId, hospName, Long.parseLong(defPatientId), patientName, 2, patient);
          }catch (Exception e){
            System.out.println();
          }
          return;
        }
      }
    }

    // Reached only when the patient's data passed the checks above for this hospital.
    callGetRecipesApi();
  }

  @Override
  public void onWheelClickListener(Dialog dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Maps the chosen index to a start date counted back from today, with today as the end date.
   */
  private OnWheelViewClickListener timeRangeListener  = new OnWheelViewClickListener() {
    @Override
    public void onWheelClickListener(Dialog dialog, int which) {
      dialog.dismiss();
      tvTimeRange.setText(timeRangeArray[which]);
      Calendar calendar = Calendar.getInstance();
      toDate = timeRangeFormat.format(calendar.getTime());
      // Example: index 1 picks the date 7 days back and today, and index 2 goes back one calendar
      // month.
      if (which == 0) {
        fromDate = timeRangeFormat.format(calendar.getTime());
      } else if (1 == which) {
        calendar.add(Calendar.DATE, -7);
        fromDate = timeRangeFormat.format(calendar.getTime());
      } else if (2 == which) {
        calendar.add(Calendar.MONTH, -1);
        fromDate = timeRangeFormat.format(calendar.getTime());
      } else if (3 == which) {
        calendar.add(Calendar.MONTH, -6);
        fromDate = timeRangeFormat.format(calendar.getTime());
      } else if (4 == which) {
        calendar.add(Calendar.YEAR, -1);
        fromDate = timeRangeFormat.format(calendar.getTime());
      } else {
        // Any index past 4 clears the start date and leaves only the end date set.
        fromDate = "";
      }

      // Without a chosen patient there is nothing to query recipes for, so the patient list is
      // loaded instead.
      if (patientId != null) {
        callGetRecipesApi();
      } else {
        callQueryPatientsApi();
      }
    }
  };

  private OnWheelViewClickListener payStatusListener  = new OnWheelViewClickListener() {
    @Override
    public void onWheelClickListener(Dialog dialog, int which) {
      dialog.dismiss();
      tvPayStatus.setText(payStatusArray[which]);
      // The cubic maps each wheel index to the status code the server query takes.
      payStatus = which * which + which - (which * which * which);  //0->0, 1->1, 2->-2
      if (patientId != null) {
        callGetRecipesApi();
      } else {
        callQueryPatientsApi();
      }
    }
  };

  @Override
  public void onHeaderClick(NXStreamAdapter adapter, int position) {
    RecipeDto recipeDto = adapter.getData(position).getContent();
    String regNo = recipeDto.getRegNo();
    boolean selected = adapter.isSelected(regNo);
    adapter.regNoMutex(regNo, !selected);
    // Total and selected ids are read back from the adapter after the change, so the footer
    // matches the adapter's state.
    double totalFee = adapter.getTotalFee();
    Set<Long> recipeIds = adapter.getRecipeIds();
    setTotalFee(totalFee);
    switchButton(recipeIds);
  }

  @Override
  public void onRecipeClick(NXStreamAdapter adapter, int position) {
    // Toggles a single recipe, then refreshes the total and the pay button the same way as a
    // header tap.
    boolean selected = adapter.isSelected(position);
    adapter.setSelected(position, !selected);
    double totalFee = adapter.getTotalFee();
    Set<Long> recipeIds = adapter.getRecipeIds();
    setTotalFee(totalFee);
    switchButton(recipeIds);
  }

  @Override
  public void onMultiClick(NXStreamAdapter adapter, int position) {
    RecipeDto   recipeDto = adapter.getData(position).getContent();
    mulAdapter.setData(recipeDto.getRecipeItems());

    dlgMultiDept.show();
  }

  /**
   * Resets the filters to their start-up state: today only, status -2 shown as index 2, paying
   * disabled.
   */
  private void initConditions() {
    payStatus = -2;
    Calendar calendar = Calendar.getInstance();
    toDate = timeRangeFormat.format(calendar.getTime());
    fromDate = timeRangeFormat.format(calendar.getTime());
    tvTimeRange.setText(timeRangeArray[0]);
    tvPayStatus.setText(payStatusArray[2]);
    tvPay.setSelected(false);
  }

  private void setTotalFee(double totalFee) {
    // Example: 12.5 is shown as "¥ 12.50".
    DecimalFormat dFormat = new DecimalFormat("0.00");
    tvTotalFeeInteger.setText("¥ " + dFormat.format(totalFee).toString());
  }

  private void switchButton(Set<Long> recipeIds) {
    // An empty selection disables paying and zeroes the total, overriding the value setTotalFee
    // just wrote.
    if (recipeIds.size() == 0) {
      tvPay.setSelected(false);
      tvTotalFeeInteger.setText("¥ 0.00");
    } else {
      // A selection enables paying only for hospitals that support it; otherwise tvPay keeps its
      // current state.
      if(isRecipeSupport){
        tvPay.setSelected(true);
      }
    }
  }

  /**
   * Empties both the activity's list and the adapter so the previous patient's recipes are not
   * shown during a reload.
   */
  private void clearList() {
    if(recipes!=null&&recipes.size()>0){
      recipes.clear();
    }
    if(adapter!=null){
      adapter.clearList();
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * 查询就诊人列表
   */
  private void callQueryPatientsApi() {
    clearList();
    if(adapter!=null){
      adapter.notifyDataSetChanged();
    }
    // With recipes now empty, refreshUI switches to the no-data view and zeroes the total.
    refreshUI();
    // Reads the id setPage last stored, overwriting defPatientId before the list arrives.
    defPatientId = NXThriftPrefUtils.getPatientId(this);
    showWaitingDialog();
    Observable.create(new Observable.OnSubscribe<GetPatientsResp>() {
      @Override public void call(Subscriber<? super GetPatientsResp> subscriber) {
        // Emits one response or one error; an unsubscribed subscriber gets nothing and the request
        // is not sent.
        if (!subscriber.isUnsubscribed()) {
          try {
            subscriber.onNext(nioxApi.queryPatients(-1L, "", "",hospId));
            subscriber.onCompleted();
          } catch (Exception e) {
            subscriber.onError(e);
          }
        }
      }
    })
        .compose(this.<GetPatientsResp>bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GetPatientsResp>() {
          @Override public void onCompleted() {
          }

          // Errors only hide the waiting dialog; the page stays in its cleared state.
          @Override public void onError(Throwable e) {
            hideWaitingDialog();
          }

          @Override public void onNext(GetPatientsResp resp) {
            hideWaitingDialog();
            // A null response, null header or non-zero status leaves the page as cleared, without
            // a message.
            if (resp == null) {
              return;
            }
            RespHeader header = resp.getHeader();
            if (header == null) {
              return;
            }
            int status = header.getStatus();
            if (status != 0) {
              return;
            }
            final List<PatientDto> patients = resp.getPatients();
            // No patients: the filter bar stays hidden; the add-patient screen opens only when
            // resultCode is -1, otherwise the title prompts to add one.
            if (patients == null || patients.size() == 0) {
              ll_filter_condition.setVisibility(View.GONE);
              if (resultCode == -1) {
                Intent intent = new Intent();
                intent.setClass(NXPaylistActivity.this, NXAddPatientActivity.class);
                startActivityForResult(intent, 17);
              }else{
                tvTitle.setText(getString(R.string.add_patient));
              }
            } else {
              // A non-empty list is guaranteed here, which chooseFromPatients relies on for its
              // fallback.
              ll_filter_condition.setVisibility(View.VISIBLE);
              chooseFromPatients(patients);
            }
          }
        });
  }

  /**
   * Needs a numeric patientId; a parse failure reaches onError and only hides the waiting dialog.
   */
  private void callGetRecipesApi() {
    showWaitingDialog();
    Observable.create(new Observable.OnSubscribe<GetRecipesResp>() {
      @Override public void call(Subscriber<? super GetRecipesResp> subscriber) {
        if (!subscriber.isUnsubscribed()) {
          try {
            subscriber.onNext(
                nioxApi.getRecipes(-1L, Long.parseLong(patientId), hospId, payStatus, fromDate, toDate, 0));
            subscriber.onCompleted();
          } catch (Exception e) {
            subscriber.onError(e);
          }
        }
      }
    })
        .compose(this.<GetRecipesResp>bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GetRecipesResp>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            hideWaitingDialog();
          }

          @Override public void onNext(GetRecipesResp resp) {
            hideWaitingDialog();
            if (resp == null) {
              return;
            }
            RespHeader header = resp.getHeader();
            if (header == null) {
              return;
            }
            int status = header.getStatus();
            if (status != 0) {
              return;
            }
            // refreshUI runs before the adapter gets the data, so the visible view is chosen by
            // the new list's size.
            recipes = resp.getRecipes();
            refreshUI();
            adapter.setData(recipes);
          }
        });
  }

  private void refreshUI() {
    // Each refresh also clears the total and disables paying, since any previous selection no
    // longer applies.
    tvTotalFeeInteger.setText("¥ 0.00");
    tvPay.setSelected(false);
    if (recipes == null || recipes.size() == 0) {
      rclRecipes.setVisibility(View.GONE);
      vwNoData.setVisibility(View.VISIBLE);
      llTotalFee.setVisibility(View.GONE);
    } else {
      rclRecipes.setVisibility(View.VISIBLE);
      vwNoData.setVisibility(View.GONE);
      llTotalFee.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 订单支付
   */
  private void callOrderRecipeApi() {
    // Takes the registration and recipe ids from the adapter's current selection for the order
    // request.
    regNo = adapter.getRegNo();
    recipeIds = adapter.getRecipeIds();
    // Disabled while the order is in flight, so repeated taps on tvPay do not place a second
    // order.
    tvPay.setSelected(false);
    showWaitingDialog();

    Observable.create(new Observable.OnSubscribe<OrderRecipeResp>() {
      @Override public void call(Subscriber<? super OrderRecipeResp> subscriber) {
        if (!subscriber.isUnsubscribed()) {
          try {
            subscriber.onNext(nioxApi.orderRecipe(hospId, Long.parseLong(patientId), regNo, recipeIds, -1L));
            subscriber.onCompleted();
          } catch (Exception e) {
            subscriber.onError(e);
          }
        }
      }
    })
        .compose(this.<OrderRecipeResp>bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<OrderRecipeResp>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            hideWaitingDialog();
          }

          // A null response, null header or non-zero status leaves paying disabled until the
          // selection changes again.
          @Override public void onNext(OrderRecipeResp resp) {
            if (resp == null) {
              hideWaitingDialog();
              return;
            }
            RespHeader header = resp.getHeader();
            if (header == null) {
              hideWaitingDialog();
              return;
            }
            int status = header.getStatus();
            if (status != 0) {
              hideWaitingDialog();
              return;
            }
            // Success re-enables paying and passes fee, order id, barcode and the selected recipes
            // to the payment screen.
            tvPay.setSelected(true);
            String orderId = resp.getOrderId();
            String fee = resp.getFee();
            Intent intent = new Intent(NXPaylistActivity.this, WXPayEntryActivity.class);
            intent.putExtra("totalFee", fee);
            intent.putExtra("barCode", barCode);
            intent.putExtra("totalRecipe", (Serializable) adapter.getRecipeDatas());
            intent.putExtra("orderId", orderId); //微信支付调启
            intent.putExtra("hospId",String.valueOf(hospId));
            intent.putExtra("payType",3);

            // Request code 3 lets onActivityResult reload the patients and recipes when payment
            // reports result 6.
            startActivityForResult(intent, 3);
          }
        });
  }

  /**
   * Holds the multi-department dialog's views; it is also the click listener of the close button.
   */
  private class MultiDeptHolder implements View.OnClickListener {
    @ViewInject(R.id.ll_close)
    private LinearLayout     llClose;
    @ViewInject(R.id.rcl_recipe_items)
    private RecyclerView     rclRecipeItems;

    private void attachView(View itemView) {
      // Tagging the view with this holder keeps it reachable from the view; injection then fills
      // llClose and rclRecipeItems from the inflated layout.
      itemView.setTag(this);
      ViewUtils.inject(this, itemView);
      llClose.setOnClickListener(this);
    }

    @Override  public void onClick(View v) {
      // Closes the shared dialog; its adapter keeps the last items until the next onMultiClick
      // replaces them.
      dlgMultiDept.dismiss();
    }
  }
}
