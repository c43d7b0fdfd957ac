/*
 * Wraps one picture's file path, fixed by the constructor since there is no setter; being
 * Serializable, it can go through Java serialization.
 */
package com.neusoft.dxhospital.patient.main.user.imageselection.models;

import java.io.Serializable;

/**
 * 本地的一张图片
 */
public class LocalMedia implements Serializable {

    /** 图片文件的绝对路径 */
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
