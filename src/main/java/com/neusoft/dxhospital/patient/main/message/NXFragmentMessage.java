package com.neusoft.dxhospital.patient.main.message;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseFragment;
import com.neusoft.dxhospital.patient.main.message.hospitalization.NXHospitalizationMessageActivity;
import com.neusoft.dxhospital.patient.main.message.msgdetail.NXMsgDetailActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.resp.PullMsgsResp;
import com.telralor.api1.tf.resp.PushmsgDto;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXMessageInfo;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 信息介绍
 */
public class NXFragmentMessage extends NXBaseFragment implements View.OnClickListener {
	@ViewInject(R.id.notice_list)
	private NXRecyclerView recyclerView;
	@ViewInject(R.id.layout_have_no_msg)
	private RelativeLayout layoutHaveNoMsg;
	@ViewInject(R.id.layout_previous)
	private LinearLayout previous;
	@ViewInject(R.id.normal_action_bar_title)
	private TextView title;
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	public static final String KEY_TITLE = "title";
	public static final String MESSAGE_RECEIVED_ACTION = "NOTIFACATION_RECIEVE_ACTION";
	private MessageReceiver mMessageReceiver;
	private LogUtils logUtils = LogUtils.getLog();
	private String TAG = "NXNewFragmentMessage";
	private Calendar calendar;
	private int elephantNotReadMsgNum = 0;
	private int seeDocNotReadMsgNum = 0;
	private int tijianNotReadMsgNum = 0;
	private int onlineConsultNotReadMsgNum = 0;
	private int inhospNotReadMsgNum = 0;
	private int assrNotReadMsgNum = 0;
	private int idNotReadMsgNum = 0;
	private int mallNotReadMsgNum = 0;
	private int signNotReadMsgNum = 0;
	private int helpNotReadMsgNum = 0;

