/*
 * Activity that shows the device's images in a grid with checkboxes and lets the user tick up to
 * maxNumber of them. Tapping a thumbnail, or pressing preview, opens a full-screen ViewPager
 * through initDetail. The pager works on a copy: listPhotoDone holds every image and
 * listPreviewDone holds only the ticked ones, and isImageDetail records which copy is open. The
 * copy's ticks are merged back into mImageList only when the pager's done button is pressed. The
 * grid's done button turns each ticked image into an NXPhotographModel and returns the list under
 * PHOTOGRAPH_FROM_ALBUM with result code 22.
 */
package com.neusoft.dxhospital.patient.main.hospital.symptom.photograph;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.symptom.model.NXPhotographModel;
import com.telralor.logic.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class NXPhotograph extends NXBaseActivity {

    public static final String TAG = "NXPhotograph";
    /**
     * Key under which the selected NXPhotographModel list is stored in the result Bundle.
     */
    public final static String PHOTOGRAPH_FROM_ALBUM = "photographFromAlbum";
    private static LogUtils logUtil = LogUtils.getLog();

    private LayoutInflater mLayoutInflater;

    /**
     * The grid's data and the only list the done button reads. The pager edits copies, and those
     * reach this list only through the llDonePhoto handler.
     */
    private List<ImageModel> mImageList;
    private GridView gridView;
    private Adapter adapter;

    @ViewInject(R.id.btn_cancel)
    private TextView tvCancel;
    @ViewInject(R.id.tv_preview)
    private TextView tvPreview;
    @ViewInject(R.id.rl_container)
    private RelativeLayout rlContainer;
    @ViewInject(R.id.ll_done)
    private LinearLayout llDone;
    @ViewInject(R.id.tv_number)
    private TextView tvNumber;
    @ViewInject(R.id.ll_done_photo)
    private LinearLayout llDonePhoto;
    @ViewInject(R.id.ll_album_detail)
    private LinearLayout llAlbumDetail;
    @ViewInject(R.id.tv_number_pager)
    private TextView tvNumberPager;
    @ViewInject(R.id.cb_image_photo)
    private CheckBox cbImage;
    @ViewInject(R.id.vp_album)
    private ViewPager vpAlbum;
    @ViewInject(R.id.layout_previous)
    private LinearLayout llPre;
    @ViewInject(R.id.layout_pre_pager)
    private LinearLayout llPrePager;

    /**
     * Keeps the most recently shown limit dialog so its OK button can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Loads grid thumbnails, and is paused while the grid is flung on older devices.
     */
    private ImageWork mImageWork;

    private List<ImageModel> listPhotoDone;// 相册大图列表数据
    private List<ImageModel> listPreviewDone;// 预览大图列表数据
    private int listPosition;// 相册列表大图当前位置
    /**
     * Set only by initDetail, as the number of ticked items in the list the pager opened with.
     */
    private int number;// 相册列表大图选择图片数量
    /**
     * Limit on checked images; one more than this is unchecked again and the limit dialog shown.
     */
    private int maxNumber = 9;// 图片最大张数
    // 点击预览大图和相册大图操作标志:true:点击相册大图，false：预览大图
    private boolean isImageDetail = true;
    // 判断是不是超过最大张数
    private boolean isMaxOver = false;
    /**
     * Replaced with a new adapter over the given list on every initDetail call.
     */
    private LocalViewPagerAdapter localViewPagerAdapter = null;
    // 勾选图片的数量
    private int numberChecked;

    /**
     * In pager mode this returns to the grid without merging the copy, so ticks changed in the
     * pager are dropped. Outside pager mode the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (llAlbumDetail.getVisibility() != View.VISIBLE) {
            finish();
        } else {
            llAlbumDetail.setVisibility(View.GONE);
            rlContainer.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            numberChange();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photograph);

        ViewUtils.inject(this);
        // Behaves exactly like the system back button.
        setupObserver4View(llPre, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (llAlbumDetail.getVisibility() != View.VISIBLE) {
                    finish();
                } else {
                    llAlbumDetail.setVisibility(View.GONE);
                    rlContainer.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    numberChange();
                }
            }
        });

        // Closes the pager without refreshing the grid. Because the copy is not merged, the grid's
        // data has not changed.
        setupObserver4View(llPrePager, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (llAlbumDetail.getVisibility() != View.VISIBLE) {
                    finish();
                } else {
                    llAlbumDetail.setVisibility(View.GONE);
                    rlContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        // Closes without calling setResult, so the caller receives RESULT_CANCELED and no data.
        setupObserver4View(tvCancel, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // Copies only the ticked images into fresh ImageModels, so the pager can untick them
        // without touching the grid. For example, with 30 images and 3 ticked, the pager opens on
        // page 0 of 3, with every page ticked. When nothing is ticked, the button does nothing.
        setupObserver4View(tvPreview, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                List<ImageModel> list = new ArrayList<ImageModel>();
                // 预览
                if (mImageList != null && mImageList.size() > 0) {
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (mImageList.get(i).getIsChecked()) {
                            list.add(mImageList.get(i));
                        }
                    }

                    if (list.size() > 0) {
                        listPreviewDone = new ArrayList<ImageModel>();
                        // 有选中图片时
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                boolean isCheck = list.get(i).getIsChecked();
                                String path = list.get(i).getPath();
                                String id = list.get(i).getId();
                                ImageModel imageModel = new ImageModel(id, path, isCheck);
                                listPreviewDone.add(imageModel);
                            }
                        }
                        //预览大图
                        isImageDetail = false;
                        initDetail(0, listPreviewDone);
                    }
                }

            }
        });
        // An empty image list returns early and the activity stays open. Otherwise every ticked
        // image becomes a model carrying its id as msgId and, when non-empty, its path. The list
        // is then returned with result code 22, which the caller must match.
        setupObserver4View(llDone, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                List<NXPhotographModel> listBack = new ArrayList<NXPhotographModel>();
                if (mImageList == null || mImageList.size() == 0) {
                    return;
                }
                for (int i = 0; i < mImageList.size(); i++) {
                    //只返回当前请求被选中的列表
                    if (mImageList.get(i).getIsChecked()) {
                        NXPhotographModel model = new NXPhotographModel();
                        if (!TextUtils.isEmpty(mImageList.get(i).getPath())) {
                            model.setPath(mImageList.get(i).getPath());
                        }
                        model.setMsgId(mImageList.get(i).getId());
                        listBack.add(model);
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // The cast holds because listBack is an ArrayList and its elements are
                // Serializable.
                bundle.putSerializable(PHOTOGRAPH_FROM_ALBUM, (Serializable) listBack);

                intent.putExtras(bundle);

                setResult(22, intent);
                finish();
            }
        });
        // Leaves the pager and merges the copy it edited back into mImageList.
        setupObserver4View(llDonePhoto, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //确定大图后
                llAlbumDetail.setVisibility(View.GONE);
                rlContainer.setVisibility(View.VISIBLE);
                // The album copy was taken from the whole list in grid order, so the grid is
                // rebuilt from it position by position with fresh objects.
                if (isImageDetail) {
                    //点击相册大图
                    mImageList.clear();
                    // 整体更新视图
                    if (listPhotoDone != null && listPhotoDone.size() > 0) {
                        for (int i = 0; i < listPhotoDone.size(); i++) {
                            boolean isCheck = listPhotoDone.get(i).getIsChecked();
                            String path = listPhotoDone.get(i).getPath();
                            String id = listPhotoDone.get(i).getId();
                            ImageModel imageModel = new ImageModel(id, path, isCheck);
                            mImageList.add(imageModel);
                        }
                    }
                } else if (mImageList != null && mImageList.size() > 0) {
                    //预览大图，局部更新数据
                    for (int i = 0; i < mImageList.size(); i++) {
                        // The preview copy holds only some of the images, so they are matched by
                        // id. The copy's objects themselves then replace the grid entries.
                        for (int j = 0; j < listPreviewDone.size(); j++) {
                            if (mImageList.get(i).getId().equals(listPreviewDone.get(j).getId())) {
                                mImageList.set(i, listPreviewDone.get(j));
                            }
                        }
                    }
                }
                // Refreshes the checkboxes and recounts the badge after either kind of merge.
                adapter.notifyDataSetChanged();
                numberChange();
            }
        });
        // Runs after the click listeners are set up, and builds the grid's data and adapter.
        init();
    }

    /**
     * throttleFirst lets one click through and then drops the others for 500 ms, so a double tap
     * cannot finish twice or rebuild the pager twice. bindToLifecycle ends the subscription with
     * the activity. If subscribing throws, the exception is swallowed and the view simply has no
     * handler.
     */
    private void setupObserver4View(View view, Action1<Void> action1) {
        try {
            RxView.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .compose(this.<Void>bindToLifecycle())
                    .subscribe(action1);
        } catch (Exception e) {
        }
    }

    void init() {
        // The image loader and inflater must exist before the adapter is set, because getView uses
        // both.
        mImageWork = new ImageWork(this);

        mLayoutInflater = LayoutInflater.from(this);

        // Loaded before setAdapter because getCount dereferences this list.
        mImageList = PhotographUtils.getImages(this);

        // 显示选择图片
        gridView = (GridView) this.findViewById(R.id.gv_main);
        adapter = new Adapter();
        gridView.setAdapter(adapter);

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // pause image loading while flinging on pre-Honeycomb devices
                if (scrollState == 2) {
                    if (!PhotographUtils.hasHoneycomb()) {
                        mImageWork.setPauseWork(true);
                    }
                } else {
                    // Any state other than flinging, such as idle or touch scrolling, resumes
                    // loading.
                    mImageWork.setPauseWork(false);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        // 初始化ui的时候 设置tvNumber的显示状态
        numberChange();
    }

    /**
     * 计算选中的图片数量
     */
    private void numberChange() {
        // runOnUiThread runs the block at once when called on the UI thread. The checkbox listener
        // relies on this, because it reads isMaxOver right after calling numberChange.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mImageList == null || mImageList.size() == 0) {
                    tvNumber.setVisibility(View.GONE);
                    return;
                }
                int number = 0;
                tvNumber.setVisibility(View.VISIBLE);
                for (int i = 0; i < mImageList.size(); i++) {
                    if (mImageList.get(i).getIsChecked()) {
                        number++;
                        // The count stops at maxNumber and flags any excess. For example, with 10
                        // items ticked the count reaches 10, drops back to 9 and sets isMaxOver,
                        // so the badge shows 9.
                        if (maxNumber < number) {
                            number--;
                            // 选中的图片数超过最大张数，记录下来
                            isMaxOver = true;
                        }
                    }
                }
                // The badge is hidden when nothing is ticked.
                if (number > 0) {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(String.valueOf(number));
                } else {
                    tvNumber.setVisibility(View.GONE);
                }
                logUtil.d(TAG, "number = " + String.valueOf(number));
            }
        });
    }

    /**
     * Grid adapter over mImageList that reuses cells through a ViewHolder stored in each view's
     * tag.
     */
    private class Adapter extends BaseAdapter {

        class ViewHolder {
            ImageView imageView;
            CheckBox checkBox;
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public Object getItem(int i) {
            return mImageList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, since items carry no numeric key.
            return i;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ImageModel imageModel = (ImageModel) getItem(i);
            String path = imageModel.getPath();
            boolean isChecked = imageModel.getIsChecked();
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = mLayoutInflater.inflate(R.layout.imageview, null);
                viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_imageView);
                viewHolder.checkBox = (CheckBox) view.findViewById(R.id.cb_imageview);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The listener is attached before setChecked below. In a recycled cell, setChecked
            // then fires this item's listener rather than one still bound to the previous item,
            // which would change the wrong image's state.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    imageModel.setIsChecked(isChecked);
                    numberChange();
                    // 选中超过最大张数，则对选中的图片做取消选中操作
                    if (isMaxOver) {
                        imageModel.setIsChecked(false);
                        adapter.notifyDataSetChanged();
                        showMax9Dialog();
                        isMaxOver = false;
                    }
                }
            });
            // 防止因为图片重用造成的显示问题
            viewHolder.checkBox.setChecked(isChecked);
            mImageWork.loadImage(path, viewHolder.imageView);
            // The loop inside this handler declares its own i, but by the call to initDetail that
            // loop has ended, so initDetail receives the tapped grid position.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    listPhotoDone = new ArrayList<ImageModel>();
                    if (mImageList != null && mImageList.size() > 0) {
                        for (int i = 0; i < mImageList.size(); i++) {
                            boolean isCheck = mImageList.get(i).getIsChecked();
                            String path = mImageList.get(i).getPath();
                            String id = mImageList.get(i).getId();
                            ImageModel imageModel = new ImageModel(id, path, isCheck);
                            listPhotoDone.add(imageModel);
                        }
                    }
                    //点击相册大图
                    isImageDetail = true;
                    initDetail(i, listPhotoDone);
                }
            });
            return view;
        }
    }

    /**
     * Shows the limit dialog with maxNumber written into its message. Either the OK button or a
     * tap outside the dialog closes it.
     */
    private void showMax9Dialog() {
        // 自定义对话框
        View view = getLayoutInflater().inflate(R.layout.dialog_photograph, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.create();
        dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);

        // 初始化控件
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvNo = (TextView) view.findViewById(R.id.tv_no);
        tvNo.setText(String.format(getString(R.string.photograph_9_max), String.valueOf(maxNumber)));

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Precondition: modelList must be non-empty and postion must be within its range, because the
     * checkbox sync below reads that item. Both callers open the pager only when their list has
     * items.
     */
    private void initDetail(final int postion, final List<ImageModel> modelList) {
        listPosition = postion;
        llAlbumDetail.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.GONE);
        // 新进入预览界面，显示已选中的图片数量
        number = 0;
        if (modelList != null && modelList.size() > 0) {
            for (int i = 0; i < modelList.size(); i++) {
                if (modelList.get(i).getIsChecked()) {
                    number++;
                }
            }
            // The pager badge starts with how many items in the list are ticked. An empty list
            // leaves the previous text in place.
            tvNumberPager.setText(String.valueOf(number));
        }
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int postion) {
                if (modelList.get(postion).getIsChecked()) {
                    cbImage.setChecked(true);
                } else {
                    cbImage.setChecked(false);
                }
                listPosition = postion;
            }

            @Override
            public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
            }

            @Override
            public void onPageScrollStateChanged(int paramInt) {
            }
        };

        localViewPagerAdapter = new LocalViewPagerAdapter(modelList);
        vpAlbum.removeOnPageChangeListener(pageChangeListener);
        // setOnPageChangeListener holds a single listener, so the one from the previous initDetail
        // call, bound to the old list, stops firing.
        vpAlbum.setOnPageChangeListener(pageChangeListener);
        // 添加适配器
        vpAlbum.setAdapter(localViewPagerAdapter);
        // 显示数据
        vpAlbum.setCurrentItem(postion);

        if (modelList.get(postion).getIsChecked()) {
            cbImage.setChecked(true);
        } else {
            cbImage.setChecked(false);
        }
        // A click listener is used, not a checked-change listener, so the programmatic setChecked
        // calls at page changes and on revert do not re-enter this code. The recount caps
        // choseNumber at maxNumber, as numberChange does. For example, if 9 are ticked and a 10th
        // is clicked, choseNumber settles at 9, the 10th is unticked again and the dialog is
        // shown.
        cbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modelList.get(listPosition).setIsChecked(cbImage.isChecked());
                // 判断当前界面选中图片的数量
                if (modelList != null && modelList.size() > 0) {
                    numberChecked = 0;
                    int choseNumber = 0;
                    for (int i = 0; i < modelList.size(); i++) {
                        if (modelList.get(i).getIsChecked()) {
                            numberChecked++;
                            choseNumber++;
                            // 选中的图片数超过最大张数，记录下来
                            if (maxNumber < choseNumber) {
                                choseNumber--;
                                isMaxOver = true;
                            }
                        }
                    }

                    // 已选中的图片数量
                    tvNumberPager.setText(String.valueOf(choseNumber));
                }

                // 选中超过最大张数，则对选中的图片做取消选中操作
                if (isMaxOver) {
                    modelList.get(listPosition).setIsChecked(false);
                    adapter.notifyDataSetChanged();
                    showMax9Dialog();
                    isMaxOver = false;
                    cbImage.setChecked(false);
                }
            }
        });
    }

    /**
     * Pager adapter that shows one full-size image per ImageModel, loaded by path with Glide.
     */
    public class LocalViewPagerAdapter extends PagerAdapter {
        private List<ImageModel> paths;

        public LocalViewPagerAdapter(List<ImageModel> paths) {

            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            View imageLayout = getLayoutInflater().inflate(R.layout.item_album_pager, null);
            // instantiateItem has to add the page to the container itself, and it returns that
            // same view as the page key.
            viewGroup.addView(imageLayout);

            assert imageLayout != null;
            final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.iv_item);
            ImageModel path = paths.get(position);
            Glide.with(NXPhotograph.this)
                    .load(path.getPath())
                    .into(imageView);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the view itself, so identity decides
            // ownership.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
            // existing ones.
            return POSITION_NONE;
        }
    }

    /**
     * Encodes the whole bitmap as PNG in memory. PNG is lossless, so the quality value of 100 has
     * no effect.
     */
    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
