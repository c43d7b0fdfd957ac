/*
 * The text can be set through the constructor or the setter and read back. The position can only
 * be set; there is no getter for it here.
 */
package com.neusoft.dxhospital.patient.main.user.help;

/**
 * 帮助与反馈中的一个问题（或问题类型）及其在列表中的位置
 */
public class ProblemVO {

    private String text;

    private int position;

    public ProblemVO() {
    }

    public ProblemVO(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
