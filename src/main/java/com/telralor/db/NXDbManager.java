/*
 * Keeps a single lazily built xUtils DbUtils database and offers save, update, delete and query
 * helpers for message, chat, consult, service-code and splash-picture records. initialize(context)
 * must run before the first getInstance(), because the constructor builds its config from the
 * static mContext, and upgradeDb reads asset scripts through that same context. When the stored
 * version is lower, upgradeDb runs the SQL for each version step in order. Most methods pass
 * DbException on to the caller; the two service-code helpers print it instead. Three message
 * queries share a filter for category "0" that runs in memory.
 */
package com.telralor.db;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.telralor.db.models.NXChatMessage;
import com.telralor.db.models.NXConsultDto;
import com.telralor.db.models.NXDynamicSplashPic;
import com.telralor.db.models.NXMessageInfo;
import com.telralor.db.models.NXServiceCode;
import com.telralor.db.models.TIMLocalMessage;
import com.telralor.db.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class NXDbManager {

	private static NXDbManager instance = null;

	private DbUtils dbUtils = null;

	private static Context mContext;

	/**
	 * Raising this value runs upgradeDb on existing databases, reading one asset script list per
	 * version step.
	 */
	private static final int VERSION = 20;

	private NXDbManager() {
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(mContext);
		config.setDbName("AnyMed.db");
		config.setDbVersion(VERSION);
		config.setDbUpgradeListener(new DbUtils.DbUpgradeListener() {

			@Override
			public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

				// Upgrades only when the version rises; an equal or lower version runs nothing.
				if (newVersion > oldVersion) {
					// Arguments go in (newVersion, oldVersion) order to match upgradeDb's
					// parameter list.
					upgradeDb(db, newVersion, oldVersion);
				}
			}
		});
		dbUtils = DbUtils.create(config);
		dbUtils.configAllowTransaction(true);
		dbUtils.configDebug(true);
	}

	public synchronized static NXDbManager getInstance() {

		// The method is synchronized, so concurrent first calls still build only one instance.
		if (instance == null) {
			instance = new NXDbManager();
		}

		return instance;
	}


	public synchronized static void initialize(Context context) {
		// Only stores the context; calling this after the instance exists does not rebuild it.
		mContext = context;
	}

	private void upgradeDb(DbUtils db, int newVersion, int oldVersion) {
		// Steps through each version after the old one: going from 18 to 20 reads db/19/sql and
		// then db/20/sql. A null or empty list for a step is skipped.
		for (int i = oldVersion; i < newVersion; i++) {
			String file = "db/" + String.valueOf(i + 1) + "/sql";
			List<String> sols = FileUtils.getFromAssets(mContext, file);
			if (sols != null && sols.size() > 0) {
				for (String sql : sols) {
					try {
						// Each statement runs on its own; a failing statement is printed and the
						// rest still run.
						db.execNonQuery(sql);
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void saveMessage(NXMessageInfo msg) throws DbException {

		// Inserts the row, or updates it when its id already exists.
		dbUtils.saveOrUpdate(msg);
	}

	public void updateMessage(NXMessageInfo msg) throws DbException {
		dbUtils.update(msg);
	}

	public void deleteMessage(NXMessageInfo msg) throws DbException {
		dbUtils.delete(msg);
	}

	public void deleteTIMMessage(TIMLocalMessage tlMessage) throws DbException {
		dbUtils.delete(tlMessage);
	}

	/**
	 * Returns the newest matching message by descending msgDate, or null when none match. For type
	 * "0" it loads every category "0" row and filters in memory. For other types it queries userId
	 * and category together with limit 1.
	 */
	public NXMessageInfo findLastByUserId(String userId,String type)
			throws DbException {
		NXMessageInfo msg = null;
		List<NXMessageInfo> msgs = new ArrayList<NXMessageInfo>();
		if("0".equals(type)){
			List<NXMessageInfo> msgAll = dbUtils.findAll(Selector.from(
					NXMessageInfo.class).where("category","=","0")
					.orderBy("msgDate", true));
			if(msgAll != null && msgAll.size() != 0){
				for (int i = 0; i < msgAll.size(); i++) {
					// Keeps subCategory "0" rows for every user, and subCategory "1", "2" or "3"
					// only when the row's userId matches. For user "u1", a "1" row owned by "u2"
					// is dropped, and other subCategories are dropped too.
					if("0".equals(msgAll.get(i).getSubCategory())){
						msgs.add(msgAll.get(i));
					}else if("1".equals(msgAll.get(i).getSubCategory())){
						if(userId.equals(msgAll.get(i).getUserId())){
							msgs.add(msgAll.get(i));
						}
					}else if("2".equals(msgAll.get(i).getSubCategory()) || "3".equals(msgAll.get(i).getSubCategory())){
						if(userId != null && userId.equals(msgAll.get(i).getUserId())){
							msgs.add(msgAll.get(i));
						}
					}
				}
			}
		}else{
					msgs = dbUtils.findAll(Selector.from(NXMessageInfo.class).where("userId", "=", userId)
							.and(WhereBuilder.b("category", "=", type))
							.orderBy("msgDate", true).limit(1));
		}
		if (msgs != null && msgs.size() > 0) {
			msg = msgs.get(0);
		}
		return msg;
	}

	public TIMLocalMessage findLastTIMMessage(String userId) throws DbException{
		TIMLocalMessage message = null;
		// Newest local TIM message for the user by descending MESSAGE_DATE, limited to one row;
		// the method returns null when there is none.
		List<TIMLocalMessage> tlMessages = dbUtils.findAll(Selector.from(TIMLocalMessage.class).where("USER_ID","=",userId)
				.orderBy("MESSAGE_DATE",true).limit(1));
		if(tlMessages != null){
			int size = tlMessages.size();
			if(size > 0){
				message = tlMessages.get(0);
			}
		}
		return message;
	}

	/**
	 * Uses the same category "0" filter as findLastByUserId but returns the whole list, newest
	 * first. Other types are matched on both category and userId in the query.
	 */
	public List<NXMessageInfo> findAllMsg(String userId,String type) throws DbException {

		List<NXMessageInfo> msgs = new ArrayList<NXMessageInfo>();
		if("0".equals(type)){
			List<NXMessageInfo> msgAll = null;
			msgAll = dbUtils.findAll(Selector.from(NXMessageInfo.class).where("category","=","0").orderBy("msgDate", true));
			if(msgAll != null && msgAll.size() != 0){
				for (int i = 0; i < msgAll.size(); i++) {
					if("0".equals(msgAll.get(i).getSubCategory())){
						msgs.add(msgAll.get(i));
					}else if("1".equals(msgAll.get(i).getSubCategory())){
						if(userId.equals(msgAll.get(i).getUserId())){
							msgs.add(msgAll.get(i));
						}
					}else if("2".equals(msgAll.get(i).getSubCategory()) || "3".equals(msgAll.get(i).getSubCategory())){
						if(userId != null && userId.equals(msgAll.get(i).getUserId())){
							msgs.add(msgAll.get(i));
						}
					}
				}
			}
		}else{
			msgs = dbUtils.findAll(Selector.from(NXMessageInfo.class)
					.where("category","=",type).and(WhereBuilder.b("userId","=",userId))
					.orderBy("msgDate", true));
		}
		return msgs;
	}

	public List<TIMLocalMessage> findAllTIMMessages(String userId) throws DbException{
		return dbUtils.findAll(Selector.from(TIMLocalMessage.class)
				.where("USER_ID","=",userId)
				.orderBy("MESSAGE_DATE",true));
	}

	/**
	 * Errors are printed and not thrown, so the caller cannot tell whether the save succeeded.
	 */
	public void saveServiceCode(NXServiceCode serviceCode){
		try {
			dbUtils.saveOrUpdate(serviceCode);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public NXServiceCode getServiceCodeByHospId(int hospId){
		NXServiceCode serviceCode = null;
		try {
			// Looks up by the record's id; the method returns null when no row matches or the
			// query fails.
			serviceCode = dbUtils.findById(NXServiceCode.class,hospId);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return serviceCode;
	}

	public NXMessageInfo findLastMsg() throws DbException {
		NXMessageInfo msg = null;
		// Newest message by msgEndTime across every user and category.
		List<NXMessageInfo> msgs = dbUtils.findAll(Selector.from(
				NXMessageInfo.class).orderBy("msgEndTime", true).limit(1));
		if (msgs != null && msgs.size() > 0) {
			msg = msgs.get(0);
		}
		return msg;
	}

	public List<NXMessageInfo> findElephantNotReadMsgs(String type,String userId) throws DbException {

		List<NXMessageInfo> msgs = new ArrayList<NXMessageInfo>();
		if("0".equals(type)){
			// Unread rows only, with no ordering; category "0" goes through the same in-memory
			// filter by subCategory and userId.
			List<NXMessageInfo> msgAll = dbUtils.findAll(Selector.from(NXMessageInfo.class).where("isRead", "=", false)
					.and(WhereBuilder.b("category","=",type)));
			if(msgAll != null && msgAll.size() != 0) {
				for (int i = 0; i < msgAll.size(); i++) {
					if ("0".equals(msgAll.get(i).getSubCategory())) {
						msgs.add(msgAll.get(i));
					} else if ("1".equals(msgAll.get(i).getSubCategory())) {
						if (userId.equals(msgAll.get(i).getUserId())) {
							msgs.add(msgAll.get(i));
						}
					} else if ("2".equals(msgAll.get(i).getSubCategory()) || "3".equals(msgAll.get(i).getSubCategory())) {
						if (userId != null && userId.equals(msgAll.get(i).getUserId())) {
							msgs.add(msgAll.get(i));
						}
					}
				}
			}
		}else{
			msgs = dbUtils.findAll(Selector.from(NXMessageInfo.class)
					.where("isRead", "=", false).and(WhereBuilder.b("userId", "=", userId))
					.and(WhereBuilder.b("category","=",type)));
		}
		return msgs;
	}

	public void deleteAllMsgsByCategory(String category,String userId) throws DbException {

		// Category "0" rows are deleted for every user; rows in any other category are deleted
		// only for the given userId.
		if("0".equals(category)){
			dbUtils.delete(NXMessageInfo.class, WhereBuilder.b("category", "=", category));
		}else {
			dbUtils.delete(NXMessageInfo.class, WhereBuilder.b("category", "=", category)
					.and("userId", "=", userId));
		}
	}

	public void deleteAllMsg(String msgId) throws DbException {

		dbUtils.delete(NXMessageInfo.class, WhereBuilder.b("msgId", "=", msgId));
	}

	public List<NXMessageInfo> findAllMsgsByCategory(String category,
			String userId) throws DbException {
		List<NXMessageInfo> msgs = null;
		// A null or empty userId drops the user condition and returns the category's rows for all
		// users.
		if (!TextUtils.isEmpty(userId)) {
			msgs = dbUtils.findAll(Selector.from(NXMessageInfo.class)
					.where("category", "=", category).and(WhereBuilder.b("userId", "=", userId))
					.orderBy("msgDate", true));
		} else {
			msgs = dbUtils.findAll(Selector.from(NXMessageInfo.class)
					.where("category", "=", category)
					.orderBy("msgDate", true));
		}
		return msgs;
	}

	public void setAllMsgsReadByCatory(String category) throws DbException {
		// Raw SQL on tb_message compares isRead as the strings '0' and '1', with the category
		// bound as a parameter.
		String sql = "update tb_message set isRead = '1' where isRead = '0' and category = ?";
		dbUtils.execNonQuery(new SqlInfo(sql, category));
	}

	public List<NXMessageInfo> findHospitalizationMessageByUserId(String userId)throws DbException{
		// Fixed category "4" for the given user, newest first.
		return  dbUtils.findAll(Selector.from(
				NXMessageInfo.class)
				.where("userId","=",userId).and(WhereBuilder.b("category", "=", "4"))
				.orderBy("msgDate", true));
	}

	public List<NXMessageInfo> findMessageByMgsId(String mgsId) throws DbException{
		return dbUtils.findAll(Selector.from(NXMessageInfo.class).where("msgId","=",mgsId));
	}

	public void deleteMessageByImId(String imId) throws DbException{
		List<NXMessageInfo> list = dbUtils.findAll(Selector.from(NXMessageInfo.class).where("imId","=",imId));
		// Deletes only when the lookup found rows.
		if(list != null && list.size() > 0){
			dbUtils.deleteAll(list);
		}
	}

	public NXDynamicSplashPic findDynamicStartPicByTime(long time) throws DbException {
		// Both bounds are strict: time 100 matches a picture with start 50 and end 150, but not
		// one that starts at 100. The first match is returned, or null.
		return (NXDynamicSplashPic) dbUtils.findFirst(Selector.from(NXDynamicSplashPic.class).where("start_time", "<",
				time).and(WhereBuilder.b("end_time", ">", time)));
	}

	public List<NXDynamicSplashPic> findDynamicStartPicsByTime( long end) throws DbException {

		// Pictures whose end_time lies strictly after the given value.
		return dbUtils.findAll(Selector.from(NXDynamicSplashPic.class).where("end_time",">",end));
	}

	public String findDynaicVerTime() throws DbException {
		NXDynamicSplashPic dynamicSplashPic = (NXDynamicSplashPic) dbUtils.findFirst(Selector.from(NXDynamicSplashPic.class));
		// Reads the time of the first stored picture, or an empty string when the table is empty.
		return dynamicSplashPic != null ? dynamicSplashPic.getTime() : "";
	}

	public void addAllDynamicStartPics(List<NXDynamicSplashPic> list) throws DbException {
		dbUtils.saveAll(list);
	}

	public void clearDynamicStartPic() throws DbException  {
		dbUtils.deleteAll(NXDynamicSplashPic.class);
	}

	public void updateDynamicStartPic(NXDynamicSplashPic splashPic) throws DbException  {
		// Updates only the uri column of the row.
		dbUtils.update(splashPic, "uri");
	}

	public void saveOrUpdate(NXChatMessage msg) throws DbException {
		dbUtils.saveOrUpdate(msg);
	}

	public List<NXChatMessage> findChatMsgByPatient(String doctor, String patient) throws DbException{
		// Chat for one doctor–patient pair in ascending date order.
		List<NXChatMessage> msgs = dbUtils.findAll(Selector.from(NXChatMessage.class).orderBy("date", false)
				.where("doctor", "=", doctor).and(WhereBuilder.b("patient", "=", patient)));
		
		return msgs;
	}
	
	public void saveOrUpdate(NXConsultDto dto) throws DbException {
		dbUtils.saveOrUpdate(dto);
	}
	
	public List<NXConsultDto> getNXConsultDtoByDocId(long docId) throws DbException {
		List<NXConsultDto> dtos = dbUtils.findAll(Selector.from(NXConsultDto.class).where("docId", "=", docId));
		
		return dtos;
	}


	public List<NXConsultDto> getNXConsultDtoByImId(String imId) throws DbException {
		List<NXConsultDto> dtos = dbUtils.findAll(Selector.from(NXConsultDto.class).where("imId", "=", imId));
		
		return dtos;
	}
	
	public List<NXConsultDto> getNXConsultDto() throws DbException {
		// All consults in descending genDate order.
		List<NXConsultDto> dtos = dbUtils.findAll(Selector.from(NXConsultDto.class).orderBy("genDate", true));
		
		return dtos;
	}
	
	public long findDocIdByImid(String imid) throws DbException {
		NXConsultDto dto = (NXConsultDto) dbUtils.findFirst(Selector.from(NXConsultDto.class).where("imId", "=", imid));
		// Docid of the first consult with this imId, or 0 when none exists.
		return dto != null ? dto.getDocId() : 0;
	}
}
