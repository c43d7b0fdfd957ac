/*
 * Shows a full-screen, swipeable preview of local images. The user can mark or unmark each image
 * for sending, up to a limit, and can toggle an original-size flag whose label shows the combined
 * file size of the marked images. startPreview packs the lists, limit, start page and title into
 * an intent; initView unpacks them, sets the counter and checkmark for the start page, then wires
 * the pager. Both lists are fields that the click handlers change in place. Back, the previous
 * button and send all go through onDoneClick, which returns the marked list, a done flag and the
 * original-size flag as a RESULT_OK result.
 */
package com.neusoft.dxhospital.patient.main.user.imageselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.imageselection.models.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 图片预览
 *
 */
public class NXImagePreviewActivity extends NXBaseActivity {

    // 预览列表的数据
    public static final String EXTRA_PREVIEW_LIST = "previewList";
    // 已选择列表数据
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    /**
     * Result extra holding the marked images as an ArrayList of LocalMedia.
     */
    public static final String OUTPUT_LIST = "outputList";

    public static final String EXTRA_POSITION = "position";
    // 最多选择数量
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    public static final String EXTRA_TITLE = "title";

    // 是否是原图
    public static final String FULL_IMAGE = "fullImage";
    // 是否点击发送按钮返回数据
    public static final String OUTPUT_ISDONE = "isDone";

    /**
     * NXImageSelectorActivity uses the same value, 68, as its folder request code, so it handles
     * this screen's results in its REQUEST_SELECT_FOLDER branch.
     */
    public static final int REQUEST_PREVIEW = 68;

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;//标题

    @ViewInject(R.id.ll_previous)
    private LinearLayout llPrevious;//返回

    @ViewInject(R.id.ll_send)
    private LinearLayout llSend;//发送

    @ViewInject(R.id.bar_layout)
    private LinearLayout barLayout;//头尾互动布局

    @ViewInject(R.id.ll_select)
    private LinearLayout llSelect;//选择按钮

    @ViewInject(R.id.rl_select)
    private RelativeLayout rlSelect;//选择按钮布局

    @ViewInject(R.id.tv_send_num)
    private TextView tvSendNum;//发送数量

    @ViewInject(R.id.iv_selected)
    private ImageView ivSelected;//图片选中状态

    @ViewInject(R.id.ll_full_image)
    private LinearLayout llFullImage;//原图

    @ViewInject(R.id.iv_full_image)
    private ImageView ivFullImage;//原图选中状态

    @ViewInject(R.id.tv_full_image)
    private TextView tvFullImage;//原图


    @ViewInject(R.id.preview_pager)
    private ViewPager viewPager;//滑动控件

