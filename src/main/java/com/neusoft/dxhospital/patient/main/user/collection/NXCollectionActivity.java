/*
 * Shows the user's collection screen as a ViewPager holding a single page, the favourite-doctor
 * fragment. onCreate inflates the layout, binds the annotated title view and back click through
 * ViewUtils, sets the title, then builds the fragment list and attaches it to the pager through
 * the adapter.
 */
package com.neusoft.dxhospital.patient.main.user.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.favordr.NXFragmentFavorDr;

import java.util.ArrayList;

public class NXCollectionActivity extends NXBaseActivity{

	@ViewInject(R.id.normal_action_bar_title)
	private TextView tvTitle;

	ViewPager pager = null;//页卡内容
	ArrayList<Fragment> viewContainter = new ArrayList<Fragment>();///Viewpager定义

	/**
	 * Index of the only page added in pagerInit, so the pager opens on the favourite-doctor
	 * fragment.
	 */
	private final static int FAVOR_DR = 0;

	//返回
	@OnClick(R.id.layout_previous)
	public void onClickPre(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		// Must run before init, because tvTitle stays null until injection fills it.
		ViewUtils.inject(this);

		init();
		pagerInit();
	}

	private void init(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tvTitle.setText(getResources().getString(R.string.my_collection));
			}
		});
	}

	private void pagerInit(){
		pager=(ViewPager)findViewById(R.id.viewpager);
		Fragment ll =new NXFragmentFavorDr();
		// The list order sets page order, so index 0 is this fragment.
		viewContainter.add(ll);
		pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), viewContainter));
		pager.setCurrentItem(FAVOR_DR);
	}
}
