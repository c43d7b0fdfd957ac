/*
 * Nine home-page hospital service entries with ids 0 to 8 and Chinese display names, exposed
 * through IdNameEnumable so they can be looked up by id.
 */
package com.neusoft.dxhospital.patient.utils;

/**
 * 首页医院导航模块
 */
public enum HospSerInfo implements IdNameEnumable
{
	/** 挂号 */
	QUANSHEN(0, "挂号"),
	/** 医院简介  */
	TOUBU(1, "医院简介"),
	/** 就医指南*/
	JINGBU(2, "就医指南"),
	/** 医院导航*/
	SIZHI(3, "医院导航"),
	/** 取报告 */
	XIONGBU(4, "取报告"),
	/** 缴费 */
	BEIBU(5, "缴费"),
	/** 知名专家*/
	FUBU(6, "知名专家"),
	/** 候诊排队 */
	YAOBU(7, "候诊排队"),
	/** 住院 */
	PENQIANG(8,"住院");
	
	 /** 数字标识 */
    private int id;
    /** 中文展示名*/
    private String name;
    @Override
    public int getId()
    {
        return id;
    }
    @Override
    public String getName()
    {
        return name;
    }
    private HospSerInfo(int id, String name)
    {
        this.id = id;
        this.name = name;
    }
    /**
     * Delegates the lookup to EnumUtils, which receives this enum's class.
     */
    public static HospSerInfo parseById(int id)
    {
        return EnumUtils.parseById(id, HospSerInfo.class);
    }

}
