/*
 * Enumerates mall message subcategories, each pairing a string code from "1" to "6" with a Chinese
 * display name, both read back through plain getters.
 */
package com.neusoft.dxhospital.patient.main.message.subcategories;

public enum NXMallSubCategory {

    FAILED_TO_PAY("1", "支付失败"),
    SUCCEEDED_PAYING("2", "支付成功"),
    SUCCEEDED_REFUNDING("3", "退费成功"),
    ORDER_CANCELLED("4", "订单取消"),
    REFUNDING_REFUSED("5", "申请未通过"),
    PRODUCT_POSTED("6", "商品发货");

    private String subCategory;
    private String name;

    NXMallSubCategory(String subCategory, String name) {
        this.subCategory = subCategory;
        this.name = name;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getName() {
        return name;
    }
}
