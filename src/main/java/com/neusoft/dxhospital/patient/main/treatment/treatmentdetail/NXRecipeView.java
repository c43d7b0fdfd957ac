/*
 * Builds the recipe section of a treatment detail screen and tracks which unpaid recipes the user
 * has picked for payment. setList inflates one row per RecipeDto, chooses what each row shows from
 * its pay status, and nests one sub-row per RecipeItemDto. Items with pictures open
 * NXRecipeImagesActivity. Tapping an unpaid row (status "0") changes the selection, which feeds
 * totalPrice and recipeIds; callers read these and regNo through the getters and reset them with
 * clearData. setHospId picks the mode: when separateRecipes is false, one selected flag covers
 * every unpaid row and each tap rebuilds the list through setList; otherwise each row toggles
 * alone.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.hospital.paylist.ItemMultiDeptsAdapter;
import com.neusoft.dxhospital.patient.utils.BillStatus;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 处方详情
 */

public class NXRecipeView extends RelativeLayout {

    private LogUtils logUtils = LogUtils.getLog();
    /**
     * Running sum of the fees of the selected unpaid recipes, held at zero or above. Both row taps
     * and setList rebuilds change it.
     */
    private float totalPrice = 0.0f;
    /**
     * Registration number taken from the first non-null recipe that has a non-empty one. It is
     * only overwritten while empty, so a different list's number is picked up only after
     * clearData.
     */
    private String regNo = "";
    private static final String TAG = "NXRecipeView";
    private int hospId = -1;
    /**
     * Stays false until setHospId is called. When false, all unpaid rows share the selected flag;
     * when true, each row's checkbox is independent.
     */
    private boolean separateRecipes = false;
    /**
     * Kept so that a tap in shared mode can call setList again with the same list and flag.
     */
    private List<RecipeDto> recipeDtoList = null;
    /**
     * IDs of the selected recipes; because it is a set, selecting the same recipe twice stores it
     * once.
     */
    private Set<Long> recipeIds;
    private boolean isSupportNoPayShowItem = false;
    View rootView;
    /**
     * Selection state for shared mode; setList copies it into every unpaid row's checkbox.
     * clearData does not reset it.
     */
    private boolean selected = false;
    ArrayList<String> deptNameList;

    public NXRecipeView(Context context) {
        super(context);
        initView();
    }

