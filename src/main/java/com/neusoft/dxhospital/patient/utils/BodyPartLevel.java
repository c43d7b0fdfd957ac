/*
 * Body-part categories, each with an integer id and a display name. parseById maps a stored id
 * back to its constant through EnumUtils.parseById.
 */
package com.neusoft.dxhospital.patient.utils;

public enum BodyPartLevel implements IdNameEnumable {
    QUANSHEN(0, "全身"),
    TOUBU(1,"头部"),
    JINGBU(2,"颈部"),
    SIZHI(3,"四肢"),
    XIONGBU(4,"胸部"),
    BEIBU(5,"背部"),
    FUBU(6,"腹部"),
    YAOBU(7,"腰部"),
    PENQIANG(8,"盆腔"),
    TUNBU(9,"臀部"),
    SHENGZHI(10,"生殖部位"),
    PIFU(11,"皮肤");

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    BodyPartLevel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The ids run consecutively from 0 to 11 in declaration order, so each constant's id equals
     * its ordinal.
     */
    public static BodyPartLevel parseById(int id) {
        return EnumUtils.parseById(id,BodyPartLevel.class);
    }
}
