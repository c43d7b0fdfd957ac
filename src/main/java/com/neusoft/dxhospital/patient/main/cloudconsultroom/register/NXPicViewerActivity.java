/*
 * Pages through a list of photo uri strings taken from the intent, one zoomable PhotoView per
 * ViewPager page, loaded by Glide. A label above the pager reads "current/total" and follows each
 * swipe through the page-change listener. A tap on any photo finishes the activity, and each
 * page's view is added when the pager builds it and removed when the pager drops it.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows the chosen photos full screen, one page each, to zoom and swipe through; a tap closes it.
 * Extras in: "pic" (the photos' uris as strings) and "pos" (the page to open on).
 */
public class NXPicViewerActivity extends NXBaseActivity {

    @ViewInject(R.id.vp_pic)
    private ViewPager vpPic;
    @ViewInject(R.id.tv_pic_index)
    private TextView tvPicIndex;

    /**
     * Never null after onCreate. A missing extra falls back to an empty list, so getCount is 0 and
     * no page is built.
     */
    private ArrayList<String> pics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_viewer);
        ViewUtils.inject(this);
        pics = getIntent().getStringArrayListExtra("pic");
        if (pics == null) {
            pics = new ArrayList<>();
        }
        vpPic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key returned by instantiateItem is the PhotoView itself, so a plain
                // identity check matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is made for every page the pager builds. Views are not reused;
                // destroyItem takes each one back out of the container.
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                // Glide is bound to this activity, so loads still in flight stop when the activity
                // goes away.
                Glide.with(NXPicViewerActivity.this).load(Uri.parse(pics.get(position))).into(photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpPic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so on the third of five photos this shows "3/5".
                tvPicIndex.setText((position + 1) + "/" + pics.size());
            }
        });
        // Defaults to the first page when the extra is absent.
        int pos = getIntent().getIntExtra("pos", 0);
        vpPic.setCurrentItem(pos);
        // Sets the label for the opening page directly, so it does not wait for a page-change
        // event. An empty list shows a blank label rather than "1/0".
        tvPicIndex.setText(pics.isEmpty() ? "" : (pos + 1) + "/" + pics.size());
    }
}
