/*
 * Wraps one item of any type with a selected flag and a with-header flag, both false when
 * constructed; the item has no setter, while either flag can be changed and read back at any time.
 */
package com.telralor.logic.model;

public class ContentWrapper<T> {
    private T content;
    private boolean selected;
    private boolean withHeader;

    public ContentWrapper(T content) {
        this.content = content;
        this.selected = false;
        this.withHeader = false;
    }

    public T getContent() {
        return content;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setWithHeader(boolean value) {
        this.withHeader = value;
    }

    public boolean isWithHeader() {
        return this.withHeader;
    }
}
