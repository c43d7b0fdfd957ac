/*
 * Lets the user pick images from the device's media folders in a four-column grid, take a new
 * photo, or open the preview screen, then returns the chosen file paths with an original-size
 * flag. onCreate reads the options from the intent, reconciles them by mode, builds the grid and
 * starts LocalMediaLoader. The loader's callback shows the first folder and keeps the folder list
 * for later folder switches. Folder choice, camera capture and preview each run as a separate
 * activity whose result comes back through onActivityResult. Every completed selection ends in
 * onResult, which sets RESULT_OK with the path list and finishes.
 */
package com.neusoft.dxhospital.patient.main.user.imageselection;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.imageselection.adapters.ImageListAdapter;
import com.neusoft.dxhospital.patient.main.user.imageselection.models.LocalMedia;
import com.neusoft.dxhospital.patient.main.user.imageselection.models.LocalMediaFolder;
import com.neusoft.dxhospital.patient.utils.GridSpacingItemDecoration;
import com.neusoft.dxhospital.patient.utils.ImageFileUtils;
import com.neusoft.dxhospital.patient.utils.LocalMediaLoader;
import com.neusoft.dxhospital.patient.utils.NXStartCameraUtils;
import com.neusoft.dxhospital.patient.utils.ScreenUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 图片选择
 *
 */
public class NXImageSelectorActivity extends NXBaseActivity{

    /**
     * Same key string as NXImagePreviewActivity.FULL_IMAGE, so the preview's flag is read with
     * this constant.
     */
    public static final String FULL_IMAGE = "fullImage";
    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final String SELECTED_FOLDER_INDEX = "selectedFolderIndex";

    // 单选
    public static final int MODE_SINGLE = 2;

    // 多选
    public static final int MODE_MULTIPLE = 1;

    // 相机
    public static final String EXTRA_SHOW_CAMERA = "ShowCamera";
    public static final String EXTRA_ENABLE_PREVIEW = "EnablePreview";
    public static final String EXTRA_ENABLE_CROP = "EnableCrop";
    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String BUNDLE_CAMERA_PATH = "CameraPath";
    public static final String REQUEST_OUTPUT = "outputList";

    public static final int REQUEST_IMAGE = 66;
    public static final int REQUEST_CAMERA = 67;
    /**
     * 68 equals NXImagePreviewActivity.REQUEST_PREVIEW, so results from the preview and from the
     * folder screen both reach the REQUEST_SELECT_FOLDER branch of onActivityResult.
     */
    public static final int REQUEST_SELECT_FOLDER = 68;

    /**
     * Result codes handled in onActivityResult besides RESULT_OK: 128 carries a folder index to
     * show, and 256 closes this screen as well.
     */
    public static final int FOLDER_SELECTED_RESULT = 128;
    public static final int DISCARD_RESULT = 256;

    // 最多选择值
    private int maxSelectNum = 9;
    // 模式
    private int selectMode = MODE_MULTIPLE;
    // 是否显示相机
    private boolean showCamera = true;
    // 能否预览
    private boolean enablePreview = true;
    // 能否剪切
    private boolean enableCrop = false;
    private String page;

    @ViewInject(R.id.ll_send)
    private LinearLayout llSend;

    @ViewInject(R.id.ll_previous)
    private LinearLayout llPrevious;

    @ViewInject(R.id.tv_preview)
    private TextView tvPreview;//预览

    @ViewInject(R.id.rcl_images)
    private RecyclerView rclImages;

    @ViewInject(R.id.tv_text_button)
    private TextView tvCancel;//取消

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;//标题

    @ViewInject(R.id.tv_send_num)
    private TextView tvSendNum;//发送数量

    private ImageListAdapter imageAdapter;
    private List<LocalMediaFolder> folders;
    private String cameraPath;//文件路径
    private String title;//标题

