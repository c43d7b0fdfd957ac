/*
 * Describes one picked photo: its local path, remote file name, upload status, message id, raw
 * bytes and download size.
 */
package com.neusoft.dxhospital.patient.main.hospital.symptom.model;

import java.io.Serializable;

/**
 * Being Serializable lets a list of these be put into a Bundle. NXPhotograph fills only path and
 * msgId when it returns its selection.
 */
public class NXPhotographModel implements Serializable{
    // 本地文件路径
    private String path;
    // 远程文件路径
    private String remoteFilename;
    // 是否上传完成
    private String upLoadStatus;
    // 消息体ID
    private String msgId;
    // 文件内容
    private byte[] fileContent;

    private long downloadSize;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * There is no setter for fileContent in this class, so the bytes come only from however the
     * field is filled elsewhere.
     */
    public byte[] getFileContent() {
        return fileContent;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUpLoadStatus() {
        return upLoadStatus;
    }

    /**
     * The upload status is a free string, and this class puts no limits on its values.
     */
    public void setUpLoadStatus(String upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    public String getRemoteFilename() {
        return remoteFilename;
    }

    public void setRemoteFilename(String remoteFilename) {
        this.remoteFilename = remoteFilename;
    }
}
