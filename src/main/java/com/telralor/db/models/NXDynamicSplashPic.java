/*
 * An xUtils row for a splash image sent by the server. Its server id is the primary key. The row
 * also holds the download url, the local cache key, a version string and a display window in
 * milliseconds. Only setters exist for the id and the window times.
 */
package com.telralor.db.models;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 启动页动态图片：服务端下发的图片及其展示时段；uri 为图片在磁盘缓存中的键，下载成功后才写入。
 */
@Table(name = "tb_dynamic_splash_pic")
public class NXDynamicSplashPic {

    /** 服务端图片id */
    @Id(column = "id")
    @NoAutoIncrement
    private String id;

    @Column(column = "url")
    private String url;

    @Column(column = "uri")
    private String uri;

    /** 服务端图片版本，下次请求时带上 */
    @Column(column = "time")
    private String time;

    /** 展示开始时间（毫秒） */
    @Column(column = "start_time")
    private long startTime;

    /** 展示结束时间（毫秒） */
    @Column(column = "end_time")
    private long endTime;

    /**
     * The key is marked NoAutoIncrement, so setId must be called before the row is saved.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * url is where the image is fetched from; uri is the key used to look it up on disk.
     */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Start and end are millisecond values, so they can be compared directly with
     * System.currentTimeMillis().
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
