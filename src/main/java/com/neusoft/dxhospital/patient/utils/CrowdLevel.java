/*
 * Population groups with ids 0 to 3 and display names; parseById maps an id back to its constant
 * through EnumUtils.parseById.
 */
package com.neusoft.dxhospital.patient.utils;

public enum CrowdLevel implements IdNameEnumable {
    WOMEN(0, "女性"),
    MEN(1,"男性"),
    OLDMEN(2,"老人"),
    CHILD(3,"儿童");

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Every constant supplies its id and name here; the ids match declaration order.
     */
    CrowdLevel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static CrowdLevel parseById(int id) {
        return EnumUtils.parseById(id,CrowdLevel.class);
    }
}
