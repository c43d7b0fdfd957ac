/*
 * Serializable base holding the city a cached result belongs to; the fixed serialVersionUID keeps
 * saved objects readable across compatible class changes.
 */
package com.telralor.db.utils.cache;

import java.io.Serializable;

/**
 * 按城市缓存的查询结果的基类；NXThriftPrefUtils 以 Java 序列化保存，换城市后不再返回。
 */
public class BaseCache implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 缓存所属城市 */
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
