/*
 * Shows one physical examination report, fetched on a background thread and split across two tabs.
 * start passes the hospital id, exam number and patient through the intent. onCreate reads them in
 * initView, then goNet requests the report. A successful reply goes through refreshUI, which fills
 * the summary tab (exam number, name, doctors, basic-info list, overall suggestion) and builds the
 * detail list lv2 with one row per combo. A drawer catalogue lists the same combos in the same
 * order, and the shared isSelect list keeps its highlighted entry in step with lv2, both when lv2
 * is scrolled and when an entry is clicked.
 */
package com.neusoft.dxhospital.patient.main.physical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.TLA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.TLAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.GetPhysicalReportDetailsReq;
import com.telralor.api1.tf.resp.ComboItemDto;
import com.telralor.api1.tf.resp.GetPhysicalReportDetailsResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.PhysicalComboDto;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also acts as the item-click listener for the catalogue list, registered in initView.
 */
public class MyPhysicalDetailActivity extends NXBaseActivity implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.listview)
    private ListView lv;
    @ViewInject(R.id.listview2)
    private ListView lv2;

    @ViewInject(R.id.dlyt_report_detail)
    DrawerLayout dlytReportDetail;

    @ViewInject(R.id.value)
    private TextView hisPhysicalNoTV;
    @ViewInject(R.id.value3)
    private TextView name;
    @ViewInject(R.id.doc_icon1)
    private ImageView docIcon1;
    @ViewInject(R.id.doc_name1)
    private TextView docName1;
    @ViewInject(R.id.doc_icon12)
    private ImageView docIcon12;
    @ViewInject(R.id.doc_name12)
    private TextView docName12;
    @ViewInject(R.id.value4)
    private TextView result;
    @ViewInject(R.id.value5)
    private TextView tip;
    @ViewInject(R.id.list_catalogue)
    ListView listCatalogue;

    @ViewInject(R.id.jczj)
    private TextView tab;
    @ViewInject(R.id.bgxq)
    private TextView tab2;
    @ViewInject(R.id.scrollview)
    private View scrollview;
    @ViewInject(R.id.btn_catalogue)
    ImageView btnCatalogue;

    /**
     * Rows of the basic-info list shown in lv; rebuilt by initBaseInfo on every refresh.
     */
    private List<KV<String, String>> baseInfo;
    private LA<KV<String, String>> la;

    /**
     * One TDto per combo of the report, in reply order, so index i here matches index i of
     * catalogues and isSelect.
     */
    private List<TDto> list2;
    private TLA<TDto> tla;

    /**
     * Read from the intent and set to -1 when the extra is absent; sent unchanged in the report
     * request.
     */
    private int hospitalId;

    // selection state of the catalogue entries, kept in step with listview2
    private List<Boolean> isSelect;

    private String hisPhysicalNo;
    /**
     * Patient passed in by the caller; initBaseInfo reads its birth date and phone from it without
     * a null check, so callers must supply one.
     */
    private PatientDto dto;

    private Context mContext;
    private PhysicalDetailCatalogueAdapter mPhysicalDetailCatalogueAdapter;

    /**
     * Same combo objects as list2 wraps; the catalogue adapter holds this exact list instance, so
     * it is cleared and refilled in place, never reassigned.
     */
    private List<PhysicalComboDto> catalogues;

    /**
     * The extra keys written here must match those read back in initView; the patient must be
     * Serializable for putExtra to accept it.
     */
    public static void start(Activity act, int hospitalId, String physicalNo, PatientDto patientDto) {
        Intent intent = new Intent(act, MyPhysicalDetailActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("hisPhysicalNo", physicalNo);
        intent.putExtra("dto", patientDto);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: goNet reads hospitalId and hisPhysicalNo, and its callbacks
        // write into the injected views.
        initView();
        goNet();
    }

    private void initView() {
        setContentView(R.layout.activity_physical_detail);
        // Fills the @ViewInject fields and wires the @OnClick handler; every field access below
        // depends on this having run after setContentView.
        ViewUtils.inject(this);

        mContext = this;

        Intent intent = getIntent();
        hospitalId = intent.getIntExtra("hospitalId", -1);
        hisPhysicalNo = intent.getStringExtra("hisPhysicalNo");
        dto = (PatientDto) intent.getSerializableExtra("dto");
        // Starts on the summary tab, which matches the layout's initial visibility assumed by
        // onViewsClick.
        tab.setSelected(true);
        // A transparent scrim leaves the report visible while the catalogue drawer is open.
        dlytReportDetail.setScrimColor(Color.TRANSPARENT);
        listCatalogue.setOnItemClickListener(this);

        // The catalogue gets a header row, which shifts every catalogue position by one;
        // onItemClick undoes that shift.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_physical_detail_catalogue, null);
        listCatalogue.addHeaderView(headerView);

        dlytReportDetail.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                View mContent = dlytReportDetail.getChildAt(0);
                View mMenu = drawerView;
                // The translation works out to menu width times slideOffset, so the content slides
                // along with the drawer. For example, a 600px drawer at offset 0.5 moves the
                // content 300px right; the pivot is set to the left edge's vertical middle.
                float scale = 1 - slideOffset;
                mContent.setTranslationX(mMenu.getMeasuredWidth() * (1 - scale));
                mContent.setPivotX(0);
                mContent.setPivotY(mContent.getMeasuredHeight() / 2);
                mContent.invalidate();
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        lv2.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Each scroll state change takes lv2's first visible row as the current combo;
                // this relies on lv2 rows and catalogue entries having the same count and order.
                int pos = view.getFirstVisiblePosition();

                for (int i = 0; i < isSelect.size(); i++) {
                    isSelect.set(i, false);
                }
                // Exactly one entry is left selected; the adapter is refreshed and the catalogue
                // is scrolled so the highlighted entry comes into view.
                isSelect.set(pos, true);
                mPhysicalDetailCatalogueAdapter.notifyDataSetChanged();
                listCatalogue.smoothScrollToPosition(pos);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Runs on the main thread from onNext; fills both tabs from one reply.
     */
    private void refreshUI(GetPhysicalReportDetailsResp resp) {
        // 体检编号
        hisPhysicalNoTV.setText("体检编号：" + hisPhysicalNo);
        // 姓名
        name.setText("姓名：" + resp.getPatientName());
        // 医生
        initDoc(resp);
        // 基本信息
        initBaseInfo(resp);
        // 体检总检
        result.setText(resp.getSuggestion());
        // The tip text is always cleared here.
        tip.setText("");
        // 其他listview
        initList(resp);
    }

    /**
     * Rebuilds the three parallel lists from the reply's combo list: list2 for lv2, catalogues for
     * the drawer and isSelect for the highlight. Clearing instead of replacing them keeps the
     * catalogue adapter, created once, pointing at current data.
     */
    private void initList(GetPhysicalReportDetailsResp resp) {
        if (list2 == null) {
            list2 = new ArrayList<>();
        } else {
            list2.clear();
        }
        if (catalogues == null) {
            catalogues = new ArrayList<>();
        } else {
            catalogues.clear();
        }
        if (isSelect == null) {
            isSelect = new ArrayList<>();
        } else {
            isSelect.clear();
        }
        // A null combo list leaves all three lists empty, giving an empty lv2 and catalogue.
        List<PhysicalComboDto> list = resp.getComboList();
        if (list != null) {
            catalogues.addAll(resp.getComboList());
        }
        if (list != null) {
            for (PhysicalComboDto p : list) {
                isSelect.add(false);
                TDto dto = new TDto();
                dto.setDto(p);

                // The report type is turned into a view type by swapping 1 and 2; 0 and any other
                // value pass through unchanged. getView below only fills view types 0, 1 and 2.
                int type = p.reportType;
                if (type == 1) {
                    type = 2;
                } else if (type == 2) {
                    type = 1;
                }
                dto.setItemViewType(type);
                list2.add(dto);
            }
        }
        // A new adapter is built on every refresh and handed list2 plus three row layouts, one per
        // view type branch below.
        tla = new TLA<>(new TLAI<TDto>() {
            @Override
            public View getView(VH vh, List<TDto> list, TDto vo, Context context, int position, View convertView,
                    LayoutInflater inflater, ViewGroup parent) {
                // Every branch reads from this combo; the title is set the same way for all view
                // types.
                final PhysicalComboDto d = vo.getDto();

                TextView titleText = (TextView) vh.get(R.id.title_text);
                titleText.setText(d.getComboName());
                final ImageView docIcon1 = (ImageView) vh.get(R.id.doc_icon1);
                final TextView docName1 = (TextView) vh.get(R.id.doc_name1);
                final ImageView docIcon12 = (ImageView) vh.get(R.id.doc_icon12);
                final TextView docName12 = (TextView) vh.get(R.id.doc_name12);
                // 被检查医生
                String docName = d.getCheckDrName();
                // 审核医生
                String docName2 = "";
                // As written, the check doctor's name, when present, goes into the second name
                // slot with the first icon, and the first slot is left as the layout gives it.
                if (TextUtils.isEmpty(docName2)) {
                    if (!TextUtils.isEmpty(docName)) {
                        docIcon12.setImageResource(R.drawable.doctor_icon1);
                        docName12.setText(docName);
                    }
                } else {
                    docIcon12.setImageResource(R.drawable.doctor_icon2);
                    docName12.setText(docName2);
                    if (!TextUtils.isEmpty(docName)) {
                        docIcon1.setImageResource(R.drawable.doctor_icon1);
                        docName1.setText(docName);
                    }
                }

                // 根据type类型设置listview
                if (vo.getItemViewType() == 0) {
                    // View type 0 (report type 0): a nested list of item name and result, plus a
                    // coloured summary line.
                    ListView li = (ListView) vh.get(R.id.listview);
                    List<ComboItemDto> dtos = d.getComboItemList();
                    if (dtos == null) {
                        dtos = new ArrayList<ComboItemDto>();
                    }
                    // The nested list gets a fresh adapter each time the row is bound; a null item
                    // list becomes an empty one so the adapter always gets a list.
                    LA<ComboItemDto> la = new LA<>(
                            new LAI<ComboItemDto>() {
                                @Override
                                public View getView(VH vh, List<ComboItemDto> list, ComboItemDto vo, Context context, int position,
                                        View convertView, LayoutInflater inflater, ViewGroup parent) {
                                    TextView key = (TextView) vh.get(R.id.key);
                                    key.setText(vo.getItemName());
                                    TextView value = (TextView) vh.get(R.id.value);
                                    value.setText(vo.getItemResult());
                                    View tag = vh.get(R.id.tag);
                                    if ("0".equals(vo.getResultFlag())) {
                                    }
                                    // The flag marker is hidden on every row; INVISIBLE keeps its
                                    // space in the layout.
                                    tag.setVisibility(View.INVISIBLE);

                                    return convertView;
                                }
                            }, dtos, MyPhysicalDetailActivity.this, R.layout.item_physical_detail_one_one);
                    li.setAdapter(la);

                    TextView result = (TextView) vh.get(R.id.xiaojie);
                    String str = "小结：" + d.getSummary();
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    // The first two characters of the summary prefix are coloured blue and the
                    // rest, including the colon and summary, grey; a null summary shows as the
                    // text "null".
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#4ba1ff")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 2, str.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    result.setText(style);
                } else if (vo.getItemViewType() == 1) {
                    TextView content = (TextView) vh.get(R.id.content);
                    TextView content2 = (TextView) vh.get(R.id.content2);
                    LinearLayout layout = (LinearLayout) vh.get(R.id.lyt_pacs_image);
                    TextView view = (TextView) vh.get(R.id.tv_pacs);
                    ImageView image = (ImageView) vh.get(R.id.img_pacs);
                    content.setText(d.getPacsDescription());
                    content2.setText(d.getSummary());
                } else if (vo.getItemViewType() == 2) {
                    // View type 2 (report type 1): a nested table of name, result, reference range
                    // and unit, coloured by the result flag.
                    ListView li = (ListView) vh.get(R.id.listview);
                    List<ComboItemDto> dtos = d.getComboItemList();
                    if (dtos == null) {
                        dtos = new ArrayList<ComboItemDto>();
                    }
                    LA<ComboItemDto> la = new LA<>(
                            new LAI<ComboItemDto>() {
                                // Row backgrounds for high, low, very high and very low results,
                                // parsed once per adapter instead of once per row.
                                int h = Color.parseColor("#FFC0CB");
                                int l = Color.parseColor("#c1ead4");
                                int hh = Color.parseColor("#DDA0DD");
                                int ll = Color.parseColor("#87CEEB");
                                private int white = Color.parseColor("#ffffff");

                                @Override
                                public View getView(VH vh, List<ComboItemDto> list, ComboItemDto vo, Context context, int position,
                                        View convertView, LayoutInflater inflater, ViewGroup parent) {

                                    TextView key = (TextView) vh.get(R.id.value);
                                    key.setText(vo.getItemName());
                                    TextView value = (TextView) vh.get(R.id.value2);
                                    value.setText(vo.getItemResult());
                                    TextView range = (TextView) vh.get(R.id.value3);
                                    range.setText(vo.getRefRange());
                                    TextView unit = (TextView) vh.get(R.id.value4);
                                    unit.setText(vo.getItemUnit());
                                    String tag = vo.getResultFlag();
                                    // A null flag is mapped to "0" because a switch on a null
                                    // String throws NullPointerException; "0" then takes the
                                    // default branch.
                                    if (tag == null) {
                                        tag = "0";
                                    }
                                    // Flags 2 to 5 add arrows and a tint; flag 1 and anything else
                                    // show the bare result on white. For example, flag "4" with
                                    // result "7.2" shows "7.2↑↑" on the #DDA0DD background.
                                    switch (tag) {
                                        case "1": // 正常
                                            value.setText(vo.getItemResult());
                                            // Every branch sets the background, so a recycled row
                                            // never keeps the tint of a previous item.
                                            convertView.setBackgroundColor(white);
                                            break;
                                        case "2": // 偏高
                                            convertView.setBackgroundColor(h);
                                            value.setText(vo.getItemResult() + "↑");
                                            break;
                                        case "3": // 偏低
                                            convertView.setBackgroundColor(l);
                                            value.setText(vo.getItemResult() + "↓");
                                            break;
                                        case "4": // 异常偏高
                                            value.setText(vo.getItemResult() + "↑↑");
                                            convertView.setBackgroundColor(hh);
                                            break;
                                        case "5": // 异常偏低
                                            value.setText(vo.getItemResult() + "↓↓");
                                            convertView.setBackgroundColor(ll);
                                            break;
                                        default:
                                            value.setText(vo.getItemResult());
                                            convertView.setBackgroundColor(white);
                                            break;
                                    }

                                    return convertView;
                                }
                            }, dtos, MyPhysicalDetailActivity.this, R.layout.item_physical_detail_three_one);
                    li.setAdapter(la);
                }

                return convertView;
            }
        }, list2, MyPhysicalDetailActivity.this, new int[] { R.layout.item_physical_detail_one, R.layout.item_physical_detail_two,
                R.layout.item_physical_detail_three });
        lv2.setAdapter(tla);

        // The first combo starts highlighted, matching lv2 showing its first row.
        if (isSelect.size() > 0) {
            isSelect.set(0, true);
        }

        // The catalogue adapter is created once; later refreshes only notify it, which works
        // because catalogues and isSelect are the same list objects it was given.
        if (mPhysicalDetailCatalogueAdapter == null) {
            mPhysicalDetailCatalogueAdapter = new PhysicalDetailCatalogueAdapter(MyPhysicalDetailActivity.this, catalogues, isSelect);
            listCatalogue.setAdapter(mPhysicalDetailCatalogueAdapter);
        } else {
            mPhysicalDetailCatalogueAdapter.notifyDataSetChanged();
        }
    }

    // 初始化基本信息
    private void initBaseInfo(GetPhysicalReportDetailsResp resp) {
        // Builds six fixed key and value rows; three come from the reply and three from the
        // patient passed in the intent.
        if (baseInfo == null) {
            baseInfo = new ArrayList<>();
        } else {
            baseInfo.clear();
        }
        KV<String, String> kv = new KV<>();
        kv.setKey("姓名");
        kv.setValue(resp.getPatientName());
        baseInfo.add(kv);

        KV<String, String> kv2 = new KV<>();
        kv2.setKey("性别");
        // Only the string "0" shows female; null or any other value shows male.
        kv2.setValue(resp.getPatientGender() != null && "0".equals(resp.getPatientGender()) ? "女" : "男");
        baseInfo.add(kv2);

        KV<String, String> kv3 = new KV<>();
        kv3.setKey("年龄");
        kv3.setValue(resp.getPatientAge());
        baseInfo.add(kv3);

        KV<String, String> kv4 = new KV<>();
        kv4.setKey("出生日期");
        // Dates pass through getTime, which inserts dashes after the fourth and sixth characters.
        kv4.setValue(getTime(dto.getBornDate()));
        baseInfo.add(kv4);

        KV<String, String> kv5 = new KV<>();
        kv5.setKey("电话");
        kv5.setValue(dto.getPhoneNo());
        baseInfo.add(kv5);

        KV<String, String> kv6 = new KV<>();
        kv6.setKey("体检日期");
        kv6.setValue(getTime(resp.getPhysicalDate()));
        baseInfo.add(kv6);
        // The basic-info rows share one light background; the flag marker and divider are removed
        // with GONE, so they take no space.
        la = new LA<>(new LAI<KV<String, String>>() {
            private int color = Color.parseColor("#F4F9FF");

            @Override
            public View getView(VH vh, List<KV<String, String>> list, KV<String, String> vo, Context context,
                    int position, View convertView, LayoutInflater inflater, ViewGroup parent) {
                convertView.setBackgroundColor(color);
                View tag = vh.get(R.id.tag);
                tag.setVisibility(View.GONE);
                View line = vh.get(R.id.line);
                line.setVisibility(View.GONE);
                TextView key = (TextView) vh.get(R.id.key);
                key.setText(vo.getKey());
                TextView value = (TextView) vh.get(R.id.value);
                value.setText(vo.getValue());
                return convertView;
            }
        }, baseInfo, MyPhysicalDetailActivity.this, R.layout.item_physical_detail_one_one);

        lv.setAdapter(la);
    }

    // 设置医生
    private void initDoc(GetPhysicalReportDetailsResp resp) {
        // When a confirming doctor is named, that name takes the second slot with the second icon
        // and the check doctor moves to the first slot. Otherwise the check doctor alone takes the
        // second slot with the first icon. An empty check name leaves its slot as the layout gives
        // it.
        String docName = resp.getCheckDrName();
        String docName2 = resp.getConfirmDrName();
        if (TextUtils.isEmpty(docName2)) {
            if (!TextUtils.isEmpty(docName)) {
                docIcon12.setImageResource(R.drawable.doctor_icon1);
                docName12.setText(docName);
            }
        } else {
            docIcon12.setImageResource(R.drawable.doctor_icon2);
            docName12.setText(docName2);
            if (!TextUtils.isEmpty(docName)) {
                docIcon1.setImageResource(R.drawable.doctor_icon1);
                docName1.setText(docName);
            }
        }
    }

    /**
     * One handler for the back button, both tab headers and the catalogue button.
     */
    @OnClick(value = { R.id.back, R.id.jczj, R.id.bgxq, R.id.btn_catalogue })
    public void onViewsClick(View view) {
        switch (view.getId()) {
        // 返回
            case R.id.back:
                finish();
                break;
            // 检查总结
            case R.id.jczj:
                // The summary tab hides the whole drawer layout, and with it lv2 and the
                // catalogue, and also hides the catalogue button.
                tab.setSelected(true);
                tab2.setSelected(false);
                dlytReportDetail.setVisibility(View.GONE);
                scrollview.setVisibility(View.VISIBLE);
                btnCatalogue.setVisibility(View.GONE);
                break;
            // 报告详情
            case R.id.bgxq:
                // The detail tab shows the drawer layout and the catalogue button, and hides the
                // summary scroll view.
                tab2.setSelected(true);
                tab.setSelected(false);
                dlytReportDetail.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.GONE);
                btnCatalogue.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_catalogue:
                // Toggles the left-hand catalogue drawer.
                if (!dlytReportDetail.isDrawerOpen(Gravity.LEFT)) {
                    dlytReportDetail.openDrawer(Gravity.LEFT);
                } else {
                    dlytReportDetail.closeDrawer(Gravity.LEFT);
                }
                break;
        }
    }

    // 获得体检报告详情
    private void goNet() {
        // The dialog is hidden again in onCompleted or onError, so every path through the call
        // below ends one of them.
        showWaitingDialog();

        Observable.<GetPhysicalReportDetailsResp> create(new Observable.OnSubscribe<GetPhysicalReportDetailsResp>() {
            @Override
            public void call(Subscriber<? super GetPhysicalReportDetailsResp> subscriber) {
                try {
                    // Runs on a new thread because of subscribeOn; the request carries only the
                    // hospital id and exam number read in initView.
                    GetPhysicalReportDetailsReq req = new GetPhysicalReportDetailsReq();
                    req.setHospitalId(hospitalId);
                    req.setHisPhysicalNo(hisPhysicalNo);

                    // The inherited API client makes a blocking call here, which is why this runs
                    // off the main thread.
                    GetPhysicalReportDetailsResp resp = nioxApi.getPhysicalReportDetails(req);
                    if (resp != null) {
                        RespHeader respHeader = resp.getHeader();
                        // Only a reply whose header status is 0 is emitted; onCompleted follows at
                        // once and hides the dialog after refreshUI has run.
                        if (respHeader != null && respHeader.getStatus() == 0) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(resp);
                                subscriber.onCompleted();
                                return;
                            }
                        }
                    }
                    // A null reply, a missing header or a non-zero status completes without a
                    // value, so the dialog closes but the screen stays empty and no message is
                    // shown.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                }
                catch (Exception e) {
                    // Any exception from the request goes to onError, which shows the network
                    // error toast.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread()).compose(this.<GetPhysicalReportDetailsResp> bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPhysicalReportDetailsResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                        // The application context is used for the toast, so it does not hold a
                        // reference to this activity.
                        Toast.makeText(getApplicationContext(), getString(R.string.neterr), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetPhysicalReportDetailsResp resp) {
                        // Delivered on the main thread because of observeOn, so refreshUI can
                        // touch views directly.
                        refreshUI(resp);
                    }
                });
    }

    // 对时间的处理
    private String getTime(String tt) {
        // Formats at most the first eight characters, inserting a dash before indexes 4 and 6. For
        // example, "12345678" becomes "1234-56-78", "12345" becomes "1234-5", and null gives an
        // empty string.
        String t = "";

        if (tt != null) {
            for (int j = 0; j < tt.length() && j < 8; j++) {

                if (j == 4 || j == 6) {
                    t += "-";
                }
                if (j == 8) {
                    t += " ";
                }
                if (j == 10) {
                    t += ":";
                }
                t += tt.charAt(j);
            }
        }
        return t;
    }

    // 以下目录list条目点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header row added in initView and maps to the first combo; other
        // positions drop one for the header. For example, position 3 selects combo index 2.
        int pos = 0;
        if (position > 0) {
            pos = position - 1;
        }

        // Clears every entry, then marks only the clicked one, so at most one stays highlighted.
        for (int i = 0; i < isSelect.size(); i++) {
            isSelect.set(i, false);
        }
        // The bounds check keeps an empty list from throwing when the header is clicked before any
        // combos have loaded.
        if (pos < isSelect.size()) {
            isSelect.set(pos, true);
        }
        mPhysicalDetailCatalogueAdapter.notifyDataSetChanged();

        // Scrolls lv2 to the matching combo row; the scroll listener on lv2 may then move the
        // highlight to whichever row ends up first visible.
        lv2.smoothScrollToPosition(pos);
    }
}
