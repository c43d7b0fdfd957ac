/*
 * Loads picture files into image views through a Glide request manager tied to the given activity,
 * and lets scrolling code pause and resume pending loads.
 */
package com.neusoft.dxhospital.patient.main.hospital.symptom.photograph;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * 相册缩略图的异步加载，交由 Glide 完成；快速滑动时可暂停加载
 */
public class ImageWork {

    private final RequestManager requestManager;

    public ImageWork(NXPhotograph activity) {
        requestManager = Glide.with(activity);
    }

    public void loadImage(String path, ImageView imageView) {
        // centerCrop fills the view and crops what overflows.
        requestManager.load(new File(path)).centerCrop().into(imageView);
    }

    /**
     * true 暂停尚未完成的加载，false 恢复
     */
    public void setPauseWork(boolean pause) {
        if (pause) {
            requestManager.pauseRequests();
        } else {
            requestManager.resumeRequests();
        }
    }
}