	/**
	 * 接受消息下发的语句
	 */
	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction()) || "com.telralor.message.con".equals(intent.getAction())) {
				logUtils.d(TAG, "on recieve in NxFragmentMessage in broadcastreciebe");
				refreshTask();
			}
		}
	}

	@Override
	public void onScanf() {
	}

	@Override
	protected View initView(View view, LayoutInflater inflater, ViewGroup container) {
		View rootView = inflater.inflate(R.layout.fragment_message, container, false);
		ViewUtils.inject(this, rootView);
		registerMessageReceiver();
		init();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getString(R.string.nx_fragment_message));
		refreshTask();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				callApi();
			}
		}, 500);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getString(R.string.nx_fragment_message));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mMessageReceiver);
	}
	
	/**
	 * Shows the empty-state view on the list and hides the back arrow, since this fragment is a
	 * top-level page with nothing to go back to.
	 */
	public void init(){
		setNoDataBackgroundView(recyclerView,getString(R.string.no_message));
		title.setText(R.string.notice_title);
		previous.setVisibility(View.GONE);
	}

	public void onClick(View view) {
	}

	private void refreshTask() {
		// The string "findList" matches the method findList declared in this class, so renaming
		// one means renaming the other. The same holds for "deleteMsgs" and "pullMsgsResp" further
		// down.
		TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "findList", new TaskScheduler.OnResultListener() {
			@SuppressWarnings("unchecked")
			public void onResultCreated(TaskScheduler scheduler) {
				// The unread counts come from fields that findList sets while it builds the list.
				// They must be read here, after findList has finished, not before the task runs.
				updateUI((List<NXMessageInfo>) scheduler.getResult(), elephantNotReadMsgNum, seeDocNotReadMsgNum, onlineConsultNotReadMsgNum,
						inhospNotReadMsgNum, assrNotReadMsgNum, idNotReadMsgNum, mallNotReadMsgNum, signNotReadMsgNum, helpNotReadMsgNum,tijianNotReadMsgNum);
				// Each stored msgDate must be a numeric millisecond string, because getMsgDate
				// parses it with Long.parseLong.
				for (int i = 0; i < ((List<NXMessageInfo>) scheduler.getResult()).size(); i++) {
					logUtils.d(TAG, "timeeee = " + getMsgDate(((List<NXMessageInfo>) scheduler.getResult()).get(i).getMsgDate()));
				}
			};
		});
		builder.execute();
	}

	/**
	 * 消息发送时间
	 * 
	 * @param msgDate
	 * @return
	 */
	private String getMsgDate(String msgDate) {
		String dateText = "";
		// An empty or null msgDate gives "". Any other value must parse as a long, or
		// Long.parseLong throws NumberFormatException.
		if (!TextUtils.isEmpty(msgDate)) {
			Calendar calendar = Calendar.getInstance(Locale.CHINA);
			calendar.setTime(new Date(Long.parseLong(msgDate)));
			// Calendar.MONTH counts from 0, so January shows as 1. Parts are not zero-padded, so
			// the 5th day of month 3 prints as "-3-5".
			dateText = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
		}
		return dateText;
	}

	/**
	 * 从数据库取出该类别的最新消息加入列表 type消息类别,userId用户id
	 * 
	 * @throws DbException
	 */
	private void addMsgs(List<NXMessageInfo> messageList, String type, String userId) throws DbException {
		logUtils.d(TAG, "messages userId = " + userId);
		// Only the newest message of this category is added. A category with nothing stored adds
		// no row, so the list can hold anywhere from 0 to 9 items.
		NXMessageInfo messages = NXDbManager.getInstance().findLastByUserId(userId, type);
		if (messages != null) {
			messageList.add(messages);
		}
	}

	static boolean hasAdd = false;
	long msgStartTime = 0L;

	/**
	 * Runs off the UI thread through TaskScheduler. It returns one latest message per category
	 * and, as a side effect, fills the unread-count fields that refreshTask passes on to updateUI.
	 */
	public List<NXMessageInfo> findList() {
		List<NXMessageInfo> messageList = new ArrayList<NXMessageInfo>();
		try {
			String userId = NXThriftPrefUtils.getUserId(getActivity(), "");
			// The categories queried are 0, 1, 2, 4, 5, 6, 7, 8 and 64; no row is fetched for 3.
			// They are added in this order, which is the order the list shows them in.
			addMsgs(messageList, "0", userId);
			addMsgs(messageList, "1", userId);
			addMsgs(messageList, "2", userId);
			addMsgs(messageList, "4", userId);
			addMsgs(messageList, "5", userId);
			addMsgs(messageList, "6", userId);
			addMsgs(messageList, "7", userId);
			addMsgs(messageList, "8", userId);
			addMsgs(messageList, "64", userId);


			// A null result counts as zero unread. Clearing the list afterwards only empties the
			// local copy, once its size has been taken.
			List<NXMessageInfo> elephantNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("0", userId);
			if (elephantNotReadMsgs == null) {
				elephantNotReadMsgNum = 0;
			} else {
				elephantNotReadMsgNum = elephantNotReadMsgs.size();
			}
			if(elephantNotReadMsgs!=null){
				elephantNotReadMsgs.clear();
			}
			
			List<NXMessageInfo> seeDocNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("1", userId);
			if (seeDocNotReadMsgs == null) {
				seeDocNotReadMsgNum = 0;
			} else {
				seeDocNotReadMsgNum = seeDocNotReadMsgs.size();
			}
			if(seeDocNotReadMsgs!=null){
				seeDocNotReadMsgs.clear();
			}
			
			List<NXMessageInfo> onlineConsultNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("2", userId);
			if (onlineConsultNotReadMsgs == null) {
				onlineConsultNotReadMsgNum = 0;
			} else {
				onlineConsultNotReadMsgNum = onlineConsultNotReadMsgs.size();
			}
			if(onlineConsultNotReadMsgs!=null){
				onlineConsultNotReadMsgs.clear();
			}
			
			List<NXMessageInfo> inhospNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("4", userId);
			if (inhospNotReadMsgs == null) {
				inhospNotReadMsgNum = 0;
			} else {
				inhospNotReadMsgNum = inhospNotReadMsgs.size();
			}
			if(inhospNotReadMsgs!=null){
				inhospNotReadMsgs.clear();
			}
			
			List<NXMessageInfo> assrNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("5", userId);
			if (assrNotReadMsgs == null) {
				assrNotReadMsgNum = 0;
			} else {
				assrNotReadMsgNum = assrNotReadMsgs.size();
			}
			if(assrNotReadMsgs!=null){
				assrNotReadMsgs.clear();
			}
			
			// The category passed here is "0", the same one used for elephantNotReadMsgNum.
			List<NXMessageInfo> idNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("0", userId);
			if (idNotReadMsgs == null) {
				idNotReadMsgNum = 0;
			} else {
				idNotReadMsgNum = idNotReadMsgs.size();
			}
			if(idNotReadMsgs!=null){
				idNotReadMsgs.clear();
			}
			
			List<NXMessageInfo> mallNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("6", userId);
			if (mallNotReadMsgs == null) {
				mallNotReadMsgNum = 0;
			} else {
				mallNotReadMsgNum = mallNotReadMsgs.size();
			}
			if(mallNotReadMsgs!=null){
				mallNotReadMsgs.clear();
			}
			
			List<NXMessageInfo> signNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("7", userId);
			if (signNotReadMsgs == null) {
				signNotReadMsgNum = 0;
			} else {
				signNotReadMsgNum = signNotReadMsgs.size();
			}
			
			List<NXMessageInfo> helpNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("8", userId);
			if (helpNotReadMsgs == null) {
				helpNotReadMsgNum = 0;
			} else {
				helpNotReadMsgNum = helpNotReadMsgs.size();
			}
			
			List<NXMessageInfo> tijianNotReadMsgs = NXDbManager.getInstance().findElephantNotReadMsgs("64", userId);
			if (tijianNotReadMsgs == null) {
				tijianNotReadMsgNum = 0;
			} else {
				tijianNotReadMsgNum = tijianNotReadMsgs.size();
			}
			if(tijianNotReadMsgs!=null){
				tijianNotReadMsgs.clear();
			}
			
			
		} catch (DbException e) {
			e.printStackTrace();
		}
		return messageList;
	}

	/**
	 * 更新 UI messageInfoList消息list,elephantNotReadMsgNum就诊指南未读消息数量,
	 * seeDocNotReadMsgNum待就诊未读消息数量, inhospNotReadMsgNum我的住院未读消息数量,
	 * assrNotReadMsgNum医院服务未读消息数量
	 */
	@SuppressWarnings("unchecked")
	private void updateUI(final List<NXMessageInfo> messageInfoList, final int elephantNotReadMsgNum, final int seeDocNotReadMsgNum,
			final int onlineConsultNotReadMsgNum, final int inhospNotReadMsgNum, final int assrNotReadMsgNum, final int idNotReadMsgNum,final int mallNotReadMsgNum, final int signNotReadMsg,
			final int helpNotReadMsg,final int tijianNotReadMsgNum) {
		// Called from the scheduler's result callback. The work that touches views is posted to
		// the UI thread below.
		logUtils.d(TAG, messageInfoList.size() + " : size in updateUI call start");
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (messageInfoList != null && (messageInfoList == null || messageInfoList.size() > 0)) {
					recyclerView.setVisibility(View.VISIBLE);
					layoutHaveNoMsg.setVisibility(View.GONE);
					logUtils.d(TAG, messageInfoList.size() + " : size");
					// A new adapter is built on every refresh, so the click listeners are attached
					// again each time. They hold this call's messageInfoList, and positions index
					// into that list.
					final NXMessageListAdapter adapter = new NXMessageListAdapter(getActivity(), messageInfoList, elephantNotReadMsgNum,
							seeDocNotReadMsgNum, onlineConsultNotReadMsgNum, inhospNotReadMsgNum, assrNotReadMsgNum, idNotReadMsgNum, mallNotReadMsgNum,
							signNotReadMsg, helpNotReadMsg,tijianNotReadMsgNum);
					recyclerView.setAdapter(adapter);
					recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
					adapter.setOnRecyclerViewItemClickListener(new NXMessageListAdapter.OnRecyclerViewItemClickListener() {
						public void onItemClicked(NXMessageListAdapter clickedAdapter, int position) {
							NXMessageInfo messageInfo = messageInfoList.get(position);
							// Analytics events are sent for categories 0, 1, 2, 4, 5, 7 and 8.
							// Categories 6 and 64 send none, but they still open a page below.
							switch (messageInfo.getCategory()) {
							// 就诊指南
							case "0":
								UmengClickAgentUtil.onEvent(getActivity(), R.string.niox_information_message);
								break;
							case "1":// 就诊通知
								UmengClickAgentUtil.onEvent(getActivity(), R.string.treatment_message);
								break;
							case "2":// 在线问诊
								UmengClickAgentUtil.onEvent(getActivity(), R.string.online_consult_message);
								break;
							case "4":// 我的住院
								UmengClickAgentUtil.onEvent(getActivity(), R.string.hospitalized_message);
								break;
							case "5":// 医院服务
								UmengClickAgentUtil.onEvent(getActivity(), R.string.tk_Insurance_message);
								break;
							case "7":// 签约
								UmengClickAgentUtil.onEvent(getActivity(), R.string.sign_message_entrance);
								break;
							case "8":// 帮助
								UmengClickAgentUtil.onEvent(getActivity(), R.string.help_message_entrance);
								break;
							default:
								break;
							}
							logUtils.d(TAG, messageInfo.getCategory() + " : messageInfo catory in click");
							// Category 4 goes to NXHospitalizationMessageActivity. Every other
							// non-empty category goes to NXMsgDetailActivity, and the detail page
							// is told which one through the "Category" extra.
							if (messageInfo != null && !TextUtils.isEmpty(messageInfo.getCategory()) && !messageInfo.getCategory().equals("4") && !messageInfo.getCategory().equals("5")) {
								Intent intent = new Intent(getActivity(), NXMsgDetailActivity.class);
								intent.putExtra("Category", messageInfo.getCategory());
								startActivity(intent);
								
							} else if(messageInfo!=null && !TextUtils.isEmpty(messageInfo.getCategory()) && messageInfo.getCategory().equals("4")) {
								Intent intent = new Intent(getActivity(), NXHospitalizationMessageActivity.class);
								intent.putExtra("Category", messageInfo.getCategory());
								startActivity(intent);
							}else if(messageInfo!=null && !TextUtils.isEmpty(messageInfo.getCategory()) && messageInfo.getCategory().equals("5")) {
								Intent intent = new Intent(getActivity(), NXMsgDetailActivity.class);
								intent.putExtra("Category", messageInfo.getCategory());
								startActivity(intent);
							} else if (messageInfo!=null && !TextUtils.isEmpty(messageInfo.getCategory()) && messageInfo.getCategory().equals("0")) {
								Intent intent = new Intent(getActivity(), NXMsgDetailActivity.class);
								intent.putExtra("Category", messageInfo.getCategory());
								startActivity(intent);
							} else if (messageInfo!=null && !TextUtils.isEmpty(messageInfo.getCategory()) && messageInfo.getCategory().equals("8")) {
								Intent intent = new Intent(getActivity(), NXMsgDetailActivity.class);
								intent.putExtra("Category", messageInfo.getCategory());
								startActivity(intent);
							} else if (messageInfo!=null && !TextUtils.isEmpty(messageInfo.getCategory()) && messageInfo.getCategory().equals("64")) {
								Intent intent = new Intent(getActivity(), NXMsgDetailActivity.class);
								intent.putExtra("Category", messageInfo.getCategory());
								startActivity(intent);
							}
						}
					});
					adapter.setOnRecyclerViewItemLongClickListener(new NXMessageListAdapter.OnRecyclerViewItemLongClickListener() {

						@Override
						public void onItemLongClicked(final NXMessageListAdapter adapter, final int position) {
							android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setMessage(getString(R.string.delete_message)).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {

								@Override
								public void onClick(final DialogInterface dialog, int which) {
									NXMessageInfo messageInfo = messageInfoList.get(position);
									// deleteMsgs takes no arguments and reads the category field
									// instead. The field must therefore be set before
									// deleteMsgsTask starts, and a later long-press overwrites it.
									category = messageInfo.getCategory();
									if (!TextUtils.isEmpty(category)) {
										// Deleting removes every stored message of that category,
										// not just the row that was pressed. An empty category
										// skips deletion and leaves the dialog open.
										deleteMsgsTask(dialog, adapter, position, messageInfoList);
									}
								}
							});
							builder.show();
						}
					});
				} else {
					recyclerView.setVisibility(View.GONE);
					layoutHaveNoMsg.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	private String category;

	/**
	 * 删除消息
	 */
	@SuppressWarnings("unchecked")
	public void deleteMsgsTask(final DialogInterface dialog, final NXMessageListAdapter adapter, final int position, final List<NXMessageInfo> messageInfoList) {
		TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "deleteMsgs", new TaskScheduler.OnResultListener() {
			public void onResultCreated(TaskScheduler scheduler) {
				// The scheduler's result is the Boolean returned by deleteMsgs.
				final Boolean result = (Boolean) scheduler.getResult();
				logUtils.d(TAG, "delete sucess :" + result);
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						if (result) {
							dialog.dismiss();
							// The row is removed from the backing list before the adapter is
							// notified, so the adapter's item count matches when it redraws.
							messageInfoList.remove(position);
							
							// 通知更新
							adapter.notifyItemRemoved(position);
							adapter.notifyDataSetChanged();
							
						} else {
							Toast.makeText(getActivity(), getString(R.string.delete_msg_fail), Toast.LENGTH_SHORT).show();
							dialog.dismiss();
						}
					}
				});
			}
		});
		builder.execute();
	}

	/**
	 * Returns true even when no messages matched. It returns false only when the database throws.
	 * Messages with an empty msgId are left in place.
	 */
	private boolean deleteMsgs() {
		boolean flag = false;
		try {
			String userId = NXThriftPrefUtils.getUserId(getActivity(), "");
			//从数据库中根据类别查找所有的推送消息
			List<NXMessageInfo> messageInfo = NXDbManager.getInstance().findAllMsg(userId, category);
			if(messageInfo!=null && messageInfo.size()>0){
				for(int i = 0;i<messageInfo.size();i++){
					if(!TextUtils.isEmpty(messageInfo.get(i).getMsgId())){
						NXDbManager.getInstance().deleteAllMsg(messageInfo.get(i).getMsgId());
					}
				}
			}
			flag = true;
		} catch (DbException e) {
		}
		return flag;
	}

	/**
	 * Pulls new messages from the server and stores them. The server's msgEndTime becomes the
	 * start time for the next pull.
	 */
	public void callApi() {
		logUtils.d(TAG, "");
		TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "pullMsgsResp", new TaskScheduler.OnResultListener() {
			@SuppressWarnings("unchecked")
			@SuppressLint("CommitPrefEdits")
			public void onResultCreated(TaskScheduler scheduler) {
				Object result = scheduler.getResult();
				PullMsgsResp pullMsgsResp;
				if (result instanceof PullMsgsResp) {
					pullMsgsResp = (PullMsgsResp) result;
					// 后台拉取的最新消息
					if (pullMsgsResp.getHeader() != null && pullMsgsResp.getHeader().getStatus() == 0) {
						long msgEndTime = pullMsgsResp.getMsgEndTime();
						String userId = NXThriftPrefUtils.getUserId(getActivity(), "");
						if (TextUtils.isEmpty(userId)) {
							userId = "";
						}
						// The preferences file is named after the user ID, so each user keeps a
						// separate pull time. With no user logged in, the file name is "".
						SharedPreferences preferences = getActivity().getSharedPreferences(userId, Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.putLong("time", msgEndTime);
						// The new end time is committed before the messages are saved. If saving
						// fails part way, those messages are not pulled again.
						editor.commit();
						if (pullMsgsResp.getPushmsgDto() != null && pullMsgsResp.getPushmsgDto().size() > 0) {
							for (PushmsgDto push : pullMsgsResp.getPushmsgDto()) {
								logUtils.d(TAG, "alert: " + push.getAlert() + " : extras : " + push.getExtras());
								saveMsg2Db(push.getExtras(), push.getAlert(), msgEndTime);
							}
							// The list is reloaded only when the response actually carried
							// messages.
							refreshTask();
						}
					}
				}
			};
		});
		builder.execute();
	}

	private void saveMsg2Db(Map<String, String> extras, String body, long endTime) {
		logUtils.d(TAG, extras + " : in saveMsg2Db ");
		String orderId = "";
		String status = "";
		String userId = "";
		String msgBody = "";
		String orderType = "";
		String patientId = "";
		String msgDate = "";
		String regId = "";
		String hospId = "";
		String hospName = "";
		String reportId = "";
		String reportName = "";
		String reportType = "";
		String category = "";
		String msgId = "";
		String subCategory = "";
		String dept = "";
		String docName = "";
		String fee = "";
		String medicalTime = "";
		String itemNos = "";
		String tradeTime = "";
		String bedNo = "";
		String balance = "";
		String anyMedTitle = "";
		String anyMedSummary = "";
		String pointName = "";
		String anyMedDate = "";
		String anyMedPic = "";
		String anyMedUrl = "";
		String docHead = "";
		String inpatientRecordId = "";
		String docId = "";
		String checkTime = "";
		String regDate = "";
		String bizId = "";
		String accountId = "";
		String imId = "";
		String iconUrl = "";
		String reason = "";
		String notice = "";
		String logisNo = "";
		String logisCompany = "";
		String logisSendTime = "";
		String actId = "";
		String title = "";
		String timeShow = "";
		String stopInsDesc = "";
		String patientName = "";
		String contactNo = "";
		String productName = "";
		String orderNo = "";
		String finishTime = "";
		String medGuide = "";
		String teamName = "";
		String feedbackQues = "";
		String feedbackAns = "";
		String physicalId = "";
		String packageName = "";
		String instituteName = "";
		String physicalDate = "";
		String failReason = "";
		String measure = "";
		String accountTimeLimit = "";
		String physicalNo = "";
		// optString returns "" for missing keys. If the JSON step throws, every field stays "" and
		// the message is still built with just the alert and the end time.
		try {
			JSONObject json = new JSONObject(extras);
			orderId = json.optString("orderId");
			status = json.optString("status");
			userId = json.optString("userId");
			msgBody = json.optString("msgBody");
			orderType = json.optString("orderType");
			patientId = json.optString("patientId");
			msgDate = json.optString("msgDate");
			regId = json.optString("regId");
			hospId = json.optString("hospId");
			hospName = json.optString("hospName");
			reportId = json.optString("reportId");
			reportName = json.optString("reportName");
			reportType = json.optString("reportType");
			category = json.optString("category");
			msgId = json.optString("msgId");
			pointName = json.optString("pointName");
			subCategory = json.optString("subCategory");
			dept = json.optString("dept");
			docName = json.optString("docName");
			fee = json.optString("fee");
			medicalTime = json.optString("medicalTime");
			itemNos = json.optString("itemNos");
			tradeTime = json.optString("tradeTime");
			bedNo = json.optString("bedNo");
			balance = json.optString("balance");
			anyMedTitle = json.optString("anyMedTitle");
			anyMedSummary = json.optString("anyMedSummary");
			anyMedDate = json.optString("anyMedDate");
			anyMedPic = json.optString("anyMedPic");
			anyMedUrl = json.optString("anyMedUrl");
			docHead = json.optString("docHead");
			inpatientRecordId = json.optString("inpatientRecordId");
			docId = json.optString("docId");
			checkTime = json.optString("checkTime");
			regDate = json.optString("regDate");
			bizId = json.optString("bizId");
			accountId = json.optString("accountId");
			imId = json.optString("imId");
			iconUrl = json.optString("iconUrl");
			reason = json.optString("reason");
			notice = json.optString("notice");
			logisNo = json.optString("logisNo");
			logisCompany = json.optString("logisCompany");
			logisSendTime = json.optString("logisSendTime");
			actId = json.optString("actId");
			title = json.optString("title");
			timeShow = json.optString("timeShow");
			stopInsDesc = json.optString("stopInsDesc");
			patientName = json.optString("patientName");
			contactNo = json.optString("contactNo");
			productName = json.optString("productName");
			orderNo = json.optString("orderNo");
			finishTime = json.optString("finishTime");
			medGuide = json.optString("medGuide");
			teamName = json.optString("teamName");
			feedbackQues = json.optString("feedbackQues");
			feedbackAns = json.optString("feedbackAns");
			physicalId = json.optString("physicalId");
			packageName = json.optString("packageName");
			instituteName = json.optString("instituteName");
			physicalDate = json.optString("physicalDate");
			failReason = json.optString("failReason");
			measure = json.optString("measure");
			accountTimeLimit = json.optString("accountTimeLimit");
			physicalNo = json.optString("physicalNo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 储存到数据库中,绑定在itmes
		NXMessageInfo messageInfo = new NXMessageInfo();
		messageInfo.setMsgEndTime(endTime);
		messageInfo.setAlert(body);
		messageInfo.setAnyMedDate(anyMedDate);
		messageInfo.setAnyMedPic(anyMedPic);
		messageInfo.setAnyMedSummary(anyMedSummary);
		messageInfo.setAnyMedTitle(anyMedTitle);
		messageInfo.setAnyMedUrl(anyMedUrl);
		messageInfo.setBalance(balance);
		messageInfo.setBedNo(bedNo);
		messageInfo.setCategory(category);
		messageInfo.setCheckTime(checkTime);
		messageInfo.setDept(dept);
		messageInfo.setDocHead(docHead);
		messageInfo.setDocId(docId);
		messageInfo.setDocName(docName);
		messageInfo.setFee(fee);
		messageInfo.setHospId(hospId);
		messageInfo.setHospName(hospName);
		messageInfo.setInpatientRecordId(inpatientRecordId);
		messageInfo.setIsRead(false);
		messageInfo.setItemNos(itemNos);
		messageInfo.setMedicalTime(medicalTime);
		messageInfo.setPointName(pointName);
		messageInfo.setMsgBody(msgBody);
		messageInfo.setMsgDate(msgDate);
		messageInfo.setOrderId(orderId);
		messageInfo.setOrderType(orderType);
		messageInfo.setPatientId(patientId);
		messageInfo.setRegDate(regDate);
		messageInfo.setReportId(reportId);
		messageInfo.setRegId(regId);
		messageInfo.setReportName(reportName);
		messageInfo.setReportType(reportType);
		messageInfo.setStatus(status);
		messageInfo.setSubCategory(subCategory);
		messageInfo.setTradeTime(tradeTime);
		messageInfo.setUserId(userId);
		messageInfo.setMsgId(msgId);
		messageInfo.setBizId(bizId);
		messageInfo.setReason(reason);
		messageInfo.setNotice(notice);
		messageInfo.setLogisNo(logisNo);
		messageInfo.setLogisCompany(logisCompany);
		messageInfo.setLogisSendTime(logisSendTime);
		messageInfo.setActId(actId);
		messageInfo.setTitle(title);
		messageInfo.setTimeShow(timeShow);
		messageInfo.setStopInsDesc(stopInsDesc);
		messageInfo.setPatientName(patientName);
		messageInfo.setContactNo(contactNo);
		messageInfo.setProductName(productName);
		messageInfo.setOrderNo(orderNo);
		messageInfo.setFinishTime(finishTime);
		messageInfo.setMedGuide(medGuide);
		messageInfo.setTeamName(teamName);
		messageInfo.setFeedbackAns(feedbackAns);
		messageInfo.setFeedbackQues(feedbackQues);
		messageInfo.setPhysicalId(physicalId);
		messageInfo.setPackageName(packageName);
		messageInfo.setInstituteName(instituteName);
		messageInfo.setPhysicalDate(physicalDate);
		messageInfo.setFailReason(failReason);
		messageInfo.setMeasure(measure);
		messageInfo.setAccountTimeLimit(accountTimeLimit);
		messageInfo.setPhysicalNo(physicalNo);
		
		// Category 1 with subCategory 14 is never stored, so it never appears in the list.
		if ("1".equals(category) && "14".equals(subCategory)) {
			/**
			 * 
			 * 就诊通知订阅提醒，不显示
			 */
		} else {
			// 在线咨询
			if ("2".equals(category)) {
				// For category 2 the row is stored under accountId instead of the payload userId.
				// It also gets a fresh random 32-character msgId, so each chat message becomes its
				// own row.
				messageInfo.setUserId(accountId);
				// 避免多条聊天记录被覆盖
				messageInfo.setMsgId(UUID.randomUUID().toString().replaceAll("-", ""));
				messageInfo.setImId(imId);
				messageInfo.setDocHead(iconUrl);

			}
			try {
				// The duplicate check uses the msgId from the payload. For category 2 this differs
				// from the random ID just assigned to the row. A message is saved only when no row
				// with that msgId exists.
				List<NXMessageInfo> finds = NXDbManager.getInstance().findMessageByMgsId(msgId);
				if (finds == null || finds.size() <= 0) {
					NXDbManager.getInstance().saveMessage(messageInfo);
					logUtils.d(TAG, "save into db");
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs off the UI thread through TaskScheduler. The first pull for a user starts at time 0,
	 * because the key "time" is absent until callApi has stored a successful response.
	 */
	public PullMsgsResp pullMsgsResp() {
		String userId = NXThriftPrefUtils.getUserId(getActivity(), "");
		if (TextUtils.isEmpty(userId)) {
			userId = "";
		}
		SharedPreferences preferences = getActivity().getSharedPreferences(userId, Context.MODE_PRIVATE);
		msgStartTime = preferences.getLong("time", 0);
		logUtils.d(TAG, msgStartTime + " : msgStartTime" + " in pullMsgsResp");
		return nioxApi.pullMsgs(msgStartTime);
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// A priority of 1000 applies to ordered broadcasts. Either of the two actions below makes
		// the list reload from the database, without a server pull.
		filter.setPriority(1000);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		filter.addAction("com.telralor.message.con");
		// Registered on the activity when the view is created, and unregistered in onDestroy. The
		// two must stay paired to keep the receiver from leaking.
		getActivity().registerReceiver(mMessageReceiver, filter);
	}

	private int i = 0;

	private void test() {
		String userId = NXThriftPrefUtils.getUserId(getActivity(), "");
		// Saves 9 category-0 messages with IDs "asd0" to "asd8". The instance counter i makes
		// subCategory alternate between 2 and 3.
		for (int j = 0; j < 9; j++) {
			NXMessageInfo messageInfo = new NXMessageInfo();
			messageInfo.setMsgId("asd" + j);
			messageInfo.setPatientId("PatientId");
			messageInfo.setPatientName("PatientName");
			messageInfo.setCategory("0");
			messageInfo.setSubCategory(i++ % 2 + 2 + "");
			messageInfo.setContactNo("00000000000");
			messageInfo.setUserId(userId);
			messageInfo.setMsgDate(System.currentTimeMillis() + "");
			messageInfo.setMsgBody("MsgBody!");
			messageInfo.setTitle("Title");

			try {
				NXDbManager.getInstance().saveMessage(messageInfo);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
	
	// 测试用
	private void test6(List<NXMessageInfo> messageList) {
		NXMessageInfo mInfo = new NXMessageInfo();
		mInfo.setMsgId(String.valueOf(System.currentTimeMillis()));
		mInfo.setUserId(NXThriftPrefUtils.getUserId(getActivity()));
		mInfo.setMsgDate(String.valueOf(System.currentTimeMillis()));
		mInfo.setCategory("6");
		mInfo.setAlert("aaa");
		messageList.add(mInfo);
	}

	/**
	 * 签约测试
	 */
	public void testSignMessage() {
		String userId = NXThriftPrefUtils.getUserId(getActivity(), "");
		NXMessageInfo info = new NXMessageInfo();
		info.setMsgId("sign1");
		info.setAlert("签约成功");
		info.setPatientName("张三");
		info.setTeamName("张三的团队");
		info.setPatientId("PatientId");
		info.setMsgBody("同意你的签约");
		info.setCategory("7");
		info.setSubCategory("1");
		info.setIsRead(false);
		info.setUserId(userId);
		// This overwrites the msgId set above, so the two rows end up keyed by the current time in
		// milliseconds.
		info.setMsgId(String.valueOf(System.currentTimeMillis()));
		info.setMsgDate(String.valueOf(System.currentTimeMillis()));

		NXMessageInfo info2 = new NXMessageInfo();
		info2.setAlert("签约失败");
		info2.setPatientName("张三");
		info2.setPatientId("PatientId");
		info2.setReason("张三拒绝和你签约，不告诉你为什么");
		info2.setTeamName("张三的团队");
		info2.setMsgBody("拒绝你的签约");
		info2.setMsgId("sign2");
		info2.setCategory("7");
		info2.setSubCategory("2");
		info2.setIsRead(false);
		info2.setUserId(userId);
		info2.setMsgId(String.valueOf(System.currentTimeMillis()));
		info2.setMsgDate(String.valueOf(System.currentTimeMillis()));
		// hasAdd is static, so these two sample messages are saved at most once per process, no
		// matter how many fragment instances call this method.
		if (!hasAdd) {
			hasAdd = true;
			try {
				NXDbManager.getInstance().saveMessage(info);
				NXDbManager.getInstance().saveMessage(info2);

			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

}
