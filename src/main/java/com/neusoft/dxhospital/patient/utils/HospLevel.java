/*
 * Lists hospital grades as ids 1 to 6, each with a Chinese display name. parseById finds a grade
 * by id through EnumUtils and throws IllegalArgumentException for any other id.
 */
package com.neusoft.dxhospital.patient.utils;

public enum HospLevel implements IdNameEnumable{
	THREE_GRADE_A(1,"三级甲等"), THREE_GRADE(2, "三级"),
	TWO_GRADE_A(3,"二级甲等"), TWO_GRADE(4, "二级"),
	ONE_GRADE_A(5,"一级甲等"), ONE_GRADE(6, "一级");
	private int id;
	private String name;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	HospLevel (final int id, final String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * 根据id得到对应的枚举值
	 * @param id
	 * @return
	 */
	public static HospLevel parseById(int id) {
		//类型转换本函数内部处理
		return EnumUtils.parseById(id, HospLevel.class);
	}
}
