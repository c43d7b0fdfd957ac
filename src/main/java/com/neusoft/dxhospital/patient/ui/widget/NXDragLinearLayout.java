/*
 * Slides a list panel up over a map and back down by scrolling this layout's content with an
 * OverScroller. onMeasure records the list, map and dock-bar heights; a click on the bar grows the
 * list to cover all three and scrolls up by map plus bar height, while startScrollDown scrolls
 * back. computeScroll drives each frame and, once the scroller stops, uses the isAnimUp and
 * isAnimDown flags to commit currentStatus and, after a down move, restore the list height. The
 * ViewAnimation listener is told when each move starts and must be set before either move can
 * begin.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;

public class NXDragLinearLayout extends LinearLayout{

	private static LogUtils logUtils = LogUtils.getLog();
	private static String TAG = "NXDragLinearLayout";
	
	private Context context;
	public static final int animTime = 1500;		//执行滑动动画的时间
	/**
	 * The heights below come from the first measure pass in which each child reports a non-zero
	 * size, and are not updated afterwards.
	 */
	private int listViewHeight = 0;
	private int mapHeight = 0;
	private int lineHeight = 0;
	private boolean isAnimDown = false;		//动画下放
	private boolean isAnimUp = false;		//动画上拉
	private boolean currentStatus = false;	//当前状态，false：地图全屏
	private OverScroller mScroller;
	private ViewAnimation viewAnimation;
	private RelativeLayout layout;
	private View llMap;
	private LinearLayout llLv;

	public NXDragLinearLayout(Context context){
		super(context);
		init(context, null, -1);
	}

	public NXDragLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, -1);
	}

	public NXDragLinearLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context cxt, AttributeSet attrs, int defStyle){
		context = cxt;
		mScroller = new OverScroller(context);
	}

	public void setAnimation(ViewAnimation viewAnimation){
		this.viewAnimation = viewAnimation;
	}

	/**
	 * 开始执行动画下放
	 */
	public void startScrollDown(){
		// Only acts when the list is up and no down move is running, so repeated calls during the
		// animation are ignored.
		if(currentStatus && !isAnimDown){
			isAnimDown = true;
			viewAnimation.onAnimationDown();
			animSmoothScrollTo(false);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children are looked up here because they do not exist yet during the constructor.
		layout = (RelativeLayout) findViewById(R.id.ll_map_below);
		llMap = findViewById(R.id.ll_map_view);
		llLv = (LinearLayout) findViewById(R.id.ll_lv);

		layout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Ignored while the list is already up or moving down. The list is enlarged before
				// scrolling: with list 600, map 800 and bar 100 it becomes 1500 tall, so it still
				// fills the view after the content scrolls up by 900.
				if(!currentStatus && !isAnimDown){
					isAnimUp = true;
					//设置listView高度为整个屏幕，再加上停靠线高度
					setListViewHeight(listViewHeight+mapHeight+lineHeight);
					viewAnimation.onAnimationUp();
					animSmoothScrollTo(true);

				}
			}

		});
	}

	@Override
	public void computeScroll() {

		// computeScrollOffset returns true while the scroll runs and advances the current
		// position; postInvalidate schedules the next frame, which calls this method again.
		if(mScroller.computeScrollOffset()){
			logUtils.d(TAG, mScroller.getCurrX() + " :computeScroll " + mScroller.getCurrY());
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();	//这两个scroll方法同样的效果，另一种，手动更新
		}else{
			logUtils.d(TAG, "computeScroll finish");
			// This branch runs on every later draw as well; the flags make the finishing work
			// happen once per move.
			if(isAnimUp){
				logUtils.d(TAG, "Animal Up finish");
				isAnimUp = false;
				currentStatus = true;	
				postInvalidate();
			}
			//当执行动画移动结束，且当前为下拉时，重新设置listView高度
			if(isAnimDown){
				logUtils.d(TAG, "Animal Down finish");
				setListViewHeight(listViewHeight);
				isAnimDown = false;
				currentStatus = false;	
				postInvalidate();

			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Because the check is for zero, a child that measures 0 is read again on the next pass.
		// Keeping the first value matters: listViewHeight must stay the original size even after
		// setListViewHeight enlarges the list.
		if(listViewHeight == 0){
			listViewHeight = llLv.getMeasuredHeight();
			logUtils.d(TAG, "listViewHeight : " + listViewHeight);
		}
		if(mapHeight == 0){
			mapHeight = llMap.getMeasuredHeight();
			logUtils.d(TAG, "mapHeight : " + mapHeight);
		}
		if(lineHeight == 0){
			lineHeight = layout.getMeasuredHeight();
			logUtils.d(TAG, "lineHeight : " + lineHeight);
		}
	}

	/**
	 * 触发动画移动事件
	 * @param  isListUp : ture：上拉，false：下拉
	 */
	private void animSmoothScrollTo(boolean isListUp){
		// Each move gives startScroll a start Y and a Y offset. With map 800 and bar 100, up
		// starts at the layout's scrollY (0 when unscrolled) and moves by 900; down starts at 900
		// and moves by -900, ending at 0.
		if(isListUp){
			smoothScrollTo(layout.getScrollX(), layout.getScrollY(), layout.getScrollX(), mapHeight+lineHeight);
		}else{
			smoothScrollTo(layout.getScrollX(), mapHeight+lineHeight, layout.getScrollX(), -(mapHeight+lineHeight));
		}
	}

	/**
	 * 执行动画移动
	 */
	private void smoothScrollTo(int startX, int startY, int detlaX, int destY) {
		// startScroll only records the motion; invalidate triggers the draw that calls
		// computeScroll to apply it.
		mScroller.startScroll(startX, startY, detlaX, destY, animTime);
		invalidate();
	}

	/**
	 * 设置listView高度
	 */
	private void setListViewHeight(int height){
		logUtils.d(TAG, "set listview height : " + height);
		// The list's existing LayoutParams are changed in place and set back, which requests a new
		// layout.
		ViewGroup.LayoutParams params = llLv.getLayoutParams();
		params.height = height;
		llLv.setLayoutParams(params);
	}

	/**
	 * 回调函数，作用是当ListView或地图有上拉或者下拉操作时做相应的调用
	 */
	public interface ViewAnimation{
		public void onAnimationDown();
		
		public void onAnimationUp();
	}
}