    /**
     * Both lists are cast to ArrayList so they can be stored as Serializable extras, so callers
     * must pass ArrayList instances or the cast throws ClassCastException.
     */
    public static void startPreview(Activity activity, List<LocalMedia> previewImages, List<LocalMedia> selectImages, int maxSelectNum, int position, String title) {
        Intent intent = new Intent(activity, NXImagePreviewActivity.class);
        intent.putExtra(EXTRA_PREVIEW_LIST, (ArrayList<LocalMedia>) previewImages);
        intent.putExtra(EXTRA_PREVIEW_SELECT_LIST, (ArrayList<LocalMedia>) selectImages);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, REQUEST_PREVIEW);
    }

    /**
     * Starts false on every launch and is returned under FULL_IMAGE.
     */
    private boolean fullImage = false;

    //已选图片的总大小
    private long totalSize = 0;

    private int position;// 图片位置
    private String page;

    /**
     * initView replaces these with the lists read from the intent; the empty lists exist only
     * before that.
     */
    private List<LocalMedia> images = new ArrayList<>();
    private List<LocalMedia> selectImages = new ArrayList<>();

    /**
     * True while the bar layout and select layout are visible; flipped by switchBarVisibility.
     */
    private boolean isShowBar = true;

    // 最多选择数量
    private int maxSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is added before setContentView so the layout is inflated into a
        // full-screen window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_preview);

        // Fills the @ViewInject fields; it must run before initView, which reads them.
        ViewUtils.inject(this);

        page = getString(R.string.nx_image_preview_activity);

        initView();
        registerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(page);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(page);
    }

    // 控件初始化
    public void initView() {

        images = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_PREVIEW_LIST);
        selectImages = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_PREVIEW_SELECT_LIST);
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        // The start page defaults to 1 when the extra is absent, and it indexes images directly,
        // so it must lie within the list.
        position = getIntent().getIntExtra(EXTRA_POSITION, 1);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        tvTitle.setText(title);

        // The page listener is only added later, in registerListener, so the counter and checkmark
        // for the start page are set here directly.
        onSelectNumChange();
        onImageSwitch(position);
        viewPager.setAdapter(new SimpleFragmentAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(position);

        // The total is computed from the files on disk for images already marked, so the
        // original-size label is correct on first display.
        totalSize = getTotalSize();
        setFullImageText();
    }

    // 初始化点击事件
    public void registerListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onImageSwitch(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onDoneClick(false);
            }
        });

        // 选择按钮更新
        initClickNoThrottle(llSelect, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The checkmark is flipped first and reverted if the limit is hit. For example,
                // with maxSelectNum 9 and 9 marked, tapping an unmarked image shows the toast and
                // leaves it unmarked, while unmarking is always allowed.
                boolean isChecked = ivSelected.isSelected();
                ivSelected.setSelected(!isChecked);
                isChecked = !isChecked;
                if (selectImages.size() >= maxSelectNum && isChecked) {
                    Toast.makeText(NXImagePreviewActivity.this, getString(R.string.message_max_num, String.valueOf(maxSelectNum)), Toast.LENGTH_LONG).show();
                    ivSelected.setSelected(false);
                    return;
                }

                // The pager index doubles as the index into images, because the adapter builds one
                // page per element.
                LocalMedia image = images.get(viewPager.getCurrentItem());
                if (isChecked) {
                    selectImages.add(image);
                } else {
                    // Matching is by path rather than by object, since marked items and pager
                    // items can be different instances with the same path; breaking right after
                    // remove ends the for-each before it touches the changed list.
                    for (LocalMedia media : selectImages) {
                        if (media.getPath().equals(image.getPath())) {
                            selectImages.remove(media);
                            break;
                        }
                    }
                }
                // Total size, size label and counter are refreshed after every add or remove.
                totalSize = getTotalSize();
                setFullImageText();
                onSelectNumChange();
            }
        });

        initClick(llSend, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onDoneClick(true);
            }
        });

        initClickNoThrottle(llFullImage, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The new flag is derived from the icon's current selected state, so icon, label
                // and field stay in step.
                fullImage = ivFullImage.isSelected();
                fullImage = !fullImage;
                ivFullImage.setSelected(fullImage);
                tvFullImage.setSelected(fullImage);
            }
        });
    }

    /**
     * Subscribes the action to every click of the view with no extra operators, and
     * bindToLifecycle ends the subscription with this activity's lifecycle.
     */
    private void initClickNoThrottle(View view, Action1<Void> action) {
        RxView.clicks(view)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(action);
    }

    /**
     * Sums File.length over the marked paths; a path with no file adds 0, because File.length
     * returns 0 then.
     */
    private long getTotalSize() {
        long totalSize = 0;
        for (LocalMedia image : selectImages) {
            File file = new File(image.getPath());
            totalSize += file.length();
        }
        return totalSize;
    }

    /**
     * Divides by 1000 per step and picks the matching unit string. For example, 2,500,000 bytes
     * becomes 2500, then 2.5 at step 2, so the third string is formatted with "2.50"; below 1000
     * bytes the byte count itself is formatted.
     */
    private void setFullImageText() {
        DecimalFormat df = new DecimalFormat("0.00");
        //单位判断
        int[] translate = {R.string.full_image, R.string.full_image_kilo, R.string.full_image_mega};
        int tranlate = 0;
        double size = totalSize;
        while (size >= 1000) {
            size /= 1000;
            tranlate++;
        }
        tvFullImage.setText(getString(translate[tranlate], df.format(size)));
    }

    /**
     * Builds one NXFragmentImagePreview per image path; FragmentPagerAdapter calls getItem only
     * when its fragment manager holds no fragment for that position yet.
     */
    public class SimpleFragmentAdapter extends FragmentPagerAdapter {

        public SimpleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return NXFragmentImagePreview.getInstance(images.get(position).getPath());
        }

        @Override
        public int getCount() {
            return images.size();
        }

    }

    /**
     * The counter's selected state is on only while at least one image is marked.
     */
    public void onSelectNumChange() {
        boolean enable = selectImages.size() != 0;
        tvSendNum.setSelected(enable);
        tvSendNum.setText(String.valueOf(selectImages.size()));
    }

    /**
     * Syncs the checkmark with whether the image at this page is in the marked list.
     */
    public void onImageSwitch(int position) {
        ivSelected.setSelected(isSelected(images.get(position)));
    }

    public boolean isSelected(LocalMedia image) {
        for (LocalMedia media : selectImages) {
            if (media.getPath().equals(image.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides both bars when they are shown and shows them when hidden, then returns the new
     * visibility.
     */
    public boolean switchBarVisibility() {
        barLayout.setVisibility(isShowBar ? View.GONE : View.VISIBLE);
        rlSelect.setVisibility(isShowBar ? View.GONE : View.VISIBLE);
        isShowBar = !isShowBar;
        return isShowBar;
    }

    /**
     * With isDone true and nothing marked, the current image is added, so sending always returns
     * at least one image. With isDone false the list is returned unchanged so the caller can
     * restore the marks. Both cases use RESULT_OK; only the done flag tells them apart.
     */
    public void onDoneClick(boolean isDone) {
        if (selectImages.size() == 0 && isDone) {
            selectImages.add(images.get(viewPager.getCurrentItem()));
        }
        Intent intent = new Intent();
        intent.putExtra(OUTPUT_LIST, (ArrayList<LocalMedia>) selectImages);
        intent.putExtra(OUTPUT_ISDONE, isDone);
        intent.putExtra(NXImagePreviewActivity.FULL_IMAGE, fullImage);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the previous button, returning the marks instead of
        // cancelling.
        onDoneClick(false);
    }
}
