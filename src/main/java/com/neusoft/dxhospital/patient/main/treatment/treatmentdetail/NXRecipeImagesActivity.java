/*
 * Shows the pictures of one recipe item as a swipeable pager with a row of dot indicators beneath
 * it. onCreate reads the picture strings from the "pics" string-list extra into mPics, hands that
 * same list to a ViewPagerAdapter that makes one NXRecipeImageFragment per string, and draws dots
 * with page 0 highlighted. Every page selection redraws the dots for the new position. The adapter
 * and initTips both read mPics, so the extra has to be present before either runs.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;

import java.util.List;

public class NXRecipeImagesActivity extends FragmentActivity {

    @ViewInject(R.id.recipe_viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.view_group)
    private LinearLayout viewGroup;

    private List<String> mPics;
    private ImageView[] mTips;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_images);
        // Fills the @ViewInject fields from the layout just set, so it has to come after
        // setContentView and before initViewPager, which uses viewPager.
        ViewUtils.inject(this);

        Intent intent = getIntent();
        mPics = intent.getStringArrayListExtra("pics");

        initViewPager();
        initTips(0);
    }

    private void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),mPics);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initTips(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Serves pages from the list it is given, which is the same object as mPics, so the page count
     * and the dot count match.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<String> list;

        public ViewPagerAdapter(FragmentManager fm,List<String> list) {
            super(fm);
            this.list=list;

        }

        /**
         * The empty body skips the base class's detach, so fragments for pages scrolled out of
         * view stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment yet for the position, and
         * each fragment gets one picture string.
         */
        @Override
        public Fragment getItem(int position) {
            return  NXRecipeImageFragment.newInstance(list.get(position));
        }
    }

    /**
     * Rebuilds every dot from scratch on each call. With three pictures and position 1 the row
     * reads unfocused, focused, unfocused. With one picture the row is hidden, and with none the
     * loop adds nothing.
     */
    private void initTips(int position) {
        int size = mPics.size();
        mTips = new ImageView[size];
        //首先清空所有引导图片
        viewGroup.removeAllViews();
        for (int i = 0; i < mTips.length; i++) {
            ImageView imageView = new ImageView(this);
            //指定图片的长和宽
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            //imageView距离周围的间距
            params.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(params);
            mTips[i] = imageView;
            if (i == position){
                mTips[i].setBackgroundResource(R.drawable.page_indicator_insurance_focused);
            } else {
                mTips[i].setBackgroundResource(R.drawable.page_indicator_insurance_unfocused);
            }
            if (mTips.length == 1) {
                viewGroup.setVisibility(View.GONE);
            }
            viewGroup.addView(imageView);
        }
    }
}
