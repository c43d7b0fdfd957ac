/*
 * Holds one city entry for a city list: province and city names with their ids, a timestamp,
 * pinyin, three integer flags and the letters used for sorting, all read and written through plain
 * getters and setters.
 */
package com.neusoft.dxhospital.patient.main.guide.citylist.model;

/**
 * Setters store whatever they are given, with no validation or trimming, so any field not set
 * stays at its Java default: null for strings and 0 for the numbers.
 */
public class SortCityDto {


    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private long timeStamp;

    private String pinyin;
    /**
     * opened, online and hotCity are plain ints with no range check; each keeps exactly the value
     * passed to its setter.
     */
    private int opened;
    private int online;
    private int hotCity;
    private String sortLetters;   //显示数据拼音的首字母（并排序）


    public String getProvince() {
        return province;
    }

    public void setProvince(final String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(final String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(final String cityId) {
        this.cityId = cityId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(final long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getOpened() {
        return opened;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getHotCity() {
        return hotCity;
    }

    public void setHotCity(int hotCity) {
        this.hotCity = hotCity;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
