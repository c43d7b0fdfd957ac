/*
 * Star rating control built on GridLayout. One star view per grid column is inflated from the
 * layout named by the starLayout attribute, and touching the bar sets how many stars show the full
 * image. The per-star width is computed after the first layout. onTouch turns the touch X into a
 * fractional rating and then into a star count using a 0.1 tolerance. setStars sets the count
 * directly, and getStars rounds the stored rating the same way and clamps it to the column count.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.neusoft.dxhospital.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 自定义评分器
 */
public class NXRatingBar extends GridLayout implements View.OnTouchListener {

    /**
     * Subtracted before rounding up, so a touch must reach more than a tenth of the way into a
     * star to fill it.
     */
    private static final float THRESHOLD = 0.1f;

    private int starViewLayoutId = 0;
    private int eStarId = 0, hStarId = 0, fStarId = 0;

    //GridLayout的列数，即星星的个数
    private int columnCount = 0;

    //每个星星的宽度
    private int starWidth;

    //星星所在的集合，从左到右
    private List<ImageView> stars = new ArrayList<ImageView>();

    private float rating;
    private LayoutInflater inflater = null;

    public NXRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read with a null namespace, so they must be written unprefixed in XML.
        // The one-argument constructor passes null attrs, in which case the ids keep their defaults.
        if (attrs != null) {
            starViewLayoutId = attrs.getAttributeResourceValue(null, "starLayout", 0);
            eStarId = attrs.getAttributeResourceValue(null, "emptyStar", 0);
            hStarId = attrs.getAttributeResourceValue(null, "halfStar", 0);
            fStarId = attrs.getAttributeResourceValue(null, "fullStar", 0);
        }
        // The inflater must exist before init, which inflates the star views.
        this.inflater = LayoutInflater.from(context);
        init();
    }

    public NXRatingBar(Context context) {
        this(context, null);
    }

    public NXRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        this.setOnTouchListener(this);

        stars.clear();
        //获得gridlayout的列数属性
        columnCount = this.getColumnCount();
        for (int m = 0; m < columnCount; m++) {
        // 添加View
            View starView = inflater.inflate(starViewLayoutId, null);
            ImageView ivStar = (ImageView) starView.findViewById(R.id.iv_star);
            ivStar.setBackgroundResource(eStarId);
            stars.add(ivStar);
            addView(starView);
        }
        // Width is 0 until layout, so the per-star width is read in a posted task; until it runs,
        // starWidth is 0.
        post(new Runnable() {
            @Override
            public void run() {
                starWidth = NXRatingBar.this.getWidth() / columnCount;
            }
        });
    }

    /*** 距离第n个button，n不包含第n个button,也不能大于columnCount*/
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // Example with starWidth 100: x 250 gives rating 2.5 and ceil(2.4) = 3 full stars,
            // while x 205 gives ceil(1.95) = 2. The raw rating is kept unclamped.
            float xPosition = event.getX();
            //浮点数表示距离第n个button
            rating = xPosition / starWidth;
            //向上取整,表示点击的点在第ciel(rating)个ButtonView上
            int starIndex = (int) Math.ceil(rating - THRESHOLD);

            // A touch left of the bar gives starIndex 0 or less, so every star is set empty. Past
            // the right end the first loop fills every star and then throws on the next index; the
            // exception is swallowed, leaving all stars full.
            int m = 0;
            for (m = 0; m < starIndex; m++) {
                stars.get(m).setBackgroundResource(fStarId);
            }
            for (m = starIndex; m < columnCount; m++) {
                stars.get(m).setBackgroundResource(eStarId);
            }
        } catch (NullPointerException e) {
        } catch (ArrayIndexOutOfBoundsException e) {
        } catch (ArithmeticException e) {
        } catch (Exception e) {
        }
        // Returning true consumes every touch event, including moves, so the stars follow the
        // finger.
        return true;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     *  @param starIndex 用户的评价打分
     */
    public void setStars(int starIndex) {
        // Stores the count as the rating, so getStars returns it unchanged, for example ceil(3 -
        // 0.1) = 3. The count must be between 0 and the column count, because a larger value makes
        // stars.get throw.
        setRating(starIndex);
        int m = 0;
        for (m = 0; m < starIndex; m++) {
            stars.get(m).setBackgroundResource(fStarId);
        }
        for (m = starIndex; m < columnCount; m++) {
            stars.get(m).setBackgroundResource(eStarId);
        }
    }

    public float getRating() {
        return rating;
    }

    /**获取星星个数*/
    public int getStars() {
        // Clamping keeps the result within 0 to columnCount, even for a rating that came from a
        // touch outside the bar.
        int stars = (int) Math.ceil(rating - THRESHOLD);
        if (stars < 0) {
            stars = 0;
        } else if (stars > columnCount) {
            stars = columnCount;
        }
        return stars;

    }


}
