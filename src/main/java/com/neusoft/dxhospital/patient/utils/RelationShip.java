/*
 * Maps each contact-to-registrant relation to a numeric id and display name. SELF has id 1 but is
 * declared last, so ordinal() does not follow the ids; parseById hands lookup to EnumUtils.
 */
package com.neusoft.dxhospital.patient.utils;

/**
 * 联系人与注册人的关系
 */
public enum RelationShip implements IdNameEnumable {
		MOTHER(2, "妈妈"),
		FATHER(3, "爸爸"),
		BROTHER(4, "兄弟"),
		SISTER(5, "姐妹"),
		SON(6, "儿子"),
		DAUGHTR(7, "女儿"),
		KINSFOLK(8, "亲属"),
		FRIEND(9, "朋友"),
		OTHERS(10, "其他"),
		SPOUSE(11, "配偶"), 
		SELF(1, "我");
		// 定义私有变量
		private int id;
		private String name;
		public int getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		// 构造函数，枚举类型只能为私有
		private RelationShip(int id, String name) {
			this.id = id;
			this.name = name;
		}
		
		public static RelationShip parseById(int id){
			return EnumUtils.parseById(id, RelationShip.class);
		}
}