    /**
     * Returned with the result; stays true unless a preview result overwrites it.
     */
    private boolean fullImage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageselector);

        ViewUtils.inject(this);

        page = getString(R.string.nx_image_selector_activity);

        // The limit defaults to 1 when no extra is given, so the field initializer of 9 is always
        // replaced here.
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1);
        selectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        enablePreview = getIntent().getBooleanExtra(EXTRA_ENABLE_PREVIEW, true);
        enableCrop = getIntent().getBooleanExtra(EXTRA_ENABLE_CROP, false);
        // Must be set before any camera request, since statrCameraByPermission uses it. The
        // field's null initializer further down runs at construction, before onCreate, so this
        // assignment is the one that holds.
        rxPermissions = new RxPermissions(this);

        // Multiple mode turns crop off, and any other mode turns preview off, so in single mode a
        // tap either crops or returns that image at once.
        if (selectMode == MODE_MULTIPLE) {// 多选模式下不能裁剪
            enableCrop = false;
        } else {
            enablePreview = false;
        }

        // Restores the pending photo path so a camera result that arrives after the activity was
        // recreated still finds the file.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString(BUNDLE_CAMERA_PATH);
        }

        initView();
        registerListener();

        // The callback fills the grid with the first folder's images and keeps the folder list;
        // folders stays null until then, yet the folder-result branch of onActivityResult indexes
        // into it.
        new LocalMediaLoader(this, 1).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                imageAdapter.bindImages(folders.get(0).getImages());
                NXImageSelectorActivity.this.folders = folders;
            }
        });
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

        title = getString(R.string.all_images);
        tvTitle.setText(title);//标题显示

        //如果是多选的话，左上角显示取消，否则隐藏
        tvCancel.setVisibility(selectMode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
        tvCancel.setText(getString(R.string.cancel));//取消
        // The preview button is shown only if preview is still enabled after the mode check above.
        tvPreview.setVisibility(enablePreview ? View.VISIBLE : View.GONE);

        rclImages.setHasFixedSize(true);
        // One spanCount is shared by the spacing decoration and the layout manager so the 2dp gaps
        // match the four columns.
        int spanCount = 4;
        rclImages.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(this, 2), false));
        rclImages.setLayoutManager(new GridLayoutManager(this, spanCount));
        imageAdapter = new ImageListAdapter(this, maxSelectNum, selectMode, showCamera, enablePreview);
        rclImages.setAdapter(imageAdapter);
    }

    // 初始化点击事件
    public void registerListener() {

        // The previous button opens the folder list instead of closing this screen; back does the
        // same.
        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(NXImageSelectorActivity.this, NXSelectFolderActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_FOLDER);
            }
        });

        imageAdapter.setOnImageSelectChangedListener(new ImageListAdapter.OnImageSelectChangedListener() {
            @Override
            public void onChange(List<LocalMedia> selectImages) {
                // Send, counter highlight and preview are enabled only while at least one image is
                // selected.
                boolean enable = selectImages.size() != 0;
                llSend.setEnabled(enable);
                tvSendNum.setText(String.valueOf(selectImages.size()));
                tvSendNum.setSelected(enable);
                tvPreview.setEnabled(enable);
            }

            @Override
            public void onTakePhoto() {
                statrCameraByPermission();
            }

            @Override
            public void onPictureClick(LocalMedia media, int position) {
                // Tap priority is preview, then crop, then returning that single path immediately.
                if(enablePreview){
                    startPreview(imageAdapter.getImages(), position);
                }else if(enableCrop){
                    startCrop(media.getPath());
                }else{
                    onSelectDone(media.getPath());
                }
            }
        });

        initClick(tvCancel, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        initClick(llSend, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                List<LocalMedia> images = imageAdapter.getSelectedImages();
                // Sending with nothing selected does nothing.
                if (images.size() != 0) {
                    onSelectDone(images);
                }
            }
        });

        initClick(tvPreview, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The preview button shows only the selected images, starting from the first of
                // them.
                startPreview(imageAdapter.getSelectedImages(), 0);
            }
        });
    }

    // 返回图片列表文件夹页面
    @Override
    public void onBackPressed() {
        // Back does not finish this screen; it closes through cancel, a completed result or
        // DISCARD_RESULT.
        Intent intent = new Intent(NXImageSelectorActivity.this, NXSelectFolderActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_FOLDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The media scanner broadcast indexes the new photo file. cameraPath must have
                // been set by startCamera or restored from saved state.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cameraPath))));
                if (enableCrop) {
                    startCrop(cameraPath);
                } else {
                    onSelectDone(cameraPath);
                }
            } else if (requestCode == REQUEST_SELECT_FOLDER) {
                // For a preview result, a done flag returns the list at once; otherwise the grid's
                // marks are rebound to what the preview returned. A missing flag leaves fullImage
                // true.
                boolean isDone = data.getBooleanExtra(NXImagePreviewActivity.OUTPUT_ISDONE, false);
                List<LocalMedia> selectImages = (List<LocalMedia>) data.getSerializableExtra(NXImagePreviewActivity.OUTPUT_LIST);
                fullImage = data.getBooleanExtra(FULL_IMAGE, true);
                if (isDone) {
                    onSelectDone(selectImages);
                } else {
                    imageAdapter.bindSelectImages(selectImages);
                }
            }
        } else if (resultCode == FOLDER_SELECTED_RESULT) {
            // 如果是文件夹的结果返回
            int selectedFolderIndex = data.getIntExtra(SELECTED_FOLDER_INDEX, 0);
            // Indexes the loaded folder list; the title also becomes the folder name, which the
            // next preview receives.
            LocalMediaFolder folder = folders.get(selectedFolderIndex);
            imageAdapter.bindImages(folder.getImages());
            title = folder.getName();
            tvTitle.setText(title);
        } else if (resultCode == DISCARD_RESULT) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the pending camera file path across recreation.
        outState.putString(BUNDLE_CAMERA_PATH, cameraPath);
    }

    private RxPermissions rxPermissions = null;

    /**
     * 解决相机权限申请
     * 先检查app有没有权限
     */
    private void statrCameraByPermission() {
        // ensure emits true when the camera permission is granted; an exception thrown while
        // starting the camera shows the same failure toast as a denial.
        Observable.just(null)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        try {
                            if (aBoolean) {//如果被允许
                                startCamera();
                            } else {//如果不被允许，提示
                                Toast.makeText(getApplicationContext(), R.string.camera_fail_msg, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), R.string.camera_fail_msg, Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    // 启动相机
    public void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens and no file is created.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = ImageFileUtils.createCameraFile(this);
            // The path is stored before launching so onActivityResult can locate the photo.
            cameraPath = cameraFile.getAbsolutePath();
            NXStartCameraUtils.startCameraByPath(this, REQUEST_CAMERA, cameraFile);
        }
    }

    // 预览
    public void startPreview(List<LocalMedia> previewImages, int position) {
        // Passes the current selection and limit so the preview can show and change the marks; its
        // result returns with request code 68.
        NXImagePreviewActivity.startPreview(this, previewImages, imageAdapter.getSelectedImages(), maxSelectNum, position, title);
    }


    public void startCrop(String path) {
    }

    // 返回多张图片
    public void onSelectDone(List<LocalMedia> images) {
        // Maps each selected item to its path, keeping the selection order.
        ArrayList<String> result = new ArrayList<>();
        for (LocalMedia media : images) {
            result.add(media.getPath());
        }
        onResult(result);
    }

    // 返回单张图片
    public void onSelectDone(String image) {
        ArrayList<String> result = new ArrayList<>();
        result.add(image);
        onResult(result);
    }

    // 返回图片数据
    public void onResult(ArrayList<String> images) {
        // "outputList" is the same key string as the preview's OUTPUT_LIST, but here it holds
        // String paths rather than LocalMedia items.
        setResult(RESULT_OK, new Intent()
                .putStringArrayListExtra(REQUEST_OUTPUT, images)
                .putExtra(FULL_IMAGE, fullImage));
        finish();
    }

}
