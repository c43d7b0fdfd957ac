package com.neusoft.dxhospital.patient.utils;

import java.util.EnumSet;

/**
 * 
 * The {@code EnumUtils} Class is an util for enum, current implementation only
 * has parseById() method for now.
 * 
 *
 */
public class EnumUtils {
	
	private EnumUtils() {
		
	}

	/**
	 * 根据id得到对应的枚举值
	 * @param id
	 * @param clazz
	 * @return
	 */
	public static <E extends Enum<E> & IdNameEnumable> E parseById(int id, Class<E> clazz) {
		// Linear scan over all constants; the first with a matching id wins.
		EnumSet<E> enums = EnumSet.allOf(clazz);
		for(E e: enums) {
			if(e.getId() == id) {
				return e;
			}
		}
		// Unknown ids throw rather than returning null.
		throw new IllegalArgumentException("Illegal argument id:" + id);
	}
}
