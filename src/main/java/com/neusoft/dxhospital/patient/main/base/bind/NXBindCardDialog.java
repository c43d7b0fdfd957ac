/*
 * Shows a card-binding form in an AlertDialog built from an inflated layout, and reports the
 * user's actions to one NXBindCardListener. The int type given to setType decides which of the
 * card-number, ID-number and case-number sections are visible. Three text watchers enable the bind
 * button only when every field that type needs is non-empty. Two ActionSheet menus, filled by
 * setDictDatas and setIdTypeDataList, let the user pick a card name and an ID type, and the chosen
 * dict ids are kept for the caller to read. On bind, the field texts are copied into cardNo, IdNo
 * and caseNo before onBinding fires, so a listener reads them through the getters.
 */
package com.neusoft.dxhospital.patient.main.base.bind;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.telralor.api1.tf.resp.DictData;
import com.telralor.api1.tf.resp.PatientDto;

import java.util.ArrayList;
import java.util.List;

public class NXBindCardDialog implements View.OnClickListener, ActionSheet.MenuItemClickListener {
    /**
     * Passed to the ActionSheet constructor and compared with actionSheet.getType() in
     * onItemClick, so one click handler can tell the two menus apart.
     */
    public static final int CARD_TYPE_MENU = 1; // 证件类型
    public static final int CARD_NAME_MENU = 2; // 卡名称

    // 全部组件
    @ViewInject(R.id.ll_card_type)
    private LinearLayout llCardType;
    @ViewInject(R.id.ll_card_name)
    private LinearLayout llCardName;
    @ViewInject(R.id.ll_close)
    private LinearLayout llClose;
    @ViewInject(R.id.tv_bind)
    private TextView tvBind;
    @ViewInject(R.id.tv_id_type)
    private TextView tvIdType;
    @ViewInject(R.id.tv_card_name)
    private TextView tvCardName;
    @ViewInject(R.id.tv_apply)
    private TextView tvApply;
    @ViewInject(R.id.tv_bar_clinic)
    private TextView tvBarClinic;
    @ViewInject(R.id.tv_bar_inhospital)
    private TextView tvBarInhospital;
    @ViewInject(R.id.et_card_no)
    private EditText etCardNo;
    @ViewInject(R.id.et_case_no)
    private EditText etCaseNo;
    @ViewInject(R.id.et_id_no)
    private EditText etIDNo;
    @ViewInject(R.id.ll_complete_card)
    private LinearLayout llCompleteCard;
    @ViewInject(R.id.ll_complete_case_no)
    private LinearLayout llCompleteCaseNo;
    @ViewInject(R.id.ll_complete_id)
    private LinearLayout llCompleteID;
    @ViewInject(R.id.ll_case_no)
    private LinearLayout llCaseNo;
    @ViewInject(R.id.ll_id_no)
    private LinearLayout llIDNo;
    @ViewInject(R.id.ll_card_no)
    private LinearLayout llNoCard;

    @ViewInject(R.id.tv_hint)
    private TextView tvHint;
    @ViewInject(R.id.lly_with_bar)
    private LinearLayout llyWithBar;
    @ViewInject(R.id.head_with_bar)
    private TextView head_with_bar;
    @ViewInject(R.id.head_no_bar)
    private RelativeLayout head_no_bar;
    @ViewInject(R.id.scanf)
    private ImageView scanf;
    @ViewInject(R.id.iv_close_withbar)
    private ImageView ivCloseWithbar;

    /**
     * Created once in the constructor with the inflated view; appear, the close handlers and
     * disappearOnSucceeding all act on this same instance.
     */
    private AlertDialog mDialog = null;
    private NXBindCardListener mListener = null;

    private ActionSheet cardTypeMenu;
    private ActionSheet cardNameMenu;

