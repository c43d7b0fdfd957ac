/*
 * Shows a three-column grid of the bundled default avatars and returns the picked one to the
 * caller. init lists the image names in the asset folder named by R.string.avatar_dir.
 * loadLocalAvatars then copies each missing image on the io scheduler into a folder of the same
 * name under the app's files directory. When the copies complete, displayLocalAvatars hands that
 * folder to NXAvatarAdapter on the main thread. The NXSelectAvatarView callback onAvatarClick ends
 * the activity with the chosen path as its result.
 */
package com.neusoft.dxhospital.patient.main.user.modify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.modify.adapters.NXAvatarAdapter;
import com.neusoft.dxhospital.patient.main.user.modify.interfaces.NXSelectAvatarView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description:选择头像
 */
@ContentView(R.layout.activity_select_avatar)
public class NXSelectAvatarActivity extends NXBaseActivity implements NXSelectAvatarView {


    @ViewInject(R.id.layout_previous)
    private LinearLayout layoutPrevious;

    @ViewInject(R.id.normal_action_bar_title)
    private TextView normalActionBarTitle;

    @ViewInject(R.id.rcl_avatars)
    private RecyclerView rclAvatars;

    // 头像本地路径，如果本地不存在，则复制asset中的到本地
    private String avatarDir = null;

    /**
     * Folder under getFilesDir() named like the asset folder; it is set only when the asset
     * listing succeeds, and loadLocalAvatars relies on that.
     */
    private File localAvatarDir = null;

    /**
     * File names inside the asset folder; null when listing it threw, in which case nothing is
     * copied and the adapter never receives data.
     */
    private String[] avatarNames = null;


    private NXAvatarAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        init();
    }

    /**
     * Page timing starts here and ends in onPause under the same default_avatars page name, so the
     * two calls stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.default_avatars));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.default_avatars));
    }

    private void init() {
        normalActionBarTitle.setText(R.string.default_avatars);
        avatarDir = getString(R.string.avatar_dir);
        adapter = new NXAvatarAdapter(this, this);
        rclAvatars.setAdapter(adapter);
        rclAvatars.setLayoutManager(new GridLayoutManager(this, 3));
        try {
            // list returns bare file names; each is joined with avatarDir to open the asset and
            // with localAvatarDir to name its copy.
            avatarNames = getAssets().list(avatarDir);
            File f = getFilesDir();
            localAvatarDir = new File(f, avatarDir);
        } catch (IOException e) {
            avatarNames = null;
        }
        initClick(layoutPrevious, new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                finish();
            }
        });
        // A null listing skips loading, which also keeps loadLocalAvatars from touching the
        // still-null localAvatarDir.
        if(avatarNames != null) {
            loadLocalAvatars();
        }
    }

    private void loadLocalAvatars() {
        // The folder must exist before any FileOutputStream is opened in it; mkdir makes one
        // level, which is enough because getFilesDir() already exists.
        if(!localAvatarDir.exists()) {
            System.out.println(localAvatarDir.mkdir());
        }
        // Each asset name is copied on the io scheduler by the subscriber below, and
        // doOnCompleted follows the io switch, so displayLocalAvatars runs only after every
        // copy has finished.
        Observable.from(avatarNames).compose(this.<String>bindToLifecycle()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                displayLocalAvatars();
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                File f = new File(localAvatarDir, s);
                // Only absent files are copied, so on later visits the existing copies are reused
                // and nothing is rewritten.
                if(!f.exists()) {
                    InputStream is = null;
                    OutputStream os = null;
                    try {
                        is = getAssets().open(avatarDir + File.separator + s);
                        System.out.println(f.createNewFile());
                        os = new FileOutputStream(f);
                        byte[] bytes = new byte[4096];
                        int len;
                        // read fills up to 4096 bytes and returns -1 at the end; only len bytes
                        // are written, so a 10000-byte image goes out as 4096, 4096 and 1808.
                        while ((len = is.read(bytes)) != -1) {
                            os.write(bytes, 0, len);
                        }
                    } catch (IOException e) {

                    } finally {
                        // Each stream is closed in its own try, so a failing close of one still
                        // lets the other be closed.
                        if(is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {

                            }
                        }
                        if(os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {

                            }
                        }
                    }
                }
            }
        });
    }

    private void displayLocalAvatars() {
        // The 500 ms timer delays listing the folder, which the io copies in loadLocalAvatars
        // have already finished writing; the adapter is then updated on the main thread.
        Observable.timer(500, TimeUnit.MILLISECONDS).compose(this.<Long>bindToLifecycle())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                adapter.setData(localAvatarDir);
            }
        });
    }

    @Override
    public void onAvatarClick(String path) {
        // The extra carries the file path string; NXUserMessageActivity reads it under the same
        // key for REQUEST_SELECT_AVATAR.
        Intent data = new Intent().putExtra("result_byte", path);
        setResult(RESULT_OK, data);
        finish();
    }
}
