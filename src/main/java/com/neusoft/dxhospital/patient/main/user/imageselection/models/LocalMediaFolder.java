/*
 * Groups pictures under a folder name: the name is fixed at construction, and the picture list is
 * the one that callers fill.
 */
package com.neusoft.dxhospital.patient.main.user.imageselection.models;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片所在的一个目录及其中的图片（按时间倒序）
 */
public class LocalMediaFolder {

    private String name;

    /**
     * Never null; getImages returns this same list rather than a copy, so adding to its result
     * adds to the folder.
     */
    private List<LocalMedia> images = new ArrayList<LocalMedia>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
