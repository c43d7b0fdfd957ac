/*
 * Owns a single DbUtils handle for the app database and stores and reads hospital records through
 * it. attachTo must run before the first getUtility, because the constructor builds the database
 * config from the stored context. When DbUtils calls the upgrade listener, SQL statements read
 * from an XML asset are replayed version by version.
 */
package com.neusoft.dxhospital.patient.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.neusoft.dxhospital.patient.main.models.NXHospital;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class NXDbUtility {

	/** 数据库版本号 */
	private final static int DATABASE_VERSION = 1;

	@SuppressLint("StaticFieldLeak")
	private static NXDbUtility utility = null;

	@SuppressLint("StaticFieldLeak")
	private static Context mContext;

	private DbUtils dbUtils = null;

	private NXDbUtility() {
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(mContext);
		config.setDbVersion(DATABASE_VERSION);
		config.setDbName("NXDatabase.db");
		// Any error during the upgrade is only printed, so statements run before it stay applied.
		config.setDbUpgradeListener(new DbUtils.DbUpgradeListener() {
			@Override
			public void onUpgrade(DbUtils dbUtils, int formerVersion, int laterVersion) {
				try {
					upgradeDatabase(dbUtils, formerVersion, laterVersion);
				} catch (IOException | ParserConfigurationException | SAXException | DbException e) {
					e.printStackTrace();
				}
			}
		});

		dbUtils = DbUtils.create(config);
		dbUtils.configAllowTransaction(true);
	}

	public static void attachTo(Context cxt) {
		mContext = cxt;
	}

	public static synchronized NXDbUtility getUtility() {
		if (null == utility) {
			utility = new NXDbUtility();
		}
		return utility;
	}

	/**
	 * 数据库升级，依次执行 db_upgrade.xml 中各版本的 modification 语句
	 */
	private void upgradeDatabase(DbUtils dbUtils, int formerVersion, int laterVersion) throws IOException, ParserConfigurationException, SAXException, DbException {
		InputStream is = mContext.getAssets().open("db_upgrade.xml");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.parse(is);
		NodeList versions = document.getDocumentElement().getElementsByTagName("version");
		// Element m (zero-based, in document order) holds the steps from version m to m+1; e.g.
		// upgrading 1 to 3 runs elements 1 and 2, and a missing element is skipped.
		for (int m = formerVersion; m < laterVersion; m++) {
			Node version = versions.item(m);
			if (version != null) {
				NodeList modifications = version.getChildNodes();
				// Only direct children named modification run, in order; their text is executed as
				// SQL, and text and other nodes are skipped.
				for (int n = 0, l = modifications.getLength(); n < l; n++) {
					Node modification = modifications.item(n);
					if (modification != null && "modification".equals(modification.getNodeName())) {
						dbUtils.execNonQuery(modification.getTextContent());
					}
				}
			}
		}
	}

	/**
	 * 保存医院实体类
	 */
	public void saveHospital(final NXHospital entity) throws DbException {
		// saveOrUpdate lets DbUtils choose between insert and update for the entity.
		dbUtils.saveOrUpdate(entity);
	}

	/**
	 * 获取医院信息
	 */
	public NXHospital getHospital(int hospitalId) throws DbException {
		List<NXHospital> list = dbUtils.findAll(Selector.from(NXHospital.class).where("HOSPITAL_ID", "=", hospitalId).limit(1));
		// A null result is treated like an empty one, and no match returns null.
		list = list == null ? new ArrayList<NXHospital>() : list;
		return list.size() == 0 ? null : list.get(0);
	}
}
