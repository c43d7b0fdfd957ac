/*
 * Shows the signed-in user's profile screen, with entries for changing the phone number, the
 * password and the head picture. A new head picture comes from the default avatars, the camera or
 * the album. Camera and album images first go to ClipImageActivity with request code 9, which
 * shares its onActivityResult branch with REQUEST_SELECT_AVATAR. That branch shows the image,
 * reads the file into headBytes on the io scheduler and starts the UploadUserHead task, whose
 * response updates uploadedHeadUrl. The current picture comes from the headUrl intent extra, drawn
 * as a rounded bitmap or a default drawable.
 */
package com.neusoft.dxhospital.patient.main.user.modify;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.imageselection.NXImageSelectorActivity;
import com.neusoft.dxhospital.patient.main.user.modify.clipimage.ClipImageActivity;
import com.neusoft.dxhospital.patient.main.user.profile.NXChangePwdActivity;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXStartCameraUtils;
import com.telralor.api1.tf.resp.UploadUserHeadResp;
import com.telralor.db.utils.FileUtils;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXUserMessageActivity extends NXBaseActivity implements ActionSheet.MenuItemClickListener {

    /**
     * Request code for NXSelectAvatarActivity; the other request codes are literals: 5 phone
     * number, 7 album, 8 camera, 9 crop.
     */
    private static final int REQUEST_SELECT_AVATAR = 3;

    private static final String TAG = "NXUserMessageActivity";

    private static LogUtils logUtil = LogUtils.getLog();


    /**
     * Bytes of the chosen image, written on the io thread in generateByteArray just before the
     * upload starts and read by UploadUserHead; null until a picture has been picked.
     */
    private byte[] headBytes;

    /**
     * Starts as the headUrl intent extra and is replaced by the server's URL after a successful
     * upload.
     */
    private String uploadedHeadUrl = "";

    private String userId = "";

    /**
     * Permission request codes, matched in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_CAMERA = 1;


    private final int REQUEST_CODE_READ = 2;

    public static final long THROTTLE_TIME = 500;

    @ViewInject(R.id.iv_head)
    private ImageView ivHead;

    private BitmapUtils bitmapUtils;

    /**
     * File name under the external storage root where the camera is told to write its photo; case
     * 8 crops from the same path.
     */
    public final static String TMP_PATH = "clip_temp.png";

    private int gender = -1;



    @OnClick(R.id.layout_previous)
    public void onClickPre(View view) {
        finish();
    }

    @OnClick(R.id.layout_num)
    public void OnClickNum(View view) {
        Intent intent = new Intent(this, NXModifyPhoneNumActivity.class);
        startActivityForResult(intent, 5);
    }

    @OnClick(R.id.layout_head)
    public void OnClickHead(View view) {
        // The theme is switched before the sheet is constructed, so it is already in effect when
        // the sheet is created.
        setTheme(R.style.ActionSheet);
        showActionSheet();
    }

    public void showActionSheet() {
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle(getString(R.string.cancle));
        // Item order fixes the positions read in onItemClick: 0 default avatars, 1 camera, 2
        // album.
        menuView.addItems(getString(R.string.default_avatars)
                , getString(R.string.camera)
                , getString(R.string.select_from_photo));
        menuView.setItemClickListener(this);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int itemPosition) {
        Intent intent;
        switch (itemPosition) {
            case 0:
                // 使用头像
                intent = new Intent(this, NXSelectAvatarActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_AVATAR);
                break;
            case 1:
                // 使用相机
                startCapture();
                break;
            case 2:
                // 相册
                startAlbum();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted request resumes the action that asked for it; a denial or an empty result
        // array does nothing.
        if (REQUEST_CODE_CAMERA == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户同意使用camera权限
                startCapture();
            }
        }
        if (REQUEST_CODE_READ == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户同意使用read权限
                startAlbum();
            }
        }
    }

    private void startAlbum() {
        Intent intent = new Intent(this, NXImageSelectorActivity.class);
        startActivityForResult(intent, 7);
    }


    private void startCapture() {
        try {
            // Request code 8 ties the capture to the case 8 branch; any exception while starting
            // the camera becomes a long toast.
            NXStartCameraUtils.startCameraByPath(this, 8, new File(Environment.getExternalStorageDirectory(), TMP_PATH));
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.camera_fail_msg), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.layout_code)
    public void OnClickCode(View view) {
        String s = NXThriftPrefUtils.getPhoneNo(getApplicationContext());
        Intent intent = new Intent(this, NXChangePwdActivity.class);
        intent.putExtra("phone_no", s);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        ViewUtils.inject(this);
        String userName = NXThriftPrefUtils.getAccountName(getApplicationContext());
        final String s = NXThriftPrefUtils.getPhoneNo(getApplicationContext());

        logUtil.d(TAG, "userName = " + userName + " ; phoneNo = " + s);

        // String.replace returns a new string that is discarded here, so s is not changed;
        // numbers shorter than 7 characters are skipped.
        if (s != null && s.length() >= 7) {
            s.replace(s.substring(3, 7), "****");
        }

        bitmapUtils = new BitmapUtils(this);

        Intent intent = getIntent();
        String headUrl = intent.getStringExtra("headUrl");
        // Without a headUrl extra the default male drawable is shown and uploadedHeadUrl stays
        // empty.
        if (!TextUtils.isEmpty(headUrl)) {
            uploadedHeadUrl = headUrl;
            loadImage(headUrl, ivHead, gender);
        } else {
            ivHead.setBackgroundResource(R.drawable.pic_male_me);
        }
    }

    /**
     * BitmapUtils loads asynchronously; a loaded bitmap is rounded by NXBitmapUtils.toRoundBitmap
     * and set as the background, while a failed load or an exception from display falls back to
     * pic_male_me.
     */
    public void loadImage(String headUrl, ImageView img_header, final int gender) {
        try {
            bitmapUtils.display(img_header, headUrl, new BitmapLoadCallBack<ImageView>() {

                @Override
                public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
                    BitmapDrawable drawable = new BitmapDrawable(NXBitmapUtils.toRoundBitmap(bitmap));
                    container.setBackgroundDrawable(drawable);
                }

                @Override
                public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
                    container.setBackgroundResource(R.drawable.pic_male_me);
                }
            });
        } catch (Exception e) {
            img_header.setBackgroundResource(R.drawable.pic_male_me);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString((R.string.nx_user_message_activity)));

        hideWaitingDialog();

        String s = NXThriftPrefUtils.getPhoneNo(getApplicationContext());
        logUtil.d(TAG, "phoneNo = " + s);
        // Numbers that are empty or shorter than 7 characters are skipped.
        if (!TextUtils.isEmpty(s) && s.length() >= 7) {
            s.replace(s.substring(3, 7), "****");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString((R.string.nx_user_message_activity)));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Result code 13 hides the waiting dialog whatever the request code, and the request
        // switch below still runs.
        switch (resultCode) {
            case 13:
                hideWaitingDialog();
                break;
        }

        switch (requestCode) {

            // Both the avatar picker and the crop screen return the image path under result_byte;
            // this branch checks only that data is present, not resultCode.
            case REQUEST_SELECT_AVATAR:
            case 9:
                if (data != null) {
                    String avatarPath = data.getStringExtra("result_byte");
                    int avD;
                    avD = R.drawable.pic_male_me;
                    // The image is shown first with pic_male_me as fallback, and the same path is
                    // then read and uploaded in the background.
                    load(avatarPath, ivHead, avD);
                    generateByteArray(avatarPath);
                }
                break;
            case 7:
                if (data != null) {
                    List<String> choosePictures = data.getStringArrayListExtra("outputList");
                    // A null list counts as zero pictures; only the first picture is sent to
                    // cropping.
                    int imgCount = choosePictures == null ? 0 : choosePictures.size();

                    if (imgCount > 0) {
                        startCropImageActivity(choosePictures.get(0));
                    }
                }
                break;

            case 8:
                // Only a successful capture is cropped, from the same TMP_PATH file the camera was
                // told to write.
                if (RESULT_OK == resultCode) {
                    startCropImageActivity(Environment.getExternalStorageDirectory() + "/" + TMP_PATH);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null input returns null without decoding; decodeByteArray itself returns null for bytes it
     * cannot decode.
     */
    public Bitmap getBitmapFromBytes(byte[] bytes) {
        return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }


    private void generateByteArray(String avatarPath) {
        // The file is read on the io scheduler, and callUploadUserHeadApi is called there right
        // after headBytes is set, so the upload sends the bytes of this pick.
        Observable.just(avatarPath).compose(this.<String>bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                headBytes = FileUtils.getByteArray(s);
                callUploadUserHeadApi();
            }
        });
    }

    /**
     * 跳转裁剪页面
     */
    private void startCropImageActivity(String filePath) {
        // Request code 9 brings the cropped result back into the REQUEST_SELECT_AVATAR branch of
        // onActivityResult.
        ClipImageActivity.startActivity(this, filePath, 9);
    }

    /**
     * 获取uri对应的文件路径
     */
    public String getFilePath(Uri mUri) {
        String mPath = null;
        try {
            // A file URI carries the path directly; any other scheme is looked up through the
            // content resolver.
            if (mUri.getScheme().equals("file")) {
                mPath = mUri.getPath();
            } else {
                mPath = getFilePathByUri(mUri);
            }
            return mPath;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Any exception in the query, column lookup or read leaves filePath as the empty string, which
     * is returned; the cursor is closed either way.
     */
    private String getFilePathByUri(Uri mUri) throws FileNotFoundException {
        String filePath = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = null;
        try {
            actualimagecursor = getContentResolver().query(mUri, proj, null, null, null);
            // 获得图片路径所在列的索引值
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // 将光标移至开头 ，这个很重要，不小心很容易引起越界
            actualimagecursor.moveToFirst();
            logUtil.d(TAG, actualimagecursor.getString(actual_image_column_index) + " : in getFilePathByUri");
            // 最后根据索引值获取图片路径
            filePath = actualimagecursor.getString(actual_image_column_index);
        } catch (Exception ex) {
        } finally {
            if (actualimagecursor != null) {
                actualimagecursor.close();
            }
        }
        return filePath;
    }


    public void callUploadUserHeadApi() {

        userId = NXThriftPrefUtils.getUserId(this, "");
        // An empty user id clears the cached login data and sends the user to log in instead of
        // uploading.
        if (TextUtils.isEmpty(userId)) {
            NXThriftPrefUtils.clearCache(this);
            toLoginAction();
        } else {
            // The task name matches the @Keep method UploadUserHead below, so keep the two in
            // step.
            TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "UploadUserHead", new TaskScheduler.OnResultListener() {
                @Override
                public void onResultCreated(TaskScheduler scheduler) {
                    Object obj = scheduler.getResult();
                    if (obj instanceof UploadUserHeadResp) {
                        UploadUserHeadResp result = (UploadUserHeadResp) obj;
                        // Only a header with status 0 replaces uploadedHeadUrl; any other response
                        // leaves the previous URL.
                        if (result.getHeader() != null
                                && result.getHeader().getStatus() == 0) {
                            uploadedHeadUrl = result.getUserHead();
                        }
                    }
                }
            });

            builder.execute();
        }
    }


    @Keep
    public UploadUserHeadResp UploadUserHead() {
        logUtil.d(TAG, headBytes.length / 1024 + " : in UploadPatient baos.toByteArray().length/1024");
        // 上传用户头像接口
        return nioxApi.uploadUserHead(headBytes);
    }
}
