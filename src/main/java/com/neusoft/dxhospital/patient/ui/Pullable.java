package com.neusoft.dxhospital.patient.ui;

/****
 * 本类是定义一个由是否能够上拉或下拉的接口
 */
public interface Pullable
{
    /**
     * 判断是否可以下拉，如果不需要下拉可以返回false
     */
    boolean canPullDown();

    /**
     * 判断是否可以上拉，如果不需要上拉可以返回false
     */
    boolean canPullUp();
}
