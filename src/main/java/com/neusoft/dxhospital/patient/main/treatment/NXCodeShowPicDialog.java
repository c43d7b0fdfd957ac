/*
 * Shows a card number as text, as a one-dimensional barcode and as a two-dimensional code, in an
 * activity that closes when its background is tapped. The number arrives as the CARD_NO intent
 * extra, and onCreate passes it to createOneCode and createTWOCode. Each builder returns null for
 * empty input, for a number with a character in the checked range, or when ZXingCodeUtil throws,
 * and a null result leaves that image unset. onResume and onPause report the page start and end to
 * the Umeng analytics agent under one string resource name.
 */
package com.neusoft.dxhospital.patient.main.treatment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.ZXingCodeUtil;
import com.umeng.analytics.MobclickAgent;

public class NXCodeShowPicDialog extends Activity {

	@ViewInject(R.id.rl_background)
	RelativeLayout rl_background;
	
	/**
	 * Intent extra key the caller must use for the card number; a missing extra gives null, which
	 * both builders treat as empty.
	 */
	public static final String CARD_NO = "cardNo";
	@ViewInject(R.id.photo)
	private ImageView ivCodePic;
	@ViewInject(R.id.photo_er)
	private ImageView photoEr;
	@ViewInject(R.id.patient_no)
	TextView patientNo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.barcode_dialog);
		// Injection must run after setContentView so the ViewInject fields find their views;
		// before it they stay null.
		ViewUtils.inject(this);
		String cardNo = this.getIntent().getStringExtra(CARD_NO);
		patientNo.setText(cardNo);
		BitmapDrawable bitmapDrawable = createOneCode(cardNo);
		if (bitmapDrawable != null) {
			ivCodePic.setBackgroundDrawable(bitmapDrawable);
		}
		
		BitmapDrawable tbitmapDrawable = createTWOCode(cardNo);
		if (bitmapDrawable != null) {
			photoEr.setBackgroundDrawable(tbitmapDrawable);
		}
		
		rl_background.setOnClickListener(new View.OnClickListener() {
			
			// 点击背景关闭
			@Override
			public void onClick(View v) {
				NXCodeShowPicDialog.this.finish();
			}
		});
	}
	/**
	 * Scans every character before encoding, so one matching character anywhere, e.g. the second
	 * of a three-character number, shows the notice toast and returns null; "A12" passes the scan
	 * and is encoded.
	 */
	public BitmapDrawable createOneCode( String cardNo) {
		
		BitmapDrawable bitmapDrawable = null;
		if (!TextUtils.isEmpty(cardNo)) {
			
			int length = cardNo.length();
			
			for (int i = 0; i < length; i++) {
				int oneCharacterCode = (int) cardNo.charAt(i);
				// 含汉字时不生成条码
				if (0x4E00 <= oneCharacterCode && oneCharacterCode < 40623) {
					Toast.makeText(NXCodeShowPicDialog.this, getString(R.string.barcode_notice), Toast.LENGTH_SHORT).show();
					return bitmapDrawable;
				}
			}
			Bitmap result = null;
			// A WriterException is only printed, so result stays null and the method returns null
			// as for empty input.
			try {
				result = ZXingCodeUtil.CreateOneDCode(cardNo);
			} catch (WriterException e) {
				e.printStackTrace();
			}
			if (result != null) {
				bitmapDrawable = new BitmapDrawable(this.getResources(),
						result);
			}
			return bitmapDrawable;
		} else {
			return bitmapDrawable;
		}
	}
	
	/**
	 * Same checks and null returns as createOneCode, but encodes through CreateTwoDCode; since
	 * onCreate calls both with one number, a rejected number shows the toast twice.
	 */
	public BitmapDrawable createTWOCode( String cardNo) {
		
		BitmapDrawable bitmapDrawable = null;
		if (!TextUtils.isEmpty(cardNo)) {
			
			int length = cardNo.length();
			
			for (int i = 0; i < length; i++) {
				int oneCharacterCode = (int) cardNo.charAt(i);
				// 含汉字时不生成二维码
				if (0x4E00 <= oneCharacterCode && oneCharacterCode < 40623) {
					Toast.makeText(NXCodeShowPicDialog.this, getString(R.string.barcode_notice), Toast.LENGTH_SHORT).show();
					return bitmapDrawable;
				}
			}
			Bitmap result = null;
			try {
				result = ZXingCodeUtil.CreateTwoDCode(cardNo);
			} catch (WriterException e) {
				e.printStackTrace();
			}
			if (result != null) {
				bitmapDrawable = new BitmapDrawable(this.getResources(),
						result);
			}
			return bitmapDrawable;
		} else {
			return bitmapDrawable;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);//umeng
		MobclickAgent.onPageEnd(getString(R.string.nx_code_show_pic_dialog));
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);//umeng 
		MobclickAgent.onPageStart(getString(R.string.nx_code_show_pic_dialog));
	}
}
