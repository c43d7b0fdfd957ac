/*
 * Lists the reports of one treatment, one row per ReportDto, and lets the user open the ones that
 * are out. setList clears the list and adds a row for each report. Status "0" shows the ready
 * marker and adds a tap handler; any other status shows the not-out label. A tap goes through
 * toReportDetailAction, which logs a click event for type "1" and starts NXReportDetailActivity
 * with the report's name, ID and type and the stored hospId. hospId is read at tap time, so
 * setHospId has to be called before the user taps.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.report.NXReportDetailActivity;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.resp.ReportDto;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

/**
 * 报告详情
 */

public class NXReportView extends LinearLayout {

	private LogUtils logUtils = LogUtils.getLog();
	private static final String TAG = "NXReportView";
	View rootView;
	private int hospId;

	/**
	 * The constructor's context, used both to log the event and to start the detail activity.
	 */
	private Context context;

	public NXReportView(Context context) {
		super(context);
		this.context = context;
		initView();
	}


	public NXReportView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public NXReportView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	void initView(){
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_treatment_report,this);
	}

	public void setList(List<ReportDto> reportInfoList) {

		LinearLayout layoutReportView = (LinearLayout) rootView.findViewById(R.id.report_list);
		if (layoutReportView.getChildCount() != 0) {
			layoutReportView.removeAllViews();
		}
		// A null or empty list still clears the old rows, which leaves the section empty.
		if (reportInfoList != null && reportInfoList.size() > 0) {
			logUtils.d(TAG, reportInfoList.size() + " : in reportInfoList size");
			for (final ReportDto dto : reportInfoList) {
				View reportView = LayoutInflater.from(getContext()).inflate(R.layout.item_report_list, null, false);
				TextView tvReportName = (TextView) reportView.findViewById(R.id.report_name);
				TextView tvReportStatusNotOut = (TextView) reportView.findViewById(R.id.report_status_not_out);
				LinearLayout layoutReportStatusAlreadyOut = (LinearLayout) reportView.findViewById(R.id.report_status_already_out);
				logUtils.d(TAG,(dto == null) + " dto is null");
				// A null report still gets a row, with the layout's defaults and no tap handler.
				if (dto != null) {
					setText(tvReportName, dto.getReportName());
					logUtils.d(TAG,"in 报告 setlist");
					// Status is compared on the constant, so a null status counts as not out.
					if ("0".equals(dto.getStatus())) {
						layoutReportStatusAlreadyOut.setVisibility(VISIBLE);
						tvReportStatusNotOut.setVisibility(GONE);
						reportView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								toReportDetailAction(dto);
							}
						});
					} else {
						layoutReportStatusAlreadyOut.setVisibility(GONE);
						tvReportStatusNotOut.setVisibility(VISIBLE);
					}
				}

				layoutReportView.addView(reportView);

			}
			layoutReportView.requestLayout();
		}
	}

	/**
	 * Skips null or empty text, so the layout's text stays.
	 */
	private void setText(TextView tv, String s) {
		if (!TextUtils.isEmpty(s))
			tv.setText(s);
	}


	/**
	 * Only rows with status "0" call this, and those rows always come from a non-null report.
	 */
	void toReportDetailAction(final ReportDto reportDto) {

		if ("1".equals(reportDto.getReportType())) {
			UmengClickAgentUtil.onEvent(context,R.string.click_CT_report);
		}
		Intent intent = new Intent(context, NXReportDetailActivity.class);
		intent.putExtra("report_name", reportDto.getReportName());
		intent.putExtra("report_id", reportDto.getReportId());
		intent.putExtra("report_type", reportDto.getReportType());
		// This is 0 if setHospId was never called.
		intent.putExtra("hospId", hospId);
		context.startActivity(intent);
	}

	public int getHospId() {
		return hospId;
	}

	public void setHospId(int hospId) {
		this.hospId = hospId;
	}


}