    /**
     * Stays -1 until setHospId is called; createDialogByType also reads it for the apply-link
     * check, so calling setType before setHospId checks the hospital flag against -1.
     */
    private int hospId = -1;
    private long patientId = -1;
    /**
     * Item positions in cardNameMenu match indices in this list, because the menu items come from
     * formatDicData over the same list in the same order.
     */
    private List<DictData> dictDatas = null;
    private List<DictData> idTypeDataList = null;
    // input
    private String IdNo = null;
    private String idTypeText = null;
    private String cardNo = null;

    private PatientDto mPatientDto = null;

    private String cardType = null;
    private String idType = null;
    private String caseNo = null;

    private Context context = null;

    /**
     * Layout mode: 1 ID only, 2 card, 3 card plus ID, 4 case number, 5 case number plus ID; any
     * other value gets the default layout showing only the ID section.
     */
    private int type = 0;
    private TextWatcher cardNOTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Acts only for types 2 and 3. Type 3 also needs the ID field, so typing "123" here
            // with an empty ID field keeps bind disabled.
            if (s != null) {
                String inputStr = s.toString();
                if (type == 2) {
                    if (inputStr.length() > 0) {
                        tvBind.setEnabled(true);
                    } else {
                        tvBind.setEnabled(false);
                    }
                }
                if (type == 3) {
                    String idNO = etIDNo.getText().toString();
                    if (inputStr.length() > 0 && idNO.length() > 0) {
                        tvBind.setEnabled(true);
                    } else {
                        tvBind.setEnabled(false);
                    }
                }
            }
        }
    };
    private TextWatcher inPatientNOTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Case-number counterpart of the card watcher: type 4 needs only this field, type 5
            // also needs the ID field.
            if (s != null) {
                String inputStr = s.toString();
                if (type == 4) {
                    if (inputStr.length() > 0) {
                        tvBind.setEnabled(true);
                    } else {
                        tvBind.setEnabled(false);
                    }
                }
                if (type == 5) {
                    String idNO = etIDNo.getText().toString();
                    if (inputStr.length() > 0 && idNO.length() > 0) {
                        tvBind.setEnabled(true);
                    } else {
                        tvBind.setEnabled(false);
                    }
                }
            }
        }
    };
    private TextWatcher idNOTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // The ID field takes part in types 1, 3 and 5. Each pair check reads the partner field
        // too, so bind is enabled whichever of the two fields is filled last.
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                String inputStr = s.toString();
                if (type == 1) {
                    if (inputStr.length() > 0) {
                        tvBind.setEnabled(true);
                    } else {
                        tvBind.setEnabled(false);
                    }
                }
                if (type == 3) {
                    String cardNO = etCardNo.getText().toString();
                    if (inputStr.length() > 0 && cardNO.length() > 0) {
                        tvBind.setEnabled(true);
                    } else {
                        tvBind.setEnabled(false);
                    }
                }
                if (type == 5) {
                    String inPatientNO = etCaseNo.getText().toString();
                    if (inputStr.length() > 0 && inPatientNO.length() > 0) {
                        tvBind.setEnabled(true);
                    } else {
                        tvBind.setEnabled(false);
                    }
                }
            }
        }
    };

    View bindCardView;

    // =============================================================================
    // Public methods

    public NXBindCardDialog(Context context) {
        // Inflated with no parent; the dialog takes ownership of this view through setView further
        // down.
        bindCardView = LayoutInflater.from(context).inflate(R.layout.dialog_bind_card_with_bar, null);// 获取布局文件
        // Fills every @ViewInject field from the inflated view; all listener and watcher setup
        // after this depends on those fields being set.
        ViewUtils.inject(this, bindCardView);

        llClose.setOnClickListener(this);
        llCardName.setOnClickListener(this);
        tvBind.setOnClickListener(this);
        // Bind starts disabled, and only the text watchers turn it on.
        tvBind.setEnabled(false);
        tvApply.setOnClickListener(this);
        llCardType.setOnClickListener(this);
        tvBarInhospital.setOnClickListener(this);
        tvBarClinic.setOnClickListener(this);
        scanf.setOnClickListener(this);
        ivCloseWithbar.setOnClickListener(this);

        etCardNo.addTextChangedListener(cardNOTextWatcher);
        etCaseNo.addTextChangedListener(inPatientNOTextWatcher);
        etIDNo.addTextChangedListener(idNOTextWatcher);

        // Both menus start without items; setIdTypeDataList and setDictDatas add their entries
        // later.
        cardTypeMenu = new ActionSheet(context, CARD_TYPE_MENU);
        cardTypeMenu.setCancelButtonTitle(context.getString(R.string.cancle));
        cardTypeMenu.setItemClickListener(this);
        cardTypeMenu.setCancelableOnTouchMenuOutside(true);

        cardNameMenu = new ActionSheet(context, CARD_NAME_MENU);
        cardNameMenu.setCancelButtonTitle(context.getString(R.string.cancle));
        cardNameMenu.setItemClickListener(this);
        cardNameMenu.setCancelableOnTouchMenuOutside(true);

        this.context = context;

        // The dialog is built here but stays hidden until appear is called.
        mDialog = new AlertDialog.Builder(context,R.style.card_dialog).setView(bindCardView).create();

    }

    public String getIdTypeText() {
        // Reads the label directly, so it returns the last ID type picked from the menu, or the
        // first entry set by setIdTypeDataList.
        return tvIdType.getText().toString();
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public PatientDto getmPatientDto() {
        return mPatientDto;
    }

    public void setmPatientDto(PatientDto mPatientDto) {
        this.mPatientDto = mPatientDto;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * 设置显示样式
     */
    private void createDialogByType() {
        // Clearing runs the text watchers with empty text under the type already stored, so for
        // types 1 to 5 bind is disabled again and the user must fill the new layout's fields.
        etCaseNo.setText("");
        etIDNo.setText("");
        etCardNo.setText("");
        switch (type) {

            case 1:
                llCompleteCard.setVisibility(View.GONE);
                llCompleteID.setVisibility(View.VISIBLE);
                llCompleteCaseNo.setVisibility(View.GONE);
                tvApply.setVisibility(View.GONE);
                break;
            case 2:
                llCompleteCard.setVisibility(View.VISIBLE);
                llCompleteID.setVisibility(View.GONE);
                llCompleteCaseNo.setVisibility(View.GONE);
                // The apply link is offered only for the card layouts 2 and 3, and only when the
                // hospital does not have DISABLE_AUTO_GEN_MARK_NO.
                if (NXHospServiceCode.DISABLE_AUTO_GEN_MARK_NO.isSupport(hospId)) {
                    tvApply.setVisibility(View.GONE);
                } else {
                    tvApply.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                llCompleteCard.setVisibility(View.VISIBLE);
                llCompleteID.setVisibility(View.VISIBLE);
                llCompleteCaseNo.setVisibility(View.GONE);
                if (NXHospServiceCode.DISABLE_AUTO_GEN_MARK_NO.isSupport(hospId)) {
                    tvApply.setVisibility(View.GONE);
                } else {
                    tvApply.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                llCompleteCard.setVisibility(View.GONE);
                llCompleteID.setVisibility(View.GONE);
                llCompleteCaseNo.setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.GONE);
                break;
            case 5:

                llCompleteCard.setVisibility(View.GONE);
                llCompleteID.setVisibility(View.VISIBLE);
                llCompleteCaseNo.setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.GONE);
                break;


            // Same as type 1, but no watcher handles this type, so bind is not enabled by typing.
            default:
                llCompleteCard.setVisibility(View.GONE);
                llCompleteID.setVisibility(View.VISIBLE);
                llCompleteCaseNo.setVisibility(View.GONE);
                tvApply.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Stores the type first, because createDialogByType and the watchers it triggers read the
     * field.
     */
    public void setType(int type) {
        this.type = type;
        createDialogByType();
    }

    public void setBar(boolean withBar) {
        // Touching outside dismisses the dialog in both header styles.
        mDialog.setCanceledOnTouchOutside(true);

        // With the bar, the tabbed header, the clinic/inpatient tab row and its close icon are
        // shown; without it, only the plain header is shown.
        if (withBar) {
            head_with_bar.setVisibility(View.VISIBLE);
            llyWithBar.setVisibility(View.VISIBLE);
            head_no_bar.setVisibility(View.GONE);
            ivCloseWithbar.setVisibility(View.VISIBLE);
        } else {
            head_with_bar.setVisibility(View.GONE);
            llyWithBar.setVisibility(View.GONE);
            head_no_bar.setVisibility(View.VISIBLE);
            ivCloseWithbar.setVisibility(View.GONE);
        }
    }

    public void setScanfCardNo(String scanfCardNo) {
        // The concatenation makes a null argument show the text "null". Setting the text also runs
        // the card watcher, so a scanned number can enable bind for type 2.
        etCardNo.setText("" + scanfCardNo);
    }

    /**
     * 卡种类型
     */
    public void setDictDatas(List<DictData> dictDataList) {
        // The first entry is preselected as both the shown name and cardType; an empty list makes
        // get(0) throw IndexOutOfBoundsException.
        dictDatas = dictDataList;
        DictData dictData = dictDatas.get(0);
        tvCardName.setText(dictData.getName());
        cardType = dictData.getDictId();

        cardNameMenu.addItems(formatDicData(dictDataList));
    }

    /**
     * 证件类型
     */
    public void setIdTypeDataList(List<DictData> idTypeDataList) {
        // The first entry becomes the default ID type; the same get(0) rule applies, so the list
        // must not be empty.
        this.idTypeDataList = idTypeDataList;
        DictData dictData = idTypeDataList.get(0);
        tvIdType.setText(dictData.getName());
        idType = dictData.getDictId();
        cardTypeMenu.addItems(formatDicData(idTypeDataList));
    }

    public void appear(boolean cancelable) {

        // The flag decides whether the back key can dismiss the dialog.
        mDialog.setCancelable(cancelable);

        mDialog.show();

    }

    public void disappearOnSucceeding() {
        // The dialog is dismissed before onSucceeding runs, so the listener sees it already
        // closed.
        mDialog.dismiss();

        if (mListener != null) {
            mListener.onSucceeding();
        }
    }

    private void generateInput() {
        // If any field read throws NullPointerException, all three values fall back to empty
        // strings, including any already read.
        try {
            cardNo = etCardNo.getText().toString();
            IdNo = etIDNo.getText().toString();
            caseNo = etCaseNo.getText().toString();
        } catch (NullPointerException e) {
            cardNo = "";
            IdNo = "";
            caseNo = "";
        }
    }

    public void setDialogListener(@NonNull NXBindCardListener listener) {

        mListener = listener;
    }

    public void setHint(String hospName, String patientName) {

        // patientName is formatted into the bind_card_hint resource, and Html.fromHtml renders any
        // markup in that string.
        tvHint.setText(Html.fromHtml(mDialog.getContext().getString(R.string.bind_card_hint, patientName)));
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
        // Hides both the apply link and the no-card row when the hospital has
        // DISABLE_AUTO_GEN_MARK_NO. A later setType can still change the apply link's visibility
        // on its own.
        if (NXHospServiceCode.DISABLE_AUTO_GEN_MARK_NO.isSupport(hospId)) {
            tvApply.setVisibility(View.GONE);
            llNoCard.setVisibility(View.GONE);
        } else {
            tvApply.setVisibility(View.VISIBLE);
            llNoCard.setVisibility(View.VISIBLE);
        }
    }

    public int getHospId() {
        return hospId;
    }

    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    public long getPatientId() {
        return patientId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIDNo() {
        return IdNo;
    }

    public String getCaseNo() {
        return caseNo;
    }

    // 格式化表
    public String[] formatDicData(List<DictData> medCardTypesList) {
        // Keeps list order, so the name at array index i comes from list element i; onItemClick
        // relies on that to map a picked position back to a DictData.
        List<String> dicList = new ArrayList<String>();
        for (int i = 0; i < medCardTypesList.size(); i++) {

            DictData dictData = medCardTypesList.get(i);

            dicList.add(dictData.getName());
        }

        return dicList.toArray(new String[dicList.size()]);

    }

    // =============================================================================
    // View.OnClickListener

    @Override
    public void onClick(View view) {
        // Each action that has a callback checks mListener for null first, so the dialog works
        // without a listener; close still dismisses.
        switch (view.getId()) {
            case R.id.scanf:
                if (mListener != null) {
                    mListener.onScanf();
                }
                break;
            case R.id.tv_apply:
                if (mListener != null) {
                    mListener.onApplication();
                }
                break;
            // Dismisses before calling onCancellation; the with-bar close icon below does the
            // same.
            case R.id.ll_close:
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCancellation();
                }
                break;

            case R.id.ll_card_type:
                if (cardTypeMenu != null) {
                    cardTypeMenu.showMenu();

                }
                break;
            case R.id.ll_card_name:
                if (cardNameMenu != null) {
                    cardNameMenu.showMenu();
                }
                break;
            // generateInput must run before onBinding so the getters return what is in the fields
            // at the moment of the click.
            case R.id.tv_bind:
                generateInput();
                if (mListener != null) {
                    mListener.onBinding(type);
                }
                break;

            // Selects the clinic tab and moves an inpatient mode to its clinic twin: 4 becomes 2,
            // 5 becomes 3. Types 1, 2 and 3 stay as they are, but the fields are still cleared.
            case R.id.tv_bar_clinic:

                tvBarClinic.setBackgroundColor(Color.parseColor("#ffffff"));
                tvBarClinic.setTextColor(Color.parseColor("#4BA1FF"));
                tvBarInhospital.setBackgroundColor(Color.parseColor("#f5f5f5"));
                tvBarInhospital.setTextColor(Color.parseColor("#999999"));
                if (type == 4) {
                    type = 2;
                } else if (type == 5) {
                    type = 3;
                }
                createDialogByType();
                break;
            // Mirror of the clinic tab: 2 becomes 4 and 3 becomes 5, then the layout is rebuilt
            // and the fields are cleared.
            case R.id.tv_bar_inhospital:
                tvBarClinic.setBackgroundColor(Color.parseColor("#f5f5f5"));
                tvBarClinic.setTextColor(Color.parseColor("#999999"));
                tvBarInhospital.setBackgroundColor(Color.parseColor("#ffffff"));
                tvBarInhospital.setTextColor(Color.parseColor("#4BA1FF"));
                if (type == 2) {
                    type = 4;
                } else if (type == 3) {
                    type = 5;
                }
                createDialogByType();
                break;
            case R.id.iv_close_withbar:
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCancellation();
                }
                break;
        }


    }

    // =============================================================================
    // ActionSheet.MenuItemClickListener

    @Override
    public void onItemClick(ActionSheet actionSheet, int itemPosition) {
        // The position indexes the same list that filled the menu, and the chosen dict id replaces
        // cardType or idType for the caller to read.
        if (actionSheet.getType() == CARD_NAME_MENU) {
            DictData dictData = dictDatas.get(itemPosition);
            tvCardName.setText(dictData.getName());
            cardType = dictData.getDictId();
        } else if (actionSheet.getType() == CARD_TYPE_MENU) {
            DictData dictData = idTypeDataList.get(itemPosition);
            tvIdType.setText(dictData.getName());
            idType = dictData.getDictId();
        }
    }
}
