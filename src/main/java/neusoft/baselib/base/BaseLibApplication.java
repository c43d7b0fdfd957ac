/*
 * Initializes the analytics SDK when the process starts: phone device type, the app key below,
 * normal scenario type, and SDK logging turned on.
 */
package neusoft.baselib.base;

import android.support.multidex.MultiDexApplication;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 公共Application,用来初始化一些公共数据
 */
public class BaseLibApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,
				"YOUR_UMENG_APP_KEY");

		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
		UMConfigure.setLogEnabled(true);
	}
}
