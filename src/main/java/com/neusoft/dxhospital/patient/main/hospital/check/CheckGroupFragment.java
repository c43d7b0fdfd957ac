/*
 * Lists a patient's check applications grouped by registration number in an expandable list, and
 * lets the user check items either to pay for or to book. Recipes load on an IO thread and are
 * regrouped in initGroupData. Each item carries a selection state of -1 (locked), 0 or 1, which
 * the adapter's click callbacks rewrite so that checks stay within the last group touched. After
 * each change, totle sums the fees of the checked items and switches between the pay bar and the
 * booking bar. The pay button orders the checked recipes and, depending on the response status,
 * opens a payment screen or the outpatient payment list; the booking button hands them to a
 * booking screen, and a notice fetched at start is shown before payment.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseFragment;
import com.neusoft.dxhospital.patient.main.hospital.check.checkorder.NXCheckOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.paylist.NXPaylistActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.utils.ListUtil;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.GetRecipesReq;
import com.telralor.api1.tf.req.OrderRecipeReq;
import com.telralor.api1.tf.req.TcRecipeDetail;
import com.telralor.api1.tf.resp.GetNoticeResp;
import com.telralor.api1.tf.resp.GetRecipesResp;
import com.telralor.api1.tf.resp.OrderRecipeResp;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.logic.utils.TaskScheduler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckGroupFragment extends NXBaseFragment implements View.OnClickListener {
    @BindView(R.id.elv_list)
    ExpandableListView elvList;
    /**
     * Holds the latest ButterKnife binding; both initView and onCreateView assign it, and
     * onDestroyView releases whichever ran last.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lly_toorder)
    LinearLayout llyToorder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.lly_topay)
    LinearLayout llyTopay;
    @BindView(R.id.tip_no_data)
    TextView tipNoData;
    @BindView(R.id.lly_no_data)
    LinearLayout llyNoData;
    @BindView(R.id.lly_have_data)
    LinearLayout llyHaveData;
    /**
     * Parsed in initView from the "patientId" string argument and sent as a long in every request.
     */
    private long patientId;
    /**
     * Replaced in initView by the parsed application hospital id; it is -1 only until then.
     */
    private int hospitalId = -1;
    /**
     * Raw recipes from the last successful load, cleared and refilled in place before being
     * regrouped.
     */
    private ArrayList<RecipeDto> mDatas;
    /**
     * The same list instance given to the adapter, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private ArrayList<GroupRecipeDto> mGroupDatas;
    private CheckGroupAdapter mAdapter;
    /**
     * Builder for the status-88 dialog, created on first use and reused afterwards.
     */
    private AlertDialog.Builder db;
    /**
     * Builder for the notice dialog, rebuilt on every status-0 response so its button captures
     * that response's fee and order id.
     */
    private AlertDialog.Builder db2;

    /**
     * Registration number of the group last clicked; orderRecipe sends it as the request's regNo.
     */
    private String mCheckedRegNo = "";
    /**
     * Notice text shown before payment; callGetNoticeApi fills it only when the notice response
     * header has status 0.
     */
    private String noticeContent= "";

    @Override
    protected View initView(View view, LayoutInflater inflater, ViewGroup container) {
        View view1 = inflater.inflate(R.layout.fragment_group_check, null);
        unbinder = ButterKnife.bind(this, view1);
        // The private initView uses the bound views, so it must run after bind.
        initView();
        return view1;
    }


    /**
     * Wires the click listeners, reads the patient and hospital ids, builds the adapter with its
     * selection callbacks and starts both network loads.
     */
    private void initView() {
        llyToorder.setOnClickListener(this);
        tvPay.setOnClickListener(this);

        // getArguments() must hold a numeric "patientId" string, otherwise parseLong throws and
        // the view is never built.
        patientId = Long.parseLong(getArguments().getString("patientId"));
        hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        mDatas = new ArrayList();
        mGroupDatas = new ArrayList<>();
        mAdapter = new CheckGroupAdapter(getActivity(), mGroupDatas);

        // The adapter reports taps on group headers and on items; both handlers change only
        // selection states and the bars, then refresh the list.
        mAdapter.setOnCheckClickListener(new CheckGroupAdapter.OnCheckClickListener() {
            @Override
            public void onGroupClick(CheckGroupAdapter adapter, int groupPosition) {
                // Clicking a group clears every other group, both its flag and its selectable
                // items, so checks stay inside this group.
                mCheckedRegNo = mGroupDatas.get(groupPosition).getRegNo();
                for (int i = 0; i < mGroupDatas.size(); i++) {
                    if (groupPosition != i) {
                        mGroupDatas.get(i).setCheck(false);
                        for (ItemRecipeDto dto : mGroupDatas.get(i).getList()) {
                            if (!(dto.getIsItemCheck() == -1)) {
                                dto.setIsItemCheck(0);
                            }
                        }
                    }
                }
                // An unchecked group becomes checked, and the mode follows the first item already
                // checked in it. Example: if that item has tcAppointStatus 2 and a payStatus other
                // than "0", isPay becomes false and only status-2 items get checked; if nothing is
                // checked yet, isPay stays true and all payable items get checked.
                if (!mGroupDatas.get(groupPosition).isCheck()) {
                    mGroupDatas.get(groupPosition).setCheck(true);
                    boolean isPay = true;
                    for (ItemRecipeDto dto : mGroupDatas.get(groupPosition).getList()) {
                        if (dto.getIsItemCheck() != 1) {
                            continue;
                        }
                        // The payable test comes first, so an item with payStatus "0" counts as
                        // payable even when its tcAppointStatus is 2.
                        if ("0".equals(dto.getRecipeDto().getPayStatus()) || dto.getRecipeDto().getTcAppointStatus() == 0) {
                            isPay = true;
                            break;
                        } else if (2 == dto.getRecipeDto().getTcAppointStatus()) {
                            isPay = false;
                            break;
                        }
                    }
                    // Pay mode: payable selectable items become 1, the rest 0, and totle then sets
                    // the price and the bars.
                    if (isPay) {
                        for (ItemRecipeDto dto : mGroupDatas.get(groupPosition).getList()) {
                            if (dto.getIsItemCheck() == -1) {
                                continue;
                            }
                            if ("0".equals(dto.getRecipeDto().getPayStatus()) || dto.getRecipeDto().getTcAppointStatus() == 0) {
                                dto.setIsItemCheck(1);
                            } else {
                                dto.setIsItemCheck(0);
                            }
                        }
                        totle();
                    } else {
                        // Book mode: status-2 items become 1 and the others 0, and the booking bar
                        // replaces the pay bar; the price text is left as it was.
                        for (ItemRecipeDto dto : mGroupDatas.get(groupPosition).getList()) {
                            if (dto.getIsItemCheck() != -1) {
                                if (2 == dto.getRecipeDto().getTcAppointStatus()) {
                                    dto.setIsItemCheck(1);
                                } else {
                                    dto.setIsItemCheck(0);
                                }
                            }
                        }
                        llyTopay.setVisibility(View.GONE);
                        llyToorder.setVisibility(View.VISIBLE);
                    }


                } else {
                    // Clicking a checked group unchecks it and all its selectable items and resets
                    // the shown price.
                    mGroupDatas.get(groupPosition).setCheck(false);
                    for (ItemRecipeDto dto : mGroupDatas.get(groupPosition).getList()) {
                        if (!(dto.getIsItemCheck() == -1)) {
                            dto.setIsItemCheck(0);
                        }
                    }
                    tvPrice.setText("¥ 0.00");

                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChildClick(CheckGroupAdapter adapter, int groupPosition, int childPosition, String fee) {
                // Locked items (-1) ignore taps entirely.
                if (mGroupDatas.get(groupPosition).getList().get(childPosition).getIsItemCheck() != -1) {
                    mCheckedRegNo = mGroupDatas.get(groupPosition).getRegNo();
                    // Other groups lose their item checks but keep their group flags.
                    for (int i = 0; i < mGroupDatas.size(); i++) {
                        if (groupPosition != i) {
                            for (ItemRecipeDto dto : mGroupDatas.get(i).getList()) {
                                if (!(dto.getIsItemCheck() == -1)) {
                                    dto.setIsItemCheck(0);
                                }
                            }
                        }
                    }
                    // A checked item is unchecked and its group loses its flag; the total is
                    // recomputed only when the item is payable.
                    if (mGroupDatas.get(groupPosition).getList().get(childPosition).getIsItemCheck() == 1) {
                        mGroupDatas.get(groupPosition).setCheck(false);
                        mGroupDatas.get(groupPosition).getList().get(childPosition).setIsItemCheck(0);
                        if ("0".equals(mGroupDatas.get(groupPosition).getList().get(childPosition).getRecipeDto().getPayStatus())
                                || mGroupDatas.get(groupPosition).getList().get(childPosition).getRecipeDto().getTcAppointStatus() == 0) {
                            totle();
                        }
                    } else {
                        // An unchecked item becomes checked, and its own states pick the mode:
                        // payable gives pay mode, tcAppointStatus 2 gives book mode, and anything
                        // else leaves pay mode.
                        mGroupDatas.get(groupPosition).getList().get(childPosition).setIsItemCheck(1);
                        boolean isPay = true;
                        String payState = mGroupDatas.get(groupPosition).getList().get(childPosition).getRecipeDto().getPayStatus();
                        int appointState = mGroupDatas.get(groupPosition).getList().get(childPosition).getRecipeDto().getTcAppointStatus();
                        if ("0".equals(payState) || appointState == 0) {
                            isPay = true;
                        } else if (appointState == 2) {
                            isPay = false;
                        }
                        // Book mode unchecks the group's selectable payable items and shows the
                        // booking bar.
                        if (!isPay) {
                            for (ItemRecipeDto dto : mGroupDatas.get(groupPosition).getList()) {
                                if ("0".equals(dto.getRecipeDto().getPayStatus())
                                        || dto.getRecipeDto().getTcAppointStatus() == 0) {
                                    if (dto.getIsItemCheck() != -1) {
                                        dto.setIsItemCheck(0);
                                    }
                                }
                            }
                            llyTopay.setVisibility(View.GONE);
                            llyToorder.setVisibility(View.VISIBLE);
                        } else {
                            // Pay mode unchecks the group's status-2 items, then totle recomputes
                            // the price.
                            for (ItemRecipeDto dto : mGroupDatas.get(groupPosition).getList()) {
                                if (dto.getIsItemCheck() != -1) {
                                    if (2 == dto.getRecipeDto().getTcAppointStatus()) {
                                        dto.setIsItemCheck(0);
                                    }
                                }
                            }
                            totle();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Groups show no expand arrow; the listener below returns true to consume header taps, so
        // groups never collapse, and initGroupData expands them all.
        elvList.setGroupIndicator(null);
        elvList.setAdapter(mAdapter);
        elvList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        // Both loads start together, so a payment started before the notice arrives shows whatever
        // noticeContent holds at that moment.
        getRecipes(patientId);
        callGetNoticeApi();
    }

    /**
     * Sums the fees of checked items across all groups as BigDecimal and shows the pay bar only
     * for a positive total. Example: fees 30 and 15.5 give 45.50, shown as "¥ 45.50".
     */
    private void totle() {
        BigDecimal sub = new BigDecimal(0);
        for (GroupRecipeDto dto : mGroupDatas) {
            for (ItemRecipeDto item : dto.getList()) {
                if (item.getIsItemCheck() == 1) {
                    BigDecimal add = new BigDecimal((item.getRecipeDto().getRecipeFee()));
                    sub = sub.add(add);
                }
            }
        }
        // Mode 5 is BigDecimal.ROUND_HALF_DOWN: 12.345 becomes 12.34, while 12.346 becomes 12.35.
        sub = sub.setScale(2, 5);
        // compareTo gives 1 only for a total above zero; a zero total hides both bars and resets
        // the text.
        if (sub.compareTo(BigDecimal.ZERO) == 1) {
            llyTopay.setVisibility(View.VISIBLE);
            llyToorder.setVisibility(View.GONE);
            tvPrice.setText("¥ " + sub);
        } else {
            llyTopay.setVisibility(View.GONE);
            llyToorder.setVisibility(View.GONE);
            tvPrice.setText("¥ 0.00");
        }

    }


    @Override
    public void onScanf() {

    }

    /**
     * Binds views again against the view the base class returns, replacing the unbinder stored
     * earlier.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Loads check recipes (recipe type 1) for the patient on an IO thread and delivers a status-0
     * response on the main thread. bindToLifecycle ends the subscription with the fragment's
     * lifecycle, and the waiting dialog is hidden on completion or error.
     */
    public void getRecipes(final long patientId) {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetRecipesResp>() {
            @Override
            public void call(Subscriber<? super GetRecipesResp> subscriber) {
                // Skips the request if the subscriber left before the work started.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    GetRecipesReq req = new GetRecipesReq();
                    req.setHospId(hospitalId);
                    req.setPatientId(patientId);
                    req.setRecipeType(1);
                    GetRecipesResp resp = nioxApi.getRecipes(req);
                    if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                        subscriber.onNext(resp);
                    } else {
                        // A missing response, missing header or nonzero status becomes an error
                        // with a null throwable, so onError must not dereference e.
                        subscriber.onError(null);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).compose(CheckGroupFragment.this.<GetRecipesResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRecipesResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted is not delivered after an error
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetRecipesResp getRecipesResp) {
                        // The old recipes are dropped entirely, so initGroupData rebuilds groups
                        // with every check reset.
                        mDatas.clear();
                        mDatas.addAll(getRecipesResp.getRecipes());
                        initGroupData();
                    }
                });
    }

    /**
     * Groups mDatas by regNo, keeping groups in order of first appearance and items in load order.
     * Example: recipes with regNos A, B, A give group A with two items and group B with one.
     */
    private void initGroupData() {
        mGroupDatas.clear();
        for (RecipeDto dto : mDatas) {
            boolean isHave = false;
            for (GroupRecipeDto groupDto : mGroupDatas) {

                // Group regNos are unique, so at most one group matches and the item is added
                // once.
                if (groupDto.getRegNo().equals(dto.getRegNo())) {
                    isHave = true;
                    // Locked when payStatus is not "0" and tcAppointStatus is 3 or 4, or when
                    // tcAppointStatus is 0 and payStatus is "2". Example: "1" with 3 is locked,
                    // while "0" with 3 stays selectable.
                    ItemRecipeDto itemDto = new ItemRecipeDto();
                    itemDto.setRecipeDto(dto);
                    // -1 marks an item that cannot be selected
                    if (!dto.getPayStatus().equals("0") && (dto.getTcAppointStatus() == 3 || dto.getTcAppointStatus() == 4)) {
                        itemDto.setIsItemCheck(-1);
                    } else if (dto.getTcAppointStatus() == 0 && dto.getPayStatus().equals("2")) {
                        itemDto.setIsItemCheck(-1);
                    } else {
                        itemDto.setIsItemCheck(0);
                    }
                    groupDto.getList().add(itemDto);
                }
            }
            // The first recipe of a new regNo opens a group, classified by the same rule, with the
            // group unchecked.
            if (!isHave) {
                GroupRecipeDto groupDto = new GroupRecipeDto();
                groupDto.setRegNo(dto.getRegNo());
                ItemRecipeDto itemDto = new ItemRecipeDto();
                itemDto.setRecipeDto(dto);
                if (!dto.getPayStatus().equals("0") && (dto.getTcAppointStatus() == 3 || dto.getTcAppointStatus() == 4)) {
                    itemDto.setIsItemCheck(-1);
                } else if (dto.getTcAppointStatus() == 0 && dto.getPayStatus().equals("2")) {
                    itemDto.setIsItemCheck(-1);
                } else {
                    itemDto.setIsItemCheck(0);
                }
                ArrayList<ItemRecipeDto> list = new ArrayList<>();
                list.add(itemDto);
                groupDto.setList(list);
                groupDto.setCheck(false);
                mGroupDatas.add(groupDto);
            }
        }
        // The adapter is notified before expanding, so every group index exists in the list.
        mAdapter.notifyDataSetChanged();
        for (int i = 0; i < mGroupDatas.size(); i++) {
            elvList.expandGroup(i);
        }
        // Shows the list for at least one group, otherwise the empty-state layout.
        if (mGroupDatas.size() > 0) {
            llyHaveData.setVisibility(View.VISIBLE);
            llyNoData.setVisibility(View.GONE);
        } else {
            llyHaveData.setVisibility(View.GONE);
            llyNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // Collects checked recipes from all groups; the click handlers already keep them
                // within one group.
                final ArrayList<RecipeDto> payList = new ArrayList<>();
                for (GroupRecipeDto dto : mGroupDatas) {
                    for (ItemRecipeDto item : dto.getList()) {
                        if (item.getIsItemCheck() == 1) {
                            payList.add(item.getRecipeDto());
                        }
                    }
                }
                // More than five checked items are refused with a toast before any request, and
                // none checked gets a prompt to choose an application.
                if(payList.size()>5){
                    Toast.makeText(getActivity(),"最多勾选5项",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (payList.size() > 0) {
                    orderRecipe(payList);
                } else {
                    Toast.makeText(getActivity(), "请选择申请单", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.lly_toorder:
                // Same collection and limits as the pay button, but the checked items go to the
                // booking screen instead of an order.
                final ArrayList<RecipeDto> orderList = new ArrayList<>();
                for (GroupRecipeDto dto : mGroupDatas) {
                    for (ItemRecipeDto item : dto.getList()) {
                        if (item.getIsItemCheck() == 1) {
                            orderList.add(item.getRecipeDto());
                        }
                    }
                }
                if(orderList.size()>5){
                    Toast.makeText(getActivity(),"最多勾选5项",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (orderList.size() > 0) {
                    // Each booking entry carries the apply id and the item names joined by
                    // getString.
                    ArrayList<ProjectItemDto> orderDatas = new ArrayList<>();
                    for (RecipeDto item : orderList) {
                        ProjectItemDto dd = new ProjectItemDto();
                        dd.setApplyId(item.getApplyId());
                        dd.setItemName(CheckGroupFragment.this.getString(item));
                        orderDatas.add(dd);
                    }
                    Intent intent = new Intent(getActivity(), NXCheckOrderActivity.class);
                    intent.putExtra("ProjectItemDtos", orderDatas);
                    // NXCheckOrderActivity reads the patient id as a long
                    intent.putExtra("patientId", patientId);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "请选择申请单", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //缴费
    private void orderRecipe(final ArrayList<RecipeDto> payList) {
        // Builds three forms of the checked recipes, namely display entries, a set of recipe ids
        // and per-recipe details, then sends the order on an IO thread.
        ArrayList<ProjectItemDto> orderDatas = new ArrayList<>();
        final Set<Long> recipeIds = new HashSet<>();
        final ArrayList<TcRecipeDetail> tcRecipeDetails = new ArrayList<>();
        for(RecipeDto item : payList){
            ProjectItemDto projectItemDto = new ProjectItemDto();
            projectItemDto.setApplyId(item.getApplyId()+"");
            projectItemDto.setItemName(CheckGroupFragment.this.getString(item));
            orderDatas.add(projectItemDto);

            // recipeId strings are parsed on the main thread, so a non-numeric id throws before
            // any request; equal ids collapse to one entry in the set.
            recipeIds.add(Long.parseLong(item.getRecipeId()));

            TcRecipeDetail detail = new TcRecipeDetail();
            String itemName = "";
            List<RecipeItemDto> itemDtos = item.getRecipeItems();
            // Item names are joined with commas here, unlike the "、" used by getString. Example:
            // names X and Y give "X,Y".
            for (RecipeItemDto itemDto : itemDtos) {
                if (itemName.length() != 0) itemName += ",";
                itemName += itemDto.getItemName();
            }
            detail.setItemName(itemName);
            detail.setRecipeDate(item.getRecipeDate());
            detail.setRecipeId(Long.parseLong(item.getRecipeId()));
            tcRecipeDetails.add(detail);
        }
        // A final alias lets the anonymous dialog listener capture the display list.
        final ArrayList<ProjectItemDto> orderDatas2 = orderDatas;
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<OrderRecipeResp>() {
            @Override
            public void call(Subscriber<? super OrderRecipeResp> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    OrderRecipeReq req = new OrderRecipeReq();
                    req.setPatientId(patientId);
                    req.setHospId(hospitalId);
                    // The regNo comes from the group last clicked, which is the group holding the
                    // checks.
                    req.setRegNo(mCheckedRegNo);
                    req.setRecipeIds(recipeIds);
                    req.setRecipeType(1);
                    req.setTcRecipeDetails(tcRecipeDetails);
                    OrderRecipeResp resp = nioxApi.orderRecipe(req);
                    // Status 88 is passed on like success because onNext handles it with its own
                    // dialog.
                    if (resp != null && resp.getHeader() != null
                            && (resp.getHeader().getStatus() == 0 || resp.getHeader().getStatus() == 88)) {
                        subscriber.onNext(resp);
                    } else {
                        subscriber.onError(null);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).compose(CheckGroupFragment.this.<OrderRecipeResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderRecipeResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted is not delivered after an error
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(final OrderRecipeResp resp) {
                        // Only statuses 0 and 88 reach onNext, since any other header status is
                        // sent to onError in the request step.
                        if(resp.getHeader().getStatus() == 88){
                            // The builder is created once and reused for later status-88
                            // responses; its message sends the user to pay at the outpatient
                            // counter, and its button opens the payment list for this hospital.
                            if (db == null) {
                                db = new AlertDialog.Builder(CheckGroupFragment.this.getActivity())
                                        .setTitle("支付说明")
                                        .setMessage("因医院要求，同一处方流水号下的处方及协定处方需要绑定支付，请您前往门诊缴费一同支付。")
                                        .setPositiveButton("前往门诊缴费支付", new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(CheckGroupFragment.this.getActivity(), NXPaylistActivity.class);
                                                intent.putExtra("hospId", Integer.parseInt(NioxApplication.HOSPITAL_ID));
                                                startActivity(intent);
                                            }
                                        });
                            }
                            db.show();
                        }else if(resp.getHeader().getStatus() == 0){
                            // For status 0, the dialog shows the notice as it stands now;
                            // confirming opens the payment screen for result with this response's
                            // fee and order id.
                            db2 = new AlertDialog.Builder(CheckGroupFragment.this.getActivity())
                                    .setTitle("预约须知")
                                    .setMessage("" + noticeContent)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
                                            intent.putExtra("totalFee", resp.getFee());
                                            intent.putExtra("orderId", resp.getOrderId());
                                            // The ids are passed as strings here, unlike the int
                                            // hospId given to the payment list.
                                            intent.putExtra("hospId", "" + hospitalId);
                                            intent.putExtra("patientId", "" + patientId);
                                            intent.putExtra("payType", 13);
                                            intent.putExtra("totalRecipe", payList);
                                            intent.putExtra("ProjectItemDtos",orderDatas2);
                                            startActivityForResult(intent, 0);

                                        }
                                    });
                            db2.show();
                        }

                    }
                });
    }

    /**
     * Joins a recipe's item names with "、", returning an empty string for a null or empty list.
     * Example: items CT and MRI give "CT、MRI". It overloads Fragment.getString(int), and calls
     * with a RecipeDto resolve here.
     */
    private String getString(RecipeDto vo) {
        String s = "";
        List<RecipeItemDto> l = vo.getRecipeItems();
        if (ListUtil.isNullOrEmpty(l))
            return "";
        else {
            for (int i = 0; i < l.size(); i++) {
                RecipeItemDto d = l.get(i);
                s += d.getItemName();
                if (i != l.size() - 1) {
                    s += "、";
                }
            }
        }
        return s;
    }

    /**
     * Starts a TaskScheduler task named "getNotice", the name of the public method below, whose
     * GetNoticeResp the listener expects.
     */
    public void callGetNoticeApi() {
        TaskScheduler.OnResultListener r = new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler task) {
                Object obj = task.getResult();

                // Any other result type, or a missing or nonzero header, leaves noticeContent
                // unchanged.
                if (obj instanceof GetNoticeResp) {
                    GetNoticeResp resp = ((GetNoticeResp) task.getResult());
                    RespHeader header = resp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        noticeContent = resp.getNotice();
                    }
                }
            }
        };
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getNotice", r);
        builder.execute();
    }

    public GetNoticeResp getNotice() {
        // Requests the notice for the application's hospital id, with an empty string as the
        // second argument; parseInt throws if that id is not numeric.
        return nioxApi.getNotice(Integer.parseInt(NioxApplication.HOSPITAL_ID), "");
    }
}
