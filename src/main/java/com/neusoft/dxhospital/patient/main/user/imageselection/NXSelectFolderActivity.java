/*
 * Shows the device's local image folders as a list and returns the folder the user taps to the
 * activity that started this one. onCreate inflates the layout, injects the annotated views and
 * then runs init. init wires the toolbar back button, asks LocalMediaLoader for all images and
 * binds the folders it reports into an ImageFolderAdapter, and attaches that adapter to the list.
 * A tap finishes with result 128 and the tapped position. Either back path finishes with result
 * 256.
 */
package com.neusoft.dxhospital.patient.main.user.imageselection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.imageselection.adapters.ImageFolderAdapter;
import com.neusoft.dxhospital.patient.main.user.imageselection.models.LocalMediaFolder;
import com.neusoft.dxhospital.patient.utils.LocalMediaLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.functions.Action1;

public class NXSelectFolderActivity extends NXBaseActivity{

    /**
     * Analytics page name read by onResume and onPause; init sets it during onCreate, before
     * either of those runs.
     */
    private String page;

    @ViewInject(R.id.layout_previous)
    private LinearLayout layoutPrevious;  //返回布局
    @ViewInject(R.id.normal_action_bar_title)
    private TextView normalActionBarTitle;  //Title
    @ViewInject(R.id.rcl_folders)
    private RecyclerView rclFolders;  //文件夹列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_folder);
        ViewUtils.inject(this);
        init();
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

    private void init(){
        page = getString(R.string.nx_select_folder_activity);

        initClick(layoutPrevious, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Result 256 tells the caller that no folder was chosen; onBackPressed uses the
                // same code, so both back paths look alike to the caller.
                setResult(256);
                finish();
            }
        });

        normalActionBarTitle.setText(getString(R.string.choose));

        // Final so the loader callback below can bind folders into this same instance, which is
        // also the one set on the list at the end of init.
        final ImageFolderAdapter adapter = new ImageFolderAdapter(this);
        LocalMediaLoader mediaLoader = new LocalMediaLoader(this, 1);
        mediaLoader.loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                adapter.bindFolder(folders);
            }
        });

        adapter.setOnItemClickListener(new ImageFolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ImageFolderAdapter rclAdapter, int position) {
                Intent data = new Intent();
                // The adapter position is sent back under "selectedFolderIndex" with result 128,
                // so the caller must use the same folder order to turn the index into a folder.
                data.putExtra("selectedFolderIndex", position);
                setResult(128, data);
                finish();
            }
        });

        rclFolders.setLayoutManager(new LinearLayoutManager(this));
        rclFolders.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // The hardware back key gives the same 256 result as the toolbar back button.
        setResult(256);
        finish();
    }
}
