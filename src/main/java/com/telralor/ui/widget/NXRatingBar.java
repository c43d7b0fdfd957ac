/*
 * Grid of star images used as a touch-driven rating bar. It inflates one star per grid column and
 * measures the width of each star after layout. A touch turns the x position into a fractional
 * rating and paints stars full or empty. getStars rounds the stored rating back to a star count.
 */
package com.telralor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.telralor.db.R;

import java.util.ArrayList;
import java.util.List;

public class NXRatingBar extends GridLayout implements View.OnTouchListener {
	private static final float THRESHOLD=0.1f;

	private int starViewLayoutId=0;
	private int eStarId=0;
	private int hStarId=0;
	private int fStarId=0;
	
	private LayoutInflater inflater=null;
	private int columnCount=0;
	private int starWidth;
	private float rating;
	
	private List<ImageView> stars=new ArrayList<ImageView>();

	public NXRatingBar(Context context) {
		this(context,null);
	}

	public NXRatingBar(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	/**
	 * When attrs is null, the star layout and drawables keep their zero defaults.
	 */
	public NXRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		//get the custom attributes
		//default are all zero
		if(attrs != null){
			// Attributes are looked up with a null namespace, so they must be written without a
			// prefix in the layout XML.
			starViewLayoutId=attrs.getAttributeResourceValue(null, "starLayout", 0);
			eStarId=attrs.getAttributeResourceValue(null, "emptyStar", 0);
			hStarId=attrs.getAttributeResourceValue(null, "halfStar", 0);
			fStarId=attrs.getAttributeResourceValue(null, "fullStar", 0);
		}
	
		inflater=LayoutInflater.from(context);
		
		init();
	}
	
	private void init(){
		setOnTouchListener(this);
		
		stars.clear();
		// The star count is fixed here from the column count known at construction, and each star
		// layout must contain an ImageView with id iv_star.
		columnCount=getColumnCount();
		for(int i=0; i < columnCount; i++){
			View star=inflater.inflate(starViewLayoutId, null);
			ImageView ivStar=(ImageView)star.findViewById(R.id.iv_star);
			ivStar.setBackgroundResource(eStarId);
			stars.add(ivStar);
			
			addView(star);
		}

		// Width is zero before layout, so the division is deferred until the view has been
		// measured.
		post(new Runnable() {
			@Override
			public void run() {
				starWidth=getWidth() / columnCount;
			}
		});
	}
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			float xPosition=event.getX();
			rating=xPosition / starWidth;
			// Subtracting 0.1 keeps a touch just past a star edge from filling the next star: with
			// starWidth 100, x=205 gives rating 2.05 and 2 stars, while x=250 gives 2.5 and 3
			// stars.
			int starIndex=(int)Math.ceil(rating - THRESHOLD);
			for(int i=0; i < starIndex; i++)
				stars.get(i).setBackgroundResource(fStarId);
			for(int i=starIndex; i < columnCount; i++)
				stars.get(i).setBackgroundResource(eStarId);
		} catch (NullPointerException e) {
		} catch (ArrayIndexOutOfBoundsException e) {
		} catch (ArithmeticException e) {
		} catch (Exception e) {
		}
		return true;
	}
	
	public void setRating(float rating){
		this.rating=rating;
	}

	/**
	 * starNum must lie in 0..columnCount because it indexes the star list directly.
	 */
	public void setStars(int starNum){
		setRating(starNum);
		
		int starIndex=starNum;
		for(int i=0; i < starIndex; i++)
			stars.get(i).setBackgroundResource(fStarId);
		for(int i=starIndex; i < columnCount; i++)
			stars.get(i).setBackgroundResource(eStarId);
	}
	
	public float getRating(){
		return rating;
	}
	
	public int getStars(){
		// Uses the same rounding as a touch, so rating 3.05 gives 3 and rating 3.2 gives 4, then
		// clamps to 0..columnCount.
		int stars=(int)Math.ceil(rating - THRESHOLD);

		if(stars < 0)
			stars=0;
		else if(stars > columnCount)
			stars=columnCount;
		
		return stars;
	}
}
