/*
 * Shows the details of one medical card and lets the user delete it. onCreate reads the card,
 * patient and hospital from Intent extras, draws a barcode and a QR code plus a formatted
 * description, and picks the title from mode. Mode 2 hides the codes and turns set-primary and
 * delete into toasts. In other modes delete asks for confirmation, calls removeMedCard off the
 * main thread, then returns result code 2048 and closes. Back, from the bar or the key, also
 * returns 2048 when detailModified is set.
 */
package com.neusoft.dxhospital.patient.main.user.editentitycard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.ZXingCodeUtil;
import com.telralor.api1.tf.resp.RemoveMedCardResp;
import com.telralor.ui.layout.AutoScaleLinearLayout;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXEditEntityMedCardActivity extends NXBaseActivity {

	/**
	 * Intent extra key for the code text; when it is null or empty, the card number is encoded
	 * instead.
	 */
	public static final String BAR_CODE = "bar_code";

	@ViewInject(R.id.iv_bar_code)
	private ImageView ivBarCode;

	@ViewInject(R.id.iv_bar_code2)
	private ImageView ivBarCode2;

	@ViewInject(R.id.tv_bar_code)
	private TextView tvBarCode;


	@ViewInject(R.id.ll_bar_code)
	private AutoScaleLinearLayout llBarCode;

	private String cardNo;

	/**
	 * 1 marks the primary card; -1 when the extra is absent.
	 */
	private int isDefault;

	/**
	 * 1 or 2 choose the title and allowed actions; -1 when the extra is absent.
	 */
	private int mode;

	private String cardDescription = null;

	@ViewInject(R.id.iv_check)
	private ImageView ivCheck;

	private boolean detailModified = false;

	@ViewInject(R.id.tv_card_description)
	private TextView tvCardDescription;

	@ViewInject(R.id.tv_card_no)
	private TextView tvCardNo;

	@ViewInject(R.id.normal_action_bar_title)
	private TextView normalActionBarTitle;
	private String barCode = "";

	private long cardId;
	private String patientName;
	private int hospId;
	private String hospName;
	private long patientId;

	/*
	 * 以下返回键、设置本卡为默认、删除卡等功能
	 * */
	@OnClick({R.id.layout_previous,R.id.layout_set_main,R.id.layout_delete})
	public void editCardsOnClick(View view) {
		switch(view.getId()){
		//返回
		case R.id.layout_previous:
			if (detailModified){
				// 2048 is the result code this screen uses to tell its caller the card data
				// changed.
				setResult(2048);
			}
			finish();
			break;
			//设置主卡
		case R.id.layout_set_main:
			// Mode 2 refuses outright; otherwise a toast appears only when the card is already
			// primary.
			if(2 == mode){
				Toast.makeText(NXEditEntityMedCardActivity.this, R.string.no_primary_for_inp, Toast.LENGTH_SHORT).show();
			}else{
				if (1 == isDefault){
					Toast.makeText(NXEditEntityMedCardActivity.this, R.string.already_primary, Toast.LENGTH_SHORT).show();
				}
			}
			break;
			//删除卡
		case R.id.layout_delete:
			if(2 == mode){
				Toast.makeText(NXEditEntityMedCardActivity.this, R.string.cannot_delete_inp, Toast.LENGTH_SHORT).show();
			}else{
				AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setMessage(getString(R.string.determine_to_delete_card))
				.setPositiveButton(getString(R.string.delete_confirm), new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						callRemoveMedCardApi();
					}
				}).setNegativeButton(getString(R.string.delete_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
				// Not cancelable, so only the two buttons can close the dialog.
				alertDialog.setCancelable(false);
				alertDialog.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_entitycards);
		ViewUtils.inject(this);
		Intent intent = getIntent();

		try {
			// The id arrives as a string; a missing or non-numeric value makes parseInt throw,
			// which falls back to -1.
			hospId = Integer.parseInt(intent.getStringExtra("hospId"));
		} catch (Exception e) {
			hospId = -1;
		}

		try {
			patientId = Long.parseLong(intent.getStringExtra("patientId"));
		} catch (Exception e) {
			patientId = -1;
		}

		patientName = intent.getStringExtra("patientName");

		cardId = intent.getLongExtra("card_id", -1);
		isDefault = intent.getIntExtra("is_default", -1);
		mode = intent.getIntExtra("mode", -1);
		//如果是主卡 创建对号
		if(1==mode&&1==isDefault){
			ivCheck.setVisibility(View.VISIBLE);
		}else{
			ivCheck.setVisibility(View.INVISIBLE);
		}

		hospName = intent.getStringExtra("hospName");

		/**
		 * 卡号
		 * */
		cardNo = intent.getStringExtra("card_no");

		barCode = intent.getStringExtra(BAR_CODE);
		tvCardNo.setText(cardNo);

		/**
		 * 使用barCode 没有使用卡号
		 * */
		try {
			// When barCode is null or empty, the card number feeds the caption, the 1D code and
			// the QR code alike.
			if(TextUtils.isEmpty(barCode)){
				tvBarCode.setText(cardNo);
				Bitmap bmp = ZXingCodeUtil.CreateOneDCode(cardNo);
				ivBarCode.setImageBitmap(bmp);
				//生成二维码
				Bitmap bmp2 = ZXingCodeUtil.CreateTwoDCode3(cardNo);
				ivBarCode2.setImageBitmap(bmp2);
			}else{
				tvBarCode.setText(barCode);
				Bitmap bmp = ZXingCodeUtil.CreateOneDCode(barCode);
				ivBarCode.setImageBitmap(bmp);
				//生成二维码
				Bitmap bmp2 = ZXingCodeUtil.CreateTwoDCode3(barCode);
				ivBarCode2.setImageBitmap(bmp2);
			}
		} catch (WriterException e) {
		} finally {
			// Runs even when encoding fails; 0xFFFFFF has zero alpha, so the background is fully
			// transparent.
			ivBarCode.setBackgroundColor(0xFFFFFF);
		}
		
		String at = getString(R.string.at);
		String cardOf = getString(R.string.card_of);
		cardDescription = getString(R.string.card_description);
		
		// Arguments fill the template in order: patient name, "at" text, hospital name, "card of"
		// text. Html.fromHtml lets the template carry markup.
		String cardDetail = String.format(cardDescription, patientName, at, hospName, cardOf);
		tvCardDescription.setText(Html.fromHtml(cardDetail));

		/**
		 * 动态设置标题
		 * */
		if(1 == mode){
			normalActionBarTitle.setText(getString(R.string.detail));
		}else if(2 == mode){
			// Mode 2 hides the code area, so the codes drawn above are not seen.
			llBarCode.setVisibility(View.GONE);
			normalActionBarTitle.setText(getString(R.string.my_inp_cards));
		}
	}

	/**
	 * 监听返回键
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			// Only the back key is handled here; it repeats the bar's back logic and consumes the
			// event.
			return super.onKeyDown(keyCode, event);
		}
		if (detailModified){
			setResult(2048);
		}
		finish();
		return true;
	}

	/**
	 * 删除就诊卡 调用call api
	 */
	private void callRemoveMedCardApi() {
		// The waiting dialog is hidden in onCompleted or onError, whichever ends the stream.
		showWaitingDialog();
		Observable.create(new Observable.OnSubscribe<RemoveMedCardResp>() {
			@Override
			public void call(Subscriber<? super RemoveMedCardResp> subscriber) {
				if (!subscriber.isUnsubscribed()) {
					// Runs on a new thread through subscribeOn; the results are delivered on the
					// main thread through observeOn.
					RemoveMedCardResp resp = nioxApi.removeMedCard(cardId);
					subscriber.onNext(resp);
					subscriber.onCompleted();
				}
			}
		}).subscribeOn(Schedulers.newThread())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Subscriber<RemoveMedCardResp>() {
			@Override
			public void onCompleted() {
				hideWaitingDialog();
			}

			@Override
			public void onError(Throwable e) {
				// Only the dialog is closed, so the screen stays open and no result is set.
				hideWaitingDialog();
			}

			@Override
			public void onNext(RemoveMedCardResp removeMedCardResp) {
				// Any response, whatever its content, counts as removed; the caller gets 2048 and
				// this screen closes.
				setResult(2048);
				finish();
			}
		});
	}

}
