/*
 * A generic mutable pair of a key and a value; both are null until set.
 */
package com.neusoft.dxhospital.patient.main.physical;

/**
 * 一对名称与值，如体检报告中的“姓名：张三”
 */
public class KV<K, V> {

    private K key;

    private V value;

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
