/*
 * Shows the user's receiving addresses loaded from the server and lets them pick, edit, add or
 * delete one. Each onResume calls getReceivingAddressList, which runs the request on an io thread
 * and, on the main thread, refills the shared list that the adapter renders, then doList toggles
 * the empty-state layout. A long press asks for confirmation, then delReceivingAddress removes the
 * entry on the server and reloads the whole list on success. The type extra decides whether
 * tapping a row returns that address to the caller with result 1966 or opens
 * AddressDetailActivity. Pressing back returns result 1949 with a hasAddress flag.
 */
package com.neusoft.dxhospital.patient.main.user.address;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.neusoft.dxhospital.patient.ui.NDensity;
import com.neusoft.dxhospital.patient.utils.ValueShowUtil;
import com.telralor.api1.tf.req.DelReceivingAddressReq;
import com.telralor.api1.tf.req.GetReceivingAddressListReq;
import com.telralor.api1.tf.resp.DelReceivingAddressResp;
import com.telralor.api1.tf.resp.GetReceivingAddressListResp;
import com.telralor.api1.tf.resp.ReceivingAddressDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListActivity extends NXBaseActivity {
	
	/**
	 * Request code that start passes to startActivityForResult, so callers can match it in their
	 * onActivityResult.
	 */
	public static final int ACTIVITY_REQUEST_1991 = 1991;
	
	
	//通用
	private int type;
	
	@ViewInject(R.id.add)
	private View add;

	@ViewInject(R.id.text_title)
	private TextView title;
	
	@ViewInject(R.id.lv)
	private ListView lv;
	
	@ViewInject(R.id.layout_no_data)
	private View noDataLayout;

	/**
	 * Shared by the adapter, the click handlers and onBackPressed; it is cleared and refilled in
	 * place, never replaced, so the adapter keeps rendering the same object.
	 */
	private List<ReceivingAddressDto> list;
	private LA<ReceivingAddressDto> adapter;
	
	/**
	 * A type of 1 puts the screen in pick mode (see the item click listener); any other value
	 * makes taps open the editor.
	 */
	public static void start(Activity activity,int type) {
		Intent intent = new Intent(activity, AddressListActivity.class);
		intent.putExtra("type", type);
		activity.startActivityForResult(intent,ACTIVITY_REQUEST_1991);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and before initView inflates any layout.
		NDensity.setOrientation(this, "width");
		super.onCreate(savedInstanceState);
		initView();
		
	}
	
	private void initView(){
		setContentView(R.layout.activity_address_list);
		// Injection follows setContentView so the annotated ids resolve against the inflated
		// layout.
		ViewUtils.inject(this);
		
		// A missing extra yields -1, which behaves like any non-1 type: tapping a row opens the
		// editor.
		this.type = this.getIntent().getIntExtra("type", -1);
		title.setText("我的地址");
		
		list = new ArrayList<ReceivingAddressDto>();
		// The callback fills one item_my_address row from its ReceivingAddressDto; the adapter
		// reads from the same list instance that onNext refills.
		adapter = new LA<ReceivingAddressDto>(new LAI<ReceivingAddressDto>(){

			@Override
			public View getView(VH vh,
					List<ReceivingAddressDto> list, final ReceivingAddressDto vo,
					Context context, int position, View convertView,
					LayoutInflater inflater, ViewGroup parent) {
				
				TextView name = (TextView) vh.get(R.id.name);
				name.setText(vo.getConsignee());
				
				TextView phone = (TextView) vh.get(R.id.phone);
				phone.setText(ValueShowUtil.showPrivatePhone(vo.getTelephone()));
				
				View tag = vh.get(R.id.tag);
				// Only isDefault == 1 shows the tag, and that row's raId is written to prefs as a
				// string each time it is drawn, so the stored id follows whichever default row was
				// rendered last.
				if(vo.getIsDefault()==1){
					tag.setVisibility(View.VISIBLE);
					NXThriftPrefUtils.putAddressId(context, vo.getRaId()+"");
				}else{
					tag.setVisibility(View.GONE);
				}
				
				View edit = vh.get(R.id.edit);
				// The edit button opens the editor even in pick mode, where tapping the row
				// returns the address instead.
				edit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AddressDetailActivity.start(AddressListActivity.this, vo.getRaId(),
								vo.getConsignee(),vo.getTelephone(),vo.getDistrict(),vo.getDetail(),vo.getIsDefault());
					}
				});
				
				TextView detail = (TextView) vh.get(R.id.detail);
				detail.setText(vo.getDistrict()+" "+vo.getDetail());
				return convertView;
			}
			
		}, list, this, R.layout.item_my_address);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes list directly, which lines up because the adapter renders
				// this same list.
				ReceivingAddressDto cache = list.get(position);
				// In pick mode every field goes back to the caller under result code 1966;
				// finish() bypasses onBackPressed, so result 1949 is not set on this path.
				if(type==1){
					Intent intent = new Intent();
					intent.putExtra("raId", cache.getRaId());
					intent.putExtra("name", cache.getConsignee());
					intent.putExtra("phone", cache.getTelephone());
					intent.putExtra("district", cache.getDistrict());
					intent.putExtra("detail", cache.getDetail());
					intent.putExtra("isDefault", cache.getIsDefault());
					setResult(1966,intent);
					finish();
				}else{
					AddressDetailActivity.start(AddressListActivity.this, cache.getRaId(),
							cache.getConsignee(),cache.getTelephone(),cache.getDistrict(),cache.getDetail(),cache.getIsDefault());
				}
			}
		});
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				
                AlertDialog.Builder builder = new AlertDialog.Builder(AddressListActivity.this);
                builder.setTitle(AddressListActivity.this.getString(R.string.dialog_title));
                builder.setMessage("是否删除这个收货地址");

                builder.setPositiveButton(AddressListActivity.this.getString(R.string.appointment_confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The raId is looked up at confirm time using the captured position.
                        delReceivingAddress(list.get(position).getRaId());
                    }
                });

                builder.setNegativeButton(AddressListActivity.this.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
				// consume the long press so the item click does not fire as well
				return true;
			}
		});
		
	}

	@OnClick({R.id.add ,R.id.layout_back})
	private void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.layout_back:
			onBackPressed();
			break;
		case R.id.add:
			// The add screen gets no arguments, and onResume reloads the list when the user comes
			// back.
			AddressDetailActivity.start(AddressListActivity.this);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume, including the return from AddressDetailActivity, is how
		// additions and edits show up; there is no onActivityResult handling here.
		getReceivingAddressList();
	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent();
		// The flag reflects the last loaded list: it is false both when the list is empty and when
		// no load has succeeded yet.
		intent.putExtra("hasAddress", list.size()>0);
		this.setResult(1949, intent);
		
		super.onBackPressed();
	}
	
	/**
	 * 列表为空时显示无数据布局
	 */
	private void doList(){
		if(list.size()==0){
			noDataLayout.setVisibility(View.VISIBLE);
		}else{
			noDataLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取收货地址列表
	 */
	private void getReceivingAddressList(){
		// The dialog is hidden again in either onCompleted or onError.
		showWaitingDialog();
        // The request runs on Schedulers.io() and the results are delivered on the main thread,
        // which onNext needs because it touches the adapter and views.
        Observable.create(new Observable.OnSubscribe<GetReceivingAddressListResp>() {
            @Override
            public void call(Subscriber<? super GetReceivingAddressListResp> subscriber) {
                if(!subscriber.isUnsubscribed()) {
                    try {
                    	GetReceivingAddressListReq req = new GetReceivingAddressListReq();
                        GetReceivingAddressListResp resp = nioxApi.getReceivingAddressList(req);
                        // Only a non-null response with a header and status 0 counts as success;
                        // anything else goes down the error path.
                        if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                            subscriber.onNext(resp);
                        } else {
                            subscriber.onError(null);
                        }
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }finally {
                        subscriber.onCompleted();
                    }
                }
            }
        })
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetReceivingAddressListResp>() {
                    @Override
                    public void onCompleted() {
                    	hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                    	hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetReceivingAddressListResp resp) {
                    	// A null address list from the server leaves list empty, so doList shows
                    	// the no-data layout.
                    	list.clear();
                    	List<ReceivingAddressDto> addresses = resp.getReceivingAddressList();
                    	if(addresses!=null){
                    		list.addAll(addresses);
                    	}
                    	adapter.notifyDataSetChanged();
                    	doList();
                    }
                });
	}
	
	/**
     * 删除收货地址
     */
	private void delReceivingAddress(final long raid){
		// On failure onError hides this dialog; on success the reload shows its own dialog and
		// hides it when done.
		showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<DelReceivingAddressResp>() {
            @Override
            public void call(Subscriber<? super DelReceivingAddressResp> subscriber) {
                if(!subscriber.isUnsubscribed()) {
                    try {
                    	DelReceivingAddressReq req = new DelReceivingAddressReq();
                    	// raId identifies which address the server deletes.
                    	req.setRaId(raid);
                        DelReceivingAddressResp resp = nioxApi.delReceivingAddress(req);
                        if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                            subscriber.onNext(resp);
                        } else {
                            subscriber.onError(null);
                        }
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }finally {
                        subscriber.onCompleted();
                    }
                }
            }
        })
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DelReceivingAddressResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    	Toast.makeText(AddressListActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(DelReceivingAddressResp resp) {
                    	Toast.makeText(AddressListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        // The list is fetched again rather than edited locally, so it matches the
                        // server, including which entry is now the default.
                        getReceivingAddressList();
                    }
                });
	}

}
