/*
 * Holds one gallery picture: the media id and file path read from the store, plus a checked flag,
 * which is the only value that can change after construction.
 */
package com.neusoft.dxhospital.patient.main.hospital.symptom.photograph;

/**
 * 相册中的一张图片：媒体库id、文件路径与是否选中
 */
public class ImageModel {

    private String id;

    private String path;

    private boolean isChecked;

    public ImageModel(String id, String path, boolean isChecked) {
        this.id = id;
        this.path = path;
        this.isChecked = isChecked;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
