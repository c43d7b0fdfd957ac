/*
 * Feeds banner images to a ViewPager, making a new ImageView for each page and removing it when
 * the pager drops the page. Each view loads the banner's image with Glide, and a click handler
 * opens the banner's link. The loop flag changes only the page count and the mapping from a page
 * to a banner.
 */
package com.neusoft.dxhospital.patient.main.guide;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.neusoft.dxhospital.patient.main.hospital.report.NXAdPageActivity;
import com.telralor.api1.tf.resp.BannerDto;

import java.util.List;

/**
 * Pages of the home banner: one picture per banner; tapping a banner with a link opens it in the
 * ad page. In infinite-loop mode the pages repeat without end, page n showing banner n modulo
 * the count.
 */
public class NXGuidBannerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<BannerDto> banners;
    /**
     * Off by default. setInfiniteLoop returns the adapter, so the call can be chained after the
     * constructor.
     */
    private boolean infiniteLoop;

    public NXGuidBannerAdapter(Activity activity, List<BannerDto> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    public NXGuidBannerAdapter setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        // An empty list reports 0 pages even in loop mode. This also keeps the modulo in
        // instantiateItem from dividing by zero.
        return infiniteLoop && !banners.isEmpty() ? Integer.MAX_VALUE : banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 banners, page 7 shows banners.get(7 % 3), the second banner. Outside loop mode,
        // the position is always below the size, so it maps to itself.
        final BannerDto banner = banners.get(position % banners.size());
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide is bound to the activity, so the load stops when the activity goes away.
        Glide.with(activity).load(banner.getImgUrl()).centerCrop().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Banners without a link still show but do nothing when tapped.
                if (!TextUtils.isEmpty(banner.getLinkUrl())) {
                    Intent intent = new Intent(activity, NXAdPageActivity.class);
                    // The link and the banner's title are passed to the ad page under that
                    // activity's own extra keys.
                    intent.putExtra(NXAdPageActivity.URLINTENT, banner.getLinkUrl());
                    intent.putExtra(NXAdPageActivity.TITLE, banner.getTitle());
                    activity.startActivity(intent);
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