    public NXRecipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NXRecipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
        // The mode is the negation of the hospital service check. It is read on every tap and
        // every setList, so a change takes effect from the next one.
        this.separateRecipes = !NXHospServiceCode.UN_SUPPORT_SEPARATE_RECIPE_PAY.isSupport(this.hospId);
    }

    void initView() {
        deptNameList = new ArrayList<>();
        recipeIds = new HashSet<>();
        // Inflating with this view as root attaches the layout, so later findViewById calls on
        // rootView find the recipe list.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_treatment_recipe, this);
    }

    /**
     * Rebuilds all rows from recipeDtoList, which must not be null. Besides drawing, it adds or
     * subtracts the fee of every unpaid row according to that row's checkbox state, so each call
     * changes totalPrice and recipeIds.
     */
    public void setList(List<RecipeDto> recipeDtoList, boolean isSupportNoPayShowItem) {
        this.recipeDtoList = recipeDtoList;
        this.isSupportNoPayShowItem = isSupportNoPayShowItem;
        LinearLayout recipeListLayout = (LinearLayout) rootView.findViewById(R.id.recipe_list);
        // Clearing first keeps a rebuild, including one started by a row tap, from stacking a
        // second copy of every row.
        if (recipeListLayout.getChildCount() != 0) {
            recipeListLayout.removeAllViews();
        }
        for (final RecipeDto recipeDto : recipeDtoList) {
            //加载每一条处方
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.recipe_info_item, null, false);
            LinearLayout itemLayout = (LinearLayout) contentView.findViewById(R.id.recipe_list_layout);
            TextView tvRecipeNo = (TextView) contentView.findViewById(R.id.recipe_no);
            TextView tvRecipeTitle = (TextView) contentView.findViewById(R.id.recipe_title);
            TextView tvRecipePrice = (TextView) contentView.findViewById(R.id.recipe_price);
            TextView tvTotalPrice = (TextView) contentView.findViewById(R.id.total_price);
            TextView textViewstatusName = (TextView) contentView.findViewById(R.id.statusName);
            RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.relativeLayout);
            final RelativeLayout exeDeptLayout = (RelativeLayout) contentView.findViewById(R.id.exe_dept_Layout);
            TextView tvExecDeptName = (TextView) contentView.findViewById(R.id.execDeptName);
            ImageView ivMoreDept = (ImageView) contentView.findViewById(R.id.more_dept);
            RelativeLayout exeDeptLocationLayout = (RelativeLayout) contentView.findViewById(R.id.exe_dept_location_layout);
            TextView tvExecLocation = (TextView) contentView.findViewById(R.id.execLocation);
            final CheckBox cb = (CheckBox) contentView.findViewById(R.id.cb);

            String statusId = "-1";
            if (null != recipeDto) {
                // regNo is filled from the first recipe that has one and then kept for later rows
                // and later calls.
                if (TextUtils.isEmpty(regNo)) {
                    this.regNo = recipeDto.getRegNo();
                }
                if (!TextUtils.isEmpty(recipeDto.getRecipeNo()))
                    tvRecipeNo.setText(recipeDto.getRecipeNo());
                else
                    tvRecipeNo.setText("");
                if (!TextUtils.isEmpty(recipeDto.getRecipeFee())) {
                    tvTotalPrice.setText(recipeDto.getRecipeFee());
                    cb.setTag(recipeDto.getRecipeFee());
                }
                // With no pay status, statusId stays "-1". A status that is not an integer string
                // makes parseInt throw.
                if (!TextUtils.isEmpty(recipeDto.getPayStatus()))
                    statusId = recipeDto.getPayStatus();
                BillStatus billStatus = null;
                billStatus = BillStatus.parseById(Integer.parseInt(statusId));
                String statusName = billStatus.getName();

                textViewstatusName.setText(statusName);
                //未缴费显示所有处方
                if (statusId.equals("0")) {
                    exeDeptLayout.setVisibility(View.GONE);
                    tvRecipePrice.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    // When isSupportNoPayShowItem is true, the item list is shown and the summary
                    // line is hidden; when false, only the summary line shows.
                    if (isSupportNoPayShowItem) {
                        itemLayout.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                    } else {
                        itemLayout.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.VISIBLE);
                    }

                    StringBuilder sb = new StringBuilder();
                    // Counts are appended with no separator: 3 drugs and 2 examinations give the
                    // drug label with " X 3" followed directly by the examination label with " X
                    // 2". Zero or unset counts are left out.
                    if (recipeDto.isSetMedicalCount() && recipeDto.getMedicalCount() != 0) {
                        sb.append(getResources().getString(R.string.drug) + " X " + recipeDto.getMedicalCount());
                    }
                    if (recipeDto.isSetNonMedicalCount() && recipeDto.getNonMedicalCount() != 0) {
                        sb.append(getResources().getString(R.string.examine) + " X " + recipeDto.getNonMedicalCount());
                    }
                    tvRecipeTitle.setText(sb);
                    if (!TextUtils.isEmpty(recipeDto.getRecipeFee()))
                        tvRecipePrice.setText(recipeDto.getRecipeFee());
                    cb.setVisibility(View.VISIBLE);
                    cb.setEnabled(true);
                    cb.setClickable(true);
                    // Only unpaid rows get this listener, so only they can change the selection.
                    contentView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!separateRecipes) {
                                // Shared mode flips the flag and redraws every row, and the
                                // rebuild adds or subtracts each unpaid fee. With fees "12.5" and
                                // "7.5", the first tap gives 0 + 12.5 + 7.5 = 20 and stores both
                                // IDs; the next tap gives 20 - 12.5 - 7.5 = 0 and removes them.
                                selected = selected ? false : true;
                                setList(NXRecipeView.this.recipeDtoList, NXRecipeView.this.isSupportNoPayShowItem);
                            } else {
                                if (cb.isChecked()) {
                                    cb.setChecked(false);
                                } else {
                                    cb.setChecked(true);
                                }

                                // In separate mode the new checkbox state decides whether this
                                // row's fee is added or subtracted.
                                boolean isChecked = cb.isChecked();
                                // A fee or ID that fails to parse is dropped silently. If the fee
                                // fails, the ID step is skipped too; if only the ID fails, the
                                // total has already changed.
                                try {
                                    if (isChecked) {
                                        NXRecipeView.this.totalPrice = NXRecipeView.this.totalPrice + Float.parseFloat(recipeDto.getRecipeFee());
                                        if (!TextUtils.isEmpty(recipeDto.getRecipeId())) {
                                            recipeIds.add(Long.parseLong(recipeDto.getRecipeId()));
                                        }
                                    } else {
                                        NXRecipeView.this.totalPrice = NXRecipeView.this.totalPrice - Float.parseFloat(recipeDto.getRecipeFee());
                                        // Clamped so that float rounding, or an unselect with no
                                        // matching select, cannot leave a negative total.
                                        if (NXRecipeView.this.totalPrice < 0) {
                                            NXRecipeView.this.totalPrice = 0;
                                        }
                                        if (!TextUtils.isEmpty(recipeDto.getRecipeId())) {
                                            recipeIds.remove(Long.parseLong(recipeDto.getRecipeId()));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                        }
                    });

                    tvRecipeTitle.setText(sb.toString());
                    // In separate mode the checkbox keeps the state the inflated layout gives it,
                    // and the block below adjusts the totals from that state.
                    if (!separateRecipes) {
                        cb.setChecked(selected);
                    }
                    // Applies this row's checked state to the totals during the rebuild, with the
                    // same parsing and clamping rules as the tap handler.
                    boolean checked = cb.isChecked();
                    try {
                        if (checked) {
                            totalPrice += Float.parseFloat(recipeDto.getRecipeFee());
                            if (!TextUtils.isEmpty(recipeDto.getRecipeId())) {
                                recipeIds.add(Long.parseLong(recipeDto.getRecipeId()));
                            }
                        } else {
                            totalPrice -= Float.parseFloat(recipeDto.getRecipeFee());
                            if (totalPrice < 0) {
                                totalPrice = 0;
                            }
                            if (!TextUtils.isEmpty(recipeDto.getRecipeId())) {
                                recipeIds.remove(Long.parseLong(recipeDto.getRecipeId()));
                            }
                        }
                    } catch (Exception e) {
                    }
                } else if (statusId.equals("2") || statusId.equals("4") || statusId.equals("7")) {
                    cb.setVisibility(View.VISIBLE);
                    cb.setEnabled(false);
                    cb.setClickable(false);
                    tvRecipePrice.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                    itemLayout.setVisibility(View.VISIBLE);


                } else {
                    // Every other status hides the price and fills the summary line. The summary
                    // and the item list keep the visibility set in the layout.
                    tvRecipePrice.setVisibility(View.GONE);
                    StringBuilder sb = new StringBuilder();
                    if (recipeDto.isSetMedicalCount() && recipeDto.getMedicalCount() != 0) {
                        sb.append(getResources().getString(R.string.drug) + " X " + recipeDto.getMedicalCount());
                    }
                    if (recipeDto.isSetNonMedicalCount() && recipeDto.getNonMedicalCount() != 0) {
                        sb.append(getResources().getString(R.string.examine) + " X " + recipeDto.getNonMedicalCount());
                    }
                    tvRecipeTitle.setText(sb.toString());
                }
            }
            if (null != recipeDto) {
                // Item sub-rows are built for every status; whether they appear depends on the
                // visibility given to itemLayout above.
                List<RecipeItemDto> items = recipeDto.getRecipeItems();
                if (null != items && items.size() > 0) {
                    for (RecipeItemDto item : items) {
                        View recipeView = LayoutInflater.from(getContext()).inflate(R.layout.recipe_detail_item, null, false);
                        TextView tvItemName = (TextView) recipeView.findViewById(R.id.itemName);
                        TextView tvItemFee = (TextView) recipeView.findViewById(R.id.itemFee);
                        LinearLayout layoutDetail = (LinearLayout) recipeView.findViewById(R.id.layout_detail);
                        TextView tvItemSpec = (TextView) recipeView.findViewById(R.id.itemSpec);
                        LinearLayout layoutNum = (LinearLayout) recipeView.findViewById(R.id.layout_num);
                        LinearLayout layoutUsage = (LinearLayout) recipeView.findViewById(R.id.layout_usage);
                        TextView tvUsage = (TextView) recipeView.findViewById(R.id.usage);
                        TextView itemNum = (TextView) recipeView.findViewById(R.id.itemNum);
                        LinearLayout layoutDosage = (LinearLayout) recipeView.findViewById(R.id.layout_dosage);
                        TextView tvdDosage = (TextView) recipeView.findViewById(R.id.dosage);
                        ImageView ivPics = (ImageView) recipeView.findViewById(R.id.iv_pics);
                        if (item != null) {
                            if(item.getPics()!= null){
                                final List<String> pics = item.getPics();
                            // Items with at least one picture get a highlighted name, and a tap
                            // opens the pager with the item's full picture list.
                            if (pics.size() != 0){
                                ivPics.setVisibility(View.VISIBLE);
                                tvItemName.setTextColor(getResources().getColor(R.color.primary_color));
                                recipeView.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getContext(),NXRecipeImagesActivity.class);
                                        intent.putStringArrayListExtra("pics", (ArrayList<String>) pics);
                                        getContext().startActivity(intent);
                                    }
                                });
                            } else {
                                ivPics.setVisibility(View.GONE);
                                    tvItemName.setTextColor(getResources().getColor(R.color.text_dark_color));
                            }
                            } else {
                                ivPics.setVisibility(View.GONE);
                                tvItemName.setTextColor(getResources().getColor(R.color.text_dark_color));
                            }

                            // Item text is filled only when the item has a quantity; otherwise the
                            // sub-row keeps the layout's text.
                            if (!TextUtils.isEmpty(item.getItemNum())) {

                                setText(tvItemName, item.getItemName());
                                if (!TextUtils.isEmpty(item.getItemPrice()))
                                    setText(tvItemFee, item.getItemPrice() + " X " + item.getItemNum());
                                setText(tvItemSpec, item.getItemSpec());
                                setText(tvUsage, item.getUsage());
                                setText(tvdDosage, item.getDosage());
                                setText(itemNum, item.getItemNum());
                            }
                        }
                        if (null != item) {
                            // A sub-row is added only when the item has a recipe type. Type "1"
                            // shows spec, dosage, quantity and usage; any other type shows just
                            // the name and fee.
                            if (!TextUtils.isEmpty(item.getRecipeType())) {

                                if (item.getRecipeType().equals("1")) {
                                    layoutDetail.setVisibility(VISIBLE);
                                    layoutDosage.setVisibility(VISIBLE);
                                    layoutNum.setVisibility(VISIBLE);
                                    layoutUsage.setVisibility(VISIBLE);
                                } else {
                                    layoutDetail.setVisibility(GONE);
                                    layoutDosage.setVisibility(GONE);
                                    layoutNum.setVisibility(GONE);
                                    layoutUsage.setVisibility(GONE);
                                }
                                // A white spacer 6 pixels high follows each added item.
                                LinearLayout linearLayout = new LinearLayout(getContext());
                                linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 6);
                                linearLayout.setLayoutParams(params);
                                itemLayout.addView(recipeView);
                                itemLayout.addView(linearLayout);
                            }
                            itemLayout.requestLayout();
                        }
                    }
                }
            }
            // Every row's checkbox ignores direct taps. On unpaid rows this leaves the row
            // listener, which also updates totalPrice and recipeIds, as the only thing that
            // changes the box.
            cb.setClickable(false);
            recipeListLayout.addView(contentView);
        }
        recipeListLayout.requestLayout();

    }

    /**
     * Lists the given items in a dialog through ItemMultiDeptsAdapter. Taps outside the dialog do
     * not close it, and the close area inside it dismisses it.
     */
    public void indicatorOnClick(List<RecipeItemDto> recipeItems) {
        final ItemMultiDeptsAdapter mAdapter = new ItemMultiDeptsAdapter(recipeItems, getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View viewMultiDepts = LayoutInflater.from(getContext()).inflate(R.layout.dialog_multi_departments, null);
        LinearLayout layoutCloseMultiDeptsDialog = (LinearLayout) viewMultiDepts.findViewById(R.id.layout_close_multi_depts_dialog);
        ListView listMultiDepartments = (ListView) viewMultiDepts.findViewById(R.id.list_multi_department);
        listMultiDepartments.setAdapter(mAdapter);
        final AlertDialog dialog = builder.setView(viewMultiDepts).create();
        dialog.setCanceledOnTouchOutside(false);
        layoutCloseMultiDeptsDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Skips null or empty text, so the view keeps what the layout set.
     */
    private void setText(TextView tv, String s) {
        if (!TextUtils.isEmpty(s))
            tv.setText(s);
    }

    public Float getTotalPrice() {
        logUtils.d(TAG, this.totalPrice + " : in getTotalPrice in 处方");
        return this.totalPrice;
    }

    /**
     * Returns the set itself rather than a copy, so changes made by the caller show up here.
     */
    public Set<Long> getRecipeIds() {
        logUtils.d(TAG, this.recipeIds.size() + " : in getRecipeIds in 处方");
        return this.recipeIds;
    }

    public String getRegNo() {
        logUtils.d(TAG, this.regNo + " : in getRegNo in 处方");
        return this.regNo;
    }

    /**
     * Resets the totals and regNo for a fresh selection. The selected flag and the rows already
     * drawn are left as they are.
     */
    public void clearData() {
        this.totalPrice = 0.0f;
        this.regNo = "";
        this.recipeIds.clear();
    }
}
