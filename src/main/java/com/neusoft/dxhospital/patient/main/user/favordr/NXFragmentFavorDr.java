/*
 * Shows the signed-in user's favourite doctors in a list, where tapping a row opens that doctor's
 * home page and a confirmed long press removes the doctor. Each resume fetches the list in the
 * background through a TaskScheduler and then rebuilds the shared `list` on the UI thread. Removal
 * goes through `callFavorDrApi`, which calls `favorDr` and, on success, drops the matching row.
 * The `getFavorDrsResp` and `favorDr` methods are paired with the schedulers by those exact names,
 * so renaming one means changing its string too.
 */
package com.neusoft.dxhospital.patient.main.user.favordr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.DoctorDto;
import com.telralor.api1.tf.resp.FavorDrResp;
import com.telralor.api1.tf.resp.GetFavorDrsResp;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NXFragmentFavorDr extends Fragment {

	protected NetServiceImplByThrift_App nioxApi = null;
	@ViewInject(R.id.favorDr_list)
	private NXRecyclerView recyclerView;
	@ViewInject(R.id.layout_no_content)
	private RelativeLayout layoutNoContent;
	@ViewInject(R.id.tv_no_data_message)
	private TextView tvNoDataMessage;
	private NXFavorDrAdapter adapter;
	/**
	 * Sent unchanged as the second argument of every `favorDr` call.
	 */
	private final String type = "0";
	/**
	 * The adapter is built over this same reference, and the list is only ever changed in place,
	 * never replaced. That lets row positions and `notify` calls stay in step with what the
	 * adapter shows.
	 */
	private List<DoctorDto> list = new ArrayList<DoctorDto>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_favor_dr, container, false);

		ViewUtils.inject(this, view);

		// `getFavorDrsResp` and `favorDr` both depend on this client, so it must be set before
		// `onResume` starts a fetch.
		nioxApi = NetServiceImplByThrift_App.getInstance(getActivity().getApplicationContext());
		return view;
	}

	@OnClick({ R.id.layout_previous })
	public void onclick(View v) {
		final int id = v.getId();
		switch (id) {
		case R.id.layout_previous:
			getActivity().finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getString(R.string.nx_favor_dr_activity));
		NioxApplication app = NioxApplication.getInstance(getActivity());
		// A signed-out user gets no fetch, and whatever the views already show is left as it was.
		if (app.isLogin()) {
			getFavorDr();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getString(R.string.nx_favor_dr_activity));
	}

	public void getFavorDr() {

		TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getFavorDrsResp", null,
				new TaskScheduler.OnResultListener() {

					@Override
					public void onResultCreated(TaskScheduler mScheduler) {
						Object resultObj = mScheduler.getResult();
						// Any other result type, or a header that is missing or nonzero, drops the
						// response silently and leaves the current list unchanged.
						if (resultObj instanceof GetFavorDrsResp) {

							final GetFavorDrsResp getFavorDrsResp = (GetFavorDrsResp) resultObj;
							RespHeader header = getFavorDrsResp.getHeader();
							if (header != null && header.getStatus() == 0) {
								// The list and views are touched only on the UI thread, because
								// the scheduler reports its result from elsewhere.
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										list.clear();
										list.addAll(getFavorDrsResp.getFavorDrs());
										// The empty or list view is toggled before the adapter
										// exists, so even the first load with zero doctors shows
										// the no-content message.
										isListNone();
										// The adapter and its listeners are wired only on the
										// first successful load. Later refreshes only notify,
										// because the list reference never changes.
										if (adapter == null) {
											adapter = new NXFavorDrAdapter(getActivity(), list);
											adapter.setOnRecyclerViewItemClickListener(
													new NXFavorDrAdapter.OnRecyclerViewItemClickListener() {
														@Override
														public void onItemClicked(NXFavorDrAdapter adapter,
																int position) {
															// The position is read against the current list at
															// click time, so it follows any earlier removals; a
															// row being removed has none (-1), and its tap is ignored.
															if (position < 0) {
																return;
															}
															DoctorDto doctorDto = list.get(position);
															Intent intent = new Intent(getActivity(),
																	NXDoctorHomePageActivityNew.class);
															// The numeric id is passed as a string, so for
															// example 42 becomes "42".
															intent.putExtra("docId", doctorDto.getDrId() + "");
															startActivity(intent);
														}
													});
											adapter.setOnRecyclerViewItemLongClickListener(
													new NXFavorDrAdapter.OnRecyclerViewItemLongClickListener() {
														@Override
														public void onItemLongClicked(NXFavorDrAdapter adapter,
																final int position) {
															if (position < 0) {
																return;
															}
															final DoctorDto doctorDto = list.get(position);
															new AlertDialog.Builder(getActivity())
																	.setTitle(getString(R.string.favor_dialog_title))
																	.setMessage(
																			getString(R.string.favor_dialog_content))
																	.setPositiveButton(
																			getString(R.string.confirm),
																			new DialogInterface.OnClickListener() {
																@Override
																public void onClick(DialogInterface dialog,
																		int which) {
																	dialog.dismiss();
																	// The doctor's id is passed rather than the row
																	// position, because other rows may be removed while
																	// the request is in flight.
																	callFavorDrApi(doctorDto.getDrId());
																}
															}).setNegativeButton(getString(R.string.cancel), null)
																	.show();
														}
													});

											// These RecyclerView settings are made once, together
											// with the adapter.
											recyclerView.setHasFixedSize(true);
											recyclerView.setAdapter(adapter);
											recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
											recyclerView.setItemAnimator(new DefaultItemAnimator());
										} else {
											adapter.notifyDataSetChanged();
										}

									}
								});

							}
						}
					}
				});
		builder.execute();
	}

	/**
	 * Removes the doctor's row once the server reports status 0, found again by its id then, as the
	 * list may have changed since the dialog opened.
	 */
	public void callFavorDrApi(final long doctorId) {
		TaskScheduler mScheduler = new TaskScheduler();
		mScheduler.setTarget(this);
		mScheduler.setFunc("favorDr");
		mScheduler.setArgs(new Object[] { doctorId });
		mScheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
			@Override
			public void onResultCreated(TaskScheduler mScheduler) {
				Object object = mScheduler.getResult();
				if (object instanceof FavorDrResp) {
					FavorDrResp result = (FavorDrResp) object;
					if (result.getHeader() != null && result.getHeader().getStatus() == 0) {
						getActivity().runOnUiThread(new Runnable() {
							public void run() {
								// The scan removes only the first row whose id matches. For ids
								// [7, 9, 12] and `doctorId` 9, position 1 is removed and
								// announced, and 12 moves up to position 1. An id that is no
								// longer present changes nothing.
								for (int position = 0; position < list.size(); position++) {
									if (list.get(position).getDrId() == doctorId) {
										list.remove(position);
										adapter.notifyItemRemoved(position);
										break;
									}
								}
								// This runs even when no row matched, so removing the last doctor
								// switches to the no-content view.
								isListNone();
							}
						});

					}
				}
			}
		});
		mScheduler.execute();
	}
	
	private void isListNone() {
		// An empty list hides the RecyclerView and shows the no-favourites message in its place.
		if (list.size() == 0) {
			layoutNoContent.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
			tvNoDataMessage.setText(getResources().getString(R.string.no_favor));
		} else {
			layoutNoContent.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	public GetFavorDrsResp getFavorDrsResp() {

		// The hospital id is parsed with `Integer.valueOf`, so a non-numeric value throws
		// `NumberFormatException` inside the background task.
		return nioxApi.getFavorDrsResp(Integer.valueOf(NioxApplication.HOSPITAL_ID));
	}

	public FavorDrResp favorDr(long doctorId) {
		return nioxApi.favorDr(doctorId, type);
	}

}
