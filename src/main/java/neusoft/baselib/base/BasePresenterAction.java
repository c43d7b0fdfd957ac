package neusoft.baselib.base;

import android.content.Context;

/**
 * Routes a status code to the matching listener callback.
 */
public class BasePresenterAction {

	/**
	 * 表示token 失效
	 */
    public static final int ERROR_INVALID_TOKEN = -3;

	/**
	 * 处理状态信息
	 * 
	 * @param cxt
	 * @param entity
	 * @param statusS
	 * @param mNetListener
	 */
	public void handleStatus(Context cxt, Object entity, int statusS, NetListener mNetListener) {
		if (mNetListener != null) {
			int status = statusS;
			// An invalid token (-3) goes only to invAlidToken, any other non-zero status to
			// onError; only status 0 goes to onSuccess.
			if (status == ERROR_INVALID_TOKEN) {
				mNetListener.invAlidToken(entity);
				return;
			}
			if (status != 0) {
				mNetListener.onError(entity);
				return;
			}
			mNetListener.onSuccess(entity);
		}
	}

	public interface NetListener<T> {
		void onSuccess(T data);

		void onError(T data);

		void invAlidToken(T data);
	}
}
